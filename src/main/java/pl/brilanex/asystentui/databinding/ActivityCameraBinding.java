/*
 * Holds typed references for the activity_camera layout: the FrameLayout root, exposed twice, and
 * a FragmentContainerView for navigation content. inflate builds the tree and passes its root to
 * bind. bind checks for that one child before constructing the holder.
 */
package pl.brilanex.asystentui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.brilanex.asystentui.R;

import unnamed.PrintResultCallback;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FragmentContainerView navHostFragmentContentCamera;

  public ActivityCameraBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull FragmentContainerView navHostFragmentContentCamera) {
    this.rootView = rootView;
    this.container = container;
    this.navHostFragmentContentCamera = navHostFragmentContentCamera;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params here; attaching is a separate step that
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is the root view itself cast to FrameLayout, not a looked-up child. When bind
      // builds the holder, container and rootView are the same object. If the root is another
      // type, the cast throws ClassCastException before any lookup.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.nav_host_fragment_content_camera;
      FragmentContainerView navHostFragmentContentCamera = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentContentCamera == null) {
        break missingId;
      }

      // The second cast repeats one that already succeeded for container, so it cannot fail at
      // this point.
      return new ActivityCameraBinding((FrameLayout) rootView, container,
          navHostFragmentContentCamera);
    }
    // The nav host lookup is the only break in this block, so within bind the message always names
    // nav_host_fragment_content_camera.
    String missingId = rootView.getResources().getResourceName(id);
    PrintResultCallback.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
