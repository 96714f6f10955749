package pl.velvirix.ui.feature.checkout.summary.comment

import androidx.navigation.fragment.navArgs
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment

class BasketCommentRouterHostFragment : BaseDrawerRouterHostFragment<CommentState>() {

    private val navArgs by navArgs<BasketCommentRouterHostFragmentArgs>()
    /**
     * Deferred because navArgs reads fragment arguments, which are unavailable during
     * construction; route then returns this one cached route on every call.
     */
    private val lazyRoute = lazy { CommentState.Comment(navArgs.initialComment) }

    override fun resolveDestination(route: CommentState): Destination {
        return when (route) {
            is CommentState.Comment -> FactoryDestination<CommentState, BasketCommentDrawerFragment>(BasketCommentDrawerFragment::class.java) {
                BasketCommentDrawerFragment.newInstance(initialComment = route.initialComment)
            }
        }
    }

    override val route: CommentState
        get() = lazyRoute.value
}
