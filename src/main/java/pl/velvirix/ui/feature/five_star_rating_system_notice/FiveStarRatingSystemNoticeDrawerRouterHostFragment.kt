/*
 * Hosts a drawer for five-star rating notice routes, taking its route from navigation arguments
 * and mapping each route variant to either a notice fragment or navigation commands.
 */
package pl.velvirix.ui.feature.five_star_rating_system_notice

import androidx.navigation.fragment.navArgs
import com.microsoft.clarity.deeplink.DeepLinkFactory
import com.microsoft.clarity.navargs.FiveStarRatingSystemNoticeDrawerRouterHostFragmentArgs
import com.microsoft.clarity.navigation.toNavigationCommand

import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment
import pl.velvirix.lib_ui_common.five_star_rating_system_notice.FiveStarRatingSystemNoticeRoute
import pl.velvirix.lib_ui_common.news.NewsType

internal class FiveStarRatingSystemNoticeDrawerRouterHostFragment :
    BaseDrawerRouterHostFragment<FiveStarRatingSystemNoticeRoute>() {

    private val navArgs by navArgs<FiveStarRatingSystemNoticeDrawerRouterHostFragmentArgs>()

    /**
     * Computed on first access and then cached, so the arguments are not read while the fragment
     * is being constructed.
     */
    override val route by lazy {
        navArgs.route
    }

    /**
     * Exhaustive over both route kinds: Notice shows a fragment inside the drawer, while KnowMore
     * issues one command opening the route's news item as a News deep link.
     */
    override fun navigateTo(route: FiveStarRatingSystemNoticeRoute): BaseDrawerRouterHostFragment.Navigation =
        when (route) {
            is FiveStarRatingSystemNoticeRoute.Notice -> BaseDrawerRouterHostFragment.FragmentNavigation(
                FiveStarRatingSystemNoticeFragment::class.java,
            ) {
                // Builds the notice fragment for the route's notice type; the fragment class is
                // passed separately ahead of this factory.
                FiveStarRatingSystemNoticeFragment.newInstance(route.noticeType)
            }

            is FiveStarRatingSystemNoticeRoute.KnowMore -> BaseDrawerRouterHostFragment.Navigation.Commands(
                listOf(
                    toNavigationCommand(
                        DeepLinkFactory.newsDeepLink(
                            route.newsId,
                            NewsType.News,
                            "https://www.shop.example",
                        ),
                    ),
                ),
            )
        }
}
