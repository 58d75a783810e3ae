/*
 * Binds the activity_fullscreen_menu layout, whose root is a ScrollView, to a back AppCompatButton
 * and a LinearLayout with ID menu_items_container. Both inflate overloads end in bind. bind checks
 * the two IDs in order and builds the holder or reports the first one that is absent.
 */
package pl.brilanex.asystentui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.brilanex.asystentui.R;

import unnamed.PrintResultCallback;

public final class ActivityFullscreenMenuBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final AppCompatButton back;

  @NonNull
  public final LinearLayout menuItemsContainer;

  public ActivityFullscreenMenuBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton back, @NonNull LinearLayout menuItemsContainer) {
    this.rootView = rootView;
    this.back = back;
    this.menuItemsContainer = menuItemsContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullscreenMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullscreenMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only takes layout params from parent; attaching is done by hand below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_fullscreen_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullscreenMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The back button is checked first, so if both views are missing, only back is named in the
      // message.
      id = R.id.back;
      AppCompatButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.menu_items_container;
      LinearLayout menuItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuItemsContainer == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ScrollView. A different root type
      // throws ClassCastException, even after both children were found.
      return new ActivityFullscreenMenuBinding((ScrollView) rootView, back, menuItemsContainer);
    }
    // id holds back or menu_items_container, whichever lookup returned null. If fail returns, bind
    // returns null.
    String missingId = rootView.getResources().getResourceName(id);
    PrintResultCallback.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
