/*
 * Supplies the four edge rulers of a RectRulers, each a separate object created once per instance
 * and returned by its getter on every call, plus an optional name that only toString reads.
 */
package unnamed;

import androidx.compose.ui.layout.HorizontalRuler;
import androidx.compose.ui.layout.RectRulers;
import androidx.compose.ui.layout.VerticalRuler;

public final class RectRulersImpl implements RectRulers {
    public final VerticalRuler left;
    public final VerticalRuler right;
    public final String name;
    public final HorizontalRuler top;
    public final HorizontalRuler bottom;

    public RectRulersImpl(String name) {
        this.name = name;
        this.left = new VerticalRuler();
        this.top = new HorizontalRuler();
        this.right = new VerticalRuler();
        this.bottom = new HorizontalRuler();
    }

    @Override
    public HorizontalRuler getBottom() {
        return this.bottom;
    }

    @Override
    public VerticalRuler getLeft() {
        return this.left;
    }

    @Override
    public VerticalRuler getRight() {
        return this.right;
    }

    @Override
    public HorizontalRuler getTop() {
        return this.top;
    }

    public String toString() {
        String name = this.name;
        // Example: the name "inset" prints as RectRulers(inset); a null name falls back to
        // Object's default class-and-hash text.
        if (name != null) {
            return "RectRulers(" + name + ')';
        }
        return super.toString();
    }
}
