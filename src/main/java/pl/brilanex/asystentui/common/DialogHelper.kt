/*
 * Opens Android pickers for a date, a time, or a date followed by a time, and hands the picked
 * value to an IDateTimeCallback tagged with the caller's id. Each picker starts at the current
 * clock value. Each function builds an anonymous listener that keeps the picked parts in nullable
 * fields and shows its dialog. The listener reports only after every part it needs has been set.
 * The date-and-time flow chains two dialogs: the date listener opens the time dialog and also acts
 * as its listener, so the callback fires only after both steps.
 */
package pl.brilanex.asystentui.common

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.text.format.DateFormat
import android.text.format.Time
import android.widget.DatePicker
import android.widget.TimePicker
import pl.brilanex.asystentui.extension.KotlinExtension
import pl.brilanex.asystentui.interfaces.IDateTimeCallback
import java.util.Calendar
import java.util.Date

class DialogHelper {
    /**
     * The functions keep no state of their own, and each call builds a fresh listener object. Two
     * pickers open at once therefore never share picked parts.
     */
    companion object {
        /**
         * The expression body evaluates to what show() returns, so the caller gets nothing back.
         * The picked value arrives only through callback.onDateTimeCallback.
         */
        fun getDateTime(context: Context, id: String, callback: IDateTimeCallback) =
            object : DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {
                // These stay null until their dialog reports, and createDate uses that null to
                // tell whether a part has been picked yet.
                var year: Int? = null
                var monthOfYear: Int? = null
                var dayOfMonth: Int? = null
                var hourOfDay: Int? = null
                var minute: Int? = null

                // monthOfYear is stored exactly as DatePicker gives it, which is zero-based
                // (January is 0).
                override fun onDateSet(p0: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
                    this.year = year
                    this.monthOfYear = monthOfYear
                    this.dayOfMonth = dayOfMonth
                    val c = Calendar.getInstance()
                    val hour = c.get(Calendar.HOUR_OF_DAY)
                    val minute = c.get(Calendar.MINUTE)
                    // Passing this makes the same object receive onTimeSet, where the stored date
                    // parts and the picked time come together. The time dialog starts at the
                    // current hour and minute, and uses the device's 12/24-hour setting.
                    TimePickerDialog(context, this, hour, minute, DateFormat.is24HourFormat(context)).show()
                }

                override fun onTimeSet(p0: TimePicker?, hourOfDay: Int, minute: Int) {
                    this.hourOfDay = hourOfDay
                    this.minute = minute
                    // A null from createDate means some part is still missing, and in that case
                    // nothing is reported.
                    createDate()?.let {
                        callback.onDateTimeCallback(id, it)
                    }
                }

                // takeIf yields null if any of the five parts is null. Otherwise filterNotNull
                // only changes Int? to Int and keeps all five, so get(0) to get(4) are year,
                // month, day, hour and minute in that order, and seconds are passed as 0.
                fun createDate(): Date? = arrayOf(year, monthOfYear, dayOfMonth, hourOfDay, minute)
                        .takeIf { array -> !array.any { it == null } }
                        ?.filterNotNull()
                        ?.run { with(KotlinExtension) { Date().fromParts(get(0), get(1), get(2), get(3), get(4), 0) } }
            }.let { onDateSet ->
                Calendar.getInstance().let {
                    // The dialog starts on today's date, read from a Calendar in the default time
                    // zone.
                    DatePickerDialog(
                        context,
                        onDateSet,
                        it.get(Calendar.YEAR),
                        it.get(Calendar.MONTH),
                        it.get(Calendar.DAY_OF_MONTH)
                    )
                }.show()
            }

        /**
         * Follows the same pattern as getDateTime with a single dialog, and reports through
         * onDateCallback.
         */
        fun getDate(context: Context, id: String, callback: IDateTimeCallback) =
            object : DatePickerDialog.OnDateSetListener {
                var year: Int? = null
                var monthOfYear: Int? = null
                var dayOfMonth: Int? = null

                override fun onDateSet(p0: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
                    this.year = year
                    this.monthOfYear = monthOfYear
                    this.dayOfMonth = dayOfMonth
                    createDate()?.let {
                        callback.onDateCallback(id, it)
                    }
                }

                // The three date parts are passed on in order, with hour, minute and second all
                // given as 0.
                fun createDate(): Date? = arrayOf(year, monthOfYear, dayOfMonth)
                        .takeIf { array -> !array.any { it == null } }
                        ?.filterNotNull()
                        ?.run { with(KotlinExtension) { Date().fromParts(get(0), get(1), get(2), 0, 0, 0) } }
            }.let { onDateSet ->
                Calendar.getInstance().let {
                    DatePickerDialog(
                        context,
                        onDateSet,
                        it.get(Calendar.YEAR),
                        it.get(Calendar.MONTH),
                        it.get(Calendar.DAY_OF_MONTH)
                    )
                }.show()
            }

        /**
         * Reports an android.text.format.Time through onTimeCallback. Only its hour and minute
         * come from the picker, and every other field keeps what Time() gives it.
         */
        fun getTime(context: Context, id: String, callback: IDateTimeCallback) =
            object : TimePickerDialog.OnTimeSetListener {
                var hourOfDay: Int? = null
                var minute: Int? = null

                override fun onTimeSet(p0: TimePicker?, hourOfDay: Int, minute: Int) {
                    this.hourOfDay = hourOfDay
                    this.minute = minute
                    createDate()?.let {
                        callback.onTimeCallback(id, it)
                    }
                }

                // Returns null only while hour or minute is unset. Otherwise get(0) is the hour
                // and get(1) the minute.
                fun createDate(): Time? = arrayOf(hourOfDay, minute)
                        .takeIf { array -> !array.any { it == null } }
                        ?.filterNotNull()
                        ?.run { Time().apply {
                                hour = get(0)
                                this.minute = get(1)
                            }
                        }
            }.let { onTimeSet ->
                Calendar.getInstance().let {
                    TimePickerDialog(
                        context,
                        onTimeSet,
                        it.get(Calendar.HOUR_OF_DAY),
                        it.get(Calendar.MINUTE),
                        DateFormat.is24HourFormat(context)
                    )
                }.show()
            }
    }
}
