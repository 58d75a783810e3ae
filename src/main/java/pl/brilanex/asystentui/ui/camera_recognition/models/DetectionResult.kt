/*
 * Value holder for one detection: a bounding rectangle, a confidence score and a class id.
 */
package pl.brilanex.asystentui.ui.camera_recognition.models

import android.graphics.RectF

data class DetectionResult(
    val rect: RectF,
    val confidence: Float,
    val classId: Int
)
