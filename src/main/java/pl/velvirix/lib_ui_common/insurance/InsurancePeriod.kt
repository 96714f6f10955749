/*
 * Parcelable insurance period, either the None object or a Value with nullable casco years and
 * non-null extended-warranty years.
 */
package pl.velvirix.lib_ui_common.insurance

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class InsurancePeriod : Parcelable {

    @Parcelize
    object None : InsurancePeriod()

    @Parcelize
    data class Value(
        val cascoLengthYears: Int?,
        val extendWarrantyLengthYears: Int,
    ) : InsurancePeriod()

}
