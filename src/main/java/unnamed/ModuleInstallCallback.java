/*
 * Completes a TaskCompletionSource from the one zaa callback that responseKind selects: 0 for zae,
 * 1 for zab with a null result, 2 for zad and 3 for zac. Each selected callback passes status,
 * response and the task source to TaskUtil.trySetResultOrApiException; every other pairing of kind
 * and callback falls through to the zaa implementation.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.common.moduleinstall.internal.zaa;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ModuleInstallCallback extends zaa {
    public final int responseKind;
    public final TaskCompletionSource taskSource;

    public ModuleInstallCallback(int responseKind, TaskCompletionSource taskSource) {
        super();
        this.responseKind = responseKind;
        this.taskSource = taskSource;
    }

    public final void zab(Status status) {
        // The default label comes first, but Java still matches case 1 whatever the label order.
        switch (this.responseKind) {
            default:
                super.zab(status);
                return;
            case 1:
                TaskUtil.trySetResultOrApiException(status, null, this.taskSource);
                return;
        }
    }

    public final void zad(Status status, ModuleInstallResponse response) {
        // Example: with responseKind 2, zad completes the task, while a zab call on the same
        // object goes to super.
        if (this.responseKind != 2) {
            super.zad(status, response);
        } else {
            TaskUtil.trySetResultOrApiException(status, response, this.taskSource);
        }
    }

    public final void zae(Status status, ModuleAvailabilityResponse response) {
        if (this.responseKind != 0) {
            super.zae(status, response);
        } else {
            TaskUtil.trySetResultOrApiException(status, response, this.taskSource);
        }
    }

    public final void zac(Status status, ModuleInstallIntentResponse response) {
        if (this.responseKind != 3) {
            super.zac(status, response);
        } else {
            TaskUtil.trySetResultOrApiException(status, response, this.taskSource);
        }
    }
}
