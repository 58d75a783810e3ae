/*
 * Binds the fragment_bottom_shapes_dialog layout: a LinearLayout root with a radio group and four
 * radio buttons whose ids name arrow, line, oval and rect. The inflate overloads inflate the
 * layout resource and hand its root to bind. bind looks up the five children in turn and
 * constructs the binding only when none is missing. The fields are public and final, so after
 * construction the binding is a fixed set of references into one view tree.
 */
package pl.brilanex.asystentui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.brilanex.asystentui.R;

import unnamed.PrintResultCallback;

public final class FragmentBottomShapesDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioButton arrowRadioButton;

  @NonNull
  public final RadioButton lineRadioButton;

  @NonNull
  public final RadioButton ovalRadioButton;

  @NonNull
  public final RadioButton rectRadioButton;

  @NonNull
  public final RadioGroup shapeRadioGroup;

  /**
   * Takes views already found and stores them; no null checks happen here.
   */
  public FragmentBottomShapesDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton arrowRadioButton, @NonNull RadioButton lineRadioButton,
      @NonNull RadioButton ovalRadioButton, @NonNull RadioButton rectRadioButton,
      @NonNull RadioGroup shapeRadioGroup) {
    this.rootView = rootView;
    this.arrowRadioButton = arrowRadioButton;
    this.lineRadioButton = lineRadioButton;
    this.ovalRadioButton = ovalRadioButton;
    this.rectRadioButton = rectRadioButton;
    this.shapeRadioGroup = shapeRadioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomShapesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomShapesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call, so the result is the layout root; a true
    // attachToParent then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.fragment_bottom_shapes_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomShapesDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The radio buttons are checked before their group; if both rectRadioButton and
      // shapeRadioGroup are missing, the reported id is rectRadioButton.
      id = R.id.arrowRadioButton;
      RadioButton arrowRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (arrowRadioButton == null) {
        break missingId;
      }

      id = R.id.lineRadioButton;
      RadioButton lineRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (lineRadioButton == null) {
        break missingId;
      }

      id = R.id.ovalRadioButton;
      RadioButton ovalRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (ovalRadioButton == null) {
        break missingId;
      }

      id = R.id.rectRadioButton;
      RadioButton rectRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (rectRadioButton == null) {
        break missingId;
      }

      id = R.id.shapeRadioGroup;
      RadioGroup shapeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (shapeRadioGroup == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise ClassCastException.
      return new FragmentBottomShapesDialogBinding((LinearLayout) rootView, arrowRadioButton,
          lineRadioButton, ovalRadioButton, rectRadioButton, shapeRadioGroup);
    }
    // Builds the message from the resource name of the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    PrintResultCallback.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
