/*
 * Defines the route arguments for the missing-consents destination, which can be serialized for
 * type-safe navigation and parcelized for Android.
 */
package pl.velvirix.feature.profile.consents.missing.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import pl.velvirix.lib_ui_common.consent.missing.model.MissingConsentsData

/**
 * MissingConsentsData must itself be serializable.
 */
@Parcelize
@Serializable
data class MissingConsentsRoute(
    val consentsData: MissingConsentsData,
    val logoutOnUnacceptedConsents: Boolean,
    val accountConnected: Boolean,
) : Parcelable
