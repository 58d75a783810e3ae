/*
 * Binds the fragment_camera layout: a ConstraintLayout root holding a back image, a camera preview
 * view, four animated buttons for flash, gallery, capture and switching, and a zoom ratio label.
 * inflate builds the tree from the layout resource and passes its root to bind. bind finds the
 * children by id and constructs the binding only when all are present. The camera field is not
 * looked up: it is the root view itself, so camera and rootView point to the same
 * ConstraintLayout. A missing child is reported by its resource name through
 * PrintResultCallback.fail.
 */
package pl.brilanex.asystentui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.brilanex.asystentui.R;
import pl.brilanex.asystentui.controls.AnimatedButton;

import unnamed.PrintResultCallback;

public final class FragmentCameraBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout camera;

  @NonNull
  public final AnimatedButton flashBtn;

  @NonNull
  public final AnimatedButton galleryBtn;

  @NonNull
  public final AnimatedButton imgCaptureBtn;

  @NonNull
  public final PreviewView preview;

  @NonNull
  public final AnimatedButton switchBtn;

  @NonNull
  public final TextView zoomRatioLabel;

  /**
   * Stores the references unchanged; bind passes the root twice, once as rootView and once as
   * camera.
   */
  public FragmentCameraBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ConstraintLayout camera, @NonNull AnimatedButton flashBtn,
      @NonNull AnimatedButton galleryBtn, @NonNull AnimatedButton imgCaptureBtn,
      @NonNull PreviewView preview, @NonNull AnimatedButton switchBtn,
      @NonNull TextView zoomRatioLabel) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.camera = camera;
    this.flashBtn = flashBtn;
    this.galleryBtn = galleryBtn;
    this.imgCaptureBtn = imgCaptureBtn;
    this.preview = preview;
    this.switchBtn = switchBtn;
    this.zoomRatioLabel = zoomRatioLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in this call so the layout root is returned; attaching happens afterwards
    // only when requested, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Order is btn_back, then flash, gallery, capture, preview, switch and zoom label; if only
      // preview is missing, id holds R.id.preview when the block is left.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up among its children, so no id check covers
      // it; a root that is not a ConstraintLayout throws ClassCastException here, before any later
      // lookup.
      ConstraintLayout camera = (ConstraintLayout) rootView;

      id = R.id.flash_btn;
      AnimatedButton flashBtn = ViewBindings.findChildViewById(rootView, id);
      if (flashBtn == null) {
        break missingId;
      }

      id = R.id.gallery_btn;
      AnimatedButton galleryBtn = ViewBindings.findChildViewById(rootView, id);
      if (galleryBtn == null) {
        break missingId;
      }

      id = R.id.img_capture_btn;
      AnimatedButton imgCaptureBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgCaptureBtn == null) {
        break missingId;
      }

      id = R.id.preview;
      PreviewView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      AnimatedButton switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.zoom_ratio_label;
      TextView zoomRatioLabel = ViewBindings.findChildViewById(rootView, id);
      if (zoomRatioLabel == null) {
        break missingId;
      }

      // The same root is cast again for rootView, so both fields refer to one object.
      return new FragmentCameraBinding((ConstraintLayout) rootView, btnBack, camera, flashBtn,
          galleryBtn, imgCaptureBtn, preview, switchBtn, zoomRatioLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    PrintResultCallback.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
