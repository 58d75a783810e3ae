/*
 * Wraps the inflated action_refresh_layout so callers reach its FrameLayout root and its
 * rotating-icon ImageView through typed fields instead of repeated view lookups. Both inflate
 * overloads end in bind. bind looks up the single child and builds the holder only once that
 * ImageView is found. If it is not found, bind reports the resource name of the missing ID.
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

public final class ActionRefreshLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView icRotate;

  public ActionRefreshLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView icRotate) {
    this.rootView = rootView;
    this.icRotate = icRotate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while parent still supplies layout
    // params. Attaching happens separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.action_refresh_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionRefreshLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block with break skips the constructor and falls through to the error
    // path, where id still holds the ID that was not found.
    missingId: {
      id = R.id.ic_rotate;
      ImageView icRotate = ViewBindings.findChildViewById(rootView, id);
      if (icRotate == null) {
        break missingId;
      }

      return new ActionRefreshLayoutBinding((FrameLayout) rootView, icRotate);
    }
    // This line is reached only through the break above, so the message names ic_rotate. If fail
    // returns, the caller gets null.
    String missingId = rootView.getResources().getResourceName(id);
    PrintResultCallback.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
