/*
 * Pairs a CompositionImpl with the composable it returned at construction; the final field keeps
 * that value even if the composition's composable changes later.
 */
package unnamed;

import androidx.compose.runtime.CompositionImpl;

import kotlin.jvm.functions.Function2;

public final class ComposableHolder {
    public final CompositionImpl composition;
    public final Function2 composable;

    public ComposableHolder(CompositionImpl composition) {
        this.composition = composition;
        this.composable = composition.getComposable();
    }
}
