/*
 * Sample start-screen models, all held in one internal object. Each factory is a function of one
 * Boolean, and that Boolean goes straight into the built item's skeleton or loading flag, so the
 * same content can be produced in both its loading and loaded states. bannerPreview and
 * productPreview are single shared values with no such flag. Display texts are wrapped with
 * toDeferrableString where the item types expect that, while plain-string fields such as names,
 * titles and times take literals directly.
 */
package pl.velvirix.lib_composables.common

import app.box.price.BoxPriceData
import pl.velvirix.lib_composables.GroupsItem
import pl.velvirix.lib_composables.ProductsItem
import pl.velvirix.lib_composables.R
import pl.velvirix.lib_composables.start.BannersItem
import pl.velvirix.lib_composables.start.BoxItem
import pl.velvirix.lib_composables.start.HotShotItem
import pl.velvirix.lib_composables.start.LastOrderItem
import pl.velvirix.lib_composables.start.MoviesItem
import pl.velvirix.lib_composables.start.NewsItem
import pl.velvirix.lib_ui_common.OrderData
import pl.velvirix.lib_ui_common.box.model.BoxPromotionGain
import pl.velvirix.lib_ui_common.box.model.BoxPromotionVariant
import pl.velvirix.lib_ui_common.news.NewsType
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.common.ImageSource
import pl.velvirix.ui.common.resourceSource

/**
 * Each property is initialised once, on first access to the object, but every factory call builds
 * a new item, so separate calls never share item instances except bannerPreview inside BoxItem.
 */
internal object PreviewData {

    /**
     * Three empty banners 750 px wide, so the loading layout still gets full-size slots.
     */
    val startFactory: (Boolean) -> BannersItem = { loadingState ->
        BannersItem(
            banners = List(3) { BannersItem.Banner.getEmpty() },
            bannerWidthPx = 750,
            showSkeleton = loadingState
        )
    }
    /**
     * bannerPreview is read only when the lambda runs, not when this property is initialised, so
     * the forward reference works even though bannerPreview is declared and initialised further
     * down; the Boolean becomes the BoxItem's loading flag.
     */
    val bannerFactory: (Boolean) -> BoxItem = { loadingState ->
        BoxItem(listOf(PreviewData.bannerPreview), loadingState)
    }
    /**
     * Both gain types appear, Currency on regularPriceData and Percentage on minPriceData, so each
     * gain format shows up in one preview.
     */
    val bannerPreview = BoxItem.Promotion(
        "Promotion",
        null,
        regularPriceData = BoxPriceData("2 137,69 zł".toDeferrableString(), BoxPromotionGain("137 zł", BoxPromotionGain.Type.Currency)),
        minPriceData = BoxPriceData("2 100,00 zł".toDeferrableString(), BoxPromotionGain("10 zł", BoxPromotionGain.Type.Percentage)),
        price = "2 000,00 zł".toDeferrableString(),
        boxRarityName = "Legendarna zniżka",
        boxPromotionVariant = BoxPromotionVariant.Legendary)
    /**
     * Covers the Group, Dynamic and Outlet group types, and both an empty image and a resource
     * image.
     */
    val categoriesFactory: (Boolean) -> GroupsItem = { isLoading ->
        GroupsItem(
            groups = listOf(
                GroupsItem.Group(
                    name = "Laptopy i komputery".toDeferrableString(),
                    image = ImageSource.EmptySource,
                    type = GroupsItem.Group.GroupType.Group("")
                ),
                GroupsItem.Group(
                    name = "Promocje i nowości".toDeferrableString(),
                    image = XDResources.Icon.Promotion24.resId.resourceSource(),
                    type = GroupsItem.Group.GroupType.Dynamic
                ),
                GroupsItem.Group(
                    name = "Outlet reStart".toDeferrableString(),
                    image = R.drawable.groups_outlet.resourceSource(),
                    type = GroupsItem.Group.GroupType.Outlet
                ),
                GroupsItem.Group(
                    name = "Smartfony i smartwatche".toDeferrableString(),
                    image = ImageSource.EmptySource,
                    type = GroupsItem.Group.GroupType.Group("")
                ),
                GroupsItem.Group(
                    name = "Podzespoły komputerowe".toDeferrableString(),
                    image = ImageSource.EmptySource,
                    type = GroupsItem.Group.GroupType.Group("")
                )
            ),
            groupWidthPx = 300,
            title = null,
            showSkeleton = isLoading
        )
    }
    /**
     * The numbers agree with each other: 5 sold plus 5 left equals promotionTotalCount 10, and
     * minPrice 500 zł is half of price 1000 zł, which matches the 50% in saveData; photo is null.
     */
    val productFactory: (Boolean) -> HotShotItem = { showSkeleton ->
        HotShotItem(
            productId = "123",
            name = "Apple MacBook Pro i5 2,0GHz/16GB/512",
            productsSold = 5,
            price = "1000 zł".toDeferrableString(),
            photo = null,
            promotionTotalCount = 10,
            productsLeft = 5,
            // 2 hours
            remainingTime = 7_200_000L,
            saveData = HotShotItem.SaveData(
                "Oszczędź".toDeferrableString(),
                "50%".toDeferrableString()),
            minPrice = "500 zł".toDeferrableString(),
            showSkeleton = showSkeleton
        )
    }
    /**
     * An order waiting in the showroom: Info colour and no button, as the app shows that status.
     */
    val productPreview = LastOrderItem(
        orderId = "123",
        createTime = "20 października",
        photoUrl = null,
        productsCount = 5,
        statusColor = XDResources.Color.Info700,
        statusName = "Czeka w salonie".toDeferrableString(),
        statusButtonLabel = null,
        status = OrderData.OrderStatus.WAITING_IN_DEPARTMENT,
        isLastOrderLoading = false)

    /**
     * Two identical time slots whose id, time label and null third argument are all the same; the
     * Boolean is passed positionally as the skeleton flag.
     */
    val timeSlotsFactory: (Boolean) -> MoviesItem = { showSkeleton ->
        MoviesItem(
            listOf(
                MoviesItem.Movie("123", "21:37", null),
                MoviesItem.Movie("123", "21:37", null),
            ),
            showSkeleton
        )
    }
    /**
     * Builds a NewsType.News section with two identical entries that share id "123" and have no
     * photo; the Boolean passes straight through as showSkeleton.
     */
    val newsFactory: (Boolean) -> NewsItem = { showSkeleton ->
        NewsItem(
            type = NewsType.News,
            news = listOf(
                NewsItem.News(
                    id = "123",
                    photoUrl = null,
                    title = "Nowa generacja laptopów Asusa. Już w sprzedaży!",
                    description = "Czytaj więcej"
                ),
                NewsItem.News(
                    id = "123",
                    photoUrl = null,
                    title = "Nowa generacja laptopów Asusa. Już w sprzedaży!",
                    description = "Czytaj więcej"
                ),
            ),
            showSkeleton = showSkeleton
        )
    }
    /**
     * A BESTSELLERS row of six products, each 300 px wide, all with the same name and price text.
     */
    val productsFactory: (Boolean) -> ProductsItem = { showSkeleton ->
        ProductsItem(
            type = ProductsItem.ProductsType.BESTSELLERS,
            products = List(6) {
                // List(6) runs this block once for each index from 0 to 5, giving six separate but
                // equal Product instances; id and the numeric price stay null, and only
                // priceString carries a price.
                ProductsItem.Product(
                    id = null,
                    name = "Szamszung S69",
                    priceString = "21,37 zł".toDeferrableString(),
                    price = null,
                    photoUrl = null
                )
            },
            productWidthPx = 300,
            showSkeleton = showSkeleton
        )
    }
}
