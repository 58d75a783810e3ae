/*
 * Static helpers that build an exception message by appending a value to a prefix and then throw
 * it, plus one object that implements several library callback interfaces. The int given to the
 * constructor picks the behaviour of the two callbacks that switch on it. extract reads facts
 * about the app or device from a Context: target SDK, minimum SDK, form factor or installer
 * package. then maps a Task either to a fixed code or to a token read from a Bundle. The other
 * callbacks behave the same for every variant.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.arch.core.util.Function;
import androidx.camera.core.ImageCapture;
import androidx.compose.runtime.ShouldPauseCallback;
import androidx.compose.ui.platform.FocusFinderCompat;
import androidx.compose.ui.platform.FocusFinderCompat$UserSpecifiedFocusComparator$NextFocusGetter;
import androidx.compose.ui.platform.FocusFinderCompat_androidKt;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapFactory$GainmapDecoderWorkaroundStateCalculator;
import com.bumptech.glide.util.GlideSuppliers;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.zebra.rfid.api3.InvalidUsageException;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.util.List;

/**
 * One instance serves whichever interface the caller passes it to, so one class can stand in for
 * several unrelated callbacks.
 */
public final class PlatformHelper implements Continuation, LibraryVersionComponent.VersionExtractor, FocusFinderCompat$UserSpecifiedFocusComparator$NextFocusGetter, GlideSuppliers.GlideSupplier, Function, ShouldPauseCallback {

    // Selects which behaviour the shared callbacks perform
    public final int variant;

    public PlatformHelper(int i2) {
        this.variant = i2;
    }

    /**
     * The first argument is ignored and only the variant is kept.
     */
    public PlatformHelper(Object obj, int i2) {
        this.variant = i2;
    }

    public static CaptureRequest.Key controlEnableZslKey() {
        return CaptureRequest.CONTROL_ENABLE_ZSL;
    }

    public static DynamicRangeProfiles asDynamicRangeProfiles(Object obj) {
        return (DynamicRangeProfiles) obj;
    }

    public static FileVisitResult asFileVisitResult(Object obj) {
        return (FileVisitResult) obj;
    }

    /**
     * The int comes first in the parameters but is appended after the text, so (7, "size ") gives
     * the message "size 7".
     */
    public static void throwIllegalArgumentWithInt(int i2, String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append(i2).toString());
    }

    /**
     * The message is the two string forms joined directly, so "a" and 1 give "a1" and a null
     * argument appears as "null".
     */
    public static void throwIoException(Object obj, Object obj2) throws IOException {
        throw new IOException("" + obj + obj2);
    }

    public static void throwIllegalArgumentWithObject(Object obj, String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).toString());
    }

    /**
     * The IOException goes through rethrow so it escapes this method without a throws clause, and
     * rethrow throws before any RuntimeException could be returned.
     */
    public static void throwIoExceptionUnchecked(String str) {
        throw rethrow(new IOException(str));
    }

    public static void throwIllegalArgumentWithDouble(String str, double d2) {
        throw new IllegalArgumentException(new StringBuilder(str).append(d2).toString());
    }

    public static void throwIllegalArgumentWithFloat(String str, float f2) {
        throw new IllegalArgumentException(new StringBuilder(str).append(f2).toString());
    }

    public static void throwRuntimeWithCause(String str, Object obj, Throwable th) {
        throw new RuntimeException(new StringBuilder(str).append(obj).toString(), th);
    }

    /**
     * Uses the same unchecked route for InvalidUsageException, passing its two strings unchanged.
     */
    public static void throwInvalidUsageUnchecked(String str, String str2) {
        throw rethrow(new InvalidUsageException(str, str2));
    }

    public static void throwIllegalStateWithCause(String str, Throwable th) {
        throw new IllegalStateException(str, th);
    }

    public static void throwIllegalStateWithInt(int i2, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(i2).toString());
    }

    public static void throwIllegalStateWithObject(Object obj, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).toString());
    }

    public static void throwAssertionError(Object obj, String str) {
        throw new AssertionError(new StringBuilder(str).append(obj).toString());
    }

    @Override // androidx.arch.core.util.Function
    public Object apply(Object obj) {
        List list = (List) obj;
        int i2 = ImageCapture.ERROR_UNKNOWN;
        return null;
    }

    @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    public final String extract(Object obj) {
        // Variants 5, 6 and 7 pick the SDK and form-factor values, and any other variant reports
        // the installer package.
        int i2 = this.variant;
        String str = "";
        Context context = (Context) obj;
        switch (i2) {
            case 5:
                ApplicationInfo targetInfo = context.getApplicationInfo();
                // An absent ApplicationInfo gives the empty string rather than null.
                return targetInfo != null ? String.valueOf(targetInfo.targetSdkVersion) : "";
            case 6:
                ApplicationInfo minInfo = context.getApplicationInfo();
                // ApplicationInfo.minSdkVersion exists only from API 24, so older devices report
                // the empty string.
                return (minInfo != null && Build.VERSION.SDK_INT >= 24) ? String.valueOf(minInfo.minSdkVersion) : "";
            case 7:
                // The checks run in order and the first match wins, so a device that declares both
                // tv and watch reports "tv", and a device with no match returns the empty string.
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                    str = "tv";
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                    str = "watch";
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                    str = "auto";
                } else if (Build.VERSION.SDK_INT >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                    str = "embedded";
                }
                return str;
            default:
                // getInstallerPackageName gives null when no installer is recorded, and only a
                // non-null name is passed through safeValue.
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                return installerPackageName != null ? FirebaseCommonRegistrar.safeValue(installerPackageName) : "";
        }
    }

    @Override // androidx.compose.ui.platform.FocusFinderCompat$UserSpecifiedFocusComparator$NextFocusGetter
    public final View get(View view, View view2) {
        int nextFocusForwardId;
        FocusFinderCompat.Companion companion = FocusFinderCompat.Companion;
        nextFocusForwardId = view2.getNextFocusForwardId();
        // A target is looked up only when the second view has a user-set forward focus id, and 0
        // or View.NO_ID (-1) means there is none, which gives null.
        if (nextFocusForwardId != 0 && nextFocusForwardId != -1) {
            return FocusFinderCompat_androidKt._access$findUserSetNextFocus(view2, view, 2);
        }
        return null;
    }

    @Override // com.bumptech.glide.util.GlideSuppliers.GlideSupplier
    public final Object get() {
        // Each call asks the calculator again, and nothing is cached here.
        return GlideBitmapFactory$GainmapDecoderWorkaroundStateCalculator.a();
    }

    @Override // androidx.compose.runtime.ShouldPauseCallback
    public final boolean shouldPause() {
        // This callback never asks for a pause.
        return false;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // Variants 0 and 1 ignore the task and return 403 and -1, and any other variant reads the
        // Bundle result.
        int i2 = this.variant;
        String str = null;
        switch (i2) {
            case 0:
                return 403;
            case 1:
                return -1;
            default:
                // getResult(IOException.class) rethrows an IOException from a failed task as it
                // is, and other failures arrive wrapped.
                Bundle bundle = (Bundle) task.getResult(IOException.class);
                if (bundle == null) {
                    throwIoExceptionUnchecked("SERVICE_NOT_AVAILABLE");
                    return str;
                }
                // The keys are tried in the order registration_id, unregistered, error. A bundle
                // holding only error=RST throws INSTANCE_ID_RESET, and an empty bundle logs a
                // warning and throws SERVICE_NOT_AVAILABLE.
                str = bundle.getString("registration_id");
                if (str == null) {
                    str = bundle.getString("unregistered");
                    if (str == null) {
                        String string = bundle.getString("error");
                        if ("RST".equals(string)) {
                            throwIoExceptionUnchecked("INSTANCE_ID_RESET");
                            return str;
                        }
                        if (string != null) {
                            throwIoExceptionUnchecked(string);
                            return str;
                        }
                        // The new Throwable attaches a stack trace to the warning at this point.
                        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                        throwIoExceptionUnchecked("SERVICE_NOT_AVAILABLE");
                        return str;
                    }
                }
                return str;
        }
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast checks nothing, so the original checked exception is thrown
        // unchanged while the compiler treats it as T.
        throw (T) thrown;
    }
}
