/*
 * Binds the camera recognition screen to typed fields: a ConstraintLayout root holding a CameraX
 * PreviewView, the app's OverlayView, text views, an image view, a nested ConstraintLayout and a
 * retry Button. inflate produces the activity_camera_recognition tree. bind then walks seven child
 * IDs in declaration order. It returns a complete holder or reports the first ID that is absent.
 */
package pl.brilanex.asystentui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.brilanex.asystentui.R;
import pl.brilanex.asystentui.ui.camera_recognition.OverlayView;

import unnamed.PrintResultCallback;

public final class ActivityCameraRecognitionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView licensePlateTextView;

  @NonNull
  public final OverlayView overlayView;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ConstraintLayout resultContainer;

  @NonNull
  public final ImageView resultPlateImageView;

  @NonNull
  public final TextView resultPlateTextView;

  @NonNull
  public final Button retryButton;

  public ActivityCameraRecognitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView licensePlateTextView, @NonNull OverlayView overlayView,
      @NonNull PreviewView previewView, @NonNull ConstraintLayout resultContainer,
      @NonNull ImageView resultPlateImageView, @NonNull TextView resultPlateTextView,
      @NonNull Button retryButton) {
    this.rootView = rootView;
    this.licensePlateTextView = licensePlateTextView;
    this.overlayView = overlayView;
    this.previewView = previewView;
    this.resultContainer = resultContainer;
    this.resultPlateImageView = resultPlateImageView;
    this.resultPlateTextView = resultPlateTextView;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater never attaches the view itself. The manual addView
    // below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_camera_recognition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraRecognitionBinding bind(@NonNull View rootView) {
    // id keeps the most recently tried ID so the code after the labeled block can name it.
    int id;
    missingId: {
      id = R.id.licensePlateTextView;
      TextView licensePlateTextView = ViewBindings.findChildViewById(rootView, id);
      if (licensePlateTextView == null) {
        break missingId;
      }

      id = R.id.overlayView;
      // The generic lookup infers its type from the variable, so a view with this ID that is not
      // an OverlayView raises ClassCastException here instead of taking the missing-ID path.
      OverlayView overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.resultContainer;
      // resultContainer is a nested ConstraintLayout found by ID below the root and is a separate
      // object from rootView.
      ConstraintLayout resultContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultContainer == null) {
        break missingId;
      }

      id = R.id.resultPlateImageView;
      ImageView resultPlateImageView = ViewBindings.findChildViewById(rootView, id);
      if (resultPlateImageView == null) {
        break missingId;
      }

      id = R.id.resultPlateTextView;
      TextView resultPlateTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultPlateTextView == null) {
        break missingId;
      }

      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // Every argument is non-null here because each lookup above breaks out on null. The cast
      // requires the layout root to be a ConstraintLayout.
      return new ActivityCameraRecognitionBinding((ConstraintLayout) rootView, licensePlateTextView,
          overlayView, previewView, resultContainer, resultPlateImageView, resultPlateTextView,
          retryButton);
    }
    // The message uses whichever ID was assigned last before the break. For example, it names
    // resultPlateImageView when the first four lookups succeed and the fifth returns null.
    String missingId = rootView.getResources().getResourceName(id);
    PrintResultCallback.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
