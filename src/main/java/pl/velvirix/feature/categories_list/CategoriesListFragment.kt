package pl.velvirix.feature.categories_list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.feature.categories_list.viewmodels.CategoriesListViewModel

/**
 * The categories of a group or of a parent category; the screen content comes from the
 * navigation arguments and picks the view model (categoriesListModule).
 */
class CategoriesListFragment : BaseComposeFragment() {

    private val args: CategoriesListFragmentArgs by navArgs()

    private val viewModel: CategoriesListViewModel by viewModel { parametersOf(args.screenContent) }

    @Composable
    override fun FragmentContent() {
        CategoriesListScreen(
            uiState = viewModel.uiState.collectAsState().value,
            onToolbarNavigationIconClick = viewModel::navigateBack,
            onOpenComparatorClick = viewModel::onOpenComparatorClick,
            onSearchClick = viewModel::onSearchClick,
            onOpenScannerClick = viewModel::onOpenScannerClick,
            onNavigationItemClick = viewModel::onItemClick,
            onResume = viewModel::onResume,
        )
    }

    override val defaultFlow: Flow<*>
        get() = viewModel.commands
}
