package pl.velvirix.ui.feature.checkout.summary.comment

import androidx.navigation.fragment.navArgs
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment

class BasketCommentRouterHostFragment : BaseDrawerRouterHostFragment<CommentState>() {

    private val navArgs by navArgs<BasketCommentRouterHostFragmentArgs>()
    /**
     * Deferred because navArgs reads fragment arguments, which are unavailable during
     * construction; rootRoute then returns this one cached route on every call.
     */
    private val lazyRoute = lazy { CommentState.Comment(navArgs.initialCommentValue) }

    override fun resolveRoute(route: CommentState): Destination {
        return when (route) {
            is CommentState.Comment -> FactoryDestination(BasketCommentDrawerFragment::class.java) {
                BasketCommentDrawerFragment.newInstance(commentText = route.commentText)
            }
        }
    }

    override fun rootRoute(): CommentState = lazyRoute.value
}
