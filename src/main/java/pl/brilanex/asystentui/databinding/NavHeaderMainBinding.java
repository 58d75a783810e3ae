/*
 * Wraps the nav_header_main layout: inflate builds the tree and passes its root to bind, which
 * finds the text and image children by ID and stores them with the root in final fields. The root
 * itself fills both rootView and navHeaderMain, so it must be a LinearLayout.
 */
package pl.brilanex.asystentui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.brilanex.asystentui.R;

import unnamed.PrintResultCallback;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cloudId;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout navHeaderMain;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final TextView userName;

  public NavHeaderMainBinding(@NonNull LinearLayout rootView, @NonNull TextView cloudId,
      @NonNull ImageView logo, @NonNull LinearLayout navHeaderMain, @NonNull TextView userEmail,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.cloudId = cloudId;
    this.logo = logo;
    this.navHeaderMain = navHeaderMain;
    this.userEmail = userEmail;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so the parent only supplies layout params. When
    // attachToParent is true the view is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first view not found, for
    // example R.id.logo when cloudId exists but logo does not; the lookups after that one are
    // skipped.
    missingId: {
      id = R.id.cloudId;
      TextView cloudId = ViewBindings.findChildViewById(rootView, id);
      if (cloudId == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // findChildViewById searches only below the view it is given, so navHeaderMain is taken as
      // the root itself by a cast rather than by a lookup; the cast throws ClassCastException for
      // any other root type.
      LinearLayout navHeaderMain = (LinearLayout) rootView;

      id = R.id.userEmail;
      TextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new NavHeaderMainBinding((LinearLayout) rootView, cloudId, logo, navHeaderMain,
          userEmail, userName);
    }
    // The failing ID's resource name is appended to the message given to
    // PrintResultCallback.throwNullPointer, and null is returned only if that call returns.
    String missingId = rootView.getResources().getResourceName(id);
    PrintResultCallback.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
