/*
 * Tests barcode scanning from the page's request through CodeScannerActivity and back to the page.
 * A test calls ui.scanBarcode or taps the scan FAB, then builds the scanner from the Intent the
 * main activity started. It plays a decoded code on the scanner's camera executor and approves it
 * in the dialog. The scanner's result is then handed back to the main activity, which sends a
 * scanBarcode event. Camera permission is granted before each test unless the test denies it.
 * Other tests check which analyzer each CodeFormat selects and how a refused camera or an unknown
 * format is handled.
 */
package pl.brilanex.asystentui

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.Button
import androidx.camera.core.ImageAnalysis
import com.google.mlkit.vision.barcode.common.Barcode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import pl.brilanex.asystentui.common.IntentExtras
import pl.brilanex.asystentui.common.enums.CodeFormat
import pl.brilanex.asystentui.ui.barcode.CodeScannerActivity
import pl.brilanex.asystentui.ui.barcode.CodeScannerCallback
import pl.brilanex.asystentui.ui.barcode.analyzer.AllAnalyzer
import pl.brilanex.asystentui.ui.barcode.analyzer.AztecAnalyzer
import pl.brilanex.asystentui.ui.barcode.analyzer.BarcodeAnalyzer
import pl.brilanex.asystentui.ui.barcode.analyzer.Ean13Analyzer
import pl.brilanex.asystentui.ui.barcode.analyzer.QrAnalyzer

/**
 * ui.scanBarcode and the scan FAB: the scanner binds CameraX (no camera here, so binding stops at
 * CameraSelector) and ML Kit; the host plays the analyzer's decoded value.
 */
class ScanBarcodeTest : AppTest() {
    @Before
    fun allowCamera() {
        // Granted before every test so the scanner can start; the refusal test denies it again
        // first.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
    }

    /** Android opens the scanner that the app started. */
    private fun openScanner(intent: Intent = shadowOf(activity).peekNextStartedActivity()): CodeScannerActivity =
        Robolectric.buildActivity(CodeScannerActivity::class.java, intent).setup().get().also { idle() }

    /** The analyzer the scanner set on its image analysis. */
    private fun analyzerOf(scanner: CodeScannerActivity): ImageAnalysis.Analyzer =
        ReflectionHelpers.getField(scanner.imageAnalysis, "mSubscribedAnalyzer")

    @Test
    fun scanBarcodeSendsTheApprovedCodeToThePage() {
        ui.scanBarcode("{'id': '7', 'format': 'EAN13', 'title': 'Paragon', 'message': 'Zeskanuj kod'}")
        idle()
        val scanner = openScanner()
        assertEquals("Paragon", scanner.binding.lblTitle.text.toString())
        assertEquals("Zeskanuj kod", scanner.binding.lblSubTitle.text.toString())
        // The analyzer reads a code on the camera executor.
        scanner.cameraExecutor.submit { CodeScannerCallback(scanner).onCodeFound("5901234123457", Barcode.FORMAT_EAN_13) }.get()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Approving finishes the scanner with its result set.
        dialog.findViewById<Button>(R.id.approve).performClick()
        assertTrue(scanner.isFinishing)
        // The started intent, result code and result data are handed to the main activity by hand,
        // which delivers the scanner's result.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        idle()
        val detail = events("scanBarcode").single()
        assertEquals("7", detail["id"].asString)
        assertEquals("5901234123457", detail["code"].asString)
        // The page receives ML Kit's numeric format constant as a string, not the CodeFormat name.
        assertEquals(Barcode.FORMAT_EAN_13.toString(), detail["format"].asString)
    }

    @Test
    fun scanFabOpensTheScannerWithTheViewStateCodeInfo() {
        // scanBarcodeButton true shows the FAB, and scanBarcodeInfo becomes the request the FAB
        // sends.
        ui.setViewState("{'scanBarcodeButton': true, 'scanBarcodeInfo': {'id': 'fab', 'format': 'QR', 'title': 'Kod QR'}}")
        idle()
        activity.binding.appBarMain.scanBarcode.performClick()
        idle()
        val started = shadowOf(activity).peekNextStartedActivity()
        // peek leaves the intent queued; only its target class, format and title are checked.
        assertEquals(CodeScannerActivity::class.java.name, started.component?.className)
        assertEquals(CodeFormat.QR, started.getSerializableExtra(IntentExtras.FORMAT))
        assertEquals("Kod QR", started.getStringExtra(IntentExtras.TITLE))
    }

    @Test
    fun eachFormatGetsItsAnalyzer() {
        val analyzers = mapOf(
            CodeFormat.QR to QrAnalyzer::class.java,
            CodeFormat.AZTEC to AztecAnalyzer::class.java,
            CodeFormat.BARCODE to BarcodeAnalyzer::class.java,
            CodeFormat.EAN13 to Ean13Analyzer::class.java,
            CodeFormat.ALL to AllAnalyzer::class.java,
        )
        // Each format gets its own scanner, built from an explicit intent rather than through the
        // page.
        analyzers.forEach { (format, analyzer) ->
            val scanner = openScanner(Intent(activity, CodeScannerActivity::class.java).putExtra(IntentExtras.FORMAT, format))
            // analyzerOf reads CameraX's private mSubscribedAnalyzer field, so this check depends
            // on that field name.
            assertEquals(analyzer, analyzerOf(scanner).javaClass)
        }
    }

    @Test
    fun aRefusedCameraIsReportedToThePage() {
        // Overrides the @Before grant, so the app has to request the camera.
        shadowOf(activity.application).denyPermissions(Manifest.permission.CAMERA)
        ui.scanBarcode("{'id': '9', 'format': 'QR'}")
        idle()
        val request = shadowOf(activity).lastRequestedPermission
        // The refusal comes back as a scanBarcode event with the request id and the
        // scanner_cannot_be_turned_on text.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        val detail = events("scanBarcode").single()
        assertEquals("9", detail["id"].asString)
        assertEquals(activity.getString(R.string.scanner_cannot_be_turned_on), detail["error"].asString)
    }

    @Test
    fun anUnknownFormatIsRefused() {
        // PDF is not one of the formats the scanner accepts.
        ui.scanBarcode("{'id': '8', 'format': 'PDF'}")
        idle()
        val scanner = openScanner()
        assertEquals(activity.getString(R.string.scanner_error), ShadowToast.getTextOfLatestToast())
        // Reading imageAnalysis fails, which here shows the scanner never set up image analysis.
        assertTrue(runCatching { scanner.imageAnalysis }.isFailure)
    }
}
