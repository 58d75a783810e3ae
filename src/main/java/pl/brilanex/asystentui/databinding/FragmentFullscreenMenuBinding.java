/*
 * Gives typed access to the fragment_fullscreen_menu layout: a ScrollView root holding a back
 * button and a LinearLayout for menu items. Both inflate overloads end in bind, which looks the
 * two children up by id. The binding is built only when both are found; otherwise bind prints the
 * missing id's name and returns null.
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

public final class FragmentFullscreenMenuBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final AppCompatButton back;

  @NonNull
  public final LinearLayout menuItemsContainer;

  public FragmentFullscreenMenuBinding(@NonNull ScrollView rootView,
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
  public static FragmentFullscreenMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullscreenMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build matching layout parameters
    // but still returns the layout root. When attachToParent is true the root is added by hand, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_fullscreen_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullscreenMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order. If back is missing, menu_items_container is never searched, and
    // only back is reported.
    missingId: {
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

      return new FragmentFullscreenMenuBinding((ScrollView) rootView, back, menuItemsContainer);
    }
    // getResourceName gives a package:type/entry name, for example pl.brilanex.asystentui:id/back.
    String missingId = rootView.getResources().getResourceName(id);
    PrintResultCallback.print("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
