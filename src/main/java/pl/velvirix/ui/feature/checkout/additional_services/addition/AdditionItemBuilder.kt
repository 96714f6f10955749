/*
 * Builds the selected-addition result from raw addition data, putting zero in place of a missing
 * price and taking category and producer from the optional details.
 */
package pl.velvirix.ui.feature.checkout.additional_services.addition

import pl.velvirix.lib_common.doubleOrZero
import pl.velvirix.lib_service.model.AdditionProductDetails

internal class AdditionItemBuilder(private val viewModel: AdditionViewModel) :
    (String, AdditionProductDetails?, String?, String?, Double?) -> AdditionViewModel.AdditionResult.SelectedAddition {

    override operator fun invoke(
        additionName: String,
        details: AdditionProductDetails?,
        additionId: String?,
        boxPromotionsLabelName: String?,
        price: Double?
    ): AdditionViewModel.AdditionResult.SelectedAddition {
        // The item counts as included whenever the view model reports an initial selected option
        // id, whatever additionId is passed; boxPromotionsLabelName must be non-null or the !!
        // throws.
        return AdditionViewModel.AdditionResult.SelectedAddition(
            additionId = additionId,
            name = additionName,
            price = price.doubleOrZero(),
            boxPromotionsLabelName = boxPromotionsLabelName!!,
            itemIsIncluded = viewModel.getInitialSelectedOptionId() != null,
            category = details?.categorySingularNameAlias,
            producer = details?.producerNameAlias
        )
    }

}
