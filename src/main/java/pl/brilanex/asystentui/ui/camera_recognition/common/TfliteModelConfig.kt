/*
 * Holds the settings a detector reads: model asset, confidence cutoff, square input side and
 * output buffer shape.
 */
package pl.brilanex.asystentui.ui.camera_recognition.common

data class TfliteModelConfig(val model: DetectionModel,
                             val minConfidence: Float,
                             val inputSize: Int,
                             val outputShape: ModelOutputShape)
