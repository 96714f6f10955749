/*
 * Gathers Android view, resource and animation extensions, mappers from service models to
 * analytics records, and helpers that choose order and payment status texts and colours. Most
 * analytics mappers send their three category levels through categoryHierarchy, which fills the
 * top slot first from whichever levels are present. The status helpers each compute the same three
 * payment flags locally. They test cancellation state before payment state and payment state
 * before order status, so the first matching branch wins. The Glide and Coil helpers share
 * imageSourceValue to unwrap an ImageSource, and the progress bar helpers read the system animator
 * scale at call time.
 */
package pl.velvirix.lib_ui_common.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.AnyRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import coil3.request.ImageRequest
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

import pl.velvirix.lib_analytics.AnalyticsProduct
import pl.velvirix.lib_analytics.AnalyticsProduct.CategoryData
import pl.velvirix.lib_analytics.BasketContentItem
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_common.doubleOrZero
import pl.velvirix.lib_common.ValidationPatterns
import pl.velvirix.lib_service.model.AdditionalServiceVariant
import pl.velvirix.lib_service.model.Basket
import pl.velvirix.lib_service.model.BasketItem
import pl.velvirix.lib_service.model.CancellationState
import pl.velvirix.lib_service.model.CarouselProductQueryItem
import pl.velvirix.lib_service.model.ChildBasketItem
import pl.velvirix.lib_service.model.ContentZoneProduct
import pl.velvirix.lib_service.model.OrderGiftCardPaymentStatus
import pl.velvirix.lib_service.model.OrderStatus
import pl.velvirix.lib_service.model.PaymentTransaction
import pl.velvirix.lib_service.model.Product
import pl.velvirix.lib_service.model.ProductBadge
import pl.velvirix.lib_service.model.ProductDetails
import pl.velvirix.lib_service.model.ProductHeaderExtended
import pl.velvirix.lib_service.model.ProductMark
import pl.velvirix.lib_service.model.ProductMarkExtended
import pl.velvirix.lib_service.model.ProductQueryCriteria
import pl.velvirix.lib_service.model.TransactionProvider
import pl.velvirix.lib_service.model.TransactionStatus
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.OrderData
import pl.velvirix.lib_ui_common.R
import pl.velvirix.lib_ui_common.model.FilterRange
import pl.velvirix.lib_ui_common.model.ProductQuery
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.PromotionBadgeItem
import pl.velvirix.ui.XDResources.Color
import pl.velvirix.ui.XDResources.Icon
import pl.velvirix.ui.XDResources.Opacity
import pl.velvirix.ui.XDResources.Typography
import pl.velvirix.ui.common.ImageSource
import pl.velvirix.ui.resources.findIcon
import androidx.compose.ui.text.TextLayoutResult
import app.text.NEW_LINE

/**
 * The resource is not read until the returned Lazy is first accessed, so it can back a property
 * that is initialised before the Activity has its resources. The first read computes and caches
 * the value using lazy's default synchronized mode.
 */
fun Activity.dimensionPixelSizeLazy(@DimenRes id: Int) = lazy {
    resources.getDimensionPixelSize(id)
}

/**
 * Uses the same deferred, cached lookup for an integer resource.
 */
fun Activity.integerResourceLazy(@IntegerRes id: Int) = lazy {
    resources.getInteger(id)
}

/**
 * The opacity resource holds an integer on a 0–255 scale, and dividing by 255f maps it to alpha's
 * 0..1 range. For example, 128 gives about 0.502.
 */
fun View.setOpacity(opacity: Opacity) {
    alpha = context.resources.getInteger(opacity.resId) / 255f
}

/**
 * Resolves the Color's resource id to an ARGB int through Context.getColor before applying it as a
 * solid background.
 */
fun View.setBackgroundColorRes(color: Color) {
    setBackgroundColor((context.getColor(color.resId)))
}

/**
 * setColorFilter with a single colour uses the default SRC_ATOP mode, so every opaque pixel of the
 * image takes the colour.
 */
fun ImageView.setTintColorRes(color: Color) {
    setColorFilter((context.getColor(color.resId)))
}

/**
 * ViewPropertyAnimator holds only one listener, so this replaces any listener set earlier,
 * including one set by a previous call. Callbacks that are not passed default to no-ops.
 */
fun ViewPropertyAnimator.setAnimatorCallbacks(
    onRepeat: () -> Unit = {},
    onEnd: () -> Unit = {},
    onCancel: () -> Unit = {},
    onStart: () -> Unit = {}
) {
    // Each override forwards directly to its lambda and ignores the Animator argument.
    setListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animator: Animator) = onRepeat()
        override fun onAnimationEnd(animator: Animator) = onEnd()
        override fun onAnimationCancel(animator: Animator) = onCancel()
        override fun onAnimationStart(animator: Animator) = onStart()
    })
}

fun TextView.setTextColorRes(color: Color) {
    setTextColor(context.getColor(color.resId))
}

/**
 * Appends one NEW_LINE for each line that the measured layout is short of minLines, so a Text can
 * reserve a fixed height. For example, minLines 3 with lineCount 1 appends two line breaks. When
 * lineCount already reaches minLines the repeat count is zero or negative, repeat does nothing,
 * and the text comes back unchanged.
 */
fun padToMinLines(textLayoutResult: TextLayoutResult, initialText: String, minLines: Int): String {
    return StringBuilder(initialText).apply {
        repeat(minLines - textLayoutResult.lineCount) {
            append(String.NEW_LINE)
        }
    }.toString()
}

fun TextView.applyTypography(typography: Typography) {
    // getDimension already returns pixels, so COMPLEX_UNIT_PX prevents the size from being scaled
    // a second time.
    setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(typography.fontSizeRes))
    // The line height resource is added as extra spacing with a multiplier of 1, not set as an
    // absolute line height.
    setLineSpacing(context.resources.getDimension(typography.lineHeightRes), 1f)
}

/**
 * Restores what hideWithAnimation and hideProgressBarNow change, which is alpha 0 and GONE
 * visibility, so the same bar can be shown again.
 */
fun MaterialProgressBar.resetProgressBar() {
    clearAnimation()
    alpha = 1f
    visibility = View.VISIBLE
}

/**
 * Resolves the deferred text with the view's context, shows the snackbar at once and returns it. A
 * supplied action runs on every dismissal, whatever the dismiss event.
 */
fun DeferrableString.makeSnackbar(view: View, duration: Int = Snackbar.LENGTH_SHORT, action: (() -> Unit)? = null): Snackbar {
    val context = view.context
    return Snackbar.make(view, this.resolve(context), duration).apply {
        if (action != null) addDismissListener(action)

        // Looks up the Material snackbar_text view inside the snackbar layout and raises its line
        // limit to 10, so long messages are not cut at the default limit.
        this.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).apply {
            maxLines = 10
        }
        show()
    }
}

/**
 * Only input that matches ValidationPatterns.phoneRegex is split; anything else throws
 * IllegalStateException, so callers must check the pattern first. The split breaks on a plus sign
 * with any surrounding whitespace, or on a run of whitespace. Taken alone, it turns "123 + 456
 * 789" into 123, 456 and 789. Empty pieces, such as those from a leading separator, are dropped.
 */
fun String.splitSkuSearch() =
    if (ValidationPatterns.phoneRegex.matches(this))
        Regex("(\\s*\\+\\s*)|\\s+")
            .split(this, 0)
            .map { it.trim().toString() }
            .filter(String::isNotEmpty)
    else throw IllegalStateException("string not matching search skus pattern")

/**
 * Additional services get a single fixed category level with a literal name and no id, no brand
 * fields and the gross price. They skip categoryHierarchy entirely.
 */
fun AdditionalServiceVariant.toAnalyticsAdditionalService(eventLocation: EventLocation? = null): AnalyticsProduct =
    AnalyticsProduct(
        CategoryData("Additional Services", null),
        null,
        null,
        null,
        id.orEmpty(),
        name.orEmpty(),
        price.grossValue,
        eventLocation?.location
    )

/**
 * The top level prefers the group reached through parentCategory and falls back to the category's
 * own parentGroup. Names prefer the plural form over the singular. categoryHierarchy then shifts
 * levels up when some are missing, and the basket count is passed as quantity.
 */
fun BasketItem.toAnalyticsBasketItem(eventLocation: EventLocation? = null): AnalyticsProduct {
    val category = productHeader.category
    return categoryHierarchy(
        category?.let { it.parentCategory?.parentGroup?.name.orDefault(it.parentGroup?.name) },
        category?.let { it.parentCategory?.parentGroup?.id.orDefault(it.parentGroup?.id) },
        category?.parentCategory?.let { it.namePlural.orDefault(it.nameSingular) },
        category?.parentCategory?.id,
        category?.let { it.namePlural.orDefault(it.nameSingular) },
        category?.id
    ).let { d ->
        AnalyticsProduct(
            d.topCategory,
            d.parentCategory,
            d.category,
            productHeader.producer?.name,
            productId,
            productHeader.name,
            price.grossValue,
            eventLocation?.location,
            quantity = count
        )
    }
}

/**
 * Here the levels run group, then category, then subcategory. The price comes from the caller
 * rather than from the item, and the subcategory id goes through toString to fit the String
 * parameter.
 */
fun CarouselProductQueryItem.toAnalyticsCarouselProduct(sellPrice: Double, eventLocation: EventLocation): AnalyticsProduct =
    categoryHierarchy(
        group?.name,
        group?.id,
        group?.category?.let { it.namePlural.orDefault(it.nameSingular) },
        group?.category?.id,
        group?.category?.subcategory?.let { it.namePlural.orDefault(it.nameSingular) },
        group?.category?.subcategory?.id?.toString()
    ).let { d ->
        AnalyticsProduct(
            d.topCategory,
            d.parentCategory,
            d.category,
            producer?.name,
            id.orEmpty(),
            name.orEmpty(),
            sellPrice,
            eventLocation.location
        )
    }

/**
 * A child item may lack its header, price and id. A present insurance code replaces the product
 * id, a missing name becomes empty, and the gross price goes through doubleOrZero.
 */
fun ChildBasketItem.toAnalyticsChildBasketItem(eventLocation: EventLocation? = null): AnalyticsProduct {
    val category = productHeader?.category
    return categoryHierarchy(
        category?.let { it.parentCategory?.parentGroup?.name.orDefault(it.parentGroup?.name) },
        category?.let { it.parentCategory?.parentGroup?.id.orDefault(it.parentGroup?.id) },
        category?.parentCategory?.let { it.namePlural.orDefault(it.nameSingular) },
        category?.parentCategory?.id,
        category?.let { it.namePlural.orDefault(it.nameSingular) },
        category?.id
    ).let { d ->
        AnalyticsProduct(
            d.topCategory,
            d.parentCategory,
            d.category,
            productHeader?.producer?.name,
            insurance?.insuranceCode.orDefault(productId.orEmpty()),
            productHeader?.name.orEmpty(),
            price?.grossValue.doubleOrZero(),
            eventLocation?.location,
            quantity = count
        )
    }
}


/**
 * Content zone products carry only a group and a category, so the last two levels are null.
 * categoryHierarchy then returns the group as top, the category as parent and no third level.
 */
fun ContentZoneProduct.toAnalyticsContentZoneProduct(eventLocation: EventLocation): AnalyticsProduct =
    categoryHierarchy(
        group?.groupName,
        group?.groupId?.toString(),
        group?.category?.categoryName,
        group?.category?.categoryId?.toString(),
        null,
        null
    ).let { d ->
        AnalyticsProduct(
            d.topCategory,
            d.parentCategory,
            d.category,
            producer?.producerName,
            productId.toString(),
            productName.orEmpty(),
            price?.price.doubleOrZero(),
            eventLocation.location
        )
    }

/**
 * Uses the same hierarchy rule as the basket mappers, but the category and producer are read
 * without null checks. Quantity defaults to 1.
 */
fun Product.toAnalyticsProduct(
    eventLocation: EventLocation? = null,
    quantity: Int = 1
): AnalyticsProduct =
    categoryHierarchy(
        category.parentCategory?.parentGroup?.name.orDefault(category.parentGroup?.name),
        category.parentCategory?.parentGroup?.id.orDefault(category.parentGroup?.id),
        category.parentCategory?.let { it.namePlural.orDefault(it.nameSingular) },
        category.parentCategory?.id,
        category.namePlural.orDefault(category.nameSingular),
        category.id
    ).let { d ->
        AnalyticsProduct(
            d.topCategory,
            d.parentCategory,
            d.category,
            producer.name,
            id,
            name,
            priceInfo.price,
            eventLocation?.location,
            quantity = quantity
        )
    }

/**
 * The promotion badge labels and a fixed quantity of 1 are passed positionally after the location.
 */
fun ProductDetails.toAnalyticsProductDetails(
    eventLocation: EventLocation? = null,
    promotionBadges: List<String> = emptyList()
): AnalyticsProduct =
    categoryHierarchy(
        category.parentCategory?.parentGroup?.name.orDefault(category.parentGroup?.name),
        category.parentCategory?.parentGroup?.id.orDefault(category.parentGroup?.id),
        category.parentCategory?.let { it.namePlural.orDefault(it.nameSingular) },
        category.parentCategory?.id,
        category.namePlural.orDefault(category.nameSingular),
        category.id
    ).let { d ->
        AnalyticsProduct(
            d.topCategory,
            d.parentCategory,
            d.category,
            producer.name,
            id,
            name,
            priceInfo.price,
            eventLocation?.location,
            promotionBadges,
            1
        )
    }

fun ProductHeaderExtended.toAnalyticsProductHeader(eventLocation: EventLocation): AnalyticsProduct {
    // Copies the nullable category property into a local so the same value is used for all six
    // hierarchy arguments.
    val category = category
    return categoryHierarchy(
        category?.let { it.parentCategory?.parentGroup?.name.orDefault(it.parentGroup?.name) },
        category?.let { it.parentCategory?.parentGroup?.id.orDefault(it.parentGroup?.id) },
        category?.parentCategory?.let { it.namePlural.orDefault(it.nameSingular) },
        category?.parentCategory?.id,
        category?.let { it.namePlural.orDefault(it.nameSingular) },
        category?.id
    ).let { d ->
        AnalyticsProduct(
            d.topCategory,
            d.parentCategory,
            d.category,
            producer.name,
            id,
            name,
            priceInfo.price,
            eventLocation.location,
            quantity = 1
        )
    }
}

/**
 * Appends one space that carries the tinted icon as an ImageSpan and returns the same builder for
 * chaining. A null drawable from getDrawable throws NullPointerException because of the forced
 * non-null.
 */
fun SpannableStringBuilder.appendIconSpan(
    context: Context,
    icon: Icon,
    iconColor: Color,
    textSize: Float
) = apply {
    val iconDrawable = ContextCompat.getDrawable(context, icon.resId)!!
    val newDrawable = DrawableCompat.wrap(iconDrawable)
    // The tint is applied to the DrawableCompat wrapper, and that wrapper is the drawable placed
    // in the span.
    DrawableCompat.setTint(newDrawable, context.getColor(iconColor.resId))
    // Scales the icon so its height equals textSize and its width keeps the aspect ratio. For
    // example, a 24×48 icon with textSize 36 gets bounds of 36 wide and 72 high.
    val imageSizeMultiplier = textSize / iconDrawable.intrinsicHeight
    newDrawable.setBounds(
        0,
        0,
        (iconDrawable.intrinsicWidth * imageSizeMultiplier).toInt(),
        textSize.toInt()
    )
    // ALIGN_BASELINE puts the icon's bottom on the text baseline instead of on the line's descent.
    val span = ImageSpan(newDrawable, ImageSpan.ALIGN_BASELINE)
    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later outside the icon span.
    append(" ", span, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * Builds the purchase record for a basket line. A missing producer name, category id or parent
 * category id becomes an empty string, while the producer id stays nullable.
 */
fun BasketItem.toPurchaseItem(): BasketContentItem =
    BasketContentItem(
        productId,
        price.grossValue,
        count,
        productHeader.name,
        productHeader.producer?.id,
        productHeader.producer?.name.orEmpty(),
        productHeader.category?.id.orEmpty(),
        productHeader.category?.parentCategory?.id.orEmpty()
    )

/**
 * Reads the global animator duration scale, which defaults to 1 when the setting is absent. A
 * scale of 0 turns animators off, so only a positive value counts as enabled.
 */
fun Context.isAnimationEnabled(): Boolean {
    val animationScale = Settings.Global.getFloat(
        contentResolver,
        Settings.Global.ANIMATOR_DURATION_SCALE,
        1f
    )
    return animationScale > 0f
}

/**
 * Each list field is parsed from a comma-separated string: null becomes an empty list and empty
 * segments are dropped, so "1,,2" gives 1 and 2. Feature values are semicolon-separated groups,
 * with the first comma element as the key and the rest as its values; "f1,a,b;f2,c" maps f1 to a,b
 * and f2 to c. Feature ranges read key,min,max, and a bound that is not numeric becomes null. A
 * range group with fewer than three elements throws IndexOutOfBoundsException, and a non-numeric
 * department id throws NumberFormatException. For repeated keys, associate keeps the last group.
 */
fun ProductQueryCriteria.toProductQuery(): ProductQuery =
    ProductQuery(
        groupIds = (groupIds?.split(",") ?: emptyList()).filter { it.isNotEmpty() },
        categoryIds = (categoryIds?.split(",") ?: emptyList()).filter { it.isNotEmpty() },
        producerIds = (producerIds?.split(",") ?: emptyList()).filter { it.isNotEmpty() },
        productIds = (productIds?.split(",") ?: emptyList()).filter { it.isNotEmpty() },
        searchText = searchText,
        searchInDescription = searchInDescription,
        featureValueIds = featureValueIds?.split(";")?.filter { it.isNotEmpty() }?.map { it.split(",") }?.associate { it[0] to it.subList(1, it.size) } ?: emptyMap(),
        featureRanges = featureRanges?.split(";")?.filter { it.isNotEmpty() }?.map { it.split(",") }?.associate { g -> g[0] to FilterRange(g[1].toDoubleOrNull(), g[2].toDoubleOrNull()) } ?: emptyMap(),
        priceRangeMinValue = priceRange?.minValue,
        priceRangeMaxValue = priceRange?.maxValue,
        guaranteeLengths = (guaranteeLengths?.split(",") ?: emptyList()).filter { it.isNotEmpty() },
        ean = ean,
        availabilityStatus = availabilityStatus,
        productMarks = (productMarks?.split(",") ?: emptyList()).filter { it.isNotEmpty() },
        departmentIds = departments?.split(",")?.filter { it.isNotEmpty() }?.map { it.toInt() } ?: emptyList(),
        expand = (expand?.split(",") ?: emptyList()).filter { it.isNotEmpty() }
    )

/**
 * Checks both directions, up (-1) and down (1), from the current scroll position. A view whose
 * content fits entirely returns false.
 */
fun View.isVerticallyScrollable(): Boolean =
    canScrollVertically(-1) || canScrollVertically(1)

/**
 * The when is exhaustive over the service enum, so a new service status forces a branch to be
 * added here. No branch produces PAYMENT_FAILED.
 */
fun OrderStatus.toUiOrderStatus(): OrderData.OrderStatus =
    when (this) {
        OrderStatus.New -> OrderData.OrderStatus.NEW
        OrderStatus.Accepted -> OrderData.OrderStatus.ACCEPTED
        OrderStatus.InRealization -> OrderData.OrderStatus.IN_REALIZATION
        OrderStatus.Completed -> OrderData.OrderStatus.COMPLETED
        OrderStatus.Closed -> OrderData.OrderStatus.CLOSED
        OrderStatus.Canceled -> OrderData.OrderStatus.CANCELED
        OrderStatus.WaitingInDepartment -> OrderData.OrderStatus.WAITING_IN_DEPARTMENT
        OrderStatus.Sent -> OrderData.OrderStatus.SENT
        OrderStatus.WaitingInPickupPoint -> OrderData.OrderStatus.WAITING_IN_PICKUP_POINT
        OrderStatus.Unknown -> OrderData.OrderStatus.UNKNOWN
    }

/**
 * Each basket item is followed by its children, and each child is followed only by its first
 * grandchild, if it has one; additional services come last. For example, item A with child B
 * (grandchildren C and D) and child E gives A, B, C, E. A null items or services list adds
 * nothing, and the inner lambda's item shadows the outer one.
 */
fun Basket.toAnalyticsBasket(): List<AnalyticsProduct> =
    items?.flatMap { item ->
        listOf(item.toAnalyticsBasketItem()) + (item.childItems?.flatMap { item ->
            listOfNotNull(
                item.toAnalyticsChildBasketItem(),
                item.childItems?.firstOrNull()?.toAnalyticsChildBasketItem()
            )
        } ?: emptyList())
    }.orEmpty() + selectedAdditionalServices?.map { item ->
        item.toAnalyticsAdditionalService()
    }.orEmpty()

/**
 * The variant is compared exactly with the lowercase "hero", so a badge sent with other casing is
 * not a hero. A hero variant at any index other than 0 becomes a regular badge, and the last
 * constructor flag is always false.
 */
fun List<ProductBadge>.toProductBadges(productId: String): List<PromotionBadgeItem> {
    // only the first badge in the list can be shown as the hero badge
    return this.mapIndexed { index, badge ->
        val isHero = badge.promoVariant == "Hero".lowercase() && index == 0
        PromotionBadgeItem(
            badge.id,
            badge.promoLabel.orEmpty(),
            productId,
            badge.promoIcon?.findIcon(Icon.Tag20),
            isHero,
            false
        )
    }
}

/**
 * Draws the drawable at its intrinsic pixel size into a new ARGB_8888 bitmap. A drawable without
 * an intrinsic size reports -1, and createBitmap then throws IllegalArgumentException.
 */
fun Context.vectorToBitmap(@DrawableRes vectorResId: Int): Bitmap {
    val vectorDrawable = ContextCompat.getDrawable(this, vectorResId)
    val bitmap = Bitmap.createBitmap(
        vectorDrawable!!.intrinsicWidth,
        vectorDrawable.intrinsicHeight,
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    // Bounds default to empty, so without this call nothing would be drawn and the bitmap would
    // stay transparent.
    vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
    vectorDrawable.draw(canvas)
    return bitmap
}

/**
 * Returns a new list with one element swapped. An index outside 0 until size leaves every element
 * unchanged and does not throw.
 */
fun <E> Iterable<E>.replaceAt(index: Int, item: E) =
    mapIndexed { i, e -> if (i == index) item else e }

/**
 * Precedence is: null during any cancellation, then the pending-payment prompt, then the
 * failed-payment prompt, otherwise null.
 */
fun getOrderStatusMessage(
    orderStatus: OrderData.OrderStatus,
    cancellationState: CancellationState?,
    paymentTransaction: PaymentTransaction?,
    showActionOnPending: Boolean = true
): DeferrableString? {
    // Pending means the transaction status is Pending and the provider is not the excluded one. A
    // null provider also counts as pending.
    val isPendingPayNow =
        (paymentTransaction?.status == TransactionStatus.Pending && paymentTransaction.provider != TransactionProvider.DotPay)
    // Failed requires a non-null provider other than the excluded one, and a status outside Paid,
    // Processing, Pending and Error, so it never overlaps with pending or error.
    val isPaymentFailed = paymentTransaction?.provider != null && paymentTransaction.provider != TransactionProvider.DotPay &&
            (paymentTransaction.status != TransactionStatus.Paid && paymentTransaction.status != TransactionStatus.Processing &&
                    paymentTransaction.status != TransactionStatus.Pending && paymentTransaction.status != TransactionStatus.Error)
    // Error uses the same provider rule as failed but matches only the Error status.
    val isPaymentError =
        paymentTransaction?.provider != null && paymentTransaction.provider != TransactionProvider.DotPay &&
                paymentTransaction.status == TransactionStatus.Error

    // A requested or completed cancellation hides any payment prompt, even while a payment is
    // pending.
    return if (cancellationState == CancellationState.RequestSent || cancellationState == CancellationState.CancellationCompleted) {
        null
    } else if (isPendingPayNow && showActionOnPending) {
        // Reached only when showActionOnPending is true. When it is false, a pending transaction
        // falls to the next test, which cannot match Pending, so the result is null unless the
        // order status is PAYMENT_FAILED.
        resource(R.string.order_action_pending_payment)
    } else if (orderStatus == OrderData.OrderStatus.PAYMENT_FAILED || isPaymentFailed || isPaymentError) {
        resource(R.string.order_action_failed_payment)
    } else {
        null
    }
}

/**
 * The payment flags use the same rules as in getOrderStatusMessage.
 */
fun getOrderStatusColor(
    orderStatus: OrderData.OrderStatus?,
    cancellationState: CancellationState?,
    giftCardPaymentStatus: OrderGiftCardPaymentStatus?,
    paymentTransaction: PaymentTransaction?
): Color {
    val isPendingPayNow =
        (paymentTransaction?.status == TransactionStatus.Pending && paymentTransaction.provider != TransactionProvider.DotPay)
    val isPaymentFailed = paymentTransaction?.provider != null && paymentTransaction.provider != TransactionProvider.DotPay &&
            (paymentTransaction.status != TransactionStatus.Paid && paymentTransaction.status != TransactionStatus.Processing &&
                    paymentTransaction.status != TransactionStatus.Pending && paymentTransaction.status != TransactionStatus.Error)
    val isPaymentError =
        paymentTransaction?.provider != null && paymentTransaction.provider != TransactionProvider.DotPay &&
                paymentTransaction.status == TransactionStatus.Error
    // Cancellation beats payment state, and payment state beats order status. For example, a Sent
    // order whose transaction status is Error returns Danger800, not Info800. A null orderStatus
    // matches no status branch and falls through to the gift card check and then to Neutral900.
    return when {
        cancellationState == CancellationState.RequestSent -> (Color.Warning800)
        (cancellationState == CancellationState.CancellationCompleted) -> Color.Neutral600
        (isPendingPayNow) -> Color.Brand700
        (isPaymentFailed || isPaymentError) -> Color.Danger800
        (orderStatus in listOf(
            OrderData.OrderStatus.NEW,
            OrderData.OrderStatus.ACCEPTED,
            OrderData.OrderStatus.IN_REALIZATION
        )) -> Color.Success800
        (orderStatus in listOf(
            OrderData.OrderStatus.SENT,
            OrderData.OrderStatus.WAITING_IN_DEPARTMENT,
            OrderData.OrderStatus.WAITING_IN_PICKUP_POINT
        )) -> Color.Info800
        (orderStatus == OrderData.OrderStatus.CANCELED) -> Color.Neutral600
        (orderStatus == OrderData.OrderStatus.PAYMENT_FAILED) -> Color.Danger800
        (giftCardPaymentStatus == OrderGiftCardPaymentStatus.Failed) -> Color.Danger800
        else -> Color.Neutral900
    }
}

fun getPaymentStatusMessage(
    orderStatus: OrderData.OrderStatus,
    cancellationState: CancellationState?,
    paymentTransaction: PaymentTransaction?,
    description: String?
): DeferrableString? {
    val isPendingPayNow =
        (paymentTransaction?.status == TransactionStatus.Pending && paymentTransaction.provider != TransactionProvider.DotPay)
    val isPaymentFailed = paymentTransaction?.provider != null && paymentTransaction.provider != TransactionProvider.DotPay &&
            (paymentTransaction.status != TransactionStatus.Paid && paymentTransaction.status != TransactionStatus.Processing &&
                    paymentTransaction.status != TransactionStatus.Pending && paymentTransaction.status != TransactionStatus.Error)
    val isPaymentError =
        paymentTransaction?.provider != null && paymentTransaction.provider != TransactionProvider.DotPay &&
                paymentTransaction.status == TransactionStatus.Error

    // Same precedence as the colour helper, with the caller's description used only when nothing
    // else matches.
    return when {
        (cancellationState == CancellationState.RequestSent) -> {
            resource(R.string.payment_status_cancellation_requested)
        }
        (cancellationState == CancellationState.CancellationCompleted) -> {
            resource(R.string.payment_status_cancellation_completed)
        }
        isPendingPayNow -> {
            resource(R.string.payment_status_pending)
        }
        // A non-empty transaction error message replaces the generic text. An empty string is
        // treated the same as null.
        isPaymentError -> {
            if (paymentTransaction?.errorMessage.isNullOrEmpty()) {
                resource(R.string.payment_status_error)
            } else {
                paymentTransaction?.errorMessage?.toDeferrableString()
            }
        }
        isPaymentFailed -> {
            if (paymentTransaction?.errorMessage.isNullOrEmpty()) {
                resource(R.string.payment_status_failed)
            } else {
                paymentTransaction?.errorMessage?.toDeferrableString()
            }
        }
        (orderStatus == OrderData.OrderStatus.PAYMENT_FAILED) -> {
            resource(R.string.payment_status_failed)
        }
        // An empty description is still returned as text, not as null.
        description != null -> {
            description.toDeferrableString()
        }
        else -> {
            null
        }
    }
}

/**
 * PRESALE and PREORDER share one text. UNKNOWN yields null, so resource is never called for it.
 */
private fun getProductMarkText(mark: ProductMark) =
    when (mark) {
        ProductMark.BESTSELLER -> R.string.product_mark_bestseller
        ProductMark.CASHBACK -> R.string.product_mark_cashback
        ProductMark.CROSSED_PRICE -> R.string.product_mark_crossed_price
        ProductMark.EXTENDED_WARRANTY -> R.string.product_mark_extended_warranty
        ProductMark.FOR_TEACHER -> R.string.product_mark_for_teacher
        ProductMark.INSTALLMENT_0_PERCENT -> R.string.product_mark_installment_0_percent
        ProductMark.LAST_ITEMS -> R.string.product_mark_last_items
        ProductMark.LIFETIME_WARRANTY -> R.string.product_mark_lifetime_warranty
        ProductMark.NEW -> R.string.product_mark_new
        ProductMark.ONLY_HERE -> R.string.product_mark_only_here
        ProductMark.PLUS_GRATIS -> R.string.product_mark_plus_gratis
        ProductMark.PRESALE -> R.string.product_mark_presale
        ProductMark.PREORDER -> R.string.product_mark_presale
        ProductMark.PROMOTION -> R.string.product_mark_promotion
        ProductMark.RECOMMENDED_PRODUCT -> R.string.product_mark_recommended_product
        ProductMark.RECOMMENDED_PROMOTION -> R.string.product_mark_recommended_promotion
        ProductMark.RETURN_WITHIN_100_DAYS -> R.string.product_mark_return_within_100_days
        ProductMark.RETURN_WITHIN_30_DAYS -> R.string.product_mark_return_within_30_days
        ProductMark.RETURN_WITHIN_60_DAYS -> R.string.product_mark_return_within_60_days
        ProductMark.SALE -> R.string.product_mark_sale
        ProductMark.TV_ADVERTISEMENT -> R.string.product_mark_tv_advertisement
        ProductMark.WEEK_PROMOTION -> R.string.product_mark_week_promotion
        ProductMark.ESD -> R.string.product_mark_esd
        ProductMark.DIGITAL_VERSION -> R.string.product_mark_digital_version
        ProductMark.SUBSCRIPTION -> R.string.product_mark_subscription
        ProductMark.UNKNOWN -> null
    }?.let { resource(it) }

/**
 * Unlike the other status helpers, this one falls back to the server's statusName and adds a
 * loan-failure branch.
 */
fun getGiftCardStatusMessage(
    orderStatus: OrderData.OrderStatus,
    cancellationState: CancellationState?,
    statusName: String,
    giftCardPaymentStatus: OrderGiftCardPaymentStatus?,
    paymentTransaction: PaymentTransaction?
): DeferrableString? {
    val isPendingPayNow =
        (paymentTransaction?.status == TransactionStatus.Pending && paymentTransaction.provider != TransactionProvider.DotPay)
    val isPaymentFailed = paymentTransaction?.provider != null && paymentTransaction.provider != TransactionProvider.DotPay &&
            (paymentTransaction.status != TransactionStatus.Paid && paymentTransaction.status != TransactionStatus.Processing &&
                    paymentTransaction.status != TransactionStatus.Pending && paymentTransaction.status != TransactionStatus.Error)
    val isPaymentError =
        paymentTransaction?.provider != null && paymentTransaction.provider != TransactionProvider.DotPay &&
                paymentTransaction.status == TransactionStatus.Error
    // True only for the two loan providers listed with status Failed. Those transactions also
    // satisfy isPaymentFailed, so a non-empty error message shows the payment-error text before
    // this branch is reached.
    val isLoanPaymentFailed =
        (paymentTransaction?.provider == TransactionProvider.CreditAgricoleLoanPlatform || paymentTransaction?.provider == TransactionProvider.SantanderConsumerBank) &&
                paymentTransaction?.status == TransactionStatus.Failed
    return when {
        (cancellationState == CancellationState.RequestSent) -> {
            resource(R.string.order_status_cancellation_requested)
        }
        (cancellationState == CancellationState.CancellationCompleted) -> {
            resource(R.string.order_status_cancellation_completed)
        }
        (isPendingPayNow) -> {
            resource(R.string.order_status_pending_payment)
        }
        (isPaymentError) -> {
            resource(R.string.order_status_payment_error)
        }
        (isPaymentFailed && !paymentTransaction?.errorMessage.isNullOrEmpty()) -> {
            resource(R.string.order_status_payment_error)
        }
        (isLoanPaymentFailed) -> {
            resource(R.string.order_status_loan_failed)
        }
        (orderStatus == OrderData.OrderStatus.PAYMENT_FAILED || giftCardPaymentStatus == OrderGiftCardPaymentStatus.Failed || isPaymentFailed) -> {
            resource(R.string.order_status_payment_failed)
        }
        else -> {
            statusName.toDeferrableString()
        }
    }
}

/**
 * Skips CROSSED_PRICE and LAST_ITEMS and returns the text of the first remaining mark. If that
 * first remaining mark is UNKNOWN, the search still stops there and returns null even when later
 * marks have text. A null or empty list also gives null.
 */
fun List<ProductMarkExtended>?.getFirstMarkText() =
    this.orEmpty().firstOrNull {
        it.mark !in arrayOf(
            ProductMark.CROSSED_PRICE,
            ProductMark.LAST_ITEMS
        )
    }?.mark?.let { getProductMarkText(it) }

/**
 * Applies the same selection to a list of plain marks.
 */
fun List<ProductMark>?.getFirstMarkTextFromMarks() =
    this.orEmpty().firstOrNull {
        it !in arrayOf(
            ProductMark.CROSSED_PRICE,
            ProductMark.LAST_ITEMS
        )
    }?.let { getProductMarkText(it) }

/**
 * Display.getSize reports the area available to the app in pixels for the current rotation, which
 * may leave out system decorations.
 */
fun WindowManager.getDisplayHeight(): Int =
    Point().also { defaultDisplay.getSize(it) }.y

fun WindowManager.getDisplayWidth(): Int =
    Point().also { defaultDisplay.getSize(it) }.x

/**
 * Builds a URI from the android.resource scheme followed by the resource's package, type and entry
 * names, separated by slashes. The URI refers to the resource by name, not by its numeric id.
 */
fun Context.getResourceUri(@AnyRes resId: Int): Uri =
    Uri.parse(
        buildString {
            append(ContentResolver.SCHEME_ANDROID_RESOURCE).append("://")
            append(resources.getResourcePackageName(resId)).append('/')
            append(resources.getResourceTypeName(resId)).append('/')
            append(resources.getResourceEntryName(resId))
        }
    )

/**
 * Fades the bar to alpha 0 after the configured delay over the system short animation time. When
 * animator scale is 0, both delay and duration are 0. The end action runs only if the fade ends
 * normally, and a cancelled fade leaves the bar visible at its current alpha.
 */
fun MaterialProgressBar.hideWithAnimation(endAction: () -> Unit) =
    context.isAnimationEnabled().let { isAnimationEnabled ->
        animate()
            .alpha(0f)
            .setDuration(
                if (isAnimationEnabled) resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
                else 0
            )
            .setStartDelay(
                if (isAnimationEnabled) resources.getInteger(R.integer.progress_bar_hide_delay).toLong() else 0
            )
            .withEndAction { hideProgressBarNow(endAction) }.also { it.start() }
    }

/**
 * resetProgressBar restores the alpha and visibility set here.
 */
private fun MaterialProgressBar.hideProgressBarNow(endAction: () -> Unit) {
    clearAnimation()
    visibility = View.GONE
    endAction.invoke()
}

/**
 * Feeds Glide the unwrapped value of the ImageSource, or null for an empty or missing source.
 */
fun <T> RequestBuilder<T>.loadGlideImage(imageResource: ImageSource?): RequestBuilder<T> =
    load(imageSourceValue(imageResource))

/**
 * Starts a Drawable request on the manager with the same unwrapped value.
 */
fun RequestManager.loadGlideImageFromManager(imageResource: ImageSource?): RequestBuilder<Drawable> =
    load(imageSourceValue(imageResource))

/**
 * Passes the same unwrapped value to a Coil request as its data.
 */
fun ImageRequest.Builder.loadImageToBuilder(imageResource: ImageSource?): ImageRequest.Builder =
    data(imageSourceValue(imageResource))

/**
 * The when must cover every ImageSource subtype plus null to return a value. EmptySource and null
 * both produce null data.
 */
private fun imageSourceValue(imageResource: ImageSource?): Any? =
    when (imageResource) {
        is ImageSource.Uri -> imageResource.value
        is ImageSource.Resource -> imageResource.value
        is ImageSource.Drawable -> imageResource.value
        is ImageSource.EmptySource -> null
        null -> null
    }

/**
 * A level counts as present when either its name or its id is non-null, and present levels are
 * shifted upward to fill the top slot first.
 */
fun categoryHierarchy(
    topCategoryName: String?,
    topCategoryId: String?,
    parentCategoryName: String?,
    parentCategoryId: String?,
    categoryName: String?,
    categoryId: String?
): AnalyticsProductsCategoriesData {
    val hasTopCategory = topCategoryName != null || topCategoryId != null
    val hasParentCategory = parentCategoryName != null || parentCategoryId != null
    val hasCategory = categoryName != null || categoryId != null

    // If the top level is missing, the parent level is used, then the category. For example, with
    // only parent and category present, the parent becomes the top.
    val topCategory = if (hasTopCategory) CategoryData(topCategoryName, topCategoryId)
    else if (hasParentCategory) CategoryData(parentCategoryName, parentCategoryId)
    else if (hasCategory) CategoryData(categoryName, categoryId)
    else null

    // The second slot takes the parent level only when the top level exists. Otherwise it takes
    // the category, as long as some higher level existed. With only top and category present, the
    // category lands here.
    val parentCategory = if (hasTopCategory && hasParentCategory) CategoryData(parentCategoryName, parentCategoryId)
    else if ((hasTopCategory || hasParentCategory) && hasCategory) CategoryData(categoryName, categoryId)
    else null

    // The third slot is filled only when all three levels are present, so missing levels never
    // leave gaps between filled slots.
    val category = if (hasTopCategory && hasParentCategory && hasCategory) CategoryData(categoryName, categoryId)
    else null
    return AnalyticsProductsCategoriesData(
        topCategory = topCategory,
        parentCategory = parentCategory,
        category = category
    )
}

/**
 * addListener adds rather than replaces, so each call stacks one more listener. Animator calls
 * onAnimationEnd after a cancel as well, so the action also runs on cancellation.
 */
fun Animator.addEndListener(action: () -> Unit) =
    addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            action()
        }
    })


/**
 * Registers the callback and returns it so the caller can remove it later with removeCallback. The
 * action runs for every dismiss event type.
 */
fun Snackbar.addDismissListener(action: () -> Unit): BaseTransientBottomBar.BaseCallback<Snackbar> =
    object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            action()
        }
    }.also {
        addCallback(it)
    }

/**
 * Removes decorations from the last index down to 0, so each removal leaves the indices still to
 * be removed unchanged. With three decorations it removes 2, then 1, then 0.
 */
fun RecyclerView.clearItemDecorations() {
    (itemDecorationCount - 1 downTo 0).forEach {
        removeItemDecorationAt(it)
    }
}
