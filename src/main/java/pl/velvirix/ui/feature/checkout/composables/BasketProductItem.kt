/*
 * Holds display data for one product row in the checkout basket: image, name, count and maxCount,
 * current and old price, and flags that switch labels, badges, the divider and the row's menu.
 * Fields with defaults may be left out. Image, name, count, showCountDropdown, maxCount, menuType,
 * price, showMinPriceLabel, showDividerForItem and isHotShot must always be given.
 */
package pl.velvirix.ui.feature.checkout.composables

import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.ui.BoxBadge
import pl.velvirix.ui.common.ImageSource

data class BasketProductItem(
    val image: ImageSource,
    val withImagePadding: Boolean = false,
    val name: DeferrableString,
    val descriptionAvailable: Boolean = false,
    val count: Int,
    val showCountDropdown: Boolean,
    val maxCount: Int,
    val editable: Boolean = true,
    val clickable: Boolean = true,
    val menuType: MenuType,
    val price: DeferrableString,
    val oldPrice: DeferrableString? = null,
    val showMinPriceLabel: Boolean,
    val tranchesNumberLabel: DeferrableString? = null,
    val showDividerForItem: Boolean,
    val isHotShot: Boolean,
    val boxBadgeRarity: BoxBadge.Rarity? = null,
    val showOnlyForPrivateConsumerNotice: Boolean = false,
    val tag: Any? = null
) {
    enum class MenuType {
        Menu, Remove, None
    }
}
