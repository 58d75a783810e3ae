package pl.brilanex.asystentui.common.helpers

/**
 * Checks read texts against the form of a Polish registration plate.
 */
class PlateTextHelper {
    companion object {
        /**
         * A district code of 2 or 3 letters, an optional space, then 4 or 5 letters and digits with
         * at least one digit, e.g. "WA 12345" or "KR1AB23".
         */
        private val PLATE = Regex("[A-Z]{2,3} ?[A-Z0-9]{4,5}")

        /**
         * The regex alone would take "WA ABCDE"; the digit check rejects it. Only upper-case
         * letters match.
         */
        fun looksLikePlate(text: String): Boolean = PLATE.matches(text) && text.any { it.isDigit() }
    }
}
