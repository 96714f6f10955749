/*
 * Sealed hierarchy of two variants, each Parcelable through @Parcelize and serializable with
 * kotlinx.serialization.
 */
package pl.velvirix.lib_ui_common.product

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
sealed class ProductViewType : Parcelable {

    @Parcelize
    @Serializable
    data class Product(
        val id: String,
        val campaignId: String? = null,
        val experienceId: String? = null,
    ) : ProductViewType()

    /**
     * HotShot can be built with no argument, since its id defaults to "Current".
     */
    @Parcelize
    @Serializable
    data class HotShot(
        val id: String = "Current"
    ) : ProductViewType()
}
