/*
 * Binds the barcode scanner screen's ConstraintLayout root to ten typed children: two buttons, two
 * labels, a CameraX PreviewView and several plain views. inflate turns the
 * activity_barcode_scanner layout into a view tree and hands its root to bind. bind resolves every
 * child in a fixed order. It either builds the holder with all of them or reports the first ID it
 * could not find.
 */
package pl.brilanex.asystentui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.brilanex.asystentui.R;

import unnamed.PrintResultCallback;

public final class ActivityBarcodeScannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageButton btnFlash;

  @NonNull
  public final View imgQrBox;

  @NonNull
  public final TextView lblSubTitle;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final View shadowBottom;

  @NonNull
  public final View shadowLeft;

  @NonNull
  public final View shadowRight;

  @NonNull
  public final View shadowTop;

  public ActivityBarcodeScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageButton btnFlash, @NonNull View imgQrBox,
      @NonNull TextView lblSubTitle, @NonNull TextView lblTitle, @NonNull PreviewView previewView,
      @NonNull View shadowBottom, @NonNull View shadowLeft, @NonNull View shadowRight,
      @NonNull View shadowTop) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFlash = btnFlash;
    this.imgQrBox = imgQrBox;
    this.lblSubTitle = lblSubTitle;
    this.lblTitle = lblTitle;
    this.previewView = previewView;
    this.shadowBottom = shadowBottom;
    this.shadowLeft = shadowLeft;
    this.shadowRight = shadowRight;
    this.shadowTop = shadowTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent is used only for layout params. Adding the view is done by
    // hand below, so passing attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_barcode_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarcodeScannerBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the failure path after it can still read the
    // last ID that was tried.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. For example, if btn_back resolves
      // but btn_flash does not, id is R.id.btn_flash when the block is left, and that name appears
      // in the message.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_flash;
      ImageButton btnFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnFlash == null) {
        break missingId;
      }

      id = R.id.img_qr_box;
      // imgQrBox and the shadow views are typed as plain View, so any view class in the layout
      // satisfies them; only the presence of the ID is checked.
      View imgQrBox = ViewBindings.findChildViewById(rootView, id);
      if (imgQrBox == null) {
        break missingId;
      }

      id = R.id.lbl_subTitle;
      TextView lblSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblSubTitle == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.previewView;
      // The type is inferred from the variable, so a view with this ID that is not a PreviewView
      // raises ClassCastException here rather than taking the missing-ID path.
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.shadow_bottom;
      View shadowBottom = ViewBindings.findChildViewById(rootView, id);
      if (shadowBottom == null) {
        break missingId;
      }

      id = R.id.shadow_left;
      View shadowLeft = ViewBindings.findChildViewById(rootView, id);
      if (shadowLeft == null) {
        break missingId;
      }

      id = R.id.shadow_right;
      View shadowRight = ViewBindings.findChildViewById(rootView, id);
      if (shadowRight == null) {
        break missingId;
      }

      id = R.id.shadow_top;
      View shadowTop = ViewBindings.findChildViewById(rootView, id);
      if (shadowTop == null) {
        break missingId;
      }

      // This line is reached only when all ten lookups succeeded. The cast requires the layout's
      // root to be a ConstraintLayout; otherwise a ClassCastException is thrown here.
      return new ActivityBarcodeScannerBinding((ConstraintLayout) rootView, btnBack, btnFlash,
          imgQrBox, lblSubTitle, lblTitle, previewView, shadowBottom, shadowLeft, shadowRight,
          shadowTop);
    }
    // getResourceName turns the numeric ID into its full package:type/entry form for the message.
    // If PrintResultCallback.fail returns, the caller receives null.
    String missingId = rootView.getResources().getResourceName(id);
    PrintResultCallback.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
