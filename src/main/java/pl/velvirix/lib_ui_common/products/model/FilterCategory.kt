/*
 * Holds one filter category and its nested subcategories as a tree that can be parceled and
 * serialized.
 */
package pl.velvirix.lib_ui_common.products.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Each child is the same type, so both formats recurse through the whole tree; an empty list ends
 * a branch.
 */
@Parcelize
@Serializable
public data class FilterCategory(
    public val id: String,
    public val name: String,
    public val productCount: Int,
    public val childCategories: List<FilterCategory>,
) : Parcelable
