/*
 * Describes everything the box screen draws as one immutable value: the boxes, promotions,
 * statistics, message, warning, pending command and loading flags. Nested types carry display data
 * for each box and for recently drawn promotions. EMPTY gives a starting value, and new states can
 * be derived from it with copy.
 */
package pl.velvirix.ui.feature.box

import java.time.Instant
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.box.model.BoxVariant
import pl.velvirix.lib_ui_common.box.model.PromotionData
import pl.velvirix.ui.feature.box.common.DrawnPromotionCategory
import pl.velvirix.ui.feature.box.common.composables.BoxPotentialPromotion
import pl.velvirix.ui.feature.box.common.composables.BoxStatisticsData
import pl.velvirix.ui.feature.box.common.composables.DrawnPromotion

data class BoxUiState(
    val boxes: List<BoxData>,
    val activePromotions: List<PromotionData>,
    val uiMessage: UIMessage?,
    val loading: Boolean,
    val refreshing: Boolean,
    val showBoxNotificationsSection: Boolean,
    val boxWarning: DeferrableString?,
    val command: BoxViewModel.BoxEvent?,
    val potentialPromotions: List<BoxPotentialPromotion>,
    val recentlyDrawnPromotions: RecentlyDrawnPromotions?,
    val bestDiscountItem: DrawnPromotion?,
    val boxStatistics: BoxStatisticsData?,
    val showBoxesLoadingErrorSection: Boolean,
) {

    /**
     * Display data for one box; its text fields arrive already formatted as strings, and testTag
     * defaults to null so callers may omit it.
     */
    data class BoxData(
        val name: String,
        val description: BoxDataDescription,
        val gainText: String,
        val hasCustomerOpenedBox: Boolean,
        val hasActiveRolledItem: Boolean,
        val nextOpeningHour: String?,
        val boxVariant: BoxVariant,
        val isSelected: Boolean,
        val tag: Any,
        val testTag: String? = null,
    ) {
        /**
         * A box's description is either a raw end Instant or a deferrable text value.
         */
        sealed class BoxDataDescription {

            data class EndDate(val endDate: Instant) : BoxDataDescription()

            data class Text(val value: DeferrableString) : BoxDataDescription()
        }
    }

    data class RecentlyDrawnPromotions(
        val categories: List<DrawnPromotionCategory>,
        val promotions: List<DrawnPromotion>,
    )

    companion object {

        /**
         * Baseline state with every list empty, every nullable field null and every flag false, so
         * nothing is shown as loading, refreshing or failed.
         */
        val EMPTY = BoxUiState(
            boxes = emptyList(),
            activePromotions = emptyList(),
            uiMessage = null,
            loading = false,
            refreshing = false,
            showBoxNotificationsSection = false,
            boxWarning = null,
            command = null,
            potentialPromotions = emptyList(),
            recentlyDrawnPromotions = null,
            bestDiscountItem = null,
            boxStatistics = null,
            showBoxesLoadingErrorSection = false,
        )
    }
}
