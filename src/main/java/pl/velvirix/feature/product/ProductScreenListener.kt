package pl.velvirix.feature.product

import pl.velvirix.feature.product.common.composables.BuyboxSectionItem
import pl.velvirix.feature.product.common.composables.EnergyLabelItem
import pl.velvirix.feature.product.common.composables.ProductActionButtonsItem
import pl.velvirix.feature.product.common.composables.ProductBannersItem
import pl.velvirix.feature.product.common.composables.ProductCommentsItem
import pl.velvirix.feature.product.common.composables.ProductDescriptionItem
import pl.velvirix.feature.product.common.composables.ProductHeaderItem
import pl.velvirix.feature.product.common.composables.ProductRecommendationsItem
import pl.velvirix.feature.product.common.composables.ProductSpecificationSummaryItem
import pl.velvirix.feature.product.common.composables.QuestionsAndAnswersItem
import pl.velvirix.feature.product.model.ProductMainAction
import pl.velvirix.lib_composables.ProductVariantGroupItem
import pl.velvirix.lib_ui_common.product_variants.ProductVariantItem
import pl.velvirix.ui.PromotionBadgeItem
import pl.velvirix.ui.XDBreadcrumbs
import ui.product.PhotoWithOverlay

/**
 * What ProductScreen reports: user actions on the product page, its dialogs and its lifecycle.
 */
internal interface ProductScreenListener {
    fun onBackClick()
    fun onShareClick()
    fun onChatClick()
    fun onMainActionClick(action: ProductMainAction)
    fun onCompareActionClick()
    fun onShoppingListActionClick()
    fun onSnackbarActionClick()
    fun onMessageShown()
    fun onLoginClick()
    fun onGoToComparatorClick()
    fun onClearComparatorClick()
    fun onReplaceInComparatorClick()
    fun onBuyCountLimitConfirmClick()
    fun onGoToBasketClick()
    fun onWebViewError()
    fun onCommandHandled()
    fun onChatOpened(x: Int, y: Int)
    fun onFirstVisibleItemChanged(item: Any?)
    fun onChatFabAnchorChanged(isScrolled: Boolean, anchorY: Float)
    fun onStart()
    fun onStop()
    fun onProductNameClick(item: ProductHeaderItem)
    fun onProductPhotoClick(photo: PhotoWithOverlay)
    fun onProductRatingBarClick()
    fun onProductPromotionInfoClick()
    fun onPromotionBadgeClick(item: PromotionBadgeItem)
    fun onEnergyLabelIconClicked(item: EnergyLabelItem)
    fun onEnergyLabelTextClicked(item: EnergyLabelItem)
    fun onBuyLimitActionClick(item: ProductActionButtonsItem)
    fun onRentActionClick()
    fun onBuyboxSectionClick(item: BuyboxSectionItem)
    fun onBannerClick(banner: ProductBannersItem.ProductBanner)
    fun onShowAllPromotionsClick()
    fun onVisibleBannersUpdate(banners: List<ProductBannersItem.ProductBanner>)
    fun onProductShowMoreVariantsClick(item: ProductVariantGroupItem)
    fun onProductVariantClick(item: ProductVariantItem)
    fun onProductVariantGroupTitleClick(item: ProductVariantGroupItem)
    fun onShowAllAlternativeProductsClick()
    fun onSpecificationClick(item: ProductSpecificationSummaryItem)
    fun onDescriptionClick(item: ProductDescriptionItem)
    fun onCommentClick(comment: ProductCommentsItem.Comment)
    fun onSeeAllCommentsClick()
    fun onAskQuestionClick()
    fun onQuestionClick(question: QuestionsAndAnswersItem.QuestionData)
    fun onAnswerQuestionClick(question: QuestionsAndAnswersItem.QuestionData)
    fun onSeeAllQuestionsClick()
    fun onRecommendationsProductClick(product: ProductRecommendationsItem.ProductData)
    fun onVisibleRecommendationsUpdate(products: List<ProductRecommendationsItem.ProductData>)
    fun onBreadcrumbClick(breadcrumb: XDBreadcrumbs.XDBreadcrumb)
    fun onAddCommentClick()
    fun onInfoMessageClick(item: Any)
    fun onTradeInClick()

    // For previews: ignores every call.
    object NoOp : ProductScreenListener {
        override fun onBackClick() = Unit
        override fun onShareClick() = Unit
        override fun onChatClick() = Unit
        override fun onMainActionClick(action: ProductMainAction) = Unit
        override fun onCompareActionClick() = Unit
        override fun onShoppingListActionClick() = Unit
        override fun onSnackbarActionClick() = Unit
        override fun onMessageShown() = Unit
        override fun onLoginClick() = Unit
        override fun onGoToComparatorClick() = Unit
        override fun onClearComparatorClick() = Unit
        override fun onReplaceInComparatorClick() = Unit
        override fun onBuyCountLimitConfirmClick() = Unit
        override fun onGoToBasketClick() = Unit
        override fun onWebViewError() = Unit
        override fun onCommandHandled() = Unit
        override fun onChatOpened(x: Int, y: Int) = Unit
        override fun onFirstVisibleItemChanged(item: Any?) = Unit
        override fun onChatFabAnchorChanged(isScrolled: Boolean, anchorY: Float) = Unit
        override fun onStart() = Unit
        override fun onStop() = Unit
        override fun onProductNameClick(item: ProductHeaderItem) = Unit
        override fun onProductPhotoClick(photo: PhotoWithOverlay) = Unit
        override fun onProductRatingBarClick() = Unit
        override fun onProductPromotionInfoClick() = Unit
        override fun onPromotionBadgeClick(item: PromotionBadgeItem) = Unit
        override fun onEnergyLabelIconClicked(item: EnergyLabelItem) = Unit
        override fun onEnergyLabelTextClicked(item: EnergyLabelItem) = Unit
        override fun onBuyLimitActionClick(item: ProductActionButtonsItem) = Unit
        override fun onRentActionClick() = Unit
        override fun onBuyboxSectionClick(item: BuyboxSectionItem) = Unit
        override fun onBannerClick(banner: ProductBannersItem.ProductBanner) = Unit
        override fun onShowAllPromotionsClick() = Unit
        override fun onVisibleBannersUpdate(banners: List<ProductBannersItem.ProductBanner>) = Unit
        override fun onProductShowMoreVariantsClick(item: ProductVariantGroupItem) = Unit
        override fun onProductVariantClick(item: ProductVariantItem) = Unit
        override fun onProductVariantGroupTitleClick(item: ProductVariantGroupItem) = Unit
        override fun onShowAllAlternativeProductsClick() = Unit
        override fun onSpecificationClick(item: ProductSpecificationSummaryItem) = Unit
        override fun onDescriptionClick(item: ProductDescriptionItem) = Unit
        override fun onCommentClick(comment: ProductCommentsItem.Comment) = Unit
        override fun onSeeAllCommentsClick() = Unit
        override fun onAskQuestionClick() = Unit
        override fun onQuestionClick(question: QuestionsAndAnswersItem.QuestionData) = Unit
        override fun onAnswerQuestionClick(question: QuestionsAndAnswersItem.QuestionData) = Unit
        override fun onSeeAllQuestionsClick() = Unit
        override fun onRecommendationsProductClick(product: ProductRecommendationsItem.ProductData) = Unit
        override fun onVisibleRecommendationsUpdate(products: List<ProductRecommendationsItem.ProductData>) = Unit
        override fun onBreadcrumbClick(breadcrumb: XDBreadcrumbs.XDBreadcrumb) = Unit
        override fun onAddCommentClick() = Unit
        override fun onInfoMessageClick(item: Any) = Unit
        override fun onTradeInClick() = Unit
    }
}
