/*
 * Holds one caller's package name, process id and user id in public mutable fields, returned
 * unchanged through the CallerIdentity getters; equals and hashCode both use all three values, so
 * instances describing the same caller match as map or set keys.
 */
package unnamed;

import android.text.TextUtils;

import androidx.core.util.ObjectsCompat;

public final class CallerInfo implements CallerIdentity {
    public String packageName;
    public int pid;
    public int uid;

    @Override // unnamed.CallerIdentity
    public final int getUid() {
        return this.uid;
    }

    @Override // unnamed.CallerIdentity
    public final int getPid() {
        return this.pid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallerInfo)) {
            return false;
        }
        CallerInfo callerInfo = (CallerInfo) obj;
        // TextUtils.equals treats two null package names as equal, so instances whose name was
        // never set still compare by pid and uid alone.
        return TextUtils.equals(this.packageName, callerInfo.packageName) && this.pid == callerInfo.pid && this.uid == callerInfo.uid;
    }

    @Override // unnamed.CallerIdentity
    public final String getPackageName() {
        return this.packageName;
    }

    @Override
    public final int hashCode() {
        return ObjectsCompat.hash(this.packageName, Integer.valueOf(this.pid), Integer.valueOf(this.uid));
    }
}
