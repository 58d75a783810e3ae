/*
 * Produces, when invoked, one of two objects tied to a ComponentDialog, chosen by the kind given
 * at construction. Kind 0 makes a new DirectNavigationEventInput, adds it to the dialog's
 * navigation event dispatcher and returns it. Every other kind returns a new
 * OnBackPressedDispatcher built around a DispatcherCallback for the same dialog.
 */
package unnamed;

import androidx.activity.ComponentDialog;
import androidx.activity.OnBackPressedDispatcher;
import androidx.navigationevent.DirectNavigationEventInput;

import kotlin.jvm.functions.Function0;

public final class ComponentDialogInitializer implements Function0 {
    public final int kind;
    public final ComponentDialog dialog;

    public ComponentDialogInitializer(ComponentDialog componentDialog, int i) {
        this.kind = i;
        this.dialog = componentDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        ComponentDialog componentDialog = this.dialog;
        switch (i) {
            case 0:
                int ignoredValue = ComponentDialog.j;
                DirectNavigationEventInput input = new DirectNavigationEventInput();
                componentDialog.getNavigationEventDispatcher().addInput(input);
                return input;
            default:
                int ignoredValue2 = ComponentDialog.j;
                return new OnBackPressedDispatcher(new DispatcherCallback(componentDialog, 24));
        }
    }
}
