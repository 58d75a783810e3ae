/*
 * Binds the quantity_keyboard_activity layout, whose LinearLayout root holds an accept button,
 * several amount views, a NumberKeyboard and a delete button. inflate creates the tree and passes
 * its root to bind. bind resolves seven children by ID, treats the root itself as parentLayout,
 * and stores everything in final fields for the caller.
 */
package pl.brilanex.asystentui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.kamsoft.ks_aow.ui.keyboards.numberkeyboard.NumberKeyboard;
import pl.brilanex.asystentui.R;

import unnamed.PrintResultCallback;

public final class QuantityKeyboardActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button acceptQuantityBtn;

  @NonNull
  public final RelativeLayout amountContainer;

  @NonNull
  public final LinearLayout amountDecimalContainer;

  @NonNull
  public final TextView amountDecimalTextView;

  @NonNull
  public final EditText amountEditText;

  @NonNull
  public final NumberKeyboard numberKeyboard;

  /**
   * The same object as rootView, exposed under this second name.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final ImageButton quantityDeleteButton;

  public QuantityKeyboardActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button acceptQuantityBtn, @NonNull RelativeLayout amountContainer,
      @NonNull LinearLayout amountDecimalContainer, @NonNull TextView amountDecimalTextView,
      @NonNull EditText amountEditText, @NonNull NumberKeyboard numberKeyboard,
      @NonNull LinearLayout parentLayout, @NonNull ImageButton quantityDeleteButton) {
    this.rootView = rootView;
    this.acceptQuantityBtn = acceptQuantityBtn;
    this.amountContainer = amountContainer;
    this.amountDecimalContainer = amountDecimalContainer;
    this.amountDecimalTextView = amountDecimalTextView;
    this.amountEditText = amountEditText;
    this.numberKeyboard = numberKeyboard;
    this.parentLayout = parentLayout;
    this.quantityDeleteButton = quantityDeleteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuantityKeyboardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuantityKeyboardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that container without
    // adding the view. attachToParent then adds it by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.quantity_keyboard_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuantityKeyboardActivityBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its ID in id first, so a break leaves id at the first missing view. With
    // amountEditText absent, for example, id is R.id.amountEditText, and numberKeyboard and
    // quantityDeleteButton are never looked up.
    missingId: {
      id = R.id.acceptQuantityBtn;
      Button acceptQuantityBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptQuantityBtn == null) {
        break missingId;
      }

      id = R.id.amountContainer;
      RelativeLayout amountContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountContainer == null) {
        break missingId;
      }

      id = R.id.amountDecimalContainer;
      LinearLayout amountDecimalContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountDecimalContainer == null) {
        break missingId;
      }

      id = R.id.amountDecimalTextView;
      TextView amountDecimalTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountDecimalTextView == null) {
        break missingId;
      }

      id = R.id.amountEditText;
      EditText amountEditText = ViewBindings.findChildViewById(rootView, id);
      if (amountEditText == null) {
        break missingId;
      }

      id = R.id.numberKeyboard;
      NumberKeyboard numberKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (numberKeyboard == null) {
        break missingId;
      }

      // findChildViewById does not test the view it starts from, so parentLayout, the root itself,
      // is obtained by a cast. The cast runs before quantityDeleteButton's lookup and throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.quantityDeleteButton;
      ImageButton quantityDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (quantityDeleteButton == null) {
        break missingId;
      }

      // rootView and parentLayout both receive the same object.
      return new QuantityKeyboardActivityBinding((LinearLayout) rootView, acceptQuantityBtn,
          amountContainer, amountDecimalContainer, amountDecimalTextView, amountEditText,
          numberKeyboard, parentLayout, quantityDeleteButton);
    }
    // The failing ID's resource name, of the form package:id/entry, is appended to the message
    // handed to PrintResultCallback.throwNullPointer; null is returned only if that call returns.
    String missingId = rootView.getResources().getResourceName(id);
    PrintResultCallback.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
