package pl.velvirix.feature.product

import android.webkit.WebResourceError
import app.bubble.BubblePlacement
import pl.velvirix.feature.product.common.composables.BuyboxSectionItem
import pl.velvirix.feature.product.common.composables.ChargerInfoItem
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
 * The product screen reports every user action and lifecycle signal through one of these methods.
 * No member has a default body, so a method added here also needs an override in
 * EmptyProductEventListener, or that object stops compiling.
 */
internal interface ProductEventListener {
    /**
     * Shares its parameter type with onEnergyLabelInfoClick, so a call wired to the wrong one
     * still compiles.
     */
    fun onEnergyLabelClicked(item: EnergyLabelItem)

    fun onBuyClicked()

    fun onAddClicked()

    fun onCommentClick(comment: ProductCommentsItem.Comment)

    fun onAction(productMainAction: ProductMainAction)

    fun onBoxPricesInfoClick()

    /**
     * Receives the failing URL together with the WebResourceError that an Android WebView reports
     * while loading a page.
     */
    fun onPageError(url: String, error: WebResourceError)

    fun onBoxPricesClose()

    fun onRefresh()

    fun onNextSpecPage()

    fun onSearchSpecs()

    fun onBoxPricesRevealed()

    fun onFavoriteClick()

    fun onGiftWrappingClose()

    fun onShare()

    fun onReviewsViewAll()

    fun onQuestionsAndAnswers()

    fun onAllSpecsClick()

    fun onCategoryClick()

    fun onRetryLoadDescription()

    fun onExclusionAreas(exclusionAreas: List<BubblePlacement>)

    fun onBack()

    fun onRetryLoadSpecs()

    fun onClose()

    fun onReviewsAndImpressionsClicked()

    fun onExpanded()

    fun onStarsClick()

    fun onCollapsed()

    fun onCategoryItemClick(breadcrumb: XDBreadcrumbs.XDBreadcrumb)

    fun onVisibleItemIdsChanged(firstVisibleIndex: Int, lastVisibleIndex: Int)

    fun onFullscreenChanged(isFullscreen: Boolean)

    /**
     * Takes the same QuestionData type as onQuestionClick; the compiler cannot tell a submit call
     * from a click call.
     */
    fun onSubmitQuestion(questionData: QuestionsAndAnswersItem.QuestionData)

    fun onQuestionClick(questionData: QuestionsAndAnswersItem.QuestionData)

    fun onStart()

    fun onStop()

    fun onEnergyLabelInfoClick(item: EnergyLabelItem)

    fun onDescriptionClick(item: ProductDescriptionItem)

    fun onBuyboxClick(item: BuyboxSectionItem)

    fun onChargerInfoClick(item: ChargerInfoItem)

    fun onHeaderClick(item: ProductHeaderItem)

    fun onPromotionBadgeClick(item: PromotionBadgeItem)

    fun onExpertClick(item: ProductSpecificationSummaryItem)

    /**
     * Shares ProductVariantGroupItem with onMoreInfoVariantClick, so routing an event to the wrong
     * method goes unnoticed at compile time.
     */
    fun onSpecCategoryClick(item: ProductVariantGroupItem)

    fun onRelatedVariantClick(item: ProductVariantItem)

    fun onMoreInfoVariantClick(item: ProductVariantGroupItem)

    fun onPhotoClick(photo: PhotoWithOverlay)

    fun onActionButtonClicked(item: ProductActionButtonsItem)

    fun onBannerClicked(banner: ProductBannersItem.ProductBanner)

    fun onBannersVisible(banners: List<ProductBannersItem.ProductBanner>)

    fun onRecommendationsLoaded(items: List<ProductRecommendationsItem.ProductData>)

    fun onRelatedProductClick(productData: ProductRecommendationsItem.ProductData)

    /**
     * This implementation does nothing: every override returns Unit and ignores its arguments. Use
     * it wherever a listener is required but no reaction is wanted. It is a single shared object,
     * so it must stay free of state.
     */
    object EmptyProductEventListener : ProductEventListener {
        override fun onEnergyLabelClicked(item: EnergyLabelItem) = Unit

        override fun onBuyClicked() = Unit

        override fun onAddClicked() = Unit

        override fun onCommentClick(comment: ProductCommentsItem.Comment) = Unit

        override fun onAction(productMainAction: ProductMainAction) = Unit

        override fun onBoxPricesInfoClick() = Unit

        // Both the URL and the error are dropped here, so no WebView error is surfaced.
        override fun onPageError(url: String, error: WebResourceError) = Unit

        override fun onBoxPricesClose() = Unit

        override fun onRefresh() = Unit

        override fun onNextSpecPage() = Unit

        override fun onSearchSpecs() = Unit

        override fun onBoxPricesRevealed() = Unit

        override fun onFavoriteClick() = Unit

        override fun onGiftWrappingClose() = Unit

        override fun onShare() = Unit

        override fun onReviewsViewAll() = Unit

        override fun onQuestionsAndAnswers() = Unit

        override fun onAllSpecsClick() = Unit

        override fun onCategoryClick() = Unit

        override fun onRetryLoadDescription() = Unit

        override fun onExclusionAreas(exclusionAreas: List<BubblePlacement>) = Unit

        override fun onBack() = Unit

        override fun onRetryLoadSpecs() = Unit

        override fun onClose() = Unit

        override fun onReviewsAndImpressionsClicked() = Unit

        override fun onExpanded() = Unit

        override fun onStarsClick() = Unit

        override fun onCollapsed() = Unit

        override fun onCategoryItemClick(breadcrumb: XDBreadcrumbs.XDBreadcrumb) = Unit

        // Neither index is read, so any values, including negative or reversed ones, are accepted
        // without effect.
        override fun onVisibleItemIdsChanged(firstVisibleIndex: Int, lastVisibleIndex: Int) = Unit

        override fun onFullscreenChanged(isFullscreen: Boolean) = Unit

        override fun onSubmitQuestion(questionData: QuestionsAndAnswersItem.QuestionData) = Unit

        override fun onQuestionClick(questionData: QuestionsAndAnswersItem.QuestionData) = Unit

        override fun onStart() = Unit

        override fun onStop() = Unit

        override fun onEnergyLabelInfoClick(item: EnergyLabelItem) = Unit

        override fun onDescriptionClick(item: ProductDescriptionItem) = Unit

        override fun onBuyboxClick(item: BuyboxSectionItem) = Unit

        override fun onChargerInfoClick(item: ChargerInfoItem) = Unit

        override fun onHeaderClick(item: ProductHeaderItem) = Unit

        override fun onPromotionBadgeClick(item: PromotionBadgeItem) = Unit

        override fun onExpertClick(item: ProductSpecificationSummaryItem) = Unit

        override fun onSpecCategoryClick(item: ProductVariantGroupItem) = Unit

        override fun onRelatedVariantClick(item: ProductVariantItem) = Unit

        override fun onMoreInfoVariantClick(item: ProductVariantGroupItem) = Unit

        override fun onPhotoClick(photo: PhotoWithOverlay) = Unit

        override fun onActionButtonClicked(item: ProductActionButtonsItem) = Unit

        override fun onBannerClicked(banner: ProductBannersItem.ProductBanner) = Unit

        override fun onBannersVisible(banners: List<ProductBannersItem.ProductBanner>) = Unit

        override fun onRecommendationsLoaded(items: List<ProductRecommendationsItem.ProductData>) = Unit

        override fun onRelatedProductClick(productData: ProductRecommendationsItem.ProductData) = Unit
    }
}
