package pl.velvirix.lib_ui_common.checkout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * fromName matches the data objects' default toString names, so renaming an object needs the
 * strings updated too.
 */
sealed interface TPayRequestTarget : Parcelable {
    @Parcelize
    data object Checkout : TPayRequestTarget

    @Parcelize
    data object OrderDetails : TPayRequestTarget

    companion object {
        // Maps a target name to its instance, or null for any other name.
        fun fromName(name: String?): TPayRequestTarget? =
            when (name) {
                "OrderDetails" -> OrderDetails
                "Checkout" -> Checkout
                else -> null
            }
    }
}
