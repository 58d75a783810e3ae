/*
 * Locate readings held as nullable Short fields, all null by default, so an unset value stays
 * distinct from zero.
 */
package pl.brilanex.asystentui.common.json

import com.google.gson.annotations.SerializedName

data class RFIDTagLocationJson(
    @SerializedName("relativeDistance") var relativeDistance: Short? = null,
    @SerializedName("tagNumber") var tagNumber: Short? = null,
    @SerializedName("rssiValueLimit") var rssiValueLimit: Short? = null
)
