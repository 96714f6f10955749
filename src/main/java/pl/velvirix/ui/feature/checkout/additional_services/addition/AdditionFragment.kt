/*
 * Shows the detail screen for one addition and returns the user's choice to the calling screen.
 * Navigation arguments build the view model, the screen renders its UI state and forwards user
 * events to it. A reported choice is wrapped with the argument ids, published under a fixed key,
 * and then the view model is asked to go back.
 */
package pl.velvirix.ui.feature.checkout.additional_services.addition

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseComposeFragment
import app.tabbar.TabBarVisibilityChange

class AdditionFragment : BaseComposeFragment() {

    /**
     * Parcelable payload sent back to the caller; addition and parent product ids come from this
     * screen's arguments, the rest from the screen's result.
     */
    data class Result(
        val additionId: String,
        val additionProductId: String?,
        val additionName: String,
        val additionPrice: Double,
        val selectedOptionId: String,
        val parentProductId: String,
        val update: Boolean,
        val additionCategoryName: String?,
        val additionProducerName: String?
    ) : Parcelable  {
        companion object CREATOR : Parcelable.Creator<Result> {
            /**
             * Reads fields in exactly the order writeToParcel writes them; the non-null fields use
             * !!, so a missing string there throws instead of building a partial result.
             */
            override fun createFromParcel(parcel: Parcel): Result = Result(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<Result?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(additionId)
            out.writeString(additionProductId)
            out.writeString(additionName)
            out.writeDouble(additionPrice)
            out.writeString(selectedOptionId)
            out.writeString(parentProductId)
            out.writeInt(if (update) 1 else 0)
            out.writeString(additionCategoryName)
            out.writeString(additionProducerName)
        }
    }

    /**
     * Both delegates are lazy, so navArgs can be declared after this one; its arguments are only
     * read when the view model is first used.
     */
    private val viewModel: AdditionViewModel by viewModel {
        parametersOf(
            navArgs.additionId,
            navArgs.selectedOptionId,
            navArgs.productInfo
        )
    }
    private val navArgs: AdditionFragmentArgs by navArgs()

    override val defaultFlow: Flow<*>
        get() = viewModel.commands
    /**
     * Emits once so the tab bar is hidden without animation while this screen is shown.
     */
    override val navigator: Flow<TabBarVisibilityChange> =
        flowOf(TabBarVisibilityChange(isVisible = false, animate = false))

    @Composable
    override fun FragmentContent() {
        // Collecting as state makes the screen recompose whenever the view model emits a new UI
        // state.
        val state = viewModel.uiState.collectAsState()

        AdditionScreen(
            uiState = state.value,
            onToolbarNavigationIconClick = viewModel::onToolbarNavigationIconClick,
            onFooterClick = viewModel::onFooterClick,
            onAdditionOptionClick = viewModel::onAdditionOptionClick,
            onAdditionFeatureClick = viewModel::onAdditionFeatureClick,
            onShowMoreFeaturesClick = viewModel::onShowMoreFeaturesClick,
            onAdditionRegulationsClick = viewModel::onAdditionRegulationsClick,
            clearUIMessage = viewModel::clearUIMessage,
            clearCommand = viewModel::clearCommand,
            onResume = viewModel::onResume,
            onSetFragmentResult = {
                // Hands the chosen addition back to the calling screen, then leaves this one
                setResult(
                    key = RESULT_KEY,
                    result = Result(
                        navArgs.additionId,
                        it.additionProductId,
                        it.additionName,
                        it.additionPrice,
                        it.selectedOptionId,
                        navArgs.productInfo.id,
                        it.update,
                        it.additionCategoryName,
                        it.additionProducerName
                    )
                )
                viewModel.onBackClick()
            }
        )
    }

    companion object {
        /**
         * Callers listen for the Result under this key, so both sides must use the same string.
         */
        const val RESULT_KEY = "additionFragmentResult"
    }

}
