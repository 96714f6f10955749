/*
 * Maps a positive basket product count to d_2(count); zero or below yields a_2.
 */
package pl.velvirix.ui.navigation

import pl.velvirix.lib_service.model.Basket
import ua.a_2
import ua.d_2

private object BasketBadgeMapper {

    operator fun invoke(basket: Basket) = if (basket.productsCount > 0)
        d_2(basket.productsCount)
    else a_2
}
