package pl.velvirix.lib_ui_common.products.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.velvirix.lib_ui_common.BatchEventsMarker
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.products.common.EvdaLiaBannerData
import pl.velvirix.lib_ui_common.products.filter.model.FilterData
import pl.velvirix.lib_ui_common.products.filter.model.FilterListFeature

/**
 * The screens of the product filter drawer, each with what it shows. EvdaLia leaves the drawer for
 * the assistant of the given category.
 */
sealed class FilterRoutes : BatchEventsMarker, Parcelable {
    @Parcelize
    data class FeatureDescription(
        val description: String,
        val name: DeferrableString?,
    ) : FilterRoutes()

    @Parcelize
    data class FilterList(val filterListData: Data) : FilterRoutes() {
        /**
         * The list to choose from and the ids of its values that are checked.
         */
        @Parcelize
        data class Data(
            val checkedValueIds: List<String>,
            val filterListFeature: FilterListFeature,
        ) : Parcelable
    }

    @Parcelize
    data class FilterMain(
        val filterData: FilterData,
        val evdaLiaBannerData: EvdaLiaBannerData? = null,
    ) : FilterRoutes()

    @Parcelize
    data class Sort(val filterData: FilterData) : FilterRoutes()

    @Parcelize
    data class EvdaLia(val categoryId: String) : FilterRoutes()
}
