/*
 * Bridges a Compose LinkAnnotation into a platform ClickableSpan, so that clicks in Android text
 * reach the annotation's listener.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.LinkInteractionListener;

public final class LinkClickableSpan extends ClickableSpan {
    public final LinkAnnotation link;

    public LinkClickableSpan(LinkAnnotation linkAnnotation) {
        this.link = linkAnnotation;
    }

    @Override
    public final void onClick(View view) {
        // The listener is looked up again on each click, and a null listener turns the click into
        // a no-op; the clicked view is not used.
        LinkInteractionListener linkInteractionListener = this.link.getLinkInteractionListener();
        if (linkInteractionListener != null) {
            linkInteractionListener.onClick(this.link);
        }
    }
}
