package pl.brilanex.asystentui

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ContentUris
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.widget.EditText
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import pl.brilanex.asystentui.ui.camera.CameraActivity
import pl.brilanex.asystentui.ui.camera.CameraFragment
import pl.brilanex.asystentui.ui.camera.TakePhotoCallback
import pl.brilanex.asystentui.ui.picture_editor.PictureEditorFragment
import java.awt.image.BufferedImage
import java.io.File
import java.io.FileInputStream
import javax.imageio.ImageIO

/**
 * The host's part of the photo screen (Robolectric has no camera and no gallery): it runs the
 * CameraActivity the app started, hands the app a saved capture or the gallery's picked pictures,
 * plays the user's taps, and gives the screen's result back to MainActivity. [started] is the
 * intent the app started.
 */
class CameraHost(private val test: AppTest, private val started: () -> Intent?) {
    /**
     * Null until the camera is first needed; replaced once the running one finishes.
     */
    private var controller: ActivityController<CameraActivity>? = null
    /**
     * Shared by all picks, so each picked file name and content URI id stays unique across calls.
     */
    private var picked = 0

    /** The running camera screen, started from the app's intent when there is none. */
    val camera: CameraActivity
        get() {
            // A finishing screen is not reused; the next access starts a new one from the app's
            // next intent.
            controller?.get()?.takeIf { !it.isFinishing }?.let { return it }
            // Granted before creation, so the camera screen starts without a permission prompt.
            shadowOf(test.activity.application).grantPermissions(Manifest.permission.CAMERA)
            // started() takes the intent off Robolectric's queue, so it is called only when a new
            // screen is needed.
            controller = Robolectric.buildActivity(CameraActivity::class.java, started()).setup()
            return controller!!.get()
        }

    /** The screen the camera shows now (camera, editor or grid). */
    val screen get() = (camera.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_camera) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment

    /** What the camera screen shows, for the start runner. */
    val shown: String
        get() = if (controller?.get()?.isFinishing == false) screen!!.javaClass.simpleName else "closed"

    /** CameraX has saved a capture: a small JPEG in the cache folder goes to the app's TakePhotoCallback. */
    fun photoSaved() {
        // The time-stamped name keeps repeated captures from sharing one file.
        val file = File(camera.cacheDir, "JPEG_${System.currentTimeMillis()}.jpg")
        writeJpeg(file)
        // Calls the app's callback directly, as CameraX would after saving the file.
        TakePhotoCallback(file, screen as CameraFragment).onImageSaved(ImageCapture.OutputFileResults(Uri.fromFile(file)))
        settle()
    }

    /** The capture failed. */
    fun captureFailed(message: String) {
        // No file is written for a failed capture.
        TakePhotoCallback(File(camera.cacheDir, "none.jpg"), screen as CameraFragment)
            .onError(ImageCaptureException(ImageCapture.ERROR_CAPTURE_FAILED, message, null))
        settle()
    }

    /** The collection the app's gallery pick asked for. */
    var gallery: Uri? = null

    /** The user opens the gallery and picks [count] pictures (content URIs of the collection the app asked for). */
    fun galleryPicked(count: Int) {
        click("gallery_btn")
        // Peeked, not taken: the gallery intent sits inside a chooser, with the collection URI in
        // its EXTRA_INTENT.
        gallery = shadowOf(camera).peekNextStartedActivity().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.data
        val uris = (1..count).map {
            val file = File(test.activity.filesDir, "gallery${++picked}.jpg")
            writeJpeg(file)
            // The ids sit under the collection the app asked for, so the app resolves them as it
            // would real media.
            val uri = ContentUris.withAppendedId(gallery!!, picked.toLong())
            // The shadow resolver serves each URI from its file.
            shadowOf(camera.contentResolver).registerInputStreamSupplier(uri) { FileInputStream(file) }
            uri
        }
        // One pick comes back in data alone; several also come in clipData, first URI first, then
        // the rest in order.
        val data = Intent().setData(uris.first())
        if (count > 1) {
            data.clipData = ClipData.newRawUri("", uris.first()).also { clip -> uris.drop(1).forEach { clip.addItem(ClipData.Item(it)) } }
        }
        // Delivered to the camera screen as the chooser's answer.
        shadowOf(camera).receiveResult(Intent(Intent.ACTION_CHOOSER), Activity.RESULT_OK, data)
        settle()
    }

    fun click(name: String) {
        view(name).performClick()
        settle()
    }

    fun type(name: String, text: String) {
        (view(name) as EditText).setText(text)
        settle()
    }

    /** Taps item [index] of the list [name]. */
    fun item(name: String, index: Int) {
        (view(name) as RecyclerView).findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        settle()
    }

    fun dialogButton(which: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        settle()
    }

    fun back() {
        camera.onBackPressedDispatcher.onBackPressed()
        settle()
    }

    /** A view of the camera screen or of its newest dialog, by id name. */
    private fun view(name: String): View {
        // Ids are looked up by name at run time, so tests can name views of any layout.
        val id = camera.resources.getIdentifier(name, "id", camera.packageName)
        // An open dialog is searched first; a view missing there falls back to the camera screen.
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        return dialog?.findViewById(id) ?: camera.findViewById(id)
    }

    /** Lets the app's background work (saving, loading) finish; a finished screen's result goes to MainActivity. */
    private fun settle() {
        // 40 rounds of a main-looper idle and a 10 ms sleep give background threads about 0.4 s to
        // post back.
        repeat(40) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        // Only a finishing screen hands its result to MainActivity, as Android would deliver it.
        val finished = controller?.get()?.takeIf { it.isFinishing } ?: return
        shadowOf(test.activity).receiveResult(
            Intent(test.activity, CameraActivity::class.java), shadowOf(finished).resultCode, shadowOf(finished).resultIntent
        )
        // Destroyed, so the next camera access starts a fresh screen.
        controller!!.destroy()
        ShadowLooper.idleMainLooper()
    }

    private fun writeJpeg(file: File) {
        // A 160 x 120 picture with an orange block: a real JPEG the app can decode and scale.
        val image = BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB)
        image.graphics.apply { color = java.awt.Color.ORANGE; fillRect(20, 20, 80, 60) }
        ImageIO.write(image, "jpg", file)
    }
}

class PhotoTest : AppTest() {
    /**
     * Lazy, because the host needs the activity, which exists only after startApp.
     */
    private val host by lazy { CameraHost(this) { shadowOf(activity).nextStartedActivity } }

    /** The last takePhoto event: its id and its photos. */
    private fun photos() = events("takePhoto").last().let { it["id"].asString to JsonParser.parseString(it["photos"].asString).asJsonArray }

    @Test
    fun captureEditAcceptSendsThePhoto() {
        // resolution 100 makes the longer side of the sent photo 100 px, so 160 x 120 becomes 100
        // x 75.
        ui.takePhoto("{'id': 'p1', 'resolution': 100, 'compressionRatio': 50}")
        idle()
        host.photoSaved()
        val editor = host.screen as PictureEditorFragment
        host.click("text_btn")
        host.type("add_text_edit_text", "Rysa")
        host.item("add_text_color_picker_recycler_view", 4)
        host.click("add_text_done_tv")
        // The added text is now in the editor's history.
        assertFalse(editor.mPhotoEditor.isCacheEmpty)
        // Without allowMultiple there is no next button.
        assertEquals(View.GONE, editor.binding.nextBtn.visibility)
        host.type("picture_description", "Drzwi")
        host.click("accept_btn")

        val (id, photos) = photos()
        assertEquals("p1", id)
        assertEquals(1, photos.size())
        val photo = photos[0].asJsonObject
        assertEquals("Drzwi", photo["description"].asString)
        assertTrue(photo["guid"].asString.isNotEmpty())
        // The data is Base64; decoding it to a bitmap proves it holds a picture.
        val bytes = Base64.decode(photo["data"].asString, Base64.DEFAULT)
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        assertEquals(100, maxOf(bitmap.width, bitmap.height))
    }

    @Test
    fun severalPhotosAreListedInTheGrid() {
        // allowMultiple shows next_btn, which returns to the camera for another shot.
        ui.takePhoto("{'id': 'p2', 'allowMultiple': true}")
        idle()
        host.photoSaved()
        host.type("picture_description", "Pierwsze")
        host.click("next_btn")
        assertTrue(host.screen is CameraFragment)
        // Two gallery pictures join the one taken, so the grid shows three.
        host.galleryPicked(2)
        // The user's photos are on shared storage, not among the system's internal media.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, host.gallery)
        host.click("accept_btn")
        val grid = host.camera.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(3, grid.adapter!!.itemCount)

        // Tapping a grid item reopens it in the editor with its saved description.
        host.item("recyclerView", 0)
        val editor = host.screen as PictureEditorFragment
        assertEquals("Pierwsze", editor.binding.pictureDescription.text.toString())
        // Editing from the grid hides next as well.
        assertEquals(View.GONE, editor.binding.nextBtn.visibility)
        host.type("picture_description", "Poprawione")
        // The first accept saves the edit and returns to the grid; the second sends all photos.
        host.click("accept_btn")
        host.click("accept_btn")

        val (id, photos) = photos()
        assertEquals("p2", id)
        // Picked pictures carry empty descriptions; the capture comes first, then the picks.
        assertEquals(listOf("Poprawione", "", ""), photos.map { it.asJsonObject["description"].asString })
        // Each photo gets its own guid.
        assertEquals(3, photos.map { it.asJsonObject["guid"].asString }.toSet().size)
    }

    @Test
    fun discardedEditsAndClosedCameraSendNoPhotos() {
        ui.takePhoto("{'id': 'p3'}")
        idle()
        host.photoSaved()
        host.click("brush_btn")
        // Back first closes the open brush options, not the editor.
        host.back()
        assertFalse((host.screen as PictureEditorFragment).isToolOptionsShown)
        host.click("text_btn")
        host.type("add_text_edit_text", "x")
        host.click("add_text_done_tv")
        // Back with unsaved text asks to discard; the positive button confirms and returns to the
        // camera.
        host.back()
        host.dialogButton(AlertDialog.BUTTON_POSITIVE)
        assertTrue(host.screen is CameraFragment)
        // Back on the camera closes the screen, and an empty photo list is still sent.
        host.back()

        val (id, photos) = photos()
        assertEquals("p3", id)
        assertEquals(0, photos.size())
    }

    @Test
    fun aFailedCaptureIsToldToTheUser() {
        ui.takePhoto("{'id': 'p4'}")
        idle()
        // A failed capture shows a toast and keeps the camera open for another try.
        host.captureFailed("no camera")
        assertEquals(activity.getString(R.string.error_taking_photo), ShadowToast.getTextOfLatestToast())
        assertTrue(host.screen is CameraFragment)
        assertFalse(host.camera.isFinishing)
    }
}
