/*
 * Gson annotations map the JSON key "data" onto the isAvailable Boolean.
 */
package se.dorvivia.bandbond.data.source.remote.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EmailAvailableRemoteEntity(@SerializedName("data") @Expose val isAvailable: Boolean)
