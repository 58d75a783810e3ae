package pl.brilanex.asystentui.common

/**
 * Enum with available formats.
 */
enum class CodeFormat(val value: String) {

    /**
     * The value string is what scanner configuration uses for the format.
     */
    QR("QR"),

    BARCODE("BARCODE"),

    AZTEC("AZTEC"),

    ALL("ALL"),

}
