/*
 * Binds the toast_layout resource to typed view fields. inflate inflates the layout without
 * attaching it, adds it to the parent only when asked, and hands the root to bind, which looks up
 * the message child by id. The root LinearLayout fills both rootView and container. When message
 * is absent, bind passes the missing id's resource name to PrintResultCallback.fail and then
 * returns null.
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

public final class ToastLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView message;

    public ToastLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
            @NonNull TextView message) {
        this.rootView = rootView;
        this.container = container;
        this.message = message;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; parent still supplies layout params for
        // the root, and attaching is done explicitly below.
        View root = inflater.inflate(R.layout.toast_layout, parent, false);
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToastLayoutBinding bind(@NonNull View rootView) {
        // A root that is not a LinearLayout throws ClassCastException here, before any lookup.
        LinearLayout container = (LinearLayout) rootView;

        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            return new ToastLayoutBinding((LinearLayout) rootView, container, message);
        }
        String missingId = rootView.getResources().getResourceName(id);
        PrintResultCallback.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
