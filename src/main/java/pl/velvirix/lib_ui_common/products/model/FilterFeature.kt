/*
 * Describes one filter feature with its type, grouped values, unit and description, for use in
 * Bundles and with kotlinx.serialization.
 */
package pl.velvirix.lib_ui_common.products.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The generated code compiles only if FilterFeatureType and FilterFeatureValueGroup are also
 * parcelable and serializable.
 */
@Parcelize
@Serializable
public data class FilterFeature(
    public val id: String,
    public val fullName: String,
    public val type: FilterFeatureType,
    public val valueGroups: List<FilterFeatureValueGroup>,
    public val unitName: String,
    public val description: String,
) : Parcelable
