/*
 * Lists the fixed set of places that can request a search, each as a singleton object, so the
 * caller can be handed on as a Parcelable or serialized with kotlinx.serialization.
 */
package pl.velvirix.lib_ui_common.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
sealed class SearchRequestingFragment : Parcelable {
    @Parcelize
    @Serializable
    object Start : SearchRequestingFragment(), Parcelable

    @Parcelize
    @Serializable
    object Groups : SearchRequestingFragment(), Parcelable

    @Parcelize
    @Serializable
    object Deeplink : SearchRequestingFragment(), Parcelable

    @Parcelize
    @Serializable
    object Categories : SearchRequestingFragment(), Parcelable

    @Parcelize
    @Serializable
    object DynamicGroup : SearchRequestingFragment(), Parcelable

    @Parcelize
    @Serializable
    object Products : SearchRequestingFragment(), Parcelable
}
