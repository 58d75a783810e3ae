/*
 * Shared string constants for intent actions and extra keys, so that senders and receivers use
 * identical names.
 */
package pl.brilanex.asystentui.common

class IntentExtras {
    companion object {
        /**
         * Action names carry the package prefix, while the extra keys below are plain names read
         * from intents.
         */
        const val CLICK_ACTION = "pl.brilanex.asystentui.CLICK_ACTION"
        const val SMS_SENT = "pl.brilanex.asystentui.SMS_SENT"

        const val GUID = "guid"
        const val TITLE = "title"
        const val MESSAGE = "message"
        const val DESCRIPTION = "description"
        const val MENU = "menu"
        const val ALLOW_NEXT = "allowNext"
        const val NOTIFICATION_CLICK_ACTION = "notificationClickAction"
        const val PICTURE_URI = "pictureUri"
        const val DATA = "data"
        const val PICTURE_NEXT = "pictureNext"
        const val TRANSPORT = "transport"
        const val FORMAT = "format"
        const val USB_PERMISSION = "usbPermission"
    }
}
