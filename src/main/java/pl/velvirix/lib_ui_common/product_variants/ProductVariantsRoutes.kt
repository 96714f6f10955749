/*
 * Declares one serializable route that carries a named list of variant items and the fragment that
 * requested it.
 */
package pl.velvirix.lib_ui_common.product_variants

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

import pl.velvirix.lib_ui_common.BatchEventsMarker

@Serializable
sealed interface ProductVariantsRoutes : BatchEventsMarker {
    @Serializable
    data class ProductVariants(
        val data: Data,
        val requestingFragment: ProductVariantsRequestingFragment
    ) : ProductVariantsRoutes {
        /**
         * With both annotations, ProductVariantItem must be serializable and parcelable for this
         * class to compile.
         */
        @Serializable
        @Parcelize
        data class Data(
            val name: String,
            val items: List<ProductVariantItem>
        ) : Parcelable
    }
}
