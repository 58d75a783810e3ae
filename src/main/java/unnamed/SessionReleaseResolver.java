/*
 * Ties a release future to a camera session object. attachCompleter stores the completer in the
 * session's l field, and releaseIfClosed calls p with the session's f field when j equals 8. Both
 * methods hold the session's lock a, so they never run at the same time on one session.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Preconditions;

public final class SessionReleaseResolver implements CallbackToFutureAdapter.Resolver {
    public final androidx.camera.camera2.internal.h session;

    public SessionReleaseResolver(androidx.camera.camera2.internal.h session) {
        this.session = session;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        androidx.camera.camera2.internal.h session = this.session;
        synchronized (session.a) {
            // Only one release completer may be attached; a second attach fails with
            // IllegalStateException and leaves the first one in place.
            Preconditions.checkState(session.l == null, "Release completer expected to be null");
            session.l = completer;
            return "Release[session=" + session + "]";
        }
    }

    public void releaseIfClosed() {
        androidx.camera.camera2.internal.h session = this.session;
        synchronized (session.a) {
            // Any other j value leaves the session untouched.
            if (session.j == 8) {
                session.p(session.f);
            }
        }
    }
}
