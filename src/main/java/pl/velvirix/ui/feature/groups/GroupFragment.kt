/*
 * Shows a screen of navigation entries that is built with Compose from the state of a
 * GroupViewModel. FragmentContent collects the view model's viewState and passes each snapshot,
 * together with a flag for whether this screen is the start destination, to Content. Content
 * builds a Scaffold with a top bar, shortcut buttons and a bottom button, plus a lazy list that
 * picks a row composable by each item's runtime type. Every click is forwarded to a view model
 * method, and onResume tells the resume listener that the screen is showing again.
 */
package pl.velvirix.ui.feature.groups

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHost
import com.microsoft.clarity.colorednavigation.ColoredLinkItem
import com.microsoft.clarity.colorednavigation.ColoredNavigationLinkViewState
import com.microsoft.clarity.designsystem.AppTheme
import com.microsoft.clarity.designsystem.VerticalSpacer
import com.microsoft.clarity.navigationbar.NavigationAction
import com.microsoft.clarity.navigationbar.NavigationBottomButton
import com.microsoft.clarity.navigationbar.NavigationIcon
import com.microsoft.clarity.navigationbar.NavigationShortcutButtons
import com.microsoft.clarity.navigationbar.NavigationTopBar
import com.microsoft.clarity.navigationitems.EmptyItemViewState
import com.microsoft.clarity.navigationitems.NavigationCardItem
import com.microsoft.clarity.navigationitems.NavigationCardViewState
import com.microsoft.clarity.navigationitems.NavigationLinkItem
import com.microsoft.clarity.navigationitems.NavigationLinkViewState
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.R
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.lib_ui_common.DeferrableStrings
import pl.velvirix.ui.Divider
import pl.velvirix.ui.XDResources

class GroupFragment : BaseComposeFragment() {
    /**
     * Koin's viewModel delegate resolves GroupViewModel lazily, so nothing is created until the
     * first read here or in provideViewModelDelegate.
     */
    private val viewModel by viewModel<GroupViewModel>()
    /**
     * Casts parentFragment to NavHost, so hosting this fragment under any other parent throws on
     * first access. The flag is true when the id from I() equals the graph's start destination id.
     * Being lazy, it is computed once and then kept for this fragment instance.
     */
    private val isTopLevel by lazy {
        (parentFragment as NavHost).navController.let { it.I()?.id == it.graph.startDestinationId }
    }

    /**
     * Reading viewModel here forces the view model to be created when the base class asks for the
     * delegate.
     */
    override fun provideViewModelDelegate() = viewModel.delegate()

    @Composable
    override fun FragmentContent() {
        // The by-delegate reads the StateFlow's current value, so every new emission recomposes
        // Content with the new state.
        val state by viewModel.viewState.collectAsState()
        Content(state, isTopLevel)
    }

    override fun onResume() {
        super.onResume()
        // Runs after super.onResume, so the listener is notified only once the fragment has fully
        // resumed.
        resumeListener().onScreenResumed()
    }

    @Composable
    private fun Content(state: GroupState, isTopLevel: Boolean) {
        Scaffold(modifier = Modifier.fillMaxSize(),
            topBar = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AppTheme.colors.background)
                ) {
                    // The back icon is shown only when this screen is not the start destination. A
                    // top-level screen gets NavigationIcon.None, so onBackClick cannot be reached
                    // from it.
                    NavigationTopBar(
                        title = stringResource(R.string.label_categories),
                        navigationIcon = if (isTopLevel) {
                            NavigationIcon.None
                        } else {
                            // The click is delegated to the view model rather than popping the
                            // back stack here.
                            NavigationIcon.Back(onClick = { viewModel.onBackClick() })
                        },
                        actions = listOf(
                            NavigationAction.Icon(
                                state.actionIcon,
                                { viewModel.onCloseClick() }
                            )
                        ),
                        modifier = Modifier.padding(end = 8.dp),
                        showDivider = false,
                    )
                    // The two lambdas are passed by position, so their order decides which view
                    // model handler each button calls.
                    NavigationShortcutButtons(
                        { viewModel.onPrimaryShortcutClick() },
                        { viewModel.onSecondaryShortcutClick() },
                        Modifier.fillMaxWidth()
                    )
                    // The spacer and divider close off the top bar column and separate it from the
                    // list below.
                    VerticalSpacer(8.dp)
                    Divider()
                }
            },
            bottomBar = { NavigationBottomButton(text = state.bottomButtonText) },
            containerColor = AppTheme.colors.background
        ) { paddingValues ->
            val context = LocalContext.current
            // Applying the Scaffold's paddingValues keeps the first and last rows from being drawn
            // under the top and bottom bars.
            LazyColumn(
                modifier = Modifier.padding(paddingValues),
            ) {
                // Rows are chosen by type. Plain and colored links are each followed by a Divider,
                // while empty and card items get none. Items of any other type produce no UI but
                // still take a slot in the list.
                items(state.navigationItems) { item ->
                    when (item) {
                        is NavigationLinkViewState -> {
                            NavigationLinkItem(
                                item,
                                onNavigationElementClicked = { viewModel.onNavigationElementClicked(item) },
                                Modifier.fillMaxWidth().padding(vertical = 4.dp)
                            )
                            Divider()
                        }
                        is EmptyItemViewState -> Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.CenterStart
                        ) {
                            // The message is a DeferrableStrings value, resolved with the context
                            // that was read from LocalContext once in the Scaffold content scope.
                            Text(
                                text = item.message.resolve(context),
                                modifier = Modifier.fillMaxWidth(),
                                style = AppTheme.typography.bold.copy(
                                    color = AppTheme.colors.textSecondary,
                                    textAlign = TextAlign.Left
                                )
                            )
                        }
                        is NavigationCardViewState -> NavigationCardItem(
                            item,
                            { viewModel.onNavigationCardClicked(item) },
                            Modifier.fillMaxSize()
                        )
                        is ColoredNavigationLinkViewState -> {
                            // Colored links have their own click handler on the view model,
                            // separate from plain link clicks.
                            ColoredLinkItem(
                                item,
                                onNavigationElementClicked = { viewModel.onColoredNavigationElementClicked(item) }
                            )
                            Divider()
                        }
                        else -> {
                            // Other item types are not rendered
                        }
                    }
                }
            }
        }
    }

    /**
     * This preview mixes two plain links and one colored link. Because isTopLevel is false, it
     * renders the back icon and draws a divider after each of the three rows.
     */
    @Preview
    @Composable
    private fun ContentWithGroupsPreview() {
        Content(
            state = GroupState(
                listOf(
                    NavigationLinkViewState(
                        DeferrableStrings.explicit("NavigationItem 1")
                    ),
                    NavigationLinkViewState(
                        DeferrableStrings.explicit("NavigationItem 2")
                    ),
                    ColoredNavigationLinkViewState(
                        DeferrableStrings.explicit("ColoredNavigationItem"),
                        null,
                        XDResources.Color.Brand5800,
                        XDResources.Color.Brand5100,
                        true
                    )
                ),
                0,
                false,
                null,
            ),
            isTopLevel = false,
        )
    }

    /**
     * This preview's list holds a single EmptyItemViewState, showing how the empty message renders
     * left-aligned in the secondary text color.
     */
    @Preview
    @Composable
    private fun ContentWithoutGroupsPreview() {
        Content(
            state = GroupState(
                listOf(
                    EmptyItemViewState(
                        DeferrableStrings.explicit("EmptyItem")
                    ),
                ),
                1,
                false,
                null,
            ),
            isTopLevel = false,
        )
    }
}
