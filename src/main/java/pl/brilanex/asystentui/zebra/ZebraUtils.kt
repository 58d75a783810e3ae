/*
 * Sets up a DataWedge profile through broadcast intents, so that barcode and RFID captures from
 * this app's package come back as broadcasts instead of keystrokes. createProfile sends one create
 * request and then four SET_CONFIG broadcasts. It reuses a single profile bundle and swaps its
 * PLUGIN_CONFIG between sends. deleteProfile sends a single delete request. Both go through two
 * private overloads that wrap the DataWedge action and one extra in an Intent. The public key
 * constants name the extras a receiver reads from delivered scan intents, in current and legacy
 * forms.
 */
package pl.brilanex.asystentui.zebra

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

class ZebraUtils {

    companion object {
        private const val DEVICE_NAME = "zebra"
        private const val PROFILE_NAME = "SerialNumberProfile"

        /**
         * Does a case-insensitive substring match on Build.MANUFACTURER, so "ZEBRA" and "Zebra
         * Technologies" both return true.
         */
        fun isZebraDevice(): Boolean {
            val deviceMan = Build.MANUFACTURER

            return deviceMan.contains(DEVICE_NAME, true)
        }

        /**
         * Sends five broadcasts in this order: create, then the barcode, RFID, intent and
         * keystroke configs. sendBroadcast returns no result, so this method cannot tell whether
         * the profile already existed or whether any step failed.
         */
        fun createProfile(context: Context, profileName: String) {
            sendDataWedgeIntentWithExtra(context, ACTION_DATAWEDGE, EXTRA_CREATE_PROFILE, profileName)

            val profileBundle = Bundle()
            profileBundle.putString("PROFILE_NAME", profileName)
            profileBundle.putString("PROFILE_ENABLED", "true")
            // The bundle is reused for all four SET_CONFIG sends, so this mode and the name above
            // go with every one of them.
            profileBundle.putString("CONFIG_MODE", "UPDATE")
            val barcodePlugin = Bundle()
            barcodePlugin.putString("PLUGIN_NAME", "BARCODE")
            barcodePlugin.putString("RESET_CONFIG", "true")
            val barcodeParams = Bundle()

            // Enable all scanner devices
            barcodeParams.putString("configure_all_scanners", "true")
            // Enable scanner input
            barcodeParams.putString("scanner_input_enabled", "true")

            barcodePlugin.putBundle("PARAM_LIST", barcodeParams)
            profileBundle.putBundle("PLUGIN_CONFIG", barcodePlugin)
            // Binds the profile to this package, with "*" matching all of its activities. It stays
            // on profileBundle, so each later SET_CONFIG carries it too.
            val appList = arrayOfNulls<Bundle>(1)
            appList[0] = Bundle()
            appList[0]!!.putString("PACKAGE_NAME", context.packageName)
            appList[0]!!.putStringArray("ACTIVITY_LIST", arrayOf("*"))
            profileBundle.putParcelableArray("APP_LIST", appList)

            // Apply configs
            sendDataWedgeIntentWithExtra(context, ACTION_DATAWEDGE, EXTRA_SET_CONFIG, profileBundle)
            // Clears the plugin so the shared bundle holds at most one PLUGIN_CONFIG before the
            // next plugin is attached.
            profileBundle.remove("PLUGIN_CONFIG")

            // Configure the created profile (RFID plugin)
            val rfidPlugin = Bundle()
            rfidPlugin.putString("PLUGIN_NAME", "RFID")
            rfidPlugin.putString("RESET_CONFIG", "true")

            // Configure intent output for captured data to be sent to this app
            val rfidParams = Bundle()
            rfidParams.putString("intent_output_enabled", "true")
            // The action comes from the package name, so package com.example.app yields
            // com.example.app.RFID. A receiver has to register for this exact action string.
            rfidParams.putString("intent_action", "${context.packageName}.RFID")
            rfidParams.putString("intent_delivery", PROFILE_INTENT_BROADCAST)

            rfidPlugin.putBundle("PARAM_LIST", rfidParams)
            profileBundle.putBundle("PLUGIN_CONFIG", rfidPlugin)

            sendDataWedgeIntentWithExtra(context, ACTION_DATAWEDGE, EXTRA_SET_CONFIG, profileBundle)
            profileBundle.remove("PLUGIN_CONFIG")

            // Configure the created profile (intent plugin)
            val intentPlugin = Bundle()
            intentPlugin.putString("PLUGIN_NAME", "INTENT")
            intentPlugin.putString("RESET_CONFIG", "true")

            // Configure intent output for captured data to be sent to this app
            val intentParams = Bundle()
            intentParams.putString("intent_output_enabled", "true")
            // Barcode data uses a separate .SCAN action, so a receiver can tell barcode scans from
            // RFID reads by the action alone.
            intentParams.putString("intent_action", "${context.packageName}.SCAN")
            intentParams.putString("intent_delivery", PROFILE_INTENT_BROADCAST)

            intentPlugin.putBundle("PARAM_LIST", intentParams)
            profileBundle.putBundle("PLUGIN_CONFIG", intentPlugin)

            sendDataWedgeIntentWithExtra(context, ACTION_DATAWEDGE, EXTRA_SET_CONFIG, profileBundle)
            profileBundle.remove("PLUGIN_CONFIG")

            // Disable Keystroke Output
            val keystrokePlugin = Bundle()
            keystrokePlugin.putString("PLUGIN_NAME", "KEYSTROKE")
            keystrokePlugin.putString("RESET_CONFIG", "true")
            val keystrokeParams = Bundle()
            // Turns off keystroke output so captured data arrives through the intent outputs
            // configured above rather than being typed into the focused field.
            keystrokeParams.putString("keystroke_output_enabled", "false")
            keystrokePlugin.putBundle("PARAM_LIST", keystrokeParams)
            profileBundle.putBundle("PLUGIN_CONFIG", keystrokePlugin)

            // Apply configs
            sendDataWedgeIntentWithExtra(context, ACTION_DATAWEDGE, EXTRA_SET_CONFIG, profileBundle)
        }

        /**
         * Sends the name as a plain string extra in one broadcast; nothing here checks that the
         * profile exists.
         */
        fun deleteProfile(context: Context, profileName: String) {
            sendDataWedgeIntentWithExtra(context, ACTION_DATAWEDGE, EXTRA_DELETE_PROFILE, profileName)
        }

        /**
         * String-extra overload, used for the create and delete requests.
         */
        private fun sendDataWedgeIntentWithExtra(context: Context, action: String, extraKey: String, extraValue: String) {
            val intent = Intent()
            intent.action = action
            intent.putExtra(extraKey, extraValue)
            context.sendBroadcast(intent)
        }

        /**
         * Bundle-extra overload, used for SET_CONFIG. The Intent names no package or component, so
         * any receiver registered for the action can get it.
         */
        private fun sendDataWedgeIntentWithExtra(context: Context, action: String, extraKey: String, extras: Bundle) {
            val intent = Intent()
            intent.action = action
            intent.putExtra(extraKey, extras)
            context.sendBroadcast(intent)
        }

        /**
         * Extra keys to read from delivered scan intents. Each has a legacy counterpart under the
         * older prefix, so a reader can fall back to it when the current key is absent.
         */
        const val DATAWEDGE_KEY_LABEL_TYPE: String = "com.symbol.datawedge.label_type"
        const val DATAWEDGE_KEY_LABEL_TYPE_LEGACY: String =
            "com.motorolasolutions.emdk.datawedge.label_type"
        const val DATAWEDGE_KEY_DATA: String = "com.symbol.datawedge.data_string"
        const val DATAWEDGE_KEY_DATA_LEGACY: String = "com.motorolasolutions.emdk.datawedge.data_string"
        const val DATAWEDGE_KEY_SOURCE: String = "com.symbol.datawedge.source"
        const val DATAWEDGE_KEY_SOURCE_LEGACY: String = "com.motorolasolutions.emdk.datawedge.source"

        private const val URI_SERIAL = "content://oem_info/oem.zebra.secure/build_serial"
        private const val URI_IMEI = "content://oem_info/wan/imei"
        private const val URI_BT_MAC = "content://oem_info/oem.zebra.secure/bt_mac"

        /**
         * Every outbound request uses this one action; the extra key that is set decides which API
         * call it makes.
         */
        private const val ACTION_DATAWEDGE = "com.symbol.datawedge.api.ACTION"
        private const val PROFILE_INTENT_START_ACTIVITY = "0"
        private const val PROFILE_INTENT_START_SERVICE = "1"
        private const val PROFILE_INTENT_BROADCAST = "2"
        private const val PROFILE_INTENT_START_FOREGROUND_SERVICE = "3"
        private const val EXTRA_CREATE_PROFILE = "com.symbol.datawedge.api.CREATE_PROFILE"
        private const val EXTRA_DELETE_PROFILE = "com.symbol.datawedge.api.DELETE_PROFILE"
        private const val EXTRA_SET_CONFIG = "com.symbol.datawedge.api.SET_CONFIG"
    }
}
