/*
 * Forwards a click to SelectionListener.onSelectionType, passing the integer stored on the clicked
 * view under R.id.selection_type.
 */
package unnamed;

import android.view.View;

import com.google.android.material.R;

public final class SelectionClickListener implements View.OnClickListener {
    public final SelectionListener callback;

    public SelectionClickListener(SelectionListener selectionListener) {
        this.callback = selectionListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The tag must be an Integer: a missing tag fails on unboxing, and a tag of another type
        // fails on the cast.
        this.callback.onSelectionType(((Integer) view.getTag(R.id.selection_type)).intValue());
    }
}
