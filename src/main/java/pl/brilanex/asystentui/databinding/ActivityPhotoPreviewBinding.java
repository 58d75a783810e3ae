/*
 * Wraps the activity_photo_preview layout so code can reach its FrameLayout root and its preview
 * ImageView as typed fields. inflate builds the tree and passes its root to bind. bind requires
 * that single ImageView before constructing the holder.
 */
package pl.brilanex.asystentui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.brilanex.asystentui.R;

import unnamed.PrintResultCallback;

public final class ActivityPhotoPreviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView photoPreviewImageView;

  public ActivityPhotoPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView photoPreviewImageView) {
    this.rootView = rootView;
    this.photoPreviewImageView = photoPreviewImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater use parent only for layout params; addView below needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.photoPreviewImageView;
      ImageView photoPreviewImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoPreviewImageView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout; a different root type throws
      // ClassCastException here.
      return new ActivityPhotoPreviewBinding((FrameLayout) rootView, photoPreviewImageView);
    }
    // Only the photoPreviewImageView lookup can break the block, so the message names that ID. If
    // fail returns, null is returned.
    String missingId = rootView.getResources().getResourceName(id);
    PrintResultCallback.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
