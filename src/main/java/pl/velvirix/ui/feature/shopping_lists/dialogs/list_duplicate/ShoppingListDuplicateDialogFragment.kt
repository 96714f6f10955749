/*
 * Hosts the dialog for duplicating a shopping list inside a drawer. newInstance stores the menu
 * data and the requesting screen in the arguments bundle. The fragment reads both back lazily and
 * hands them to the Koin-resolved view model and to the composable. The composable shows the view
 * model's UI state and sends user actions to the view model, while closing with a result and
 * navigating back go through the drawer router. Result is the parcelable payload that describes
 * the duplicated list.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.list_duplicate

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment
import pl.velvirix.lib_ui_common.shopping_list.ShoppingListsDialogRoutes
import pl.velvirix.lib_ui_common.shopping_list.model.ShoppingListMenuData
import pl.velvirix.lib_ui_common.shopping_list.requesting_screens.ShoppingListDuplicateRequestingScreen

class ShoppingListDuplicateDialogFragment : BaseDrawerFragment<ShoppingListsDialogRoutes>() {

    /**
     * Read lazily because arguments only exist once the fragment is set up; the non-null assertion
     * throws if the fragment was not created through newInstance with this key.
     */
    private val menuData: ShoppingListMenuData by lazy {
        BundleCompat.getParcelable(requireArguments(), menuDataKey, ShoppingListMenuData::class.java)!!
    }

    private val requestingScreen: ShoppingListDuplicateRequestingScreen by lazy {
        BundleCompat.getParcelable(
            requireArguments(),
            requestingScreenKey,
            ShoppingListDuplicateRequestingScreen::class.java,
        )!!
    }

    /**
     * The view model's first access also resolves both lazy argument values, so it must not be
     * touched before the arguments bundle is set.
     */
    private val viewModel: ShoppingListDuplicateViewModel by viewModel {
        parametersOf(menuData, requestingScreen)
    }

    @Composable
    override fun FragmentContent() {
        // Collecting the flow as Compose state makes FragmentContent recompose on every new UI
        // state emission.
        val state = viewModel.uiState.collectAsState()
        Content(state.value)
    }

    @Composable
    private fun Content(state: ShoppingListDuplicateUIState) {
        ShoppingListDuplicateDialog(
            uiState = state,
            shoppingListsMenuData = menuData,
            requestingScreen = requestingScreen,
            onBack = viewModel::onBackPressed,
            onListNameChange = { viewModel.onNameChanged(it) },
            onListNameClearIconClick = viewModel::clearName,
            onCancel = viewModel::onCancelClicked,
            onConfirm = viewModel::onDuplicateClicked,
            onCloseWithResult = { key, result -> drawerRouter.closeWithResult(key, result) },
            onNavigateBack = drawerRouter::navigateBack,
            clearCommand = viewModel::clearPendingAction,
        )
    }

    data class Result(
        val listName: String,
        val parentListId: String,
        val isOwner: Boolean,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Fields must be written in the same order createFromParcel reads them; the boolean is
         * stored as an int, 1 for true and 0 for false.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(listName)
            parcel.writeString(parentListId)
            parcel.writeInt(if (isOwner) 0x01 else 0x00)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Result> = object : Parcelable.Creator<Result> {
                override fun createFromParcel(parcel: Parcel): Result = Result(
                    listName = parcel.readString()!!,
                    parentListId = parcel.readString()!!,
                    isOwner = parcel.readInt() != 0x00,
                )

                override fun newArray(size: Int): Array<Result?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        fun newInstance(
            shoppingListsMenuData: ShoppingListMenuData,
            requestingScreen: ShoppingListDuplicateRequestingScreen,
        ) = ShoppingListDuplicateDialogFragment().also {
            // These keys must match the ones menuData and requestingScreen read, or the lazy reads
            // fail their non-null assertions.
            it.arguments = bundleOf(
                menuDataKey to shoppingListsMenuData,
                requestingScreenKey to requestingScreen,
            )
        }

        const val shoppingListDuplicateTag = "shoppingListListDuplicate"
        const val shoppingListsDuplicateTag = "shoppingListsListDuplicate"

        private const val menuDataKey = "shoppingListsMenuDataKey"
        private const val requestingScreenKey = "requestingFragmentKey"
    }
}
