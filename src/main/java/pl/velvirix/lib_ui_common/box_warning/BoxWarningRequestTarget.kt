/*
 * Sealed, parcelable markers naming which basket box-product warning was requested, one object per
 * case.
 */
package pl.velvirix.lib_ui_common.box_warning

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed interface BoxWarningRequestTarget : Parcelable {

    @Parcelize
    object BasketBoxProductAlreadyExist : BoxWarningRequestTarget

    @Parcelize
    object BasketTooManyBoxProducts : BoxWarningRequestTarget
}
