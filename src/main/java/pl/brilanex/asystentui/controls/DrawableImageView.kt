package pl.brilanex.asystentui.controls

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

// ImageView with the ability to do simple freedrawing on it

class DrawableImageView: AppCompatImageView, View.OnTouchListener {

    var currentX = 0f
    var currentY = 0f

    var lastX = 0f
    var lastY = 0f

    lateinit var canvas: Canvas
    lateinit var paint: Paint
    private lateinit var matrix: Matrix

    constructor(context: Context?) : super(context!!) {
        setOnTouchListener(this)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        setOnTouchListener(this)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
        setOnTouchListener(this)
    }

    // Mapping event to the bitmap being drawn
    private fun mapEventToBitmap(event: MotionEvent): FloatArray {
        // actionIndex picks the pointer that caused this event, which for a single touch is always
        // pointer 0.
        val eventX = event.getX(event.actionIndex)
        val eventY = event.getY(event.actionIndex)
        val eventXY =  FloatArray(2)
        eventXY[0] = eventX
        eventXY[1] = eventY
        val invertMatrix = Matrix()
        // Inverting imageMatrix maps view coordinates back to bitmap pixels. For example, with a
        // 2x scale, a touch at view x 100 becomes bitmap x 50.
        imageMatrix.invert(invertMatrix)

        // The scroll offset is added after the inverse, as a post-translation of the mapping.
        invertMatrix.postTranslate(scrollX.toFloat(), scrollY.toFloat())
        invertMatrix.mapPoints(eventXY)
        return eventXY
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // You have to explicitly handle the different touch events.

        when(event.action){

            // When the user initially presses the screen, saves the current
            // x and y coordinates.
            MotionEvent.ACTION_DOWN->{
                // The point is mapped twice, once for x and once for y. Both calls give the same
                // result.
                lastX = mapEventToBitmap(event)[0]
                lastY = mapEventToBitmap(event)[1]
            }

            // When the user drags their finger across the screen, saves
            // the current x and y coordinates, draws a line from the last
            // recorded coordinates to the current coordinates, and invalidates
            // the view so that the changes are visually displayed.
            MotionEvent.ACTION_MOVE->{
                currentX = mapEventToBitmap(event)[0]
                currentY = mapEventToBitmap(event)[1]
                // canvas and paint are lateinit, so a move event before setNewImage throws.
                canvas.drawLine(lastX, lastY, currentX, currentY, paint)
                invalidate()
                // The end point becomes the start of the next segment, so the segments join into
                // one continuous stroke.
                lastX = currentX
                lastY = currentY
            }
            // When the user stops touching the screen, saves the current x
            // and y coordinates, draws a line from the last recorded coordinates
            // to the current coordinates, and invalidates the view.
            MotionEvent.ACTION_UP->{
                currentX = mapEventToBitmap(event)[0]
                currentY = mapEventToBitmap(event)[1]
                canvas.drawLine(lastX, lastY, currentX, currentY, paint)
                invalidate()
            }
        }
        // Returning true consumes every event, which is needed to keep receiving MOVE and UP after
        // DOWN.
        return true
    }

    fun setNewImage(alteredBitmap: Bitmap?, bmp: Bitmap?)
    {
        // alteredBitmap must be mutable to back a Canvas. Both arguments must be non-null or this
        // throws.
        canvas = Canvas(alteredBitmap!!)
        paint = Paint()
        paint.color = Color.GREEN
        paint.strokeWidth = 5f
        matrix = Matrix()
        // The identity matrix copies bmp at the origin with no scaling.
        canvas.drawBitmap(bmp!!, matrix, paint)
        setImageBitmap(alteredBitmap)
    }
}
