/*
 * Configures the shared analyzer base so its ML Kit scanner reports EAN-13 codes alone, which
 * keeps other retail symbologies out of the callback.
 */
package pl.brilanex.asystentui.ui.barcode.analyzer

import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.common.Barcode
import pl.brilanex.asystentui.interfaces.ICodeCallback

class Ean13Analyzer(
    callback: ICodeCallback) : ImageAnalyzerBase(callback) {

    override fun createScannerOptions() {
        options = BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_EAN_13).build()
    }

}
