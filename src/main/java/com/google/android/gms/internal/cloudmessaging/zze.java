/*
 * Exposes one shared volatile ModeDispatcher, built with 25, through a zzb-typed getter.
 */
package com.google.android.gms.internal.cloudmessaging;

import unnamed.ModeDispatcher;

public final class zze {
    public static volatile ModeDispatcher a = new ModeDispatcher(25);

    public static zzb zza() {
        return a;
    }
}
