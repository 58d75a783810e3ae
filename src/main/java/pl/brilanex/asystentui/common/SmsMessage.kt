package pl.brilanex.asystentui.common

import java.io.Serializable

/**
 * Serializable so it can travel in intents; isFailed and isSent follow from the fields.
 */
class SmsMessage : Serializable {
    var id: String? = null
    var text = ""
    private var failMessage = ""
    var phoneNumber = ""
    var parts = 0
    /**
     * Parts not yet reported sent; the sender sets it to parts before sending, and each part
     * report counts it down to 0.
     */
    var partsToSend = 0

    fun isFailed(): Boolean {
        // Any non-empty message marks failure; fail("") clears it.
        return failMessage != ""
    }

    fun isSent(): Boolean {
        return !isFailed() && partsToSend == 0
    }

    fun fail(message: String) {
        failMessage = message
    }

    fun reportPartSent() {
        --partsToSend
    }

    override fun toString(): String {
        return "SmsMessage{" +
                "ID='" + id + '\'' +
                ", text='" + text + '\'' +
                ", failMessage='" + failMessage + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", parts=" + parts +
                ", partsToSend=" + partsToSend +
                '}'
    }
}
