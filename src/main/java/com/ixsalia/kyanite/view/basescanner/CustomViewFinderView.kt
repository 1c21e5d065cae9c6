/*
 * Scanner viewfinder that draws the base frame, then a white prompt line below the frame, then a
 * red bar sweeping down inside it. Each drawLaser call moves the bar 6 pixels and steps its alpha
 * through a pulsing table. It then schedules a delayed redraw, so the animation runs by repeated
 * invalidation.
 */
package com.ixsalia.kyanite.view.basescanner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.TypedValue
import com.ixsalia.kyanite.R
import me.dm7.barcodescanner.core.ViewFinderView

class CustomViewFinderView(context: Context) : ViewFinderView(context) {
    private val paint: Paint
    private var resultPointColor: Int? = null
    private val laserPaint: Paint

    /**
     * Alpha values for the laser, rising to full and falling back; scannerAlpha walks this table
     * cyclically.
     */
    private val alphas = intArrayOf(0, 64, 128, 192, 255, 192, 128, 64)

    private var scannerAlpha = 0

    private var animationDelay: Long = 0

    private var laserLineTop: Float = 0.toFloat()

    init {
        paint = Paint()
        laserPaint = Paint()
        init(context)
    }

    private fun init(context: Context) {
        resultPointColor = context.resources.getColor(R.color.possible_result_points)


        laserPaint.color = context.resources.getColor(R.color.red_color_10500)
        laserPaint.style = Paint.Style.FILL

        paint.color = Color.WHITE
        paint.isAntiAlias = true
        val textPixelSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                12f, resources.displayMetrics)
        paint.textSize = textPixelSize

        setSquareViewFinder(true)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawTradeMark(canvas)
        drawLaser(canvas)
    }

    override fun drawLaser(canvas: Canvas) {
        val frame = framingRect
        laserPaint.alpha = alphas[scannerAlpha]
        scannerAlpha = (scannerAlpha + 1) % alphas.size
        val middle = frame.height() / 2 + frame.top
        // Zero means the bar has not been placed yet, so it starts at the frame top; below, it
        // wraps back to the top once it reaches the bottom.
        if (laserLineTop == 0f) {
            laserLineTop = frame.top.toFloat()
        }
        laserLineTop = laserLineTop + 6
        if (laserLineTop >= frame.bottom) {
            laserLineTop = frame.top.toFloat()
        }

        if (animationDelay == 0L) {
            // Computed once from the frame height. For example, a 300-pixel frame gives a 20 ms
            // delay and 50 steps of 6 pixels, so a sweep lasts about one second for any height.
            animationDelay = (6000f / (frame.bottom - frame.top)).toLong()
        }
        canvas.drawRect((frame.left + 2).toFloat(), laserLineTop, (frame.right - 1).toFloat(), laserLineTop + 4, laserPaint)
        // Invalidates only the frame plus a 10-pixel margin; the next onDraw calls drawLaser
        // again, which continues the loop.
        postInvalidateDelayed(animationDelay, frame.left - 10, frame.top - 10, frame.right + 10,
                frame.bottom + 10)
    }

    private fun drawTradeMark(canvas: Canvas) {
        val frame = framingRect
        val x: Float
        val y: Float
        if (frame != null) {
            y = frame.bottom + paint.textSize + 40
            x = frame.left.toFloat()
        } else {
            y = 20f
            x = canvas.height - paint.textSize - 10
        }
        canvas.drawText("请将二维码/条形码放入框内，即可自动扫描", x, y, paint)
    }


    companion object
}
