package com.ixsalia.ui.cropper.cropwindow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ixsalia.ui.cropper.cropwindow.edge.CropWindow;

/**
 * The crop window drawn over the image: the outside darkened, a border and, by the guidelines
 * mode (0 off, 1 while touched, 2 always), the thirds. Dragging inside moves the window, dragging
 * a corner resizes it (keeping the aspect ratio when it is fixed); it stays on the image.
 */
public class CropOverlayView extends View {

    private final Rect bitmapRect = new Rect();
    private final Paint borderPaint = new Paint();
    private final Paint guidelinePaint = new Paint();
    private final Paint surroundPaint = new Paint();
    private final float touchRadius;
    private final float minSize;

    private int guidelines = 1;
    private boolean fixAspectRatio = false;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;

    /** -1 nothing, 0 move, 1..4 the corner (left-top, right-top, right-bottom, left-bottom). */
    private int handle = -1;
    private float lastX;
    private float lastY;

    public CropOverlayView(Context context) {
        this(context, null);
    }

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        touchRadius = 24 * density;
        minSize = 40 * density;
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3 * density);
        guidelinePaint.setColor(0xAAFFFFFF);
        guidelinePaint.setStrokeWidth(1);
        surroundPaint.setColor(0xB0000000);
    }

    public void setInitialAttributes(int guidelines, boolean fixAspectRatio, int aspectRatioX, int aspectRatioY) {
        this.guidelines = guidelines;
        this.fixAspectRatio = fixAspectRatio;
        this.aspectRatioX = Math.max(1, aspectRatioX);
        this.aspectRatioY = Math.max(1, aspectRatioY);
    }

    /** The image's place in this view; a new place resets the window on it. */
    public void setBitmapRect(Rect rect) {
        if (!bitmapRect.equals(rect)) {
            bitmapRect.set(rect);
            initCropWindow();
        }
    }

    /** The largest window of the aspect ratio (when fixed) centred on the image, else the image less a tenth. */
    public void initCropWindow() {
        float width = bitmapRect.width();
        float height = bitmapRect.height();
        if (fixAspectRatio) {
            float ratio = (float) aspectRatioX / aspectRatioY;
            if (width / height > ratio) {
                width = height * ratio;
            } else {
                height = width / ratio;
            }
        } else {
            width *= 0.8f;
            height *= 0.8f;
        }
        float left = bitmapRect.exactCenterX() - width / 2;
        float top = bitmapRect.exactCenterY() - height / 2;
        CropWindow.LEFT.setCoordinate(left);
        CropWindow.TOP.setCoordinate(top);
        CropWindow.RIGHT.setCoordinate(left + width);
        CropWindow.BOTTOM.setCoordinate(top + height);
        invalidate();
    }

    public void setFixedAspectRatio(boolean fixAspectRatio) {
        this.fixAspectRatio = fixAspectRatio;
        initCropWindow();
    }

    public void setGuidelines(int guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    public void setAspectRatioX(int aspectRatioX) {
        this.aspectRatioX = Math.max(1, aspectRatioX);
        if (fixAspectRatio) {
            initCropWindow();
        }
    }

    public void setAspectRatioY(int aspectRatioY) {
        this.aspectRatioY = Math.max(1, aspectRatioY);
        if (fixAspectRatio) {
            initCropWindow();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float l = CropWindow.LEFT.getCoordinate();
        float t = CropWindow.TOP.getCoordinate();
        float r = CropWindow.RIGHT.getCoordinate();
        float b = CropWindow.BOTTOM.getCoordinate();
        canvas.drawRect(bitmapRect.left, bitmapRect.top, bitmapRect.right, t, surroundPaint);
        canvas.drawRect(bitmapRect.left, b, bitmapRect.right, bitmapRect.bottom, surroundPaint);
        canvas.drawRect(bitmapRect.left, t, l, b, surroundPaint);
        canvas.drawRect(r, t, bitmapRect.right, b, surroundPaint);
        if (guidelines == 2 || (guidelines == 1 && handle >= 0)) {
            float w = (r - l) / 3;
            float h = (b - t) / 3;
            for (int i = 1; i < 3; i++) {
                canvas.drawLine(l + w * i, t, l + w * i, b, guidelinePaint);
                canvas.drawLine(l, t + h * i, r, t + h * i, guidelinePaint);
            }
        }
        canvas.drawRect(l, t, r, b, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                handle = findHandle(x, y);
                lastX = x;
                lastY = y;
                invalidate();
                return handle >= 0;
            case MotionEvent.ACTION_MOVE:
                if (handle == 0) {
                    move(x - lastX, y - lastY);
                } else if (handle > 0) {
                    resize(x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return handle >= 0;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handle = -1;
                invalidate();
                return true;
            default:
                return false;
        }
    }

    private int findHandle(float x, float y) {
        float l = CropWindow.LEFT.getCoordinate();
        float t = CropWindow.TOP.getCoordinate();
        float r = CropWindow.RIGHT.getCoordinate();
        float b = CropWindow.BOTTOM.getCoordinate();
        float[][] corners = {{l, t}, {r, t}, {r, b}, {l, b}};
        for (int i = 0; i < corners.length; i++) {
            if (Math.abs(x - corners[i][0]) <= touchRadius && Math.abs(y - corners[i][1]) <= touchRadius) {
                return i + 1;
            }
        }
        return x > l && x < r && y > t && y < b ? 0 : -1;
    }

    private void move(float dx, float dy) {
        float l = CropWindow.LEFT.getCoordinate();
        float t = CropWindow.TOP.getCoordinate();
        dx = Math.max(bitmapRect.left - l, Math.min(bitmapRect.right - CropWindow.RIGHT.getCoordinate(), dx));
        dy = Math.max(bitmapRect.top - t, Math.min(bitmapRect.bottom - CropWindow.BOTTOM.getCoordinate(), dy));
        for (CropWindow edge : CropWindow.values()) {
            boolean horizontal = edge == CropWindow.LEFT || edge == CropWindow.RIGHT;
            edge.setCoordinate(edge.getCoordinate() + (horizontal ? dx : dy));
        }
    }

    /** The dragged corner follows the finger; the opposite corner stays. */
    private void resize(float x, float y) {
        boolean left = handle == 1 || handle == 4;
        boolean top = handle == 1 || handle == 2;
        float fixedX = (left ? CropWindow.RIGHT : CropWindow.LEFT).getCoordinate();
        float fixedY = (top ? CropWindow.BOTTOM : CropWindow.TOP).getCoordinate();
        float maxWidth = left ? fixedX - bitmapRect.left : bitmapRect.right - fixedX;
        float maxHeight = top ? fixedY - bitmapRect.top : bitmapRect.bottom - fixedY;
        float width = Math.max(Math.min(minSize, maxWidth), Math.min(maxWidth, Math.abs(x - fixedX)));
        float height = Math.max(Math.min(minSize, maxHeight), Math.min(maxHeight, Math.abs(y - fixedY)));
        if (fixAspectRatio) {
            float ratio = (float) aspectRatioX / aspectRatioY;
            height = width / ratio;
            if (height > maxHeight) {
                height = maxHeight;
                width = height * ratio;
            }
        }
        (left ? CropWindow.LEFT : CropWindow.RIGHT).setCoordinate(left ? fixedX - width : fixedX + width);
        (top ? CropWindow.TOP : CropWindow.BOTTOM).setCoordinate(top ? fixedY - height : fixedY + height);
    }
}
