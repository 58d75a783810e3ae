/*
 * Controls Zebra's DataWedge scanning service only by broadcasting command intents from a
 * stateless companion object, and detects Zebra hardware by manufacturer name. createProfile
 * broadcasts a create request and then four SET_CONFIG broadcasts that share one outer bundle,
 * swapping only its PLUGIN_CONFIG entry to configure barcode input, RFID intent output, scan
 * intent output and keystroke output, in that order. No call waits for or reads a reply, so
 * callers get no confirmation that anything was applied.
 */
package pl.brilanex.asystentui.device_specific.zebra

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

class ZebraUtils {

    companion object {
        private val ZEBRA_MANUFACTURER = "zebra"

        /**
         * Every command broadcast uses this action. The command itself is chosen by which extra
         * key the intent carries, not by the action.
         */
        private val DATAWEDGE_ACTION_API = "com.symbol.datawedge.api.ACTION"
        private val INTENT_DELIVERY_BROADCAST = "2"
        private val DATAWEDGE_ACTION_CREATE_PROFILE = "com.symbol.datawedge.api.CREATE_PROFILE"
        private val DATAWEDGE_ACTION_DELETE_PROFILE = "com.symbol.datawedge.api.DELETE_PROFILE"
        private val DATAWEDGE_ACTION_SET_CONFIG = "com.symbol.datawedge.api.SET_CONFIG"

        /**
         * These are the extra keys a receiver reads from scan result intents. Each has a legacy
         * counterpart with an older prefix, so handling both naming schemes means checking both
         * sets.
         */
        const val DATAWEDGE_KEY_SOURCE = "com.symbol.datawedge.source"
        const val DATAWEDGE_KEY_DATA = "com.symbol.datawedge.data_string"
        const val DATAWEDGE_KEY_LABEL_TYPE = "com.symbol.datawedge.label_type"

        const val DATAWEDGE_KEY_SOURCE_LEGACY = "com.motorolasolutions.emdk.datawedge.source"
        const val DATAWEDGE_KEY_DATA_LEGACY = "com.motorolasolutions.emdk.datawedge.data_string"
        const val DATAWEDGE_KEY_LABEL_TYPE_LEGACY = "com.motorolasolutions.emdk.datawedge.label_type"

        /**
         * Sends commands to Datawedge.
         */
        private fun sendDataWedgeIntent(context: Context, nAction: String, nExtraKey: String, bundle: Bundle?) {
            // Wraps any command bundle under the given extra key. A null bundle is still put,
            // which leaves the key present with a null value.
            val broadCastIntent = Intent()
            broadCastIntent.action = nAction
            broadCastIntent.putExtra(nExtraKey, bundle)
            context.sendBroadcast(broadCastIntent)
        }


        fun createProfile(context: Context, nProfileName: String) {
            var broadCastIntent = Intent()
            broadCastIntent.action = DATAWEDGE_ACTION_API
            broadCastIntent.putExtra(DATAWEDGE_ACTION_CREATE_PROFILE, nProfileName)
            context.sendBroadcast(broadCastIntent)

            // The profile name, enabled flag, UPDATE mode and APP_LIST stay the same across all
            // four SET_CONFIG sends. Only PLUGIN_CONFIG is replaced between them.
            var bundle = Bundle()
            bundle.putString("PROFILE_NAME", nProfileName)
            bundle.putString("PROFILE_ENABLED", "true")
            bundle.putString("CONFIG_MODE", "UPDATE")
            var barcodeConfig = Bundle()
            barcodeConfig.putString("PLUGIN_NAME", "BARCODE")
            barcodeConfig.putString("RESET_CONFIG", "true")
            var barcodeProps = Bundle()
            barcodeProps.putString("configure_all_scanners", "true")
            barcodeProps.putString("scanner_input_enabled", "true")
            barcodeConfig.putBundle("PARAM_LIST", barcodeProps)
            bundle.putBundle("PLUGIN_CONFIG", barcodeConfig)
            var appConfig = Bundle()
            appConfig.putString("PACKAGE_NAME", context.getPackageName())
            // A single wildcard entry ties the profile to every activity in this app's package.
            appConfig.putStringArray("ACTIVITY_LIST", arrayOf("*"))
            bundle.putParcelableArray("APP_LIST", arrayOf(appConfig))
            sendDataWedgeIntent(context, DATAWEDGE_ACTION_API, DATAWEDGE_ACTION_SET_CONFIG, bundle)

            // configure intent output for captured data to be sent to this app
            bundle.remove("PLUGIN_CONFIG")
            // Each broadcast is marshalled when sendBroadcast is called. Removing and replacing
            // PLUGIN_CONFIG on the shared bundle afterwards therefore does not alter a
            // configuration already sent.
            var intentConfig = Bundle()
            intentConfig.putString("PLUGIN_NAME", "RFID")
            intentConfig.putString("RESET_CONFIG", "true")
            var intentProps = Bundle()
            intentProps.putString("intent_output_enabled", "true")
            // The output action is the package name plus a suffix; for example, package a.b gives
            // a.b.RFID. A receiver must listen for exactly this string.
            intentProps.putString("intent_action", context.packageName.toString() + ".RFID")
            intentProps.putString("intent_delivery", INTENT_DELIVERY_BROADCAST)
            intentConfig.putBundle("PARAM_LIST", intentProps)
            bundle.putBundle("PLUGIN_CONFIG", intentConfig)
            sendDataWedgeIntent(context, DATAWEDGE_ACTION_API, DATAWEDGE_ACTION_SET_CONFIG, bundle)

            // configure intent output for captured data to be sent to this app
            bundle.remove("PLUGIN_CONFIG")
            var intentConfig2 = Bundle()
            intentConfig2.putString("PLUGIN_NAME", "INTENT")
            intentConfig2.putString("RESET_CONFIG", "true")
            var intentProps2 = Bundle()
            intentProps2.putString("intent_output_enabled", "true")
            // Same pattern with another suffix, so a.b gives a.b.SCAN. RFID reads and barcode
            // scans therefore arrive under distinct actions.
            intentProps2.putString("intent_action", context.packageName.toString() + ".SCAN")
            intentProps2.putString("intent_delivery", INTENT_DELIVERY_BROADCAST)
            intentConfig2.putBundle("PARAM_LIST", intentProps2)
            bundle.putBundle("PLUGIN_CONFIG", intentConfig2)
            sendDataWedgeIntent(context, DATAWEDGE_ACTION_API, DATAWEDGE_ACTION_SET_CONFIG, bundle)

            // disable keystroke output
            bundle.remove("PLUGIN_CONFIG")
            // This is sent last, after both intent outputs are set up, and turns keystroke output
            // off in the same profile.
            var keystrokeConfig = Bundle()
            keystrokeConfig.putString("PLUGIN_NAME", "KEYSTROKE")
            keystrokeConfig.putString("RESET_CONFIG", "true")
            var keystrokeProps = Bundle()
            keystrokeProps.putString("keystroke_output_enabled", "false")
            keystrokeConfig.putBundle("PARAM_LIST", keystrokeProps)
            bundle.putBundle("PLUGIN_CONFIG", keystrokeConfig)
            sendDataWedgeIntent(context, DATAWEDGE_ACTION_API, DATAWEDGE_ACTION_SET_CONFIG, bundle)
        }

        /**
         * One fire-and-forget broadcast carrying the name as a plain string extra. Nothing checks
         * whether the profile existed.
         */
        fun deleteProfile(context: Context, nProfileName: String) {
            var broadCastIntent = Intent()
            broadCastIntent.setAction(DATAWEDGE_ACTION_API)
            broadCastIntent.putExtra(DATAWEDGE_ACTION_DELETE_PROFILE, nProfileName)
            context.sendBroadcast(broadCastIntent)
        }

        /**
         * Substring match that ignores case, so a manufacturer such as ZEBRA TECHNOLOGIES returns
         * true and any other value returns false.
         */
        fun isZebraDevice(): Boolean {
            return Build.MANUFACTURER.contains(ZEBRA_MANUFACTURER, ignoreCase = true)
        }

    }

}
