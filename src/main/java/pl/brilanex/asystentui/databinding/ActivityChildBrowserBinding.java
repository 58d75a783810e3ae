/*
 * Gives typed access to the activity_child_browser layout: a CoordinatorLayout root, two
 * FloatingActionButtons and a BrilanexWebView. bind resolves the cancel button, takes the root
 * itself as main, and then finds the print button and web view. It creates the holder only when
 * all three children exist and otherwise reports the missing ID.
 */
package pl.brilanex.asystentui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.brilanex.asystentui.R;
import pl.brilanex.asystentui.controls.BrilanexWebView;

import unnamed.PrintResultCallback;

public final class ActivityChildBrowserBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton cancelBtn;

  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final FloatingActionButton printBtn;

  @NonNull
  public final BrilanexWebView webView;

  public ActivityChildBrowserBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton cancelBtn, @NonNull CoordinatorLayout main,
      @NonNull FloatingActionButton printBtn, @NonNull BrilanexWebView webView) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.main = main;
    this.printBtn = printBtn;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChildBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChildBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to size the inflated root; attaching it is a separate step, and that
    // step needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_child_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChildBrowserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel_btn;
      FloatingActionButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      // main is the root cast to CoordinatorLayout rather than a looked-up child, so when bind
      // builds the holder, main and rootView are the same object. This step does not assign id.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.print_btn;
      FloatingActionButton printBtn = ViewBindings.findChildViewById(rootView, id);
      if (printBtn == null) {
        break missingId;
      }

      id = R.id.webView;
      // The webView child must be a BrilanexWebView.
      BrilanexWebView webView = ViewBindings.findChildViewById(rootView, id);
      // A null here sends control to the error path with id set to R.id.webView.
      if (webView == null) {
        break missingId;
      }

      // The cast of rootView cannot fail here because the same cast already succeeded for main
      // above.
      return new ActivityChildBrowserBinding((CoordinatorLayout) rootView, cancelBtn, main, printBtn,
          webView);
    }
    // If cancel_btn was found but print_btn was not, id is R.id.print_btn here, because taking
    // main left id unchanged. If fail returns, null is returned.
    String missingId = rootView.getResources().getResourceName(id);
    PrintResultCallback.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
