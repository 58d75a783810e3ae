/*
 * Holds three output-tensor dimensions; createBuffer returns a new zero-filled dim1 × dim2 × dim3
 * float array on each call.
 */
package pl.brilanex.asystentui.ui.camera_recognition.common

data class ModelOutputShape(val dim1: Int, val dim2: Int, val dim3: Int) {
    fun createBuffer(): Array<Array<FloatArray>> {
        return Array(dim1) { Array(dim2) { FloatArray(dim3) } }
    }
}
