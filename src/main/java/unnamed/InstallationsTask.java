/*
 * Runs one of two jobs against a FirebaseInstallations object, chosen by kind. Kind 0 only passes
 * forceRefresh to a. Any other kind starts from the entry returned by c and replaces it through f
 * or b. It then hands the result to d, tells FID listeners when the installation ID changed and
 * caches a registered ID in j. It ends by passing either an exception to g or the entry to h.
 * Every access to k and j here sits inside a block synchronized on the FirebaseInstallations
 * object.
 */
package unnamed;

import android.text.TextUtils;

import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.FirebaseInstallationsException;
import com.google.firebase.installations.internal.FidListener;
import com.google.firebase.installations.local.PersistedInstallationEntry;

import java.io.IOException;
import java.util.Iterator;

public final class InstallationsTask implements Runnable {
    // Selects which task run() performs.
    public final int kind;
    public final FirebaseInstallations installations;
    /**
     * When true, non-zero kinds send an entry to b even if its auth token has not expired.
     */
    public final boolean forceRefresh;

    public InstallationsTask(FirebaseInstallations firebaseInstallations, boolean forceRefresh, int kind) {
        this.kind = kind;
        this.installations = firebaseInstallations;
        this.forceRefresh = forceRefresh;
    }

    public final void run() {
        FirebaseInstallations firebaseInstallations;
        boolean refresh;
        switch (this.kind) {
            case 0:
                firebaseInstallations = this.installations;
                refresh = this.forceRefresh;
                Object ignored = FirebaseInstallations.m;
                firebaseInstallations.a(refresh);
                return;
            default:
                firebaseInstallations = this.installations;
                refresh = this.forceRefresh;
                Object ignoredToo = FirebaseInstallations.m;
                PersistedInstallationEntry entry = firebaseInstallations.c();
                PersistedInstallationEntry updatedEntry;
                FidListener fidListener;
                try {
                    // Errored or unregistered entries always go to f, whatever forceRefresh says.
                    if (entry.isErrored() || entry.isUnregistered()) {
                        updatedEntry = firebaseInstallations.f(entry);
                    } else {
                        // Otherwise b runs only if forceRefresh is set or isAuthTokenExpired on d
                        // reports expiry; if neither holds, run returns without calling d,
                        // notifying listeners or calling h.
                        if (refresh || firebaseInstallations.d.isAuthTokenExpired(entry)) {
                            updatedEntry = firebaseInstallations.b(entry);
                        } else {
                            return;
                        }
                    }
                } catch (FirebaseInstallationsException e) {
                    // An exception from f or b goes to g and ends the run before d or any listener
                    // is called.
                    FirebaseInstallationsException firebaseInstallationsException = e;
                    firebaseInstallations.g(firebaseInstallationsException);
                    return;
                }
                firebaseInstallations.d(updatedEntry);
                synchronized (firebaseInstallations) {
                    // Listeners run while the lock is held, and only when k is non-empty and the
                    // ID differs; TextUtils.equals counts two null IDs as equal, so null to null
                    // notifies nobody.
                    if (firebaseInstallations.k.size() != 0 && !TextUtils.equals(entry.getFirebaseInstallationId(), updatedEntry.getFirebaseInstallationId())) {
                        Iterator it = firebaseInstallations.k.iterator();
                        while (it.hasNext()) {
                            fidListener = (FidListener) it.next();
                            fidListener.onFidChanged(updatedEntry.getFirebaseInstallationId());
                        }
                    }
                }
                // Only a registered entry overwrites j; any other state keeps the ID cached
                // earlier.
                if (updatedEntry.isRegistered()) {
                    String firebaseInstallationId = updatedEntry.getFirebaseInstallationId();
                    synchronized (firebaseInstallations) {
                        firebaseInstallations.j = firebaseInstallationId;
                    }
                }
                // Example: if f returns an entry that is still errored, nothing was thrown, yet
                // the run ends by passing a BAD_CONFIG exception to g.
                if (updatedEntry.isErrored()) {
                    firebaseInstallations.g(new FirebaseInstallationsException(FirebaseInstallationsException.Status.BAD_CONFIG));
                    return;
                } else if (updatedEntry.isNotGenerated()) {
                    firebaseInstallations.g(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                    return;
                } else {
                    firebaseInstallations.h(updatedEntry);
                    return;
                }
        }
    }
}
