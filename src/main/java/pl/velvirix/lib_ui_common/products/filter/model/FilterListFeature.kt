/*
 * Models the kinds of product filter lists as a closed set of variants, all sharing an id, a
 * display name and selectable values, so they can be encoded with kotlinx.serialization and passed
 * between Android components as Parcelables.
 */
package pl.velvirix.lib_ui_common.products.filter.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import pl.velvirix.lib_ui_common.DeferrableString

/**
 * As a sealed serializable class it encodes polymorphically, tagging each variant by its serial
 * name, so renaming or moving a subclass changes the encoded form.
 */
@Serializable
sealed class FilterListFeature: Parcelable {

    abstract val id: String
    abstract val name: DeferrableString

    abstract val values: List<FilterValue>

    @Serializable
    @Parcelize
    data class FilterList(
        override val id: String,
        @Contextual override val name: DeferrableString,
        override val values: List<FilterValue>
    ) : FilterListFeature()

    /**
     * The range may be absent, but a unit is always required.
     */
    @Serializable
    @Parcelize
    data class RangeList(
        override val id: String,
        @Contextual override val name: DeferrableString,
        override val values: List<FilterValue>,
        val range: FeatureRange?,
        @Contextual val unit: DeferrableString
    ) : FilterListFeature()

    /**
     * The header name is optional, but the header values are always present, even if empty.
     */
    @Serializable
    @Parcelize
    data class DepartmentList(
        override val id: String,
        @Contextual override val name: DeferrableString,
        override val values: List<FilterValue>,
        @Contextual val headerName: DeferrableString?,
        val headerValues: List<FilterValue>,
        @Contextual val allDepartmentsSectionHeaderName: DeferrableString
    ) : FilterListFeature()
}
