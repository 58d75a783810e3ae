package pl.brilanex.asystentui.ui.camera_recognition.analyzers

import android.graphics.RectF
import pl.brilanex.asystentui.ui.camera_recognition.models.DetectionResult

/**
 * Reads the detector's output tensor into the best box.
 */
class DetectBoxParser {
    companion object {
        /**
         * The output is read as [1][5][N]: rows 0 to 3 hold the box centre x, centre y, width and
         * height in the frameSize square, row 4 holds confidence. Boxes scoring above minConfidence
         * are scaled to the image and the highest-scoring one is returned, or null when none passes.
         */
        fun parse(output: Array<Array<FloatArray>>, imageWidth: Int, imageHeight: Int, minConfidence: Float, frameSize: Float): DetectionResult? {
            // Coordinates are in frameSize units. For example, a 1280-wide image with frameSize
            // 640 gives scaleX 2.
            val scaleX = imageWidth / frameSize
            val scaleY = imageHeight / frameSize
            val results: MutableList<DetectionResult> = mutableListOf()
            // N is taken from row 0's length, so rows 1 to 4 must be at least that long.
            for (i in output[0][0].indices) {
                val conf = output[0][4][i]
                // The comparison is strict, so a confidence equal to the minimum is dropped.
                if (conf > minConfidence) {
                    val x = output[0][0][i]
                    val y = output[0][1][i]
                    val w = output[0][2][i]
                    val h = output[0][3][i]
                    // Centre form becomes corner form. For example, x = 100 and w = 40 give left 80
                    // and right 120.
                    val box = RectF((x - w / 2f) * scaleX, (y - h / 2f) * scaleY, (x + w / 2f) * scaleX, (y + h / 2f) * scaleY)
                    // Every detection is given class 0.
                    results.add(DetectionResult(box, conf, 0))
                }
            }
            // On equal confidence, maxByOrNull keeps the first such box in the output order.
            return results.maxByOrNull { it.confidence }
        }
    }
}
