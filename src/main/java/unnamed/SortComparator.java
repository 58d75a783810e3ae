/*
 * Comparator whose ordinal picks one of four orderings. It can order by a list of key functions,
 * order buttons within a MaterialButtonGroup, delegate to a two-argument function, or order Sizes
 * by how close they are to a Rect. Unlisted ordinals fall to the Rect ordering.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Size;

import androidx.camera.video.VideoCapture;
import androidx.compose.ui.semantics.SemanticsSortKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonGroup;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SortComparator implements Comparator {

    /**
     * What the comparison works on:
     * - 0: an array of key functions
     * - 1: the MaterialButtonGroup of the buttons
     * - 2: a comparing function
     * - otherwise: a target Rect that sizes are compared against
     */
    public final Object argument;

    /**
     * Selects which comparison is made.
     */
    public final int ordinal;

    public SortComparator(final Object argument, final int ordinal) {
        this.ordinal = ordinal;
        this.argument = argument;
    }

    @Override
    public int compare(final Object first, final Object second) {
        switch (this.ordinal) {
            case 1:
                final MaterialButtonGroup group = (MaterialButtonGroup)this.argument;
                final MaterialButton button = (MaterialButton) first;
                final MaterialButton button2 = (MaterialButton) second;
                int n = MaterialButtonGroup.p;
                // Boolean compareTo puts false before true, so unchecked buttons come first, then
                // unpressed ones, and the child index breaks any remaining tie.
                int comparison = Boolean.valueOf(button.isChecked()).compareTo(Boolean.valueOf(button2.isChecked()));
                if (comparison == 0) {
                    comparison = Boolean.valueOf(button.isPressed()).compareTo(Boolean.valueOf(button2.isPressed()));
                    if (comparison == 0) {
                        comparison = Integer.compare(group.indexOfChild(button), group.indexOfChild(button2));
                    }
                }
                n = comparison;
                return n;
            default:
                // Smaller summed width and height distance to the rect sorts first
                final Rect rect = (Rect)this.argument;
                final Size size = (Size) first;
                final Size size2 = (Size) second;
                final VideoCapture.Defaults defaults = VideoCapture.H;
                final int abs = Math.abs(size.getWidth() - rect.width());
                final int abs2 = Math.abs(size.getHeight() - rect.height());
                // Compares summed distances, e.g. for a 640x480 rect, 640x360 scores 120 and
                // 720x480 scores 80, so the result 40 puts the second size first.
                return abs + abs2 - (Math.abs(size2.getWidth() - rect.width()) + Math.abs(size2.getHeight() - rect.height()));
            case 2:
                final Function2 function2 = (Function2)this.argument;
                final Comparator[] a = SemanticsSortKt.a;
                // The function's Number result is truncated to an int.
                return ((Number) function2.invoke(first, second)).intValue();
            case 0:
                final Function1[] array = (Function1[])this.argument;
                // Keys are tried in order and the first non-zero result decides.
                for (int i = 0; i < array.length; ++i) {
                    final int compareValues = ComparisonUtils.compareValues((Comparable)array[i].invoke(first), (Comparable)array[i].invoke(second));
                    if (compareValues != 0) {
                        return compareValues;
                    }
                }
                // Equal on every key, or no keys at all, gives 0.
                return 0;
        }
    }
}
