/*
 * Holds one immutable snapshot of what a products screen shows: the toolbar variant, the header
 * variant, filter chips, list items, count label, flags for scrolling, refreshing and loading, and
 * an optional pending command and message. The toolbar and header are sealed hierarchies, so a
 * renderer can match on the subtype and read only the fields that variant carries. Nested records
 * model the inspiration header's texts and its countdown. The companion constants give neutral
 * starting values for the whole state and for its nested parts.
 */
package pl.velvirix.ui.feature.products

import androidx.compose.ui.text.input.TextFieldValue
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.emptyDeferrableString
import pl.velvirix.ui.feature.products.filter.common.composable.FilterChipsItem
import pl.velvirix.ui.feature.products.viewmodels.ProductsViewModel
import java.time.Instant

/**
 * The items list is typed Any, so readers must check each element's type before using it.
 */
data class ProductsUiState(
    val toolbarState: ToolbarState,
    val headerState: HeaderState,
    val filters: List<FilterChipsItem>,
    val items: List<Any>,
    val productsCountLabel: Int?,
    val canScroll: Boolean,
    val allowRefreshing: Boolean,
    val alternativeVariantsMerged: Boolean,
    val command: ProductsViewModel.Action?,
    val uiMessage: UIMessage?,
    val refreshing: Boolean,
    val loading: Boolean,
) {
    /**
     * Default and SearchInput hard-code bottomDividerVisible to false, so a toolbar divider can
     * only appear when the state is Inspiration.
     */
    sealed class ToolbarState(
        open val bottomDividerVisible: Boolean,
    ) {
        abstract val title: String

        data class Default(
            override val title: String
        ) : ToolbarState(
            bottomDividerVisible = false
        )

        data class SearchInput(
            override val title: String,
            val query: TextFieldValue
        ) : ToolbarState(
            bottomDividerVisible = false
        )

        /**
         * The same value is passed to the base constructor and exposed as the overriding property,
         * so both views of the flag agree.
         */
        data class Inspiration(
            override val bottomDividerVisible: Boolean,
            override val title: String,
            val state: SearchBarState,
            val showSearchAction: Boolean,
        ) : ToolbarState(bottomDividerVisible) {
            /**
             * Only Search carries query text; Default and Transparent are data objects with no
             * fields.
             */
            sealed class SearchBarState {
                data object Default : SearchBarState()
                data object Transparent : SearchBarState()
                data class Search(
                    val query: TextFieldValue
                ) : SearchBarState()
            }
        }
    }

    sealed class HeaderState {
        data class Promotion(
            val bannerImageUrl: String?,
            val bannerRedirectUrl: String?,
            val showNoProductsInfo: Boolean,
            val promotionStartTime: Instant?,
        ) : HeaderState()

        /**
         * A null timeLeft means no countdown value is set, which differs from EMPTY_TIME, a
         * countdown of all zeros.
         */
        data class Inspiration(
            val details: Details,
            val timeLeft: TimeLeft?,
        ) : HeaderState() {
            data class Details(
                val checkDetailsPrimaryText: DeferrableString,
                val headerBannerUrl: String?,
                val headerTitle: String,
                val headerSubtitle: String,
                val footerHtml: String?,
                val promotionSteps: List<String>?,
                val showStopTimer: Boolean,
                val isPreInspiration: Boolean,
            ) {
                companion object {
                    val EMPTY = Details(
                        checkDetailsPrimaryText = emptyDeferrableString(),
                        headerBannerUrl = null,
                        headerTitle = "",
                        headerSubtitle = "",
                        footerHtml = null,
                        promotionSteps = null,
                        showStopTimer = false,
                        isPreInspiration = false,
                    )
                }
            }

            /**
             * Each unit is stored as given, so one day and two hours is TimeLeft(1, 2, 0, 0).
             */
            data class TimeLeft(
                val days: Int,
                val hours: Int,
                val minutes: Int,
                val seconds: Int,
            ) {
                companion object {
                    val EMPTY_TIME = TimeLeft(0, 0, 0, 0)
                }
            }
        }

        /**
         * None is a data object with no fields, used when no header applies.
         */
        data object None : HeaderState()
    }

    companion object {
        /**
         * In this starting state canScroll is the only flag set to true; the toolbar title is
         * blank and no header is set.
         */
        val EMPTY =
            ProductsUiState(
                toolbarState = ToolbarState.Default(""),
                headerState = HeaderState.None,
                filters = emptyList(),
                items = emptyList(),
                productsCountLabel = null,
                canScroll = true,
                allowRefreshing = false,
                alternativeVariantsMerged = false,
                command = null,
                uiMessage = null,
                refreshing = false,
                loading = false,
            )
    }
}
