/*
 * Describes screen state as a JSON object mapped through Gson: which buttons, title bar and menus
 * appear, user and cloud identifiers, and nested info objects for photos, signing, barcode
 * scanning, location and the fullscreen menu. Every field is nullable, so code reading it must
 * handle null as well as the listed defaults.
 */
package pl.brilanex.asystentui.common.json

import com.google.gson.annotations.SerializedName

/**
 * The key in each SerializedName sets the JSON name, and several differ from the property:
 * takePhotoInfo fills photoInfoJson, scanBarcodeInfo fills scanBarcodeInfoJson, and
 * showFullscreenCloseButton fills showFullscreenMenuButton.
 */
data class ViewStateJson(
    @SerializedName("takePhotoButton")
    val takePhotoButton: Boolean? = false,
    @SerializedName("takePhotoInfo")
    val photoInfoJson: PhotoInfoJson? = null,
    @SerializedName("signInfo")
    val signInfoJson: SignInfoJson? = null,
    @SerializedName("scanBarcodeButton")
    val scanBarcodeButton: Boolean? = false,
    @SerializedName("scanBarcodeInfo")
    val scanBarcodeInfoJson: CodeInfoJson? = null,
    @SerializedName("userName")
    val userName: String? = null,
    @SerializedName("userLogin")
    val userLogin: String? = null,
    @SerializedName("userEmail")
    val userEmail: String? = null,
    @SerializedName("cloudId")
    val cloudId: String? = null,
    @SerializedName("headerCaption")
    val headerCaption: String? = null,
    @SerializedName("showTitlebar")
    val showTitlebar: Boolean? = false,
    @SerializedName("showConsoleButton")
    val showConsoleButton: Boolean? = false,
    @SerializedName("fullScreenMenu")
    val fullScreenMenuJson: FullscreenMenuJson? = null,
    @SerializedName("refreshOnSwipe")
    val refreshOnSwipe: Boolean? = true,
    @SerializedName("locationInfo")
    val locationInfoJson: LocationInfoJson? = null,
    @SerializedName("showMenuButton")
    val showMenuButton: Boolean? = true,
    @SerializedName("showFullscreenCloseButton")
    val showFullscreenMenuButton: Boolean? = true,
    @SerializedName("downloadsUrl")
    val downloadsUrl: String? = null
) {
}
