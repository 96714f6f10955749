/*
 * Models each screen or widget an analytics event can come from as one sealed type. Each member
 * carries a fixed `location` label, and Box also carries a rarity. Every member is marked for both
 * kotlinx serialization and java.io serialization, so a value can travel in a serialized payload
 * or through Java serialization. The companion's parse works from class names, not labels: it cuts
 * the text at the first parenthesis, finds the sealed subclass with that simple name by
 * reflection, and returns the matching singleton or a new Box. Names that match no subclass give
 * null rather than an exception.
 */
package pl.velvirix.lib_analytics

import kotlinx.serialization.Serializable

@Serializable
sealed class EventLocation constructor(val location: String) : java.io.Serializable {
    @Serializable
    data object AddToCartRecommendedModal : EventLocation(location = "Add To Cart Recommended Modal App")

    @Serializable
    data object Basket : EventLocation(location = "Basket App")

    @Serializable
    data object BestDealsBox : EventLocation(location = "BestDeals_Box")

    @Serializable
    data object Bestsellers : EventLocation(location = "Bestsellers App")

    @Serializable
    data object BestsellersInEmptyScreen : EventLocation(location = "Bestseller Products Empty Screen")

    @Serializable
    data object BestsellersInHome : EventLocation(location = "Bestseller Products in Home App")

    @Serializable
    data class Box(val rarity: String) : EventLocation(location = "Box")

    @Serializable
    data object Category : EventLocation(location = "Category App")

    @Serializable
    data object Chat : EventLocation(location = "Chat")

    @Serializable
    data object CheckoutSummary : EventLocation(location = "Checkout Summary")

    @Serializable
    data object ChosenForYou : EventLocation(location = "Chosen For You Products App")

    @Serializable
    data object ChosenForYouInEmptyScreen : EventLocation(location = "Chosen For You Empty Screen")

    @Serializable
    data object ChosenForYouInHome : EventLocation(location = "Chosen For You Products in Home App")

    @Serializable
    data object CommentToEvaluateMenu : EventLocation(location = "Comments To Evaluate Menu")

    @Serializable
    data object CommentsToEvaluate : EventLocation(location = "Comments To Evaluate")

    @Serializable
    data object Comparison : EventLocation(location = "Comparison App")

    @Serializable
    data object DeepLink : EventLocation(location = "Deep Link App")

    @Serializable
    data object DynamicGroup : EventLocation(location = "Dynamic Group")

    @Serializable
    data object EvaluatedProductMenu : EventLocation(location = "Evaluated Product Menu")

    @Serializable
    data object HotShot : EventLocation(location = "HotShot App")

    @Serializable
    data object HotShotInHome : EventLocation(location = "Hot Shot in Home App")

    @Serializable
    data object HotShotInPromotions : EventLocation(location = "Hot Shot in Promotions App")

    @Serializable
    data object Inspiration : EventLocation(location = "Inspiration App")

    @Serializable
    data object LastDrawnBox : EventLocation(location = "LastDrawn_Box")

    @Serializable
    data object LastWatched : EventLocation(location = "Last Views Products App")

    @Serializable
    data object LastWatchedInHome : EventLocation(location = "Last Views Products in Home App")

    @Serializable
    data object LastWatchedInSearchResult : EventLocation(location = "Last Views Products in Search Result App")

    @Serializable
    data object MovieList : EventLocation(location = "Movie List")

    @Serializable
    data object MyComments : EventLocation(location = "My Comments")

    @Serializable
    data object Notification : EventLocation(location = "Notification")

    @Serializable
    data object Order : EventLocation(location = "Order App")

    @Serializable
    data object Product : EventLocation(location = "Product App")

    @Serializable
    data object ProductGallery : EventLocation(location = "Product Gallery")

    @Serializable
    data object ProductInPromotions : EventLocation(location = "Product in Promotions App")

    @Serializable
    data object Promoted : EventLocation(location = "Promoted Products App")

    @Serializable
    data object PromotionListing : EventLocation(location = "Promotion Listing Page")

    @Serializable
    data object Recommended : EventLocation(location = "Recommended Products App")

    @Serializable
    data object RecommendedInHome : EventLocation(location = "Recommended Products in Home App")

    @Serializable
    data object RecommendedInHotShot : EventLocation(location = "Recommended Products in HotShot App")

    @Serializable
    data object RecommendedInProduct : EventLocation(location = "Recommended Products in Product App")

    @Serializable
    data object RecommendedInSearchResult : EventLocation(location = "Recommended Products in Search Result App")

    @Serializable
    data object SearchResult : EventLocation(location = "Search Result App")

    @Serializable
    data object ShoppingList : EventLocation(location = "Shopping List App")

    @Serializable
    data object ShoppingLists : EventLocation(location = "Shopping Lists App")

    @Serializable
    data object SimilarProductsDrawer : EventLocation(location = "Similar Products Drawer")

    @Serializable
    data object StartMovieCarousel : EventLocation(location = "Start Movie Carousel")

    @Serializable
    data object SubstituteInProduct : EventLocation(location = "Substitute Products in Product App")

    @Serializable
    data object EvdaLia : EventLocation(location = "Virtual Assistant Recommendations")

    @Serializable
    data object WeekPromotions : EventLocation(location = "Week Promotion Products in Week Promotion List App")

    @Serializable
    data object WeekPromotionsInHome : EventLocation(location = "Week Promotion Products in Home App")

    @Serializable
    data object WhatsInsideBox : EventLocation(location = "WhatsInside_Box")

    /**
     * This override is not final, so each data object and data class below still gets its own
     * generated toString, giving text such as "Basket" or "Box(rarity=gold)", which is the form
     * parse reads back; this body serves only subtypes that lack such a generated version.
     */
    override fun toString(): String {
        return  if (this::class.isFinal) {
            // super here is Any, so the result is the fully qualified class name followed by "@"
            // and the hash code in hex.
            super.toString()
        } else {
            // For a non-final class, the bare simple name, or an empty string when the class has
            // none, such as an anonymous class.
            this::class.simpleName.orEmpty()
        }
    }

    companion object {
        // Restores a location from its toString() form, e.g. "Basket" or "Box(rarity=...)".
        fun parse(input: String): EventLocation? {
            // Keeps everything before the first "(", so "Box(rarity=gold)" gives "Box" and
            // "Basket" stays "Basket"; input without parentheses is used whole.
            val name: String = input.split("(").first()
            // Looks up the direct sealed subclasses by simple name through reflection; a name that
            // matches none, including a label like "Basket App", leaves subclass null and parse
            // returns null.
            return when (val subclass = EventLocation::class.sealedSubclasses.find { it.simpleName == name }) {
                null -> null
                else -> if (!subclass.isFinal) {
                    subclass.objectInstance
                } else if (name == Box::class.simpleName) {
                    Box(input
                        .substringAfter(delimiter = "(", missingDelimiterValue = "")
                        .substringBefore(delimiter = ")", missingDelimiterValue = "")
                        .replace(oldValue = "(", newValue = "")
                        .replace(oldValue = ")", newValue = "")
                        .split(", ")
                        .map { it.substringAfter("=", "").replace("=", "") }[0])
                } else if (name == CheckoutSummary::class.simpleName) {
                    CheckoutSummary
                } else if (name == LastDrawnBox::class.simpleName) {
                    LastDrawnBox
                } else if (name == BestDealsBox::class.simpleName) {
                    BestDealsBox
                } else if (name == BestsellersInEmptyScreen::class.simpleName) {
                    BestsellersInEmptyScreen
                } else if (name == ChosenForYouInEmptyScreen::class.simpleName) {
                    ChosenForYouInEmptyScreen
                } else if (name == AddToCartRecommendedModal::class.simpleName) {
                    AddToCartRecommendedModal
                } else if (name == Basket::class.simpleName) {
                    Basket
                } else if (name == Bestsellers::class.simpleName) {
                    Bestsellers
                } else if (name == BestsellersInHome::class.simpleName) {
                    BestsellersInHome
                } else if (name == Category::class.simpleName) {
                    Category
                } else if (name == ChosenForYou::class.simpleName) {
                    ChosenForYou
                } else if (name == ChosenForYouInHome::class.simpleName) {
                    ChosenForYouInHome
                } else if (name == Comparison::class.simpleName) {
                    Comparison
                } else if (name == DeepLink::class.simpleName) {
                    DeepLink
                } else if (name == HotShot::class.simpleName) {
                    HotShot
                } else if (name == HotShotInHome::class.simpleName) {
                    HotShotInHome
                } else if (name == HotShotInPromotions::class.simpleName) {
                    HotShotInPromotions
                } else if (name == Inspiration::class.simpleName) {
                    Inspiration
                } else if (name == LastWatched::class.simpleName) {
                    LastWatched
                } else if (name == LastWatchedInHome::class.simpleName) {
                    LastWatchedInHome
                } else if (name == LastWatchedInSearchResult::class.simpleName) {
                    LastWatchedInSearchResult
                } else if (name == Order::class.simpleName) {
                    Order
                } else if (name == Product::class.simpleName) {
                    Product
                } else if (name == RecommendedInHome::class.simpleName) {
                    RecommendedInHome
                } else if (name == RecommendedInHotShot::class.simpleName) {
                    RecommendedInHotShot
                } else if (name == RecommendedInProduct::class.simpleName) {
                    RecommendedInProduct
                } else if (name == RecommendedInSearchResult::class.simpleName) {
                    RecommendedInSearchResult
                } else if (name == SearchResult::class.simpleName) {
                    SearchResult
                } else if (name == ShoppingList::class.simpleName) {
                    ShoppingList
                } else if (name == ShoppingLists::class.simpleName) {
                    ShoppingLists
                } else if (name == SubstituteInProduct::class.simpleName) {
                    SubstituteInProduct
                } else if (name == Recommended::class.simpleName) {
                    Recommended
                } else if (name == WeekPromotions::class.simpleName) {
                    WeekPromotions
                } else if (name == Promoted::class.simpleName) {
                    Promoted
                } else if (name == WeekPromotionsInHome::class.simpleName) {
                    WeekPromotionsInHome
                } else if (name == ProductInPromotions::class.simpleName) {
                    ProductInPromotions
                } else if (name == ProductGallery::class.simpleName) {
                    ProductGallery
                } else if (name == MovieList::class.simpleName) {
                    MovieList
                } else if (name == StartMovieCarousel::class.simpleName) {
                    StartMovieCarousel
                } else if (name == DynamicGroup::class.simpleName) {
                    DynamicGroup
                } else if (name == SimilarProductsDrawer::class.simpleName) {
                    SimilarProductsDrawer
                } else if (name == MyComments::class.simpleName) {
                    MyComments
                } else if (name == CommentsToEvaluate::class.simpleName) {
                    CommentsToEvaluate
                } else if (name == CommentToEvaluateMenu::class.simpleName) {
                    CommentToEvaluateMenu
                } else if (name == EvaluatedProductMenu::class.simpleName) {
                    EvaluatedProductMenu
                } else if (name == Chat::class.simpleName) {
                    Chat
                } else if (name == Notification::class.simpleName) {
                    Notification
                } else if (name == EvdaLia::class.simpleName) {
                    EvdaLia
                } else if (name == WhatsInsideBox::class.simpleName) {
                    WhatsInsideBox
                } else if (name == PromotionListing::class.simpleName) {
                    PromotionListing
                } else {
                    throw IllegalStateException("Unsupported class: $input")
                }
            }
        }
    }
}
