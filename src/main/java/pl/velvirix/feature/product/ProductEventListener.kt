/*
 * Defines the listener through which the product screen reports events, plus
 * EmptyProductEventListener, an object that accepts all of them and does nothing. Each default
 * method either returns Unit or calls one abstract callback with its arguments unchanged, so one
 * callback can serve as many as five names. Several callbacks share a parameter type, so the
 * method name alone decides the route, and retargeting a default still compiles while it moves
 * events from one handler to another.
 */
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
 * Where the code names one callback in several ways, the other names pass the call on to the one
 * that ProductFragment overrides; a name with no such callback does nothing. A method added here
 * without a body also needs an override in EmptyProductEventListener, or that object stops
 * compiling.
 */
internal interface ProductEventListener {
    /**
     * Shares onItemClick with onEnergyLabelIconClicked, so an implementer that overrides only
     * onItemClick sees both names as one event.
     */
    fun onEnergyLabelClicked(item: EnergyLabelItem) = onItemClick(item)

    /**
     * The only name that reaches onBuyClick; onAddClicked goes to onAddToCartClick instead, which
     * keeps buy and add-to-cart apart.
     */
    fun onBuyClicked() = onBuyClick()

    fun onAddClicked() = onAddToCartClick()

    /**
     * Abstract, and no other name forwards here, so comment taps reach implementers only through
     * this method.
     */
    fun onCommentClick(comment: ProductCommentsItem.Comment)

    /**
     * The ProductMainAction is passed unchanged to onMainActionClick; no default inspects which
     * action it is.
     */
    fun onAction(productMainAction: ProductMainAction) = onMainActionClick(productMainAction)

    /**
     * The box-price events (info, close, revealed) all default to Unit and reach no abstract
     * callback, so an implementer sees them only by overriding these names.
     */
    fun onBoxPricesInfoClick() = Unit

    /**
     * Passes url and WebResourceError through to onWebError; onWebViewError, which carries
     * neither, goes to onDismiss instead.
     */
    fun onPageError(url: String, error: WebResourceError) = onWebError(url, error)

    fun onBoxPricesClose() = Unit

    /**
     * Abstract, and nothing in this interface forwards to it, so each implementer decides what a
     * refresh does.
     */
    fun onRefresh()

    fun onNextSpecPage() = Unit

    fun onSearchSpecs() = Unit

    fun onBoxPricesRevealed() = Unit

    /**
     * Abstract and also the target of onShoppingListActionClick, so one override handles both the
     * favorite tap and the shopping-list action.
     */
    fun onFavoriteClick()

    fun onGiftWrappingClose() = Unit

    /**
     * Once an implementer overrides a forwarding name such as onShare, calls under that name no
     * longer reach onShareClick.
     */
    fun onShare() = onShareClick()

    /**
     * onReviewsClick is the target of five names: this one, onReviewsAndImpressionsClicked,
     * onStarsClick, onProductRatingBarClick and onSeeAllCommentsClick. Retargeting any one of them
     * splits that group.
     */
    fun onReviewsViewAll() = onReviewsClick()

    /**
     * Shares onSeeAllClick with onSeeAllQuestionsClick, so that callback alone cannot tell which
     * of the two was tapped.
     */
    fun onQuestionsAndAnswers() = onSeeAllClick()

    /**
     * Goes to onSpecsClick; onSearchSpecs and onNextSpecPage default to Unit and do not reach it.
     */
    fun onAllSpecsClick() = onSpecsClick()

    fun onCategoryClick() = Unit

    /**
     * This retry and onRetryLoadSpecs default to Unit and are not routed to onRetryClick or
     * onErrorRetry, so those callbacks never see them through a default.
     */
    fun onRetryLoadDescription() = Unit

    /**
     * The BubblePlacement list goes to onExclusionAreasChanged as it is; no default copies it,
     * filters it or checks it for emptiness.
     */
    fun onExclusionAreas(exclusionAreas: List<BubblePlacement>) = onExclusionAreasChanged(exclusionAreas)

    /**
     * onBack and onClose forward to different callbacks, onBackClick and onCloseClick, so an
     * implementer can handle them differently.
     */
    fun onBack() = onBackClick()

    fun onRetryLoadSpecs() = Unit

    fun onClose() = onCloseClick()

    fun onReviewsAndImpressionsClicked() = onReviewsClick()

    /**
     * onExpanded and onCollapsed map to onExpandClick and onCollapseClick; neither passes a state
     * value, only which of the two happened.
     */
    fun onExpanded() = onExpandClick()

    fun onStarsClick() = onReviewsClick()

    fun onCollapsed() = onCollapseClick()

    /**
     * The tapped breadcrumb goes on to onBreadcrumbClick; onCategoryClick carries no breadcrumb
     * and stays a no-op.
     */
    fun onCategoryItemClick(breadcrumb: XDBreadcrumbs.XDBreadcrumb) = onBreadcrumbClick(breadcrumb)

    /**
     * Defaults to Unit and feeds no callback, so both indexes are dropped unless this is
     * overridden; nothing here checks that first is not greater than last.
     */
    fun onVisibleItemIdsChanged(firstVisibleIndex: Int, lastVisibleIndex: Int) = Unit

    /**
     * Abstract, and no other name forwards here, so every implementer must handle the fullscreen
     * flag directly.
     */
    fun onFullscreenChanged(isFullscreen: Boolean)

    /**
     * Submissions arrive under this name and under onAnswerQuestionClick, and both end in
     * onQuestionSubmit; onQuestionClick takes the same QuestionData type but stays a separate
     * abstract callback.
     */
    fun onSubmitQuestion(questionData: QuestionsAndAnswersItem.QuestionData) = onQuestionSubmit(questionData)

    fun onQuestionClick(questionData: QuestionsAndAnswersItem.QuestionData)

    /**
     * onStart and onStop are abstract and nothing here calls either, so the order in which they
     * run depends entirely on the caller.
     */
    fun onStart()

    fun onStop()

    /**
     * Energy labels reach two callbacks of the same parameter type: info and text taps go to
     * onItemAction, while label and icon taps go to onItemClick.
     */
    fun onEnergyLabelInfoClick(item: EnergyLabelItem) = onItemAction(item)

    /**
     * From here down, each item-typed name forwards to the abstract callback that takes the same
     * item type, so the compiler rejects a pairing with the wrong type.
     */
    fun onDescriptionClick(item: ProductDescriptionItem) = onOfferClick(item)

    fun onBuyboxClick(item: BuyboxSectionItem) = onInfoItemClick(item)

    fun onChargerInfoClick(item: ChargerInfoItem) = onGalleryItemClick(item)

    /**
     * ProductHeaderItem reaches onRelatedClick both from here and from onProductNameClick.
     */
    fun onHeaderClick(item: ProductHeaderItem) = onRelatedClick(item)

    fun onPromotionBadgeClick(item: PromotionBadgeItem) = onSectionClick(item)

    /**
     * ProductSpecificationSummaryItem reaches onTileClick both from here and from
     * onSpecificationClick.
     */
    fun onExpertClick(item: ProductSpecificationSummaryItem) = onTileClick(item)

    /**
     * Both ProductVariantGroupItem callbacks take the same type, so only the name decides the
     * route. This name and onProductVariantGroupTitleClick go to onLinkClick, while
     * onMoreInfoVariantClick and onProductShowMoreVariantsClick go to onTagClick, and swapping
     * them would still compile.
     */
    fun onSpecCategoryClick(item: ProductVariantGroupItem) = onLinkClick(item)

    /**
     * ProductVariantItem reaches onVariantClick both from here and from onProductVariantClick.
     */
    fun onRelatedVariantClick(item: ProductVariantItem) = onVariantClick(item)

    fun onMoreInfoVariantClick(item: ProductVariantGroupItem) = onTagClick(item)

    /**
     * Abstract; onProductPhotoClick forwards here, so one override covers both names.
     */
    fun onPhotoClick(photo: PhotoWithOverlay)

    /**
     * ProductActionButtonsItem reaches onWarrantyClick both from here and from
     * onBuyLimitActionClick, so that callback receives both kinds of tap.
     */
    fun onActionButtonClicked(item: ProductActionButtonsItem) = onWarrantyClick(item)

    fun onBannerClicked(banner: ProductBannersItem.ProductBanner) = onBannerClick(banner)

    /**
     * Banner lists arrive under this name and under onVisibleBannersUpdate, and both go to
     * onBannersShown; no default skips an empty list.
     */
    fun onBannersVisible(banners: List<ProductBannersItem.ProductBanner>) = onBannersShown(banners)

    /**
     * Lists from this name and from onVisibleRecommendationsUpdate both land in onItemsLoaded, so
     * that callback cannot tell a load from a visibility update by the call alone.
     */
    fun onRecommendationsLoaded(items: List<ProductRecommendationsItem.ProductData>) = onItemsLoaded(items)

    /**
     * A tapped recommendation reaches onProductDataChanged with the same ProductData, whether it
     * comes from here or from onRecommendationsProductClick.
     */
    fun onRelatedProductClick(productData: ProductRecommendationsItem.ProductData) =
        onProductDataChanged(productData)

    // The callbacks ProductFragment answers.
    fun onBuyClick()
    /**
     * Only onCompareActionClick forwards here; onGoToComparatorClick, onClearComparatorClick and
     * onReplaceInComparatorClick are separate abstract members.
     */
    fun onCompareClick()
    fun onShareClick()
    fun onAddToCartClick()
    fun onSpecsClick()
    fun onReviewsClick()
    /**
     * No default in this interface forwards to onErrorRetry, onScrolled, onScreenDisplayed,
     * onRetryClick, onReload, onLoadMore, onPlayVideoClick, onCancel or onTradeInClick, so they
     * run only when called by these exact names.
     */
    fun onErrorRetry()
    fun onQuestionSubmit(question: QuestionsAndAnswersItem.QuestionData)
    fun onItemClick(item: EnergyLabelItem)
    fun onItemAction(item: EnergyLabelItem)
    fun onSeeAllClick()
    fun onGalleryItemClick(item: ChargerInfoItem)
    fun onBreadcrumbClick(breadcrumb: XDBreadcrumbs.XDBreadcrumb)
    fun onLinkClick(item: ProductVariantGroupItem)
    fun onTagClick(item: ProductVariantGroupItem)
    fun onBannerClick(item: ProductBannersItem.ProductBanner)
    fun onInfoItemClick(item: BuyboxSectionItem)
    fun onExpandClick()
    fun onOfferClick(item: ProductDescriptionItem)
    fun onBackClick()
    fun onVariantClick(item: ProductVariantItem)
    fun onRelatedClick(data: ProductHeaderItem)
    fun onScrolled(dx: Int, dy: Int)
    fun onBannersShown(list: List<ProductBannersItem.ProductBanner>)
    fun onWebError(url: String, error: WebResourceError)
    fun onCollapseClick()
    fun onItemsLoaded(items: List<ProductRecommendationsItem.ProductData>)
    fun onScreenDisplayed()
    fun onRetryClick()
    fun onExclusionAreasChanged(areas: List<BubblePlacement>)
    fun onReload()
    fun onLoadMore()
    fun onProductDataChanged(product: ProductRecommendationsItem.ProductData)
    fun onPlayVideoClick()
    fun onCancel()
    fun onConfirm()
    /**
     * Receives both onWebViewError and onCommandHandled, so it runs after a web view error as well
     * as after a handled command.
     */
    fun onDismiss()
    fun onCloseClick()
    fun onTradeInClick()
    fun onSectionClick(item: PromotionBadgeItem)
    fun onTileClick(item: ProductSpecificationSummaryItem)
    fun onMainActionClick(action: ProductMainAction)
    fun onWarrantyClick(item: ProductActionButtonsItem)

    // What ProductScreen reports, where ProductFragment names it in another way.
    fun onCompareActionClick() = onCompareClick()
    fun onShoppingListActionClick() = onFavoriteClick()
    /**
     * The buy-count limit confirmation is the only name routed to onConfirm; onCancel has no
     * forwarding name at all.
     */
    fun onBuyCountLimitConfirmClick() = onConfirm()
    /**
     * Unlike onPageError, this carries no url or error, so no details of the failure reach the
     * implementer.
     */
    fun onWebViewError() = onDismiss()
    fun onCommandHandled() = onDismiss()
    fun onProductNameClick(item: ProductHeaderItem) = onRelatedClick(item)
    fun onProductPhotoClick(photo: PhotoWithOverlay) = onPhotoClick(photo)
    fun onProductRatingBarClick() = onReviewsClick()
    fun onEnergyLabelIconClicked(item: EnergyLabelItem) = onItemClick(item)
    fun onEnergyLabelTextClicked(item: EnergyLabelItem) = onItemAction(item)
    fun onBuyLimitActionClick(item: ProductActionButtonsItem) = onWarrantyClick(item)
    fun onBuyboxSectionClick(item: BuyboxSectionItem) = onInfoItemClick(item)
    fun onVisibleBannersUpdate(banners: List<ProductBannersItem.ProductBanner>) = onBannersShown(banners)
    fun onProductShowMoreVariantsClick(item: ProductVariantGroupItem) = onTagClick(item)
    fun onProductVariantClick(item: ProductVariantItem) = onVariantClick(item)
    fun onProductVariantGroupTitleClick(item: ProductVariantGroupItem) = onLinkClick(item)
    fun onSpecificationClick(item: ProductSpecificationSummaryItem) = onTileClick(item)
    fun onSeeAllCommentsClick() = onReviewsClick()
    /**
     * Answering a question is reported as a submission through onQuestionSubmit, the same callback
     * onSubmitQuestion uses, and not through onQuestionClick.
     */
    fun onAnswerQuestionClick(question: QuestionsAndAnswersItem.QuestionData) = onQuestionSubmit(question)
    fun onSeeAllQuestionsClick() = onSeeAllClick()
    fun onRecommendationsProductClick(product: ProductRecommendationsItem.ProductData) = onProductDataChanged(product)
    fun onVisibleRecommendationsUpdate(products: List<ProductRecommendationsItem.ProductData>) = onItemsLoaded(products)

    // What ProductScreen reports that only it names.
    fun onChatClick()
    /**
     * Each member in this last group is abstract and no default reaches it, so every implementer
     * must handle each one by name.
     */
    fun onSnackbarActionClick()
    fun onMessageShown()
    fun onLoginClick()
    fun onGoToComparatorClick()
    fun onClearComparatorClick()
    fun onReplaceInComparatorClick()
    fun onGoToBasketClick()
    fun onChatOpened(x: Int, y: Int)
    /**
     * Takes Any?, so null is a valid item and the implementer must handle it along with whatever
     * runtime types it expects.
     */
    fun onFirstVisibleItemChanged(item: Any?)
    fun onChatFabAnchorChanged(isScrolled: Boolean, anchorY: Float)
    fun onProductPromotionInfoClick()
    fun onRentActionClick()
    fun onShowAllPromotionsClick()
    fun onShowAllAlternativeProductsClick()
    fun onAskQuestionClick()
    fun onAddCommentClick()
    /**
     * Takes a non-null Any, so callers cannot pass null and the implementer has to check the
     * runtime type itself.
     */
    fun onInfoMessageClick(item: Any)

    /**
     * Overrides the abstract members and the forwarding defaults alike with bodies that return
     * Unit at once, so it can be passed wherever a ProductEventListener is required and every
     * event is dropped.
     */
    object EmptyProductEventListener : ProductEventListener {
        // Because even forwarding names are overridden, a call such as onStarsClick on this object
        // stops here and never reaches onReviewsClick.
        override fun onEnergyLabelClicked(item: EnergyLabelItem) = Unit

        override fun onBuyClicked() = Unit

        override fun onAddClicked() = Unit

        override fun onCommentClick(comment: ProductCommentsItem.Comment) = Unit

        override fun onAction(productMainAction: ProductMainAction) = Unit

        override fun onBoxPricesInfoClick() = Unit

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

        override fun onBuyClick() = Unit
        override fun onCompareClick() = Unit
        override fun onShareClick() = Unit
        override fun onAddToCartClick() = Unit
        override fun onSpecsClick() = Unit
        override fun onReviewsClick() = Unit
        override fun onErrorRetry() = Unit
        override fun onQuestionSubmit(question: QuestionsAndAnswersItem.QuestionData) = Unit
        override fun onItemClick(item: EnergyLabelItem) = Unit
        override fun onItemAction(item: EnergyLabelItem) = Unit
        override fun onSeeAllClick() = Unit
        override fun onGalleryItemClick(item: ChargerInfoItem) = Unit
        override fun onBreadcrumbClick(breadcrumb: XDBreadcrumbs.XDBreadcrumb) = Unit
        override fun onLinkClick(item: ProductVariantGroupItem) = Unit
        override fun onTagClick(item: ProductVariantGroupItem) = Unit
        override fun onBannerClick(item: ProductBannersItem.ProductBanner) = Unit
        override fun onInfoItemClick(item: BuyboxSectionItem) = Unit
        override fun onExpandClick() = Unit
        override fun onOfferClick(item: ProductDescriptionItem) = Unit
        override fun onBackClick() = Unit
        override fun onVariantClick(item: ProductVariantItem) = Unit
        override fun onRelatedClick(data: ProductHeaderItem) = Unit
        override fun onScrolled(dx: Int, dy: Int) = Unit
        override fun onBannersShown(list: List<ProductBannersItem.ProductBanner>) = Unit
        override fun onWebError(url: String, error: WebResourceError) = Unit
        override fun onCollapseClick() = Unit
        override fun onItemsLoaded(items: List<ProductRecommendationsItem.ProductData>) = Unit
        override fun onScreenDisplayed() = Unit
        override fun onRetryClick() = Unit
        override fun onExclusionAreasChanged(areas: List<BubblePlacement>) = Unit
        override fun onReload() = Unit
        override fun onLoadMore() = Unit
        override fun onProductDataChanged(product: ProductRecommendationsItem.ProductData) = Unit
        override fun onPlayVideoClick() = Unit
        override fun onCancel() = Unit
        override fun onConfirm() = Unit
        override fun onDismiss() = Unit
        override fun onCloseClick() = Unit
        override fun onTradeInClick() = Unit
        override fun onSectionClick(item: PromotionBadgeItem) = Unit
        override fun onTileClick(item: ProductSpecificationSummaryItem) = Unit
        override fun onMainActionClick(action: ProductMainAction) = Unit
        override fun onWarrantyClick(item: ProductActionButtonsItem) = Unit
        override fun onChatClick() = Unit
        override fun onSnackbarActionClick() = Unit
        override fun onMessageShown() = Unit
        override fun onLoginClick() = Unit
        override fun onGoToComparatorClick() = Unit
        override fun onClearComparatorClick() = Unit
        override fun onReplaceInComparatorClick() = Unit
        override fun onGoToBasketClick() = Unit
        override fun onChatOpened(x: Int, y: Int) = Unit
        override fun onFirstVisibleItemChanged(item: Any?) = Unit
        override fun onChatFabAnchorChanged(isScrolled: Boolean, anchorY: Float) = Unit
        override fun onProductPromotionInfoClick() = Unit
        override fun onRentActionClick() = Unit
        override fun onShowAllPromotionsClick() = Unit
        override fun onShowAllAlternativeProductsClick() = Unit
        override fun onAskQuestionClick() = Unit
        override fun onAddCommentClick() = Unit
        override fun onInfoMessageClick(item: Any) = Unit
    }
}
