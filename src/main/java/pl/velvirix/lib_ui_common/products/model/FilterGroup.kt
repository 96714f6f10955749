/*
 * Bundles FilterCategory entries under an id, name and product count; FilterCategory must itself
 * be parcelable and serializable for this class to work.
 */
package pl.velvirix.lib_ui_common.products.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class FilterGroup(
    val id: String,
    val name: String,
    val productCount: Int,
    val categories: List<FilterCategory>
) : Parcelable
