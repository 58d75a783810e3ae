/*
 * One click listener class serves three controls of a MaterialDatePicker, chosen by action: 0
 * forwards to the positive-button handler, 1 to the negative one, and any other value runs the
 * toggle branch on the picker's own fields.
 */
package unnamed;

import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;

public final class DatePickerClickListener implements View.OnClickListener {
    public final MaterialDatePicker picker;
    public final int action;

    public DatePickerClickListener(MaterialDatePicker picker, int action) {
        this.action = action;
        this.picker = picker;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                picker.onPositiveButtonClick(view);
                break;
            case 1:
                picker.onNegativeButtonClick(view);
                break;
            default:
                picker.X0.setEnabled(picker.m().isSelectionComplete());
                picker.V0.toggle();

                // K0 flips from 1 to 0; every other value, including 0, becomes 1.
                picker.K0 = picker.K0 == 1 ? 0 : 1;
                picker.q(picker.V0);

                picker.p();
                break;
        }
    }
}
