/*
 * Gives typed access to the fragment_picture_editor layout under a ConstraintLayout root. It holds
 * a PhotoEditorView, a CropImageView, a filter RecyclerView, image buttons for brush, text, shape,
 * filter, crop, undo and redo, a description field, several containers and navigation buttons. The
 * inflate overloads inflate the layout and pass its root to bind. bind resolves seventeen children
 * by id in a fixed order and builds the binding only when every one is found. Otherwise it prints
 * the first missing id's name and returns null.
 */
package pl.brilanex.asystentui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

import pl.brilanex.asystentui.R;
import pl.brilanex.asystentui.controls.AnimatedButton;

import unnamed.PrintResultCallback;

public final class FragmentPictureEditorBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same ConstraintLayout for both this field and rootView,
   * so the two always refer to one view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AnimatedButton acceptBtn;

  @NonNull
  public final ImageView brushBtn;

  @NonNull
  public final AnimatedButton cancelBtn;

  @NonNull
  public final ImageView cropBtn;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final ImageView filterBtn;

  @NonNull
  public final RecyclerView filterView;

  @NonNull
  public final ConstraintLayout navigationContainer;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final FrameLayout photoContainer;

  @NonNull
  public final PhotoEditorView photoEditorView;

  @NonNull
  public final EditText pictureDescription;

  @NonNull
  public final ImageView redoBtn;

  /**
   * Same object as root: it comes from casting the bound root, not from a lookup by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView shapeBtn;

  @NonNull
  public final ImageView textBtn;

  @NonNull
  public final LinearLayout toolsContainer;

  @NonNull
  public final ImageView undoBtn;

  /**
   * Parameters are positional, and seven of them are ImageView buttons, so reordering them here or
   * in bind would silently swap fields without any type error.
   */
  public FragmentPictureEditorBinding(@NonNull ConstraintLayout root,
      @NonNull AnimatedButton acceptBtn, @NonNull ImageView brushBtn,
      @NonNull AnimatedButton cancelBtn, @NonNull ImageView cropBtn,
      @NonNull CropImageView cropImageView, @NonNull ImageView filterBtn,
      @NonNull RecyclerView filterView, @NonNull ConstraintLayout navigationContainer,
      @NonNull Button nextBtn, @NonNull FrameLayout photoContainer,
      @NonNull PhotoEditorView photoEditorView, @NonNull EditText pictureDescription,
      @NonNull ImageView redoBtn, @NonNull ConstraintLayout rootView,
      @NonNull ImageView shapeBtn, @NonNull ImageView textBtn,
      @NonNull LinearLayout toolsContainer, @NonNull ImageView undoBtn) {
    this.root = root;
    this.acceptBtn = acceptBtn;
    this.brushBtn = brushBtn;
    this.cancelBtn = cancelBtn;
    this.cropBtn = cropBtn;
    this.cropImageView = cropImageView;
    this.filterBtn = filterBtn;
    this.filterView = filterView;
    this.navigationContainer = navigationContainer;
    this.nextBtn = nextBtn;
    this.photoContainer = photoContainer;
    this.photoEditorView = photoEditorView;
    this.pictureDescription = pictureDescription;
    this.redoBtn = redoBtn;
    this.rootView = rootView;
    this.shapeBtn = shapeBtn;
    this.textBtn = textBtn;
    this.toolsContainer = toolsContainer;
    this.undoBtn = undoBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentPictureEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPictureEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than the parent, which is
    // what bind must receive. The parent only supplies layout parameters, and it must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_picture_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPictureEditorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss. A layout lacking both crop_btn and
    // undo_btn reports only crop_btn, since the later lookups never run.
    missingId: {
      id = R.id.accept_btn;
      AnimatedButton acceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
        break missingId;
      }

      id = R.id.brush_btn;
      ImageView brushBtn = ViewBindings.findChildViewById(rootView, id);
      if (brushBtn == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      AnimatedButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.crop_btn;
      ImageView cropBtn = ViewBindings.findChildViewById(rootView, id);
      if (cropBtn == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.filter_btn;
      ImageView filterBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterBtn == null) {
        break missingId;
      }

      id = R.id.filterView;
      RecyclerView filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.navigation_container;
      ConstraintLayout navigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationContainer == null) {
        break missingId;
      }

      id = R.id.next_btn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.photoContainer;
      FrameLayout photoContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoContainer == null) {
        break missingId;
      }

      id = R.id.photoEditorView;
      PhotoEditorView photoEditorView = ViewBindings.findChildViewById(rootView, id);
      if (photoEditorView == null) {
        break missingId;
      }

      id = R.id.picture_description;
      EditText pictureDescription = ViewBindings.findChildViewById(rootView, id);
      if (pictureDescription == null) {
        break missingId;
      }

      id = R.id.redo_btn;
      ImageView redoBtn = ViewBindings.findChildViewById(rootView, id);
      if (redoBtn == null) {
        break missingId;
      }

      // This cast throws ClassCastException for a non-ConstraintLayout root. It does so before the
      // four remaining lookups for shape_btn, text_btn, toolsContainer and undo_btn.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.shape_btn;
      ImageView shapeBtn = ViewBindings.findChildViewById(rootView, id);
      if (shapeBtn == null) {
        break missingId;
      }

      id = R.id.text_btn;
      ImageView textBtn = ViewBindings.findChildViewById(rootView, id);
      if (textBtn == null) {
        break missingId;
      }

      id = R.id.toolsContainer;
      LinearLayout toolsContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolsContainer == null) {
        break missingId;
      }

      id = R.id.undo_btn;
      ImageView undoBtn = ViewBindings.findChildViewById(rootView, id);
      if (undoBtn == null) {
        break missingId;
      }

      // The first argument becomes root and rootView1 becomes rootView, so the same root view
      // fills both fields.
      return new FragmentPictureEditorBinding((ConstraintLayout) rootView, acceptBtn, brushBtn,
          cancelBtn, cropBtn, cropImageView, filterBtn, filterView, navigationContainer, nextBtn,
          photoContainer, photoEditorView, pictureDescription, redoBtn, rootView1, shapeBtn,
          textBtn, toolsContainer, undoBtn);
    }
    // getResourceName gives a package:type/entry name, such as
    // pl.brilanex.asystentui:id/filterView when the filter list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    PrintResultCallback.print("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
