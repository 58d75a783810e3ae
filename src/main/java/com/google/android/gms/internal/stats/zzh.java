/*
 * Exposes one shared volatile ModeDispatcher, built with 29, through a zze-typed getter.
 */
package com.google.android.gms.internal.stats;

import unnamed.ModeDispatcher;

public final class zzh {
    public static volatile ModeDispatcher a = new ModeDispatcher(29);

    public static zze zza() {
        return a;
    }
}
