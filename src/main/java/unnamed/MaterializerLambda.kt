/*
 * Supplies a Compose node's modifier during composition. Each call materializes the captured
 * modifier against the calling composer. It then writes that modifier and the composite key hash
 * into the node through the updater's own composer. These writes sit inside one replaceable group,
 * and optional trace events bracket the whole call.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeWithCompositionLocalInjectionInternal
import androidx.compose.ui.node.ComposeUiNode

internal class MaterializerLambda(private val modifier: Modifier) :
    Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit> {
    override fun invoke(
        skippableUpdater: SkippableUpdater<ComposeUiNode>,
        composer: Composer,
        changed: Int
    ) {
        // The updater's own composer applies the node changes; the passed composer materializes the modifier.
        val nodeComposer = skippableUpdater.composer
        if (isTraceInProgress()) {
            traceEventStart(
                -2123382363,
                changed,
                -1,
                "androidx.compose.ui.layout.materializerOfWithCompositionLocalInjection.<anonymous> (Layout.kt:219)"
            )
        }
        val compositeKeyHash = composer.compositeKeyHash
        val materialized =
            composer.materializeWithCompositionLocalInjectionInternal(modifier)
        // Start and end calls must stay paired on this composer, or the group structure it records
        // becomes unbalanced.
        nodeComposer.startReplaceableGroup(509942095)
        val updater = Updater<ComposeUiNode>(nodeComposer)
        // Updater.set applies the modifier only when the node is being inserted or the value
        // differs from the one remembered for it.
        updater.set(materialized, ComposeUiNode.Companion.setModifier)
        val setCompositeKeyHash = ComposeUiNode.Companion.setCompositeKeyHash
        // The hash is remembered in this group and reapplied only on insertion or when it changed,
        // so recompositions with the same hash skip the setter.
        if (nodeComposer.inserting || nodeComposer.rememberedValue() != compositeKeyHash) {
            nodeComposer.updateRememberedValue(compositeKeyHash)
            nodeComposer.apply(compositeKeyHash, setCompositeKeyHash)
        }
        nodeComposer.endReplaceableGroup()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
