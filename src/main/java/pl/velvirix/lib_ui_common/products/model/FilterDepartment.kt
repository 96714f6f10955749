/*
 * Holds one flat filter department entry with its product count and no nested children.
 */
package pl.velvirix.lib_ui_common.products.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Parcelize and Serializable generate the Bundle and kotlinx encoding code.
 */
@Parcelize
@Serializable
public data class FilterDepartment(
    public val id: String,
    public val name: String,
    public val productCount: Int,
) : Parcelable
