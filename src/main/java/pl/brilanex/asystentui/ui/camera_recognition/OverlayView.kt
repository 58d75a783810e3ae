/*
 * Custom view that draws at most one red outlined rectangle; setBox replaces the current box, or
 * clears it on null, and invalidate makes onDraw repaint.
 */
package pl.brilanex.asystentui.ui.camera_recognition

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

class OverlayView(context: Context, attrs: AttributeSet) :
    View(context, attrs) {

    private val paint = Paint().apply {
        color = Color.RED
        style = Paint.Style.STROKE
        strokeWidth = 5f
    }

    private val boxes = ArrayList<Rect>()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (box in boxes) {
            canvas.drawRect(box, paint)
        }
    }

    /**
     * The rectangle is drawn with its coordinates as given, in this view's own pixels.
     */
    fun setBox(newBox: Rect?) {
        boxes.clear()
        if (newBox != null) {
            boxes.add(newBox)
        }
        invalidate() // redraw
    }
}
