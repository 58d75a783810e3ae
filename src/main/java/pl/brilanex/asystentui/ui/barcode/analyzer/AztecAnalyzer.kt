/*
 * Configures the shared analyzer base so its ML Kit scanner reports only Aztec codes; all frame
 * handling comes from the base class.
 */
package pl.brilanex.asystentui.ui.barcode.analyzer

import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.common.Barcode
import pl.brilanex.asystentui.interfaces.ICodeCallback

class AztecAnalyzer(
    callback: ICodeCallback) : ImageAnalyzerBase(callback) {

    override fun createScannerOptions() {
        options = BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_AZTEC).build()
    }

}
