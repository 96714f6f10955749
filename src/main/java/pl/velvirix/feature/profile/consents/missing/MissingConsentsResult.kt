/*
 * A parcelable result recording whether consents were accepted and whether the account is
 * connected.
 */
package pl.velvirix.feature.profile.consents.missing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MissingConsentsResult(
    val consentsAccepted: Boolean,
    val accountConnected: Boolean
): Parcelable
