/*
 * Hosts the comments sort drawer: the start route is built from the fragment's navigation
 * arguments, then resolved into a CommentsSortDrawerFragment created with that route's sort data.
 */
package pl.velvirix.feature.profile.my_comments.drawer.sort

import androidx.navigation.fragment.navArgs
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment

internal class CommentsSortRouterHostFragment : BaseDrawerRouterHostFragment<CommentsSortAction>() {

    private val navArgs: CommentsSortFragmentArgs by navArgs()

    /**
     * Lazy, so the navigation arguments are read only when route is first used, not at
     * construction.
     */
    override val route: CommentsSortAction by lazy { CommentsSortAction.Sort(navArgs.commentsSortData) }

    override fun resolveDestination(route: CommentsSortAction): Destination =
        when (route) {
            is CommentsSortAction.Sort -> FactoryDestination<CommentsSortAction, CommentsSortDrawerFragment>(
                fragmentClass = CommentsSortDrawerFragment::class.java,
                fragmentFactory = { CommentsSortDrawerFragment.newInstance(route.sortData) }
            )
        }
}
