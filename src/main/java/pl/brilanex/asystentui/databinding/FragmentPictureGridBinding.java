/*
 * Gives typed access to the fragment_picture_grid layout. Its LinearLayout root contains a
 * RecyclerView, a ConstraintLayout navigation container, and accept and cancel AnimatedButton
 * controls. Both inflate overloads inflate the layout without attaching and pass its root to bind.
 * bind resolves the four children by id in field order and builds the binding only if all exist.
 * Otherwise it prints the first missing resource name and returns null.
 */
package pl.brilanex.asystentui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.brilanex.asystentui.R;
import pl.brilanex.asystentui.controls.AnimatedButton;

import unnamed.PrintResultCallback;

public final class FragmentPictureGridBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, unlike the ConstraintLayout roots of the picture and editor
   * bindings, so bind casts to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AnimatedButton acceptBtn;

  @NonNull
  public final AnimatedButton cancelBtn;

  @NonNull
  public final ConstraintLayout navigationContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * acceptBtn and cancelBtn share a type and are positional, so swapping their order here or in
   * bind would silently exchange the two buttons.
   */
  public FragmentPictureGridBinding(@NonNull LinearLayout rootView,
      @NonNull AnimatedButton acceptBtn, @NonNull AnimatedButton cancelBtn,
      @NonNull ConstraintLayout navigationContainer, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.cancelBtn = cancelBtn;
    this.navigationContainer = navigationContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPictureGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPictureGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind while the parent
    // supplies layout parameters. When attachToParent is true, parent must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.fragment_picture_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPictureGridBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first miss ends the search. If navigation_container is absent, accept_btn and cancel_btn
    // resolve, navigation_container is reported, and recycler_view is never looked up.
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

      id = R.id.navigation_container;
      ConstraintLayout navigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the layout root is not a LinearLayout.
      return new FragmentPictureGridBinding((LinearLayout) rootView, acceptBtn, cancelBtn,
          navigationContainer, recyclerView);
    }
    // Reached only by a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    PrintResultCallback.print("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
