package pl.velvirix.lib_composables.common

import app.box.price.BoxPriceData
import pl.velvirix.lib_composables.GroupsItem
import pl.velvirix.lib_composables.ProductsItem
import pl.velvirix.lib_composables.TextResources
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
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.common.ImageSource
import pl.velvirix.ui.common.resourceSource

/**
 * Fixed sample content for previews. Each factory takes a Boolean loading flag, so the same
 * content can be shown both loaded and as a skeleton.
 */
internal object PreviewData {

    /**
     * Three empty banners at height 750, so the loading layout still gets full-size slots.
     */
    val startFactory: (Boolean) -> BannersItem = { loadingState ->
        BannersItem(
            items = List(3) { BannersItem.Banner.empty() },
            height = 750,
            isLoading = loadingState
        )
    }
    /**
     * The lambda reads bannerPreview only when it is called. Reading it eagerly here would run
     * before bannerPreview, which is declared below, is initialized.
     */
    val bannerFactory: (Boolean) -> BoxItem = { loadingState ->
        BoxItem(listOf(PreviewData.bannerPreview), loadingState)
    }
    /**
     * Both gain types appear, Currency on nextPrice and Percentage on currentPrice, so each gain
     * format shows up in one preview.
     */
    val bannerPreview = BoxItem.Promotion(
        "Promotion",
        null,
        nextPrice = BoxPriceData("2 137,69 zł".toDeferrableString(), BoxPromotionGain("137 zł", BoxPromotionGain.Type.Currency)),
        currentPrice = BoxPriceData("2 100,00 zł".toDeferrableString(), BoxPromotionGain("10 zł", BoxPromotionGain.Type.Percentage)),
        legendaryPrice = "2 000,00 zł".toDeferrableString(),
        legendaryDiscount = "Legendarna zniżka",
        state = BoxPromotionVariant.Legendary)
    /**
     * Covers the GroupId, Dynamic and Outlet group types, and both an empty image and a resource
     * image.
     */
    val categoriesFactory: (Boolean) -> GroupsItem = { isLoading ->
        GroupsItem(
            categories = listOf(
                GroupsItem.Group(
                    title = "Laptopy i komputery".toDeferrableString(),
                    imageSource = ImageSource.EmptySource,
                    groupType = GroupsItem.Group.GroupType.GroupId("")
                ),
                GroupsItem.Group(
                    title = "Promocje i nowości".toDeferrableString(),
                    imageSource = XDResources.Icon.Promotion24.resourceId().resourceSource(),
                    groupType = GroupsItem.Group.GroupType.Dynamic
                ),
                GroupsItem.Group(
                    title = "Outlet reStart".toDeferrableString(),
                    imageSource = TextResources.OutletIcons.RESTART.resourceSource(),
                    groupType = GroupsItem.Group.GroupType.Outlet
                ),
                GroupsItem.Group(
                    title = "Smartfony i smartwatche".toDeferrableString(),
                    imageSource = ImageSource.EmptySource,
                    groupType = GroupsItem.Group.GroupType.GroupId("")
                ),
                GroupsItem.Group(
                    title = "Podzespoły komputerowe".toDeferrableString(),
                    imageSource = ImageSource.EmptySource,
                    groupType = GroupsItem.Group.GroupType.GroupId("")
                )
            ),
            height = 300,
            title = null,
            isLoading = isLoading
        )
    }
    /**
     * The prices agree with the save text: 500 zł is 50% of 1000 zł.
     */
    val productFactory: (Boolean) -> HotShotItem = { showSkeleton ->
        HotShotItem(
            id = "123",
            productName = "Apple MacBook Pro i5 2,0GHz/16GB/512",
            rating = 5,
            price = "1000 zł".toDeferrableString(),
            imageSource = null,
            hotShotNumberCount = 10,
            hotShotNumberReleased = 5,
            // 2 hours
            remainingTimeInMillis = 7_200_000L,
            savePercentage = HotShotItem.SaveData(
                "Oszczędź".toDeferrableString(),
                "50%".toDeferrableString()),
            hotShotPrice = "500 zł".toDeferrableString(),
            isLoading = showSkeleton
        )
    }
    /**
     * The tracking image and its type both use WAITING_IN_DEPARTMENT; change them together so the
     * icon matches the status.
     */
    val productPreview = LastOrderItem(
        id = "123",
        createdDate = "20 października",
        savedDate = null,
        purchasedItemsCount = 5,
        statusInfoIcon = XDResources.Color.Info700,
        statusInfo = "Czeka w salonie".toDeferrableString(),
        filledTrackingImageSource = TextResources.Orders.WAITING_IN_DEPARTMENT.resource(),
        filledTrackingImageType = OrderData.OrderStatus.WAITING_IN_DEPARTMENT,
        isFailedToPurchase = false)

    /**
     * Both entries are identical, including id "123".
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
    val newsFactory: (Boolean) -> NewsItem = { showSkeleton ->
        NewsItem(
            newsType = NewsType.News,
            listOf(
                NewsItem.News(
                    id = "123",
                    url = null,
                    title = "Nowa generacja laptopów Asusa. Już w sprzedaży!",
                    buttonText = "Czytaj więcej"
                ),
                NewsItem.News(
                    id = "123",
                    url = null,
                    title = "Nowa generacja laptopów Asusa. Już w sprzedaży!",
                    buttonText = "Czytaj więcej"
                ),
            ),
            showSkeleton
        )
    }
    /**
     * Six copies of one product, all with a null id.
     */
    val productsFactory: (Boolean) -> ProductsItem = { showSkeleton ->
        ProductsItem(
            productsType = ProductsItem.ProductsType.BESTSELLERS,
            products = List(6) {
                ProductsItem.Product(
                    id = null,
                    name = "Szamszung S69",
                    price = "21,37 zł".toDeferrableString(),
                    promoPrice = null,
                    badge = null
                )
            },
            height = 300,
            isLoading = showSkeleton
        )
    }
}
