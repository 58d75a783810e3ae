/*
 * Gathers small helpers in a companion object: date formatting and building in the system default
 * time zone, null-guarded calls over vararg arguments, delayed work on the main thread, rounding
 * down to a multiple, and scaling by display density. The Float and Int overloads widen to Double
 * and reuse the Double versions, so each family shares one rule.
 */
package pl.brilanex.asystentui.extension

import android.os.Handler
import android.os.Looper
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import kotlin.math.floor
import pl.brilanex.asystentui.UI

class KotlinExtension {
    companion object {
        /**
         * Converts through the system default zone to a LocalDateTime, so the pattern can't
         * contain zone or offset letters without throwing.
         */
        fun Date.format(pattern: String): String {
            return this.toInstant()
                .atZone(ZoneId.systemDefault())
                .toLocalDateTime()
                .format(DateTimeFormatter.ofPattern(pattern))
        }

        fun Date.format(): String {
            return format("yyyy-MM-dd HH:mm:ss")
        }

        /**
         * The receiver is not read; the result comes from the arguments alone, with month
         * zero-based as in Calendar and milliseconds zeroed.
         */
        fun Date.fromParts(year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int): Date {
            val calendar = Calendar.getInstance()
            calendar[Calendar.YEAR] = year
            calendar[Calendar.MONTH] = month
            calendar[Calendar.DAY_OF_MONTH] = day
            calendar[Calendar.HOUR_OF_DAY] = hour
            calendar[Calendar.MINUTE] = minute
            calendar[Calendar.SECOND] = second
            calendar[Calendar.MILLISECOND] = 0

            return calendar.time
        }

        /**
         * With no arguments all() is true, so block runs with an empty list; a null result may
         * also come from block itself.
         */
        inline fun <T : Any, R> letIfAllNotNull(vararg arguments: T?, block: (List<T>) -> R): R? =
            if (arguments.all { it != null }) {
                block(arguments.filterNotNull())
            } else {
                null
            }

        /**
         * Any non-null argument runs block with only the non-null values, e.g. (null, "a") gives
         * ["a"]; no arguments gives null.
         */
        inline fun <T : Any, R> letIfAnyNotNull(vararg arguments: T?, block: (List<T>) -> R): R? =
            if (arguments.any { it != null }) {
                block(arguments.filterNotNull())
            } else {
                null
            }

        /**
         * Runs function on the main thread after timeout milliseconds; the handler is not kept, so
         * the call can't be cancelled.
         */
        fun postDelayed(timeout: Long, function: () -> Unit) {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({ function() }, timeout)
        }

        /**
         * Floors toward negative infinity: 7.3 with base 2.5 gives floor(2.92) * 2.5 = 5.0, and
         * -1.0 with base 2.0 gives -2.0.
         */
        fun Double.roundDownToMultipleOf(base: Double): Double {
            return floor((this / base)) * base
        }

        fun Float.roundDownToMultipleOf(base: Float): Float {
            return this.toDouble().roundDownToMultipleOf(base.toDouble()).toFloat()
        }

        /**
         * Multiplies by the display density read through UI.context and adds 0.5 before
         * truncating: 10 at density 2.75 gives 27.5 + 0.5, so 28.
         */
        fun Double.toDp(): Int {
            return (this * UI.context.resources.displayMetrics.density + 0.5).toInt()
        }

        fun Float.toDp(): Int {
            return this.toDouble().toDp()
        }

        fun Int.toDp(): Int {
            return this.toDouble().toDp()
        }
    }
}
