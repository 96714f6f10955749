/*
 * Hosts the promotion-code drawer: its start route is built from the promotionCode nav argument,
 * and resolveDestination turns that route into a factory that creates PromotionCodeDrawerFragment
 * with the same code.
 */
package pl.velvirix.ui.feature.checkout.promo_code

import androidx.navigation.fragment.navArgs
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment

class PromotionCodeDrawerRouterHostFragment :
  BaseDrawerRouterHostFragment<PromoCodeDestination>() {

  private val navArgs: PromotionCodeDrawerRouterHostFragmentArgs by navArgs()

  /**
   * Lazy, so the nav arguments are read only on first access.
   */
  override val route: PromoCodeDestination by lazy {
    PromoCodeDestination.EnterPromotionCode(navArgs.promotionCode)
  }


  override fun resolveDestination(route: PromoCodeDestination): Destination {
    return when (route) {
      is PromoCodeDestination.EnterPromotionCode -> FactoryDestination<PromoCodeDestination, PromotionCodeDrawerFragment>(
        PromotionCodeDrawerFragment::class.java,
      ) {
        PromotionCodeDrawerFragment.newInstance(
          promotionCode = route.promotionCode,
        )
      }
    }
  }
}
