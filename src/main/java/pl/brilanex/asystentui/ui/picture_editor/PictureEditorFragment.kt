/*
 * Loads the picture named in the arguments into a PhotoEditor view, wires the toolbar to the
 * editor's undo, redo, crop and tool modes, and writes the result into the photo list of the
 * activity-scoped CameraViewModel. Tool buttons go through onToolSelected, which turns on drawing
 * with a shape and opens the options bottom sheet, opens the text dialog, or reveals the filter
 * strip. Crop is a two-press toggle between the editor and a crop view. Accept and next both go
 * through savePhoto, which writes a JPEG into the cache directory and only on success updates or
 * adds the photo and then navigates.
 */
package pl.brilanex.asystentui.ui.picture_editor

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import ja.burhanrashid52.photoeditor.OnSaveBitmap
import ja.burhanrashid52.photoeditor.PhotoEditor
import ja.burhanrashid52.photoeditor.SaveSettings
import ja.burhanrashid52.photoeditor.shape.ShapeBuilder
import ja.burhanrashid52.photoeditor.shape.ShapeType
import pl.brilanex.asystentui.R
import pl.brilanex.asystentui.common.IntentExtras
import pl.brilanex.asystentui.databinding.FragmentBottomBrushCommonBinding
import pl.brilanex.asystentui.databinding.FragmentBottomShapesDialogBinding
import pl.brilanex.asystentui.databinding.FragmentPictureEditorBinding
import pl.brilanex.asystentui.ui.camera.CameraActivity
import pl.brilanex.asystentui.ui.camera.CameraViewModel
import pl.brilanex.asystentui.ui.camera.CameraViewModelFactory
import pl.brilanex.asystentui.ui.picture_editor.filters.FilterViewAdapter
import pl.brilanex.asystentui.ui.picture_grid.PhotoModel
import unnamed.CallbackDispatcher
import java.io.File

/**
 * Edits one picture (arguments pictureUri, description, guid, allowNext): brush, shapes, text,
 * filters, crop, undo/redo and a description. Accept saves it as a photo of the request; next
 * (a new photo, when several are allowed) saves it and goes back to the camera.
 */
class PictureEditorFragment : Fragment() {

    lateinit var binding: FragmentPictureEditorBinding
    /**
     * Built over binding.photoEditorView in onCreateView; all drawing, text, filters, undo, redo
     * and saving go through it.
     */
    lateinit var mPhotoEditor: PhotoEditor
    /**
     * Scoped to the activity, so the camera, this editor and the grid share one photos list.
     */
    private lateinit var viewModel: CameraViewModel
    /**
     * The single builder that each tool change and each sheet control updates before it is passed
     * to setShape.
     */
    private val mShapeBuilder = ShapeBuilder()
    /**
     * The open options sheet, if any, kept so that the next call can dismiss it first.
     */
    private var toolOptions: BottomSheetDialog? = null
    /**
     * Read by showToolOptions to decide whether the shape-type radio group goes into the sheet.
     */
    private var currentTool = ToolType.BRUSH

    /**
     * Mirrors whether the options sheet is showing; the sheet's dismiss listener also clears it.
     */
    var isToolOptionsShown = false
    var isToolPanelShown = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPictureEditorBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(requireActivity(), CameraViewModelFactory()).get(CameraViewModel::class.java)

        val pictureUri = arguments?.getParcelable<Uri>(IntentExtras.PICTURE_URI)
        val guid = arguments?.getString(IntentExtras.GUID)
        // Missing arguments count as not allowed.
        val allowNext = arguments?.getBoolean(IntentExtras.ALLOW_NEXT) ?: false
        // Read from the hosting activity's launch intent, not from the fragment arguments.
        val allowMultiple = requireActivity().intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)

        // The !! throws when no uri was passed; use closes the stream once BitmapFactory has
        // decoded it.
        binding.photoEditorView.source.setImageBitmap(
            requireContext().contentResolver.openInputStream(pictureUri!!).use { BitmapFactory.decodeStream(it) })
        binding.pictureDescription.setText(arguments?.getString(IntentExtras.DESCRIPTION))
        // The editor draws over the source image set just above; text added later can be scaled by
        // pinching.
        mPhotoEditor = PhotoEditor.Builder(requireContext(), binding.photoEditorView)
            .setPinchTextScalable(true)
            .build()

        binding.undoBtn.setOnClickListener { mPhotoEditor.undo() }
        binding.redoBtn.setOnClickListener { mPhotoEditor.redo() }
        binding.cropBtn.setOnClickListener { crop() }
        binding.brushBtn.setOnClickListener { onToolSelected(ToolType.BRUSH) }
        binding.shapeBtn.setOnClickListener { onToolSelected(ToolType.SHAPE) }
        binding.textBtn.setOnClickListener { onToolSelected(ToolType.TEXT) }
        binding.filterBtn.setOnClickListener { onToolSelected(ToolType.FILTER) }

        // A clicked row applies its filter to the whole picture through the editor; the uri is
        // only for the row thumbnails.
        val filterAdapter = FilterViewAdapter({ mPhotoEditor.setFilterEffect(it) }, pictureUri)
        binding.filterView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.filterView.adapter = filterAdapter

        // From the grid the photo is edited again; from the camera it is a new one.
        binding.nextBtn.visibility = if (allowNext && allowMultiple) View.VISIBLE else View.GONE
        // The saved photo stays in the shared list while the camera takes the next one.
        binding.nextBtn.setOnClickListener {
            savePhoto(guid) { findNavController().navigate(R.id.action_PictureEditorFragment_to_CameraFragment) }
        }
        binding.acceptBtn.setOnClickListener {
            savePhoto(guid) {
                // Several photos allowed goes to the grid; editing from the grid (allowNext false)
                // also goes back to the grid; only a single photo fresh from the camera, e.g.
                // allowMultiple false and allowNext true, is returned at once.
                if (allowMultiple || !allowNext) {
                    findNavController().navigate(R.id.action_PictureEditorFragment_to_PictureGridFragment)
                } else {
                    (requireActivity() as CameraActivity).returnPhotos()
                }
            }
        }
        // Cancel and the system back press both go through the same dispatcher with kind 22, so
        // they act alike.
        binding.cancelBtn.setOnClickListener { CallbackDispatcher(this, 22).invoke(null) }
        // Tied to viewLifecycleOwner, so the callback is removed with this view; created enabled,
        // so it takes the back press instead of the default handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                CallbackDispatcher(this@PictureEditorFragment, 22).invoke(null)
            }
        })
        return binding.root
    }

    private fun onToolSelected(toolType: ToolType) {
        // Stored first, because showToolOptions reads it to choose the sheet's contents.
        currentTool = toolType
        when (toolType) {
            ToolType.BRUSH -> {
                // Brush and shape both draw; they differ only in shape type, and shape starts as a
                // line, the same type the radio group's fallback branch gives.
                mPhotoEditor.setBrushDrawingMode(true)
                mPhotoEditor.setShape(mShapeBuilder.withShapeType(ShapeType.Brush))
                showToolOptions(true)
            }
            ToolType.SHAPE -> {
                mPhotoEditor.setBrushDrawingMode(true)
                mPhotoEditor.setShape(mShapeBuilder.withShapeType(ShapeType.Line))
                showToolOptions(true)
            }
            ToolType.TEXT -> {
                val textEditor = TextEditorDialogFragment()
                // The dialog's callback adds the text in the chosen colour as a new view on the
                // picture.
                textEditor.mTextEditorListener = TextEditorDialogFragment.TextEditorListener { inputText, colorCode ->
                    mPhotoEditor.addText(inputText, colorCode)
                }
                textEditor.show(childFragmentManager, TextEditorDialogFragment.TAG)
            }
            ToolType.ERASER -> mPhotoEditor.brushEraser()
            // Only reveals the strip; a filter is applied when one of its rows is clicked.
            ToolType.FILTER -> showToolPanel(true)
            // This screen has no emoji or sticker button.
            ToolType.EMOJI, ToolType.STICKER -> Unit
        }
    }

    /** The brush or shape options (shape type, size, opacity, colour) in a bottom sheet. */
    fun showToolOptions(isVisible: Boolean) {
        isToolOptionsShown = isVisible
        // The earlier sheet is dismissed and forgotten first, so at most one is open; with false
        // nothing more happens.
        toolOptions?.dismiss()
        toolOptions = null
        if (!isVisible) return

        // Built afresh on every call, so the controls start from their layout values while the
        // settings they made earlier stay in mShapeBuilder.
        val options = LinearLayout(requireContext())
        options.orientation = LinearLayout.VERTICAL
        if (currentTool == ToolType.SHAPE) {
            // Attached (true) to options above the common controls, and only for the shape tool.
            val shapes = FragmentBottomShapesDialogBinding.inflate(layoutInflater, options, true)
            shapes.shapeRadioGroup.setOnCheckedChangeListener { _, checkedId ->
                mPhotoEditor.setShape(mShapeBuilder.withShapeType(when (checkedId) {
                    // Any other checked id, the line button included, gives a line.
                    R.id.arrowRadioButton -> ShapeType.Arrow()
                    R.id.ovalRadioButton -> ShapeType.Oval
                    R.id.rectRadioButton -> ShapeType.Rectangle
                    else -> ShapeType.Line
                }))
            }
        }
        val common = FragmentBottomBrushCommonBinding.inflate(layoutInflater, options, true)
        // One listener for both bars, told apart by identity: the size bar sets the stroke size as
        // a float, e.g. progress 25 gives withShapeSize(25f), and the other bar sets the opacity
        // from the raw progress.
        val sizeAndOpacity = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                mPhotoEditor.setShape(
                    if (seekBar == common.shapeSize) mShapeBuilder.withShapeSize(progress.toFloat())
                    else mShapeBuilder.withShapeOpacity(progress)
                )
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        }
        common.shapeSize.setOnSeekBarChangeListener(sizeAndOpacity)
        common.shapeOpacity.setOnSeekBarChangeListener(sizeAndOpacity)
        // A picked colour changes only the shape colour; type, size and opacity stay on the
        // builder.
        val colors = ColorPickerAdapter(ColorPickerAdapter.getDefaultColors(requireContext()))
        colors.onColorPickerClickListener = ColorPickerAdapter.OnColorPickerClickListener {
            mPhotoEditor.setShape(mShapeBuilder.withShapeColor(it))
        }
        common.shapeColors.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        common.shapeColors.adapter = colors

        val sheet = BottomSheetDialog(requireContext())
        sheet.setContentView(options)
        // A sheet dismissed by a later call no longer equals toolOptions, so it leaves the flag as
        // that call set it; only dismissing the current sheet clears it.
        sheet.setOnDismissListener { if (toolOptions == sheet) isToolOptionsShown = false }
        toolOptions = sheet
        sheet.show()
    }

    /** The filters under the picture. */
    fun showToolPanel(isVisible: Boolean) {
        // Only switches visibility; the strip's adapter was set up in onCreateView.
        isToolPanelShown = isVisible
        binding.filterView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /** First press: the edited picture in the crop frame; second press: the crop becomes the picture. */
    private fun crop() {
        // The crop view's visibility holds the toggle state.
        if (binding.cropImageView.visibility == View.VISIBLE) {
            binding.photoEditorView.source.setImageBitmap(binding.cropImageView.getCroppedImage())
            // The cropped bitmap came from the flattened edits, so the editor's added views are
            // cleared to keep them from being drawn a second time over the new source.
            mPhotoEditor.clearAllViews()
            binding.cropImageView.visibility = View.GONE
        } else {
            // The edits are flattened into one bitmap through a callback; the crop view appears
            // only once it is ready, so a second press before then takes this branch again.
            mPhotoEditor.saveAsBitmap(object : OnSaveBitmap {
                override fun onBitmapReady(saveBitmap: Bitmap) {
                    binding.cropImageView.setImageBitmap(saveBitmap)
                    binding.cropImageView.visibility = View.VISIBLE
                }
            })
        }
    }

    /**
     * Saves the edited picture and the description as the photo [guid] (a new photo when null),
     * then runs [then].
     */
    private fun savePhoto(guid: String?, then: () -> Unit) {
        // A timestamped name in the cache directory, so each save writes a new file and the
        // earlier file of a re-edited photo is left in place.
        val file = File(requireContext().cacheDir, "JPEG_${System.currentTimeMillis()}.jpg")
        val saveSettings = SaveSettings.Builder().setCompressFormat(Bitmap.CompressFormat.JPEG).build()
        mPhotoEditor.saveAsFile(file.absolutePath, saveSettings, object : PhotoEditor.OnSaveListener {
            override fun onSuccess(imagePath: String) {
                val description = binding.pictureDescription.text.toString()
                // A null guid never equals a photo's guid, so it always adds; a known guid updates
                // that photo in place, keeping its guid and position.
                val photo = viewModel.photos.firstOrNull { it.guid == guid }
                if (photo != null) {
                    photo.uri = Uri.fromFile(file)
                    photo.description = description
                } else {
                    viewModel.photos.add(PhotoModel(Uri.fromFile(file), description))
                }
                // Runs only after a successful save, so navigation never leaves with an unsaved
                // picture.
                then()
            }

            override fun onFailure(exception: Exception) {
                // On failure the user stays in the editor with the edits intact, and then is not
                // called.
                Toast.makeText(requireContext(), getString(R.string.unable_to_save_picture), Toast.LENGTH_LONG).show()
            }
        })
    }
}
