/*
 * Configures the shared analyzer base so its ML Kit scanner looks for every barcode format the
 * library supports, with no restriction on symbology.
 */
package pl.brilanex.asystentui.ui.barcode.analyzer

import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.common.Barcode
import pl.brilanex.asystentui.interfaces.ICodeCallback

class AllAnalyzer(
    callback: ICodeCallback) : ImageAnalyzerBase(callback) {

    override fun createScannerOptions() {
        options = BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_ALL_FORMATS).build()
    }

}
