/*
 * Names the closed set of screens that can ask for department details, each usable in Android
 * bundles (Parcelable) and in kotlinx serialization. Only Checkout carries data; every other case
 * is a singleton.
 */
package pl.velvirix.lib_ui_common.departments.details

import android.os.Parcelable
import java.time.Instant
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import serializers.InstantSerializer

/**
 * On a sealed class this annotation enables polymorphic serialization, with each subclass recorded
 * as its own type.
 */
@Serializable
sealed class DepartmentDetailsRequestingFragment() : Parcelable {

    @Serializable
    @Parcelize
    data class Checkout(
        val initialDepartmentId: String?,
        @Serializable(with = InstantSerializer::class)
        val deliveryDate: Instant?,
        val deliveryTexts: List<String>,
        @Serializable(with = InstantSerializer::class)
        val cutoffTime: Instant?,
    ) : DepartmentDetailsRequestingFragment()

    @Serializable
    @Parcelize
    data object ContactList : DepartmentDetailsRequestingFragment()

    @Serializable
    @Parcelize
    data object DeepLink : DepartmentDetailsRequestingFragment()

    @Serializable
    @Parcelize
    data object DefaultDepartments : DepartmentDetailsRequestingFragment()

    @Serializable
    @Parcelize
    data object DefaultDepartmentsList : DepartmentDetailsRequestingFragment()
}
