/*
 * Computes a Compose popup's position by handing the PopupLayout's position provider the anchor
 * rectangle, window size, parent layout direction and content size, then stores the result's
 * packed Long in positionRef for the caller to read after invoke returns.
 */
package unnamed

import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.window.PopupLayout
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

/** Recomputes the popup position and stores it, packed, in [positionRef]. */
public class PopupPositionUpdater(
  val positionRef: Ref.LongRef,
  val popupLayout: PopupLayout,
  val anchorRect: IntRect,
  val windowSize: Long,
  val popupContentSize: Long
) : Function0<Unit> {
  @Override
  public override fun invoke() {
    val positionProvider = popupLayout.positionProvider
    val parentLayoutDirection = popupLayout.parentLayoutDirection
    val contentSize = popupContentSize
    // Both sizes arrive as packed Long values and are rewrapped with IntSize.
    val position = positionProvider.calculatePosition(anchorRect, IntSize(windowSize), parentLayoutDirection, IntSize(contentSize))
    positionRef.element = position.packedValue
  }
}
