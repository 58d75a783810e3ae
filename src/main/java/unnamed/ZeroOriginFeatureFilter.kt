package unnamed

import androidx.window.sidecar.SidecarDisplayFeature

// Tells whether a display feature's bounds start at the left or the top edge
class ZeroOriginFeatureFilter : Function1<SidecarDisplayFeature, Boolean> {

    fun isLeftOrTopEdge(displayFeature: SidecarDisplayFeature): Boolean {
        // A feature whose left or top is zero passes, e.g. a fold at (0, 800, 1080, 820) passes by
        // left.
        return displayFeature.rect.left == 0 || displayFeature.rect.top == 0
    }

    override fun invoke(feature: SidecarDisplayFeature): Boolean {
        return isLeftOrTopEdge(feature)
    }

    companion object {
        /**
         * One shared instance suffices because the filter holds no state.
         */
        val instance = ZeroOriginFeatureFilter()
    }
}
