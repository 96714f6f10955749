/*
 * Maps a purchase-list option to display text that is resolved later as a string resource.
 */
package pl.velvirix.lib_ui_common.extensions

import pl.velvirix.lib_service.model.PurchaseListOptionType
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.R
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.toDeferrableString

/**
 * The two known options map to their own string resources. Any other value yields an empty
 * DeferrableString, so the option shows blank text.
 */
fun PurchaseListOptionType.toDeferrableString(): DeferrableString =
    when (this) {
        PurchaseListOptionType.SAVE_TO_LAST_USED -> {
            R.string.purchase_list_option_save_to_last_used.resource()
        }

        PurchaseListOptionType.ASK_WHICH_LIST -> {
            R.string.purchase_list_option_ask_which_list.resource()
        }

        else -> {
            "".toDeferrableString()
        }
    }
