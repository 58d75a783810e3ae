/*
 * Binds the app_bar_main layout, a CoordinatorLayout root holding a material toolbar and three
 * floating action buttons, to public final fields. inflate turns the layout resource into a view
 * tree and passes its root to bind. bind finds the four children by id and constructs the binding
 * only when all are present; otherwise it reports the first missing id through
 * PrintResultCallback.fail.
 */
package pl.brilanex.asystentui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.brilanex.asystentui.R;

import unnamed.PrintResultCallback;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton scanBarcode;

  @NonNull
  public final FloatingActionButton takePhoto;

  @NonNull
  public final FloatingActionButton test;

  @NonNull
  public final MaterialToolbar toolbar;

  public AppBarMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton scanBarcode, @NonNull FloatingActionButton takePhoto,
      @NonNull FloatingActionButton test, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.scanBarcode = scanBarcode;
    this.takePhoto = takePhoto;
    this.test = test;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the layout's root; attaching is then done by
    // hand, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The order of checks decides which id is reported: scanBarcode, then takePhoto, test and
      // toolbar. The first null skips the rest.
      id = R.id.scanBarcode;
      FloatingActionButton scanBarcode = ViewBindings.findChildViewById(rootView, id);
      if (scanBarcode == null) {
        break missingId;
      }

      id = R.id.takePhoto;
      FloatingActionButton takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      id = R.id.test;
      FloatingActionButton test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a CoordinatorLayout.
      return new AppBarMainBinding((CoordinatorLayout) rootView, scanBarcode, takePhoto, test,
          toolbar);
    }
    // Turns the numeric id left in id into its resource name for the failure message.
    String missingId = rootView.getResources().getResourceName(id);
    PrintResultCallback.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
