/*
 * Drawer fragment that shows recently drawn promotions for one box rarity type. The rarity type is
 * stored in the fragment arguments by newInstance and read lazily. It is then passed both to the
 * Koin view model, as a parameter, and to the dialog. Dialog callbacks go to the view model,
 * except back and product opening, which use the drawer router to close or to navigate to a
 * product route.
 */
package pl.velvirix.ui.feature.box.recently_drawn_promotions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.NavigationRoutes
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment
import pl.velvirix.lib_navigation.toNavArgs
import pl.velvirix.lib_service.model.BoxRarityType
import pl.velvirix.lib_ui_common.product.ProductViewType

class RecentlyDrawnPromotionsDrawerFragment : BaseDrawerFragment<RecentlyDrawnPromotionsRoute>() {
    /**
     * Reading this needs the arguments written by newInstance: requireArguments throws when there
     * are none, and the non-null assertion throws when the key is absent.
     */
    private val boxRarityType by lazy {
        BundleCompat.getSerializable(requireArguments(), BOX_RARITY_TYPE_KEY, BoxRarityType::class.java)!!
    }

    /**
     * Touching the view model reads the arguments, because the rarity type is its creation
     * parameter.
     */
    private val viewModel: RecentlyDrawnPromotionsViewModel by viewModel {
        parametersOf(boxRarityType)
    }

    @Composable
    override fun FragmentContent() {
        RecentlyDrawnPromotionsDialog(
            uiState = viewModel.uiState.collectAsState().value,
            boxRarityType = boxRarityType,
            onPromotionClick = viewModel::openProduct,
            clearUIMessage = viewModel::clearUiMessage,
            onBackClick = drawerRouter::close,
            clearCommand = viewModel::clearCommand,
            onOpenProduct = { productId, eventLocation ->
                drawerRouter.navigate(
                    NavigationRoutes.product(ProductViewType.Product(productId), eventLocation).toNavArgs(),
                )
            },
        )
    }

    companion object {
        private const val BOX_RARITY_TYPE_KEY = "boxRarityType"

        /**
         * Stores the rarity type under the same key that the lazy property reads back.
         */
        fun newInstance(boxRarityType: BoxRarityType) = RecentlyDrawnPromotionsDrawerFragment().apply {
            arguments = bundleOf(BOX_RARITY_TYPE_KEY to boxRarityType)
        }
    }
}
