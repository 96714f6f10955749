/*
 * Models one option card: active flag, name, photo URL, price and feature rows, plus show-more
 * state, promotion variant, badge rarity and tag, all optional.
 */
package pl.velvirix.ui.feature.checkout.additional_services.addition.composables

import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.box.model.BoxPromotionVariant
import pl.velvirix.ui.BoxBadge

data class AdditionOptionItem(
    val isActive: Boolean,
    val name: String,
    val photoUrl: String,
    val price: DeferrableString,
    val features: List<AdditionFeatureItem>,
    val showMoreState: ShowMoreState = ShowMoreState.None,
    val boxPromotionVariant: BoxPromotionVariant? = null,
    val boxBadgeRarity: BoxBadge.Rarity? = null,
    val tag: Any? = null,
) {
    /**
     * None is the default, so an item with no expand control needs no argument.
     */
    enum class ShowMoreState {
        ShowMore,
        ShowLess,
        None;
    }
}
