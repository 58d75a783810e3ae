/*
 * Configures the shared analyzer base so its ML Kit scanner reports two-dimensional codes only:
 * Data Matrix, QR, Aztec and PDF417.
 */
package pl.brilanex.asystentui.ui.barcode.analyzer

import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.common.Barcode
import pl.brilanex.asystentui.interfaces.ICodeCallback

class QrAnalyzer(
    callback: ICodeCallback) : ImageAnalyzerBase(callback) {

    override fun createScannerOptions() {
        options = BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_DATA_MATRIX,
            Barcode.FORMAT_QR_CODE,
            Barcode.FORMAT_AZTEC,
            Barcode.FORMAT_PDF417).build()
    }

}
