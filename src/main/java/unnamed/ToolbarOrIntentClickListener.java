/*
 * Handles a click in one of two ways, fixed by the constructor used. Built from a
 * ToolbarWidgetWrapper (kind 0), it sends a prebuilt home ActionMenuItem to the wrapper's window
 * callback. Built from a Context and an Intent (kind 1), it starts that activity. The fields
 * target and payload change type with kind and are cast back in onClick.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.appcompat.view.menu.ActionMenuItem;
import androidx.appcompat.widget.ToolbarWidgetWrapper;

public final class ToolbarOrIntentClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public final Object payload;

    public ToolbarOrIntentClickListener(ToolbarWidgetWrapper toolbarWidgetWrapper) {
        this.kind = 0;
        this.payload = toolbarWidgetWrapper;
        // The item uses android.R.id.home and the context of the wrapper's view, and is made once
        // here, so each click passes the same instance.
        this.target = new ActionMenuItem(toolbarWidgetWrapper.a.getContext(), 0, android.R.id.home, 0, 0, toolbarWidgetWrapper.j);
    }

    public ToolbarOrIntentClickListener(Context context, Intent intent) {
        this.kind = 1;
        this.target = context;
        this.payload = intent;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                ToolbarWidgetWrapper wrapper = (ToolbarWidgetWrapper) payload;
                Window.Callback callback = wrapper.m;
                // Both a non-null callback and a true n are required; otherwise the click does
                // nothing.
                if (callback != null && wrapper.n) {
                    callback.onMenuItemSelected(0, (ActionMenuItem) target);
                    return;
                }
                return;
            default:
                try {
                    ((Context) target).startActivity((Intent) payload);
                    return;
                } catch (ActivityNotFoundException e) {
                    // A missing activity is logged and swallowed, so this case never throws out of
                    // the click handler.
                    Log.e("DeferredLifecycleHelper", "Failed to start resolution intent", e);
                    return;
                }
        }
    }
}
