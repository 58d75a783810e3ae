/*
 * Binds the row_console_item layout, a LinearLayout holding a date text view and a message text
 * view: inflate creates the row, and bind finds both texts by ID and stores them with the root.
 */
package pl.brilanex.asystentui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.brilanex.asystentui.R;

import unnamed.PrintResultCallback;

public final class RowConsoleItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtMessage;

  public RowConsoleItemBinding(@NonNull LinearLayout rootView, @NonNull TextView txtDate,
      @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.txtDate = txtDate;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowConsoleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is inflated without a parent, so it gets no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowConsoleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params. When attachToParent is true it must be
    // non-null, since the row is then added with addView.
    View root = inflater.inflate(R.layout.row_console_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowConsoleItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups use the layout IDs txt_date and txt_message, date first and then message. On a
    // miss, id keeps the failing ID, for example R.id.txt_message when only the date view exists.
    missingId: {
      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new RowConsoleItemBinding((LinearLayout) rootView, txtDate, txtMessage);
    }
    // The name of the missing ID is appended to the message, and null is returned only if the call
    // after this returns.
    String missingId = rootView.getResources().getResourceName(id);
    PrintResultCallback.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
