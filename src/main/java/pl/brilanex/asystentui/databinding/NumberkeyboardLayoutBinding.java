/*
 * Binds the numberkeyboard_layout views. Unlike the other bindings here, its inflate adds the
 * layout's contents straight into a required parent and then binds that parent, so the parent
 * becomes rootView. bind resolves twenty-four views by ID: ten digit TextViews, two auxiliary
 * ImageViews, and a NumberKeyboardKeyLayout container for each of those twelve. It hands them all
 * to the constructor. The root is kept as a plain View, so no cast is needed, and any view that
 * holds all these IDs can be bound.
 */
package pl.brilanex.asystentui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.kamsoft.ks_aow.ui.keyboards.numberkeyboard.NumberKeyboardKeyLayout;
import pl.brilanex.asystentui.R;

import unnamed.PrintResultCallback;

public final class NumberkeyboardLayoutBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class, because the root is whatever parent inflate received
   * or whatever view was passed to bind.
   */
  @NonNull
  public final View rootView;

  /**
   * Each digit key appears twice: keyN is the TextView for that digit and keyNContainer is its
   * NumberKeyboardKeyLayout. The two auxiliary buttons are paired the same way.
   */
  @NonNull
  public final TextView key0;

  @NonNull
  public final NumberKeyboardKeyLayout key0Container;

  @NonNull
  public final TextView key1;

  @NonNull
  public final NumberKeyboardKeyLayout key1Container;

  @NonNull
  public final TextView key2;

  @NonNull
  public final NumberKeyboardKeyLayout key2Container;

  @NonNull
  public final TextView key3;

  @NonNull
  public final NumberKeyboardKeyLayout key3Container;

  @NonNull
  public final TextView key4;

  @NonNull
  public final NumberKeyboardKeyLayout key4Container;

  @NonNull
  public final TextView key5;

  @NonNull
  public final NumberKeyboardKeyLayout key5Container;

  @NonNull
  public final TextView key6;

  @NonNull
  public final NumberKeyboardKeyLayout key6Container;

  @NonNull
  public final TextView key7;

  @NonNull
  public final NumberKeyboardKeyLayout key7Container;

  @NonNull
  public final TextView key8;

  @NonNull
  public final NumberKeyboardKeyLayout key8Container;

  @NonNull
  public final TextView key9;

  @NonNull
  public final NumberKeyboardKeyLayout key9Container;

  /**
   * The auxiliary keys hold ImageViews rather than TextViews, each with its own container.
   */
  @NonNull
  public final ImageView leftAuxBtn;

  @NonNull
  public final NumberKeyboardKeyLayout leftAuxBtnContainer;

  @NonNull
  public final ImageView rightAuxBtn;

  @NonNull
  public final NumberKeyboardKeyLayout rightAuxBtnContainer;

  /**
   * Arguments follow the field order, with each digit's TextView directly before its container,
   * then the left and right auxiliary pairs. Swapping two arguments of the same type still
   * compiles but stores the wrong views.
   */
  public NumberkeyboardLayoutBinding(@NonNull View rootView, @NonNull TextView key0,
      @NonNull NumberKeyboardKeyLayout key0Container, @NonNull TextView key1,
      @NonNull NumberKeyboardKeyLayout key1Container, @NonNull TextView key2,
      @NonNull NumberKeyboardKeyLayout key2Container, @NonNull TextView key3,
      @NonNull NumberKeyboardKeyLayout key3Container, @NonNull TextView key4,
      @NonNull NumberKeyboardKeyLayout key4Container, @NonNull TextView key5,
      @NonNull NumberKeyboardKeyLayout key5Container, @NonNull TextView key6,
      @NonNull NumberKeyboardKeyLayout key6Container, @NonNull TextView key7,
      @NonNull NumberKeyboardKeyLayout key7Container, @NonNull TextView key8,
      @NonNull NumberKeyboardKeyLayout key8Container, @NonNull TextView key9,
      @NonNull NumberKeyboardKeyLayout key9Container, @NonNull ImageView leftAuxBtn,
      @NonNull NumberKeyboardKeyLayout leftAuxBtnContainer, @NonNull ImageView rightAuxBtn,
      @NonNull NumberKeyboardKeyLayout rightAuxBtnContainer) {
    this.rootView = rootView;
    this.key0 = key0;
    this.key0Container = key0Container;
    this.key1 = key1;
    this.key1Container = key1Container;
    this.key2 = key2;
    this.key2Container = key2Container;
    this.key3 = key3;
    this.key3Container = key3Container;
    this.key4 = key4;
    this.key4Container = key4Container;
    this.key5 = key5;
    this.key5Container = key5Container;
    this.key6 = key6;
    this.key6Container = key6Container;
    this.key7 = key7;
    this.key7Container = key7Container;
    this.key8 = key8;
    this.key8Container = key8Container;
    this.key9 = key9;
    this.key9Container = key9Container;
    this.leftAuxBtn = leftAuxBtn;
    this.leftAuxBtnContainer = leftAuxBtnContainer;
    this.rightAuxBtn = rightAuxBtn;
    this.rightAuxBtnContainer = rightAuxBtnContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument or attachToParent form: the layout is always inflated into parent, so
   * a parent is required.
   */
  @NonNull
  public static NumberkeyboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is checked despite the annotation because it becomes the binding root. On null,
    // the text "parent" is passed to PrintResultCallback.throwNullPointer, and null is returned
    // only if that call returns.
    if (parent == null) {
      PrintResultCallback.throwNullPointer("parent");
      return null;
    }
    // The two-argument inflate attaches the inflated views to parent and returns parent, so its
    // result is not kept. bind is called on parent, which now holds the keys as descendants.
    inflater.inflate(R.layout.numberkeyboard_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static NumberkeyboardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, key0, key0Container, key1 and so on, and each stores its ID in
    // id before searching. The first miss breaks out with id still naming that view: if
    // key3Container is absent, id is R.id.key3Container and the later IDs are never checked.
    missingId: {
      id = R.id.key0;
      // findChildViewById returns null when nothing below rootView has the ID. Its result is cast
      // to the local's type, so a view of another class under this ID throws ClassCastException.
      TextView key0 = ViewBindings.findChildViewById(rootView, id);
      if (key0 == null) {
        break missingId;
      }

      id = R.id.key0Container;
      NumberKeyboardKeyLayout key0Container = ViewBindings.findChildViewById(rootView, id);
      if (key0Container == null) {
        break missingId;
      }

      id = R.id.key1;
      TextView key1 = ViewBindings.findChildViewById(rootView, id);
      if (key1 == null) {
        break missingId;
      }

      id = R.id.key1Container;
      NumberKeyboardKeyLayout key1Container = ViewBindings.findChildViewById(rootView, id);
      if (key1Container == null) {
        break missingId;
      }

      id = R.id.key2;
      TextView key2 = ViewBindings.findChildViewById(rootView, id);
      if (key2 == null) {
        break missingId;
      }

      id = R.id.key2Container;
      NumberKeyboardKeyLayout key2Container = ViewBindings.findChildViewById(rootView, id);
      if (key2Container == null) {
        break missingId;
      }

      id = R.id.key3;
      TextView key3 = ViewBindings.findChildViewById(rootView, id);
      if (key3 == null) {
        break missingId;
      }

      id = R.id.key3Container;
      NumberKeyboardKeyLayout key3Container = ViewBindings.findChildViewById(rootView, id);
      if (key3Container == null) {
        break missingId;
      }

      id = R.id.key4;
      TextView key4 = ViewBindings.findChildViewById(rootView, id);
      if (key4 == null) {
        break missingId;
      }

      id = R.id.key4Container;
      NumberKeyboardKeyLayout key4Container = ViewBindings.findChildViewById(rootView, id);
      if (key4Container == null) {
        break missingId;
      }

      id = R.id.key5;
      TextView key5 = ViewBindings.findChildViewById(rootView, id);
      if (key5 == null) {
        break missingId;
      }

      id = R.id.key5Container;
      NumberKeyboardKeyLayout key5Container = ViewBindings.findChildViewById(rootView, id);
      if (key5Container == null) {
        break missingId;
      }

      id = R.id.key6;
      TextView key6 = ViewBindings.findChildViewById(rootView, id);
      if (key6 == null) {
        break missingId;
      }

      id = R.id.key6Container;
      NumberKeyboardKeyLayout key6Container = ViewBindings.findChildViewById(rootView, id);
      if (key6Container == null) {
        break missingId;
      }

      id = R.id.key7;
      TextView key7 = ViewBindings.findChildViewById(rootView, id);
      if (key7 == null) {
        break missingId;
      }

      id = R.id.key7Container;
      NumberKeyboardKeyLayout key7Container = ViewBindings.findChildViewById(rootView, id);
      if (key7Container == null) {
        break missingId;
      }

      id = R.id.key8;
      TextView key8 = ViewBindings.findChildViewById(rootView, id);
      if (key8 == null) {
        break missingId;
      }

      id = R.id.key8Container;
      NumberKeyboardKeyLayout key8Container = ViewBindings.findChildViewById(rootView, id);
      if (key8Container == null) {
        break missingId;
      }

      id = R.id.key9;
      TextView key9 = ViewBindings.findChildViewById(rootView, id);
      if (key9 == null) {
        break missingId;
      }

      id = R.id.key9Container;
      NumberKeyboardKeyLayout key9Container = ViewBindings.findChildViewById(rootView, id);
      if (key9Container == null) {
        break missingId;
      }

      // The auxiliary buttons are looked up after all ten digits, the left pair before the right
      // pair.
      id = R.id.leftAuxBtn;
      ImageView leftAuxBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftAuxBtn == null) {
        break missingId;
      }

      id = R.id.leftAuxBtnContainer;
      NumberKeyboardKeyLayout leftAuxBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftAuxBtnContainer == null) {
        break missingId;
      }

      id = R.id.rightAuxBtn;
      ImageView rightAuxBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightAuxBtn == null) {
        break missingId;
      }

      id = R.id.rightAuxBtnContainer;
      NumberKeyboardKeyLayout rightAuxBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightAuxBtnContainer == null) {
        break missingId;
      }

      // All twenty-four views were found, and the root is passed as is, with no cast.
      return new NumberkeyboardLayoutBinding(rootView, key0, key0Container, key1, key1Container,
          key2, key2Container, key3, key3Container, key4, key4Container, key5, key5Container, key6,
          key6Container, key7, key7Container, key8, key8Container, key9, key9Container, leftAuxBtn,
          leftAuxBtnContainer, rightAuxBtn, rightAuxBtnContainer);
    }
    // Reached only through a break; getResourceName turns the failing ID into a package:id/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    PrintResultCallback.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
