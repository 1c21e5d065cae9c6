package com.ixsalia.ui.cropper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixsalia.infrastructure.R;
import com.ixsalia.ui.cropper.util.CropGeometry;
import com.ixsalia.ui.cropper.cropwindow.CropOverlayView;
import com.ixsalia.ui.cropper.cropwindow.edge.CropWindow;

/**
 * Custom view that provides cropping capabilities to an image.
 */
public class CropImageView extends FrameLayout {

    // Private Constants ///////////////////////////////////////////////////////////////////////////

    private static final Rect emptyRect = new Rect();

    // Private Class Variables /////////////////////////////////////////////////////////////////////

    private ImageView imageView;
    private CropOverlayView cropOverlayView;

    private Bitmap mBitmap;

    /**
     * Net rotation as a sum modulo 360. It is saved with the instance state so a recreated view
     * can reapply it.
     */
    private int degreesRotated = 0;
    private int measuredWidth;
    private int measuredHeight;

    // Private Class Save State Variables //////////////////////////////////////////////////////////

    /** the guidelines mode */
    private int guidelines = 1;
    /** Sets whether the aspect ratio is fixed or not; true fixes the aspect ratio. */
    private boolean fixAspectRatio = false;
    /** the initial aspect ratio width/height */
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;

    /**
     * Read from the layout. 0 means no initial image.
     */
    private int imageResource = 0;

    // Constructor /////////////////////////////////////////////////////////////////////////////////

    public CropImageView(Context context) {
        super(context);
        init(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read before init, because init uses them to load the initial image and
        // configure the overlay.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CropImageView, 0, 0);
        try {
            guidelines = ta.getInteger(R.styleable.CropImageView_guidelines, 1);
            fixAspectRatio = ta.getBoolean(R.styleable.CropImageView_fixAspectRatio, false);
            aspectRatioX = ta.getInteger(R.styleable.CropImageView_aspectRatioX, 1);
            aspectRatioY = ta.getInteger(R.styleable.CropImageView_aspectRatioY, 1);
            imageResource = ta.getResourceId(R.styleable.CropImageView_imageResource, 0);
        } finally {
            ta.recycle();
        }

        init(context);
    }

    // Instance State Methods //////////////////////////////////////////////////////////////////////

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        // Only the rotation is saved, not the bitmap.
        bundle.putInt("DEGREES_ROTATED", degreesRotated);
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // Rotation is reapplied only if a bitmap is already set. rotateImage adds to
            // degreesRotated, so the saved value is restored afterwards; otherwise a saved 90
            // would become 180.
            if (mBitmap != null) {
                degreesRotated = bundle.getInt("DEGREES_ROTATED");
                int tempDegrees = degreesRotated;
                rotateImage(degreesRotated);
                degreesRotated = tempDegrees;
            }
            super.onRestoreInstanceState(bundle.getParcelable("instanceState"));
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    // View Methods ////////////////////////////////////////////////////////////////////////////////

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Gives the overlay the displayed image bounds so the crop window stays on the image.
        if (mBitmap != null) {
            // Gets the rectangle of the displayed Bitmap
            final Rect bitmapRect = CropGeometry.getImageRect(mBitmap, this);
            // Set the bitmap rectangle
            cropOverlayView.setBitmapRect(bitmapRect);
        } else {
            // Initialize the crop rectangle to an empty rectangle.
            cropOverlayView.setBitmapRect(emptyRect);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Fits the bitmap into the offered size keeping its aspect ratio, and only ever scales
        // down.
        if (mBitmap != null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            // A height of 0 is treated as room for the full bitmap height.
            if (heightSize == 0) {
                heightSize = mBitmap.getHeight();
            }

            // Infinity marks an axis that needs no scaling, and the smaller ratio wins. A 1000×500
            // bitmap in 800×800 gives vScale 0.8, so the desired size is 800×400.
            double vScale = Double.POSITIVE_INFINITY;
            if (widthSize < mBitmap.getWidth()) {
                vScale = ((double) widthSize) / mBitmap.getWidth();
            }

            double hScale = Double.POSITIVE_INFINITY;
            if (heightSize < mBitmap.getHeight()) {
                hScale = ((double) heightSize) / mBitmap.getHeight();
            }

            int desiredWidth;
            int desiredHeight;

            if (vScale == Double.POSITIVE_INFINITY && hScale == Double.POSITIVE_INFINITY) {
                desiredWidth = mBitmap.getWidth();
                desiredHeight = mBitmap.getHeight();
            } else if (vScale <= hScale) {
                desiredWidth = widthSize;
                desiredHeight = (int) (vScale * mBitmap.getHeight());
            } else {
                desiredWidth = (int) (hScale * mBitmap.getWidth());
                desiredHeight = heightSize;
            }

            // Measure the size of the contained ImageView
            int w = resolveMeasureSize(widthMode, widthSize, desiredWidth);
            int h = resolveMeasureSize(heightMode, heightSize, desiredHeight);

            // Save the measured dimensions
            this.measuredWidth = w;
            this.measuredHeight = h;

            // Get the fitted size to the ImageView
            final Rect bitmapRect = CropGeometry.getFittedRect(mBitmap.getWidth(), mBitmap.getHeight(), measuredWidth, measuredHeight);
            cropOverlayView.setBitmapRect(bitmapRect);

            // Set the dimensions for this view
            setMeasuredDimension(measuredWidth, measuredHeight);
        } else {
            cropOverlayView.setBitmapRect(emptyRect);
            setMeasuredDimension(widthSize, heightSize);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Sets the layout params to the measured size so the view wraps the fitted image. This is
        // skipped until a bitmap has been measured.
        if (measuredWidth > 0 && measuredHeight > 0) {
            // Set the layout params of this view to the measured dimensions
            final ViewGroup.LayoutParams params = getLayoutParams();
            params.width = measuredWidth;
            params.height = measuredHeight;
            setLayoutParams(params);
        }
    }

    // Public Methods //////////////////////////////////////////////////////////////////////////////

    /**
     * Gets the image resource id set from the layout attributes.
     */
    public int getImageResource() {
        return imageResource;
    }

    /**
     * Sets a Bitmap as the content of the CropImageView.
     */
    public void setImageBitmap(Bitmap bitmap) {
        // A null bitmap is ignored and the current image is kept.
        if (bitmap == null)
            return;

        mBitmap = bitmap;
        imageView.setImageBitmap(mBitmap);

        // Resets the crop window for the new image. It is null when called from init before the
        // overlay is looked up.
        if (cropOverlayView != null)
            cropOverlayView.initCropWindow();
    }

    /**
     * Sets a drawable resource as the content of the CropImageView
     */
    public void setImageResource(int resId) {
        if (resId != 0) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
            setImageBitmap(bitmap);
        }
    }

    /**
     * Gets the cropped image based on the current crop window.
     */
    public Bitmap getCroppedImage() {

        // Get the scale factor between the actual Bitmap dimensions and the displayed dimensions for width.
        final Rect displayedImageRect = CropGeometry.getImageRect(mBitmap, imageView);
        // Maps the crop window from screen coordinates to bitmap pixels. A 2000-pixel-wide bitmap
        // shown 500 wide gives a scale of 4, so a window edge 50 past the image's left becomes x
        // 200.
        final float actualImageWidth = mBitmap.getWidth();
        final float displayedImageWidth = displayedImageRect.width();
        final float scaleFactorWidth = actualImageWidth / displayedImageWidth;

        // Get the scale factor between the actual Bitmap dimensions and the displayed dimensions for height.
        final float actualImageHeight = mBitmap.getHeight();
        final float displayedImageHeight = displayedImageRect.height();
        final float scaleFactorHeight = actualImageHeight / displayedImageHeight;

        // Get crop window position relative to the displayed image.
        final float displayedCropLeft = CropWindow.LEFT.getCoordinate();
        final float displayedCropTop = CropWindow.TOP.getCoordinate();
        final float displayedCropWidth = CropWindow.getWidth();
        final float displayedCropHeight = CropWindow.getHeight();

        // Scale the crop window position to the actual size of the Bitmap.
        final float displayedCropLeftAbs = displayedCropLeft - displayedImageRect.left;
        final float displayedCropTopAbs = displayedCropTop - displayedImageRect.top;

        float actualCropX = displayedCropLeftAbs * scaleFactorWidth;
        float actualCropY = displayedCropTopAbs * scaleFactorHeight;
        float actualCropWidth = displayedCropWidth * scaleFactorWidth;
        float actualCropHeight = displayedCropHeight * scaleFactorHeight;

        // If the window starts before the image, the full bitmap extent is taken from 0. The next
        // checks then trim any overflow.
        if (actualCropX < 0) {
            actualCropWidth = mBitmap.getWidth();
            actualCropX = 0;
        }
        if (actualCropY < 0) {
            actualCropHeight = mBitmap.getHeight();
            actualCropY = 0;
        }
        // Trims the region to stay inside the bitmap, which createBitmap requires.
        if (actualCropX + actualCropWidth > mBitmap.getWidth()) {
            actualCropWidth = mBitmap.getWidth() - actualCropX;
        }
        if (actualCropY + actualCropHeight > mBitmap.getHeight()) {
            actualCropHeight = mBitmap.getHeight() - actualCropY;
        }

        // Crop the subset from the original Bitmap.
        Bitmap croppedBitmap = Bitmap.createBitmap(mBitmap,
                (int) actualCropX,
                (int) actualCropY,
                (int) actualCropWidth,
                (int) actualCropHeight);

        // Scales down to the max width keeping proportions, then checks the height of the result.
        // With a max width of 1000, 3000×1500 becomes 1000×500.
        if (croppedBitmap.getWidth() > mMaxWidth) {
            double multi = (double) mMaxWidth / croppedBitmap.getWidth();
            croppedBitmap = Bitmap.createScaledBitmap(croppedBitmap, mMaxWidth, (int) (croppedBitmap.getHeight() * multi), true);
        }
        if (croppedBitmap.getHeight() > maxHeight) {
            double multi = (double) maxHeight / croppedBitmap.getHeight();
            croppedBitmap = Bitmap.createScaledBitmap(croppedBitmap, (int) (croppedBitmap.getWidth() * multi), maxHeight, true);
        }

        return croppedBitmap;
    }

    /**
     * Uses the same mapping as getCroppedImage, but clamps each edge to the bitmap independently
     * and returns float bounds without cropping.
     */
    public RectF getActualCropRect() {

        // Get the scale factor between the actual Bitmap dimensions and the displayed dimensions for width.
        final Rect displayedImageRect = CropGeometry.getImageRect(mBitmap, imageView);
        final float actualImageWidth = mBitmap.getWidth();
        final float displayedImageWidth = displayedImageRect.width();
        final float scaleFactorWidth = actualImageWidth / displayedImageWidth;

        // Get the scale factor between the actual Bitmap dimensions and the displayed dimensions for height.
        final float actualImageHeight = mBitmap.getHeight();
        final float displayedImageHeight = displayedImageRect.height();
        final float scaleFactorHeight = actualImageHeight / displayedImageHeight;

        // Get crop window position relative to the displayed image.
        final float displayedCropLeft = CropWindow.LEFT.getCoordinate();
        final float displayedCropTop = CropWindow.TOP.getCoordinate();
        final float displayedCropWidth = CropWindow.getWidth();
        final float displayedCropHeight = CropWindow.getHeight();

        // Scale the crop window position to the actual size of the Bitmap.
        final float displayedCropLeftAbs = displayedCropLeft - displayedImageRect.left;
        final float displayedCropTopAbs = displayedCropTop - displayedImageRect.top;

        float actualCropX = displayedCropLeftAbs * scaleFactorWidth;
        float actualCropY = displayedCropTopAbs * scaleFactorHeight;
        float actualCropWidth = displayedCropWidth * scaleFactorWidth;
        float actualCropHeight = displayedCropHeight * scaleFactorHeight;

        float actualCropRight = Math.min(mBitmap.getWidth(), actualCropWidth + actualCropX);
        float actualCropBottom = Math.min(mBitmap.getHeight(), actualCropHeight + actualCropY);
        actualCropX = Math.max(0f, actualCropX);
        actualCropY = Math.max(0f, actualCropY);

        return new RectF(actualCropX, actualCropY, actualCropRight, actualCropBottom);
    }

    /**
     * Sets whether the aspect ratio is fixed or not; true fixes the aspect ratio, while false allows it to be changed.
     */
    public void setFixedAspectRatio(boolean fixAspectRatio) {
        cropOverlayView.setFixedAspectRatio(fixAspectRatio);
    }

    /**
     * Sets the guidelines mode for the CropOverlayView.
     */
    public void setGuidelines(int guidelines) {
        cropOverlayView.setGuidelines(guidelines);
    }

    /**
     * Rotates image by the specified number of degrees.
     *
     * @param degrees The number of degrees to rotate
     */
    public void rotateImage(int degrees) {
        // A zero angle or a missing bitmap does nothing. If createBitmap fails, the image and
        // degreesRotated stay unchanged.
        if (degrees != 0 && mBitmap != null) {
            final Matrix matrix = new Matrix();
            matrix.postRotate(degrees);

            try {
                mBitmap = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, true);
                setImageBitmap(mBitmap);
                // Kept modulo 360, so 270 plus 90 becomes 0.
                degreesRotated += degrees;
                degreesRotated = degreesRotated % 360;
            } catch (OutOfMemoryError e) {
            } catch (Exception e) {
            } // just some other exception, not an OutOfMemoryError
        }
    }

    private int maxHeight = Integer.MAX_VALUE;

    /**
     * The size limits are applied only in getCroppedImage, after cropping.
     */
    public void setMaxHeight(int height) {
        maxHeight = height;
    }

    private int mMaxWidth = Integer.MAX_VALUE;

    public void setMaxWidth(int width) {
        mMaxWidth = width;
    }

    /**
     * Sets the aspect ratio for the crop window.
     *
     * @param aspectRatioX int that specifies the new X value of the aspect ratio
     * @param aspectRatioY int that specifies the new Y value of the aspect ratio
     */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        // Each value is stored here and forwarded to the overlay.
        this.aspectRatioX = aspectRatioX;
        cropOverlayView.setAspectRatioX(this.aspectRatioX);

        this.aspectRatioY = aspectRatioY;
        cropOverlayView.setAspectRatioY(this.aspectRatioY);
    }

    // Private Methods /////////////////////////////////////////////////////////////////////////////

    /**
     * Initialize the CropImageView by inflating the layout and setting any
     * necessary member variables.
     */
    private void init(Context context) {

        final LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot true, so v is this view and the lookups search its children.
        final View v = inflater.inflate(R.layout.crop_image_view, this, true);

        imageView = (ImageView) v.findViewById(R.id.ImageView_image);
        // This runs before cropOverlayView is assigned, so setImageBitmap skips initCropWindow
        // here.
        setImageResource(imageResource);

        cropOverlayView = (CropOverlayView) v.findViewById(R.id.CropOverlayView);
        // Passes the layout attributes read in the constructor, or the field defaults when built
        // from code.
        cropOverlayView.setInitialAttributes(guidelines, fixAspectRatio, aspectRatioX, aspectRatioY);
    }

    /**
     * EXACTLY uses the parent size and AT_MOST caps the desired size. Any other mode takes the
     * desired size.
     */
    private static int resolveMeasureSize(int measureSpecMode, int measureSize, int desiredSize) {

        final int resultSize;

        switch (measureSpecMode) {

            case MeasureSpec.EXACTLY:
                // Parent has imposed an exact size on us
                resultSize = measureSize;
                break;

            case MeasureSpec.AT_MOST:
                // Parent has imposed a maximum size on us
                resultSize = Math.min(desiredSize, measureSize);
                break;

            case MeasureSpec.UNSPECIFIED:
                // Parent asked to see how big we want to be
                resultSize = desiredSize;
                break;

            default:
                resultSize = desiredSize;
                break;
        }

        return resultSize;
    }
}
