/*
 * Gives typed access to the fragment_picture layout under a ConstraintLayout root: an image, an
 * editable description, three AnimatedButton controls and an inner ConstraintLayout. The inflate
 * overloads inflate without attaching, optionally add the root to the parent, and hand it to bind.
 * bind fetches each of the six children by id and builds the binding only when all are found.
 * Otherwise it reports the first missing id and returns null.
 */
package pl.brilanex.asystentui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.brilanex.asystentui.R;
import pl.brilanex.asystentui.controls.AnimatedButton;

import unnamed.PrintResultCallback;

public final class FragmentPictureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AnimatedButton acceptBtn;

  @NonNull
  public final AnimatedButton cancelBtn;

  /**
   * Inner layout found by its own id. It is separate from rootView, the outer root that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AnimatedButton editBtn;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final EditText pictureDescription;

  /**
   * Arguments are positional and three share the AnimatedButton type, so swapping them here or in
   * bind would silently mix up the buttons.
   */
  public FragmentPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimatedButton acceptBtn, @NonNull AnimatedButton cancelBtn,
      @NonNull ConstraintLayout constraintLayout, @NonNull AnimatedButton editBtn,
      @NonNull ImageView picture, @NonNull EditText pictureDescription) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.cancelBtn = cancelBtn;
    this.constraintLayout = constraintLayout;
    this.editBtn = editBtn;
    this.picture = picture;
    this.pictureDescription = pictureDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root for bind while the parent still
    // supplies layout parameters. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPictureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups follow field order. If cancel_btn is absent, accept_btn resolves first, cancel_btn
    // is reported, and edit_btn, picture and picture_description are never checked.
    missingId: {
      id = R.id.accept_btn;
      AnimatedButton acceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      AnimatedButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      AnimatedButton editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.picture_description;
      EditText pictureDescription = ViewBindings.findChildViewById(rootView, id);
      if (pictureDescription == null) {
        break missingId;
      }

      return new FragmentPictureBinding((ConstraintLayout) rootView, acceptBtn, cancelBtn,
          constraintLayout, editBtn, picture, pictureDescription);
    }
    // Reached only by a break, so id holds the resource that failed to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    PrintResultCallback.print("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
