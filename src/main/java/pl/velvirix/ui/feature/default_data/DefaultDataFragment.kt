/*
 * Hosts a Compose screen for choosing or managing one type of default data, taken from the
 * navigation arguments. That type and the requesting fragment go to a Koin-built
 * DefaultDataViewModel, and the type also picks the analytics screen name. Results posted under
 * fixed keys are registered in onCreate and forwarded to the view model. FragmentContent renders
 * uiState and routes every user callback back to the view model, whose commands are exposed as
 * defaultFlow.
 */
package pl.velvirix.ui.feature.default_data

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.lib_analytics.model.AnalyticsScreenName
import pl.velvirix.lib_ui_common.default_data.DefaultDataType
import pl.velvirix.ui.feature.default_data.dialogs.edit_data.model.EditDataResult
import app.tabbar.TabBarVisibilityChange

internal class DefaultDataFragment : BaseComposeFragment() {

    /**
     * Lazy so navArgs is read only on first access; the when is an exhaustive expression over
     * DefaultDataType, so a new type must be mapped here before it compiles.
     */
    override val screenName: String by lazy {
        when (navArgs.defaultDataType) {
            DefaultDataType.DeliveryPoint -> AnalyticsScreenName.ChoosePickupPoints.value
            DefaultDataType.Department -> AnalyticsScreenName.ChooseDepartment.value
            DefaultDataType.InPostPackStation -> AnalyticsScreenName.ChoosePaczkomat.value
            is DefaultDataType.Invoice -> AnalyticsScreenName.ChooseInvoiceData.value
            is DefaultDataType.RecipientsData -> AnalyticsScreenName.ChooseRecipientsData.value
            DefaultDataType.NeonetPickupPoint -> AnalyticsScreenName.ChooseNeonetPickupPoint.value
        }
    }

    /**
     * Each read builds a fresh one-element flow holding a TabBarVisibilityChange with both flags
     * false.
     */
    override val navigator
        get() = flowOf(TabBarVisibilityChange(false, false))

    private val navArgs by navArgs<DefaultDataFragmentArgs>()
    /**
     * The data type and the requesting fragment are passed positionally, in that order, so the
     * view model's definition must expect them the same way.
     */
    private val viewModel: DefaultDataViewModel by viewModel {
        parametersOf(navArgs.defaultDataType, navArgs.requestingFragment)
    }

    override val defaultFlow
        get() = viewModel.commands

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The edit result carries both the id and the type, so the view model can tell which entry
        // was added or changed.
        observeResult("DataAddedOrEditedResult") { result: EditDataResult ->
            viewModel.onDefaultDataAddedOrEdited(
                dataId = result.dataId,
                defaultDataType = result.defaultDataType
            )
        }
        // For these add and remove keys the payload is ignored; only the key's arrival triggers
        // the matching handler.
        observeResult<Any?>("inPost") {
            viewModel.onInPostPackstationAdded()
        }
        observeResult<Any?>("polishPost") {
            viewModel.onDeliveryPointAdded()
        }
        observeResult<Any?>("neonet") {
            viewModel.onNeonetPickupPointAdded()
        }
        observeResult<Any?>("inPostPackStationRemoved") {
            viewModel.onInPostPackstationRemoved()
        }
        observeResult<Any?>("polishPostDeliveryPointRemoved") {
            viewModel.onDeliveryPointRemoved()
        }
        observeResult<Any?>("neonetPickupPointRemoved") {
            viewModel.onNeonetPickupPointRemoved()
        }
    }

    @Composable
    override fun FragmentContent() {
        // Each new uiState recomposes the screen; commands are not collected here but through
        // defaultFlow.
        val uiState by viewModel.uiState.collectAsState()

        DefaultDataScreen(
            uiState = uiState,
            onBack = viewModel::onBack,
            onToolbarNavigationIconClick = viewModel::onToolbarNavigationIconClick,
            onFooterButtonClick = viewModel::onFooterButtonClick,
            onDefaultDataAddNewDataButtonClick = viewModel::onDefaultDataAddNewDataButtonClick,
            onDefaultDataClick = viewModel::onDefaultDataClick,
            onDefaultDataAdditionalInfoActionClick = viewModel::onDefaultDataAdditionalInfoActionClick,
            onDefaultDataActionClick = viewModel::onDefaultDataActionClick,
            onDefaultDataRemoveClick = viewModel::onDefaultDataRemoveClick,
            onEmptyDefaultSettingsButtonClick = viewModel::onEmptyDefaultSettingsButtonClick,
            onRemoveDataConfirmed = viewModel::onRemoveDataConfirmed,
            setFragmentResult = { key, result -> setResult(key, result) },
            onDataSelectedFragmentResultSet = viewModel::onDataSelectedFragmentResultSet,
            clearUIMessage = viewModel::clearUIMessage,
            clearCommand = viewModel::clearCommand,
        )
    }

    companion object {
        /**
         * Key exposed to other classes for results related to this screen.
         */
        const val RESULT_KEY = "DataAddedOrRemovedResult"
    }

}
