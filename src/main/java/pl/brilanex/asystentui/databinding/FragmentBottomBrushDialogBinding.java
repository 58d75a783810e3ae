/*
 * Binds the fragment_bottom_brush_dialog layout, which exposes only its ConstraintLayout root and
 * no child views. inflate builds the tree from the layout, and bind wraps the root after a null
 * check.
 */
package pl.brilanex.asystentui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.brilanex.asystentui.R;

import unnamed.PrintResultCallback;

public final class FragmentBottomBrushDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public FragmentBottomBrushDialogBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomBrushDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomBrushDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout's own root; it is attached by hand only
    // when asked.
    View root = inflater.inflate(R.layout.fragment_bottom_brush_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomBrushDialogBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is on the root itself; on null, the message
    // passed to fail is just "rootView".
    if (rootView == null) {
      PrintResultCallback.fail("rootView");
      return null;
    }

    return new FragmentBottomBrushDialogBinding((ConstraintLayout) rootView);
  }
}
