/*
 * Wraps the views of the item_photo layout in one holder: inflate builds the view tree and hands
 * its root to bind, which looks up four required child views by ID. bind then packs those views,
 * together with the FrameLayout root, into final fields that callers read instead of searching the
 * tree themselves. bind can also be called on a view inflated elsewhere, as long as that view is a
 * FrameLayout and holds all four IDs below it.
 */
package pl.brilanex.asystentui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import pl.brilanex.asystentui.R;

import unnamed.PrintResultCallback;

public final class ItemPhotoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final TextView photoDescription;

  @NonNull
  public final ImageView photoImageView;

  public ItemPhotoBinding(@NonNull FrameLayout rootView, @NonNull ImageView checkmark,
      @NonNull CircularProgressBar circularProgressBar, @NonNull TextView photoDescription,
      @NonNull ImageView photoImageView) {
    this.rootView = rootView;
    this.checkmark = checkmark;
    this.circularProgressBar = circularProgressBar;
    this.photoDescription = photoDescription;
    this.photoImageView = photoImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater builds layout params for that container, and false
    // stops it from attaching the view. Attaching is done by hand below, so when attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break id still holds the ID that failed.
    // For example, if checkmark is found but circularProgressBar is not, id ends as
    // R.id.circularProgressBar, the later lookups are skipped, and only that name is reported.
    missingId: {
      id = R.id.checkmark;
      ImageView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.circularProgressBar;
      CircularProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.photoDescription;
      TextView photoDescription = ViewBindings.findChildViewById(rootView, id);
      if (photoDescription == null) {
        break missingId;
      }

      id = R.id.photoImageView;
      ImageView photoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ItemPhotoBinding((FrameLayout) rootView, checkmark, circularProgressBar,
          photoDescription, photoImageView);
    }
    // getResourceName turns the failing ID into a name of the form package:id/entry for the
    // message; the return null below is reached only if the call before it returns.
    String missingId = rootView.getResources().getResourceName(id);
    PrintResultCallback.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
