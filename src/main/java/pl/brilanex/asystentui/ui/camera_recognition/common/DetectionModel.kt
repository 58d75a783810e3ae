package pl.brilanex.asystentui.ui.camera_recognition.common

/**
 * The detection models the app ships; modelName is the model's file in the assets.
 */
enum class DetectionModel(val modelName: String) {
    /**
     * This string must match the asset's file name exactly; renaming either breaks loading.
     */
    PLATE_DETECTOR("plate_detector.tflite")
}
