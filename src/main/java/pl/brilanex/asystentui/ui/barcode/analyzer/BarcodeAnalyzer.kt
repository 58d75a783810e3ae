/*
 * Configures the shared analyzer base so its ML Kit scanner reports linear symbologies (Codabar,
 * the Code families, EAN, ITF and UPC) plus the unknown format. The builder takes the formats as
 * one varargs list, so their order has no effect.
 */
package pl.brilanex.asystentui.ui.barcode.analyzer

import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.common.Barcode
import pl.brilanex.asystentui.interfaces.ICodeCallback

class BarcodeAnalyzer (
    callback: ICodeCallback) : ImageAnalyzerBase(callback) {

    override fun createScannerOptions() {
        options = BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_CODABAR,
            Barcode.FORMAT_CODE_128,
            Barcode.FORMAT_CODE_39,
            Barcode.FORMAT_CODE_93,
            Barcode.FORMAT_CODE_39,
            Barcode.FORMAT_EAN_13,
            Barcode.FORMAT_EAN_8,
            Barcode.FORMAT_ITF,
            Barcode.FORMAT_UPC_A,
            Barcode.FORMAT_UPC_E,
            Barcode.FORMAT_UNKNOWN).build()
    }

}
