/*
 * Holds the UI state read from JSON with Gson: visibility flags for the photo, barcode and console
 * buttons and the title bar, user details, a header caption, and nested info objects. Each
 * property takes the JSON key in its @SerializedName, so "takePhotoInfo" fills photoInfo.
 */
package pl.brilanex.asystentui.common

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; a key missing
 * from the JSON keeps its default (false for the flags, null otherwise), while an explicit JSON
 * null still yields null.
 */
data class ViewState(

    @SerializedName("takePhotoButton")
    val takePhotoButton: Boolean? = false,

    @SerializedName("takePhotoInfo")
    val photoInfo: PhotoInfo? = null,

    @SerializedName("signInfo")
    val signInfo: SignInfo? = null,

    @SerializedName("scanBarcodeButton")
    val scanBarcodeButton: Boolean? = false,

    @SerializedName("scanBarcodeInfo")
    val scanBarcodeInfo: CodeInfo? = null,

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
    val fullScreenMenu: FullscreenMenu? = null

)
