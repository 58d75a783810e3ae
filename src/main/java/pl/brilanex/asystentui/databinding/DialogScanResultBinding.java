/*
 * Binds the dialog_scan_result layout: a LinearLayout root with approve and cancel buttons and two
 * text views named format and result. The inflate overloads build the tree from the layout
 * resource and pass it to bind. bind requires all four children before constructing the binding
 * and otherwise reports the first missing id via PrintResultCallback.fail.
 */
package pl.brilanex.asystentui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.brilanex.asystentui.R;

import unnamed.PrintResultCallback;

public final class DialogScanResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button approve;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView format;

  @NonNull
  public final TextView result;

  public DialogScanResultBinding(@NonNull LinearLayout rootView, @NonNull Button approve,
      @NonNull Button cancel, @NonNull TextView format, @NonNull TextView result) {
    this.rootView = rootView;
    this.approve = approve;
    this.cancel = cancel;
    this.format = format;
    this.result = result;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating detached, so bind always gets the layout
    // root; true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Checked in the order approve, cancel, format, result; if cancel and result are both
      // missing, the message names cancel.
      id = R.id.approve;
      Button approve = ViewBindings.findChildViewById(rootView, id);
      if (approve == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.format;
      TextView format = ViewBindings.findChildViewById(rootView, id);
      if (format == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new DialogScanResultBinding((LinearLayout) rootView, approve, cancel, format, result);
    }
    String missingId = rootView.getResources().getResourceName(id);
    PrintResultCallback.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
