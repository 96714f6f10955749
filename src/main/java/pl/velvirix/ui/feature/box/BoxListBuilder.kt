/*
 * Lays out the box screen as a lazy list, emitting sections in a fixed order: header, boxes,
 * active promotions, recently drawn, statistics, notifications, regulation panel and a bottom
 * decoration. Each item builds its section object with the callbacks it needs and calls that
 * object's Content inside the item lambda. Some sections are optional, and the state captured at
 * construction decides which ones appear. Stable string keys let Compose keep item identity when
 * optional sections come and go.
 */
package pl.velvirix.ui.feature.box

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State

internal class BoxListBuilder(
    private val state: BoxUiState,
    private val onHeaderClick: () -> Unit,
    private val onBoxesInfoClick: () -> Unit,
    private val onBoxesRetryClick: () -> Unit,
    private val onBoxClick: (Box) -> Unit,
    private val onBoxSelect: (Box?) -> Unit,
    private val onBoxPreviewClick: (Box) -> Unit,
    private val onBoxStatisticsClick: (Box) -> Unit,
    private val onBoxRulesClick: (Box?) -> Unit,
    private val onPromotionAction: (BoxPromotion, BoxPromotionAction) -> Unit,
    private val promotionsFlag: State<Boolean>,
    private val onRecentlyDrawnClick: (BoxItem) -> Unit,
    private val onRecentlyDrawnInfoClick: () -> Unit,
    private val onRecentlyDrawnSelect: (BoxItem?) -> Unit,
    private val onRecentlyDrawnAction: (BoxItemAction) -> Unit,
    private val onNotificationsClick: () -> Unit,
    private val onPromotionsListAction: (List<BoxItem>, BoxItemAction) -> Unit,
    private val recentlyDrawnFlag: State<Boolean>,
    private val onNotificationsSectionClick: () -> Unit,
    private val onRegulationClick: () -> Unit,
) {
    /**
     * As a LazyListScope extension, this can only run inside a lazy list's content block. Items
     * appear on screen in the order they are emitted here, and each key must stay unique, since
     * Compose rejects duplicate keys in one lazy list.
     */
    fun LazyListScope.buildContent() {
        item(key = "header") {
            InfoHeader(
                onInfoClick = onHeaderClick,
            ).apply { Content() }
        }

        item(key = "boxes") {
            PromotionsBody(
                uiState = state,
                onInfoClick = onBoxesInfoClick,
                onRetryClick = onBoxesRetryClick,
                onBoxClick = onBoxClick,
                onBoxSelect = onBoxSelect,
                onBoxPreviewClick = onBoxPreviewClick,
                onBoxStatisticsClick = onBoxStatisticsClick,
            ).apply { Content() }
        }

        // state is a plain value read while the list is built, so a changed state needs a new
        // builder. promotionsFlag is different: it stays a State and is passed to the section to
        // read.
        if (state.activePromotions.isNotEmpty()) {
            item(key = "promotions") {
                ListFooter(
                    uiState = state,
                    onAllRulesClick = onBoxRulesClick,
                    onAction = onPromotionAction,
                    promotionsFlag = promotionsFlag,
                ).apply { Content() }
            }
        }

        // A null list omits this section. A non-null list, even an empty one, still adds the item.
        state.recentlyDrawnPromotions?.let { promotions ->
            item(key = "recentlyDrawnPromotions") {
                PotentialPromotionsSection(
                    recentlyDrawnUiState = state,
                    onRecordClick = onRecentlyDrawnClick,
                    onInfoClick = onRecentlyDrawnInfoClick,
                    onSelect = onRecentlyDrawnSelect,
                    promotions = promotions,
                    onAction = onRecentlyDrawnAction,
                    onNotificationsClick = onNotificationsClick,
                    onPromotionsListAction = onPromotionsListAction,
                    recentlyDrawnFlag = recentlyDrawnFlag,
                ).apply { Content() }
            }
        }

        // Only non-null statistics add an item, and the unwrapped value goes straight to
        // BoxStatisticsItem.
        state.boxStatistics?.let { statistics ->
            item(key = "boxStatisticsSection") {
                BoxStatisticsItem(statistics).apply { Content() }
            }
        }

        if (state.showBoxNotificationsSection) {
            item(key = "boxNotificationsSection") {
                BoxNotificationsItem(
                    onClick = onNotificationsSectionClick,
                ).apply { Content() }
            }
        }

        // Unlike the sections above, the regulation panel is added unconditionally.
        item(key = "regulationPanel") {
            RegulationPanelItem(
                onClick = onRegulationClick,
            ).apply { Content() }
        }

        // With no key, this item's identity depends on its position.
        item {
            bottomDecoration()
        }
    }
}
