/*
 * Says where to return after login: a default target or a given destination id.
 */
package pl.velvirix.lib_ui_common.register

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
sealed class OnLoginBackTo : Parcelable {

    @Serializable
    @Parcelize
    object Default : OnLoginBackTo()

    /**
     * The Int is stored as given, without validation.
     */
    @Serializable
    @Parcelize
    data class DestinationId(val destinationId: Int) : OnLoginBackTo()
}
