/*
 * RFID tag record with a nullable tag ID and two location blocks, each defaulting to a fresh empty
 * RFIDTagLocationJson rather than null.
 */
package pl.brilanex.asystentui.common.json

import com.google.gson.annotations.SerializedName

data class RFIDTagJson(
    @SerializedName("tagID") var tagID: String? = null,
    @SerializedName("locationInfo") var locationInfo: RFIDTagLocationJson = RFIDTagLocationJson(),
    @SerializedName("multiTagLocateInfo") var multiTagLocateInfo: RFIDTagLocationJson = RFIDTagLocationJson()
)
