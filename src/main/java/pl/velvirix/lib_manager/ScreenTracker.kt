/*
 * Tracks which screen the app is showing and publishes it to observers. Each open and show method
 * ends in updateScreen, with either a full URL built from baseUrl plus a path or a readable screen
 * name, so urlFlow carries both kinds of value. updateScreen stores the current value and appends
 * it to a bounded history of recent screens. It also sets pageStateFlow to the product id for
 * product pages and to None otherwise. A few methods also set or reset groupId. Callers read the
 * state through the two StateFlows and getHistory.
 */
package pl.velvirix.lib_manager

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.toOptional
import pl.velvirix.lib_common.orDefault
import timber.log.Timber

/**
 * baseURL seeds both the current value and the first history entry, so calling openHome right
 * after construction adds no history entry.
 */
class ScreenTracker(baseURL: String) {

    val baseUrl: String = baseURL

    /**
     * urlFlow starts at baseURL and pageStateFlow starts at None until the first
     * screen is opened.
     */
    private val urlState: MutableStateFlow<String> = MutableStateFlow(baseURL)

    /**
     * Holds either a full URL or a plain screen name, depending on which method ran last. As a
     * StateFlow, it emits nothing to collectors when a value equal to the current one is assigned.
     */
    val urlFlow: StateFlow<String> = urlState

    private val pageState: MutableStateFlow<Optional<String>> = MutableStateFlow(None)

    /**
     * Holds Some(productId) only while a product screen or the hot-shot screen is current; any
     * other screen change resets it to None.
     */
    val pageStateFlow: StateFlow<Optional<String>> = pageState

    /**
     * updateScreen keeps maxHistory - 1 older entries before appending, so the history never grows
     * past this size.
     */
    private val maxHistory = 10

    /**
     * Holds the last group passed to openGroup; openHome and showProductCategoryList reset it to
     * 0.
     */
    private var groupId = 0

    /**
     * Stored oldest first and replaced with a new list on each change; getHistory reverses it.
     */
    private var history: List<String> = listOf(baseURL)

    /**
     * Screen names go into the same urlState and history as URLs, with no product id, so
     * pageStateFlow becomes None.
     */
    private fun setScreenName(name: String) {
        updateScreen(name)
    }

    /**
     * path is appended with no separator, so non-empty paths here start with a slash; the empty
     * path yields baseUrl itself.
     */
    private fun openRelative(path: String) {
        updateScreen(baseUrl + path)
    }

    /**
     * productId is passed apart from the path so that pageStateFlow gets the bare id, without any
     * fragment.
     */
    private fun openRelativeWithId(path: String, productId: String) {
        updateScreen(baseUrl + path, productId)
    }

    private fun updateScreen(url: String, productId: String? = null) {
        urlState.value = url
        // keep at most maxHistory entries, skipping repeats of the current screen
        if (history.lastOrNull() != url) {
            // Example: with ten entries, takeLast(9) drops the oldest and the new url brings the
            // count back to ten. Only an immediate repeat is skipped, so opening A, B, A stores
            // three entries.
            history = history.takeLast(maxHistory - 1) + listOf(url)
        }
        // A null productId becomes None, so any screen without an id clears the previous product.
        pageState.value = productId.toOptional()
        Timber.d("current screen url = $url")
    }

    /** Visited screens, most recent first. */
    fun getHistory(): List<String> {
        // Example: a stored [baseUrl, baseUrl/trendy, baseUrl/promocje] is returned as
        // [baseUrl/promocje, baseUrl/trendy, baseUrl].
        return history.reversed()
    }

    /**
     * The hot-shot URL contains no id, so the product is carried only in pageStateFlow. A
     * pageStateFlow collector can see the intermediate None before the Some.
     */
    fun openHotShot(productId: String) {
        openRelative("/goracy_strzal")
        // Must follow openRelative, which resets pageState; in the other order the Some would be
        // overwritten.
        pageState.value = Some(productId)
    }

    /**
     * The empty path makes the URL equal to baseUrl, the same value as the initial history entry.
     */
    fun openHome() {
        openRelative("")
        groupId = 0
    }

    fun openNews() {
        openRelative("/aktualnosci")
    }

    fun openNewsItem(newsId: String) {
        openRelative("/aktualnosci/$newsId")
    }

    /**
     * The #comments fragment makes this a different URL from openNewsItem, so moving between the
     * two adds history entries.
     */
    fun openNewsComments(newsId: String) {
        openRelative("/aktualnosci/$newsId#comments")
    }

    fun openTrends() {
        openRelative("/trendy")
    }

    fun openGuides() {
        openRelative("/poradniki")
    }

    fun openGuide(guideId: String) {
        openRelative("/poradniki/$guideId")
    }

    fun openGuideComments(guideId: String) {
        openRelative("/poradniki/$guideId#comments")
    }

    fun openPromotions() {
        openRelative("/promocje")
    }

    fun openShoppingLists() {
        openRelative("/listy")
    }

    fun openShoppingList(shoppingListId: String) {
        openRelative("/lista/$shoppingListId")
    }

    fun openContact() {
        openRelative("/kontakt")
    }

    /**
     * Product screens differ only by fragment; the id goes into the path and also, bare, into
     * pageStateFlow.
     */
    fun openProductSpecification(productId: String) {
        openRelativeWithId("/p/$productId#specification", productId)
    }

    /**
     * A given title replaces the fixed name; the fixed name is passed to orDefault as the
     * fallback.
     */
    fun showProductList(title: String?) {
        setScreenName(title.orDefault("Lista produktów"))
    }

    fun showProductSearch() {
        setScreenName("Wyszukiwanie produktów")
    }

    fun showProductGroup(groupName: String) {
        setScreenName("Kategoria produktów o nazwie: $groupName")
    }

    fun openCategory(categoryId: String) {
        openRelative("/c/$categoryId")
    }

    fun showProductCategoryList() {
        setScreenName("Lista kategorii produktów")
        groupId = 0
    }

    /**
     * The parameter shadows the field, hence the assignment through this.groupId.
     */
    fun openGroup(groupId: Int) {
        openRelative("/g/$groupId")
        this.groupId = groupId
    }

    /**
     * openProductDetails, openProduct, openProductOverview and openProductSummary build the
     * identical URL, so switching among them for one product adds no history entry and urlFlow
     * does not emit again.
     */
    fun openProductDetails(productId: String) {
        openRelativeWithId("/p/$productId", productId)
    }

    fun openProduct(productId: String) {
        openRelativeWithId("/p/$productId", productId)
    }

    fun openProductOverview(productId: String) {
        openRelativeWithId("/p/$productId", productId)
    }

    fun openProductSummary(productId: String) {
        openRelativeWithId("/p/$productId", productId)
    }

    fun openProductAvailability(productId: String) {
        openRelativeWithId("/p/$productId#availability", productId)
    }

    /**
     * Builds the same URL as openProductShipment, so the two are indistinguishable to observers
     * and history.
     */
    fun openProductDelivery(productId: String) {
        openRelativeWithId("/p/$productId#shipment", productId)
    }

    fun openProductDeliveryDate(productId: String) {
        openRelativeWithId("/p/$productId#deliveryDateInfo", productId)
    }

    fun openProductShipment(productId: String) {
        openRelativeWithId("/p/$productId#shipment", productId)
    }

    fun openProductAvailableSoon(productId: String) {
        openRelativeWithId("/p/$productId#availableSoonDescription", productId)
    }

    fun openProductEsdModal(productId: String) {
        openRelativeWithId("/p/$productId#modal:esd", productId)
    }

    fun openProductAvailabilityModal(productId: String) {
        openRelativeWithId("/p/$productId#modal:zapytaj-o-dostepnosc", productId)
    }

    fun openProductPreSaleModal(productId: String) {
        openRelativeWithId("/p/$productId#modal:przedsprzedaz", productId)
    }

    fun openProductFreeDeliveryModal(productId: String) {
        openRelativeWithId("/p/$productId#modal:esd-darmowa-dostawa", productId)
    }

    fun openProductCommentForm(productId: String) {
        openRelativeWithId("/p/$productId#commentFormControl", productId)
    }

    fun showFilterSort() {
        setScreenName("Filtrowanie/Sortowanie")
    }

    fun showFilterSortCategories() {
        setScreenName("Filtrowanie/Sortowanie - kategorie")
    }

    fun showFilterSortSubcategories() {
        setScreenName("Filtrowanie/Sortowanie - podkategorie")
    }

    fun showFilterSortByName(filterName: String) {
        setScreenName("Filtrowanie/Sortowanie - $filterName")
    }

    fun showEanScanner() {
        setScreenName("Skaner kodów EAN")
    }

    fun showMyData() {
        setScreenName("Moje dane")
    }

    fun showMyProfile() {
        setScreenName("Mój profil")
    }

    fun showMySettings() {
        setScreenName("Moje ustawienia")
    }

    fun showMyOrders() {
        setScreenName("Moje zamówienia")
    }

    fun showNotificationHistory() {
        setScreenName("Historia powiadomień")
    }

    fun showNotificationSettings() {
        setScreenName("Ustawienia powiadomień")
    }

    fun showRecipientAddresses() {
        setScreenName("Dane odbiorcy i adresy")
    }

    fun showMyInvoiceData() {
        setScreenName("Moje dane do faktury")
    }

    fun showEditAccountData() {
        setScreenName("Edycja danych konta")
    }

    fun showEditDeliveryAddress() {
        setScreenName("Dodawanie/edycja adresu dostawy")
    }

    fun showEditInvoiceData() {
        setScreenName("Dodawanie/edycja danych do faktury")
    }

    fun showChangeEmail() {
        setScreenName("Zmiana adresu e-mail")
    }

    fun showChangePassword() {
        setScreenName("Zmiana hasła")
    }

    fun showRecentlyViewed() {
        setScreenName("Ostatnio oglądane")
    }

    fun showWeeklyHits() {
        setScreenName("Hity tygodnia")
    }

    fun showBestsellers() {
        setScreenName("Bestsellery")
    }

    fun showRecommended() {
        setScreenName("Polecamy")
    }

    fun showSelectedForYou() {
        setScreenName("Wybrane dla Ciebie")
    }

    fun showPromoProducts() {
        setScreenName("Produkty promocyjne")
    }

    /**
     * Names that embed an argument, like this one, give a separate history entry for each distinct
     * value.
     */
    fun showPromoListing(slug: String) {
        setScreenName("Listing promocyjny $slug")
    }

    fun showAddedToCartAccessories() {
        setScreenName("Dodany do koszyka - Rekomendowane akcesoria")
    }

    /**
     * The caller's string is used unchanged as the screen name.
     */
    fun showPage(page: String) {
        setScreenName(page)
    }

    fun showAskSimilar() {
        setScreenName("Zapytaj o podobne")
    }

    fun showVideos() {
        setScreenName("Filmy")
    }

    fun showUserPhotoGallery() {
        setScreenName("Galeria zdjęć użytkowników")
    }

    fun showAllUserPhotos() {
        setScreenName("Wszystkie zdjęcia użytkowników")
    }

    fun showChatPhotoPreview() {
        setScreenName("Podgląd zdjęcia z czatu")
    }

    fun showChatArchive() {
        setScreenName("Archiwum rozmów (czat)")
    }

    fun showChatHistory() {
        setScreenName("Historia rozmowy (czat)")
    }

    fun showContactChat() {
        setScreenName("Kontakt - czat")
    }

    fun showAddComment() {
        setScreenName("Dodawanie komentarza")
    }

    fun showOrderConfirmation() {
        setScreenName("Potwierdzenie zamówienia")
    }

    fun showOrderPreview(orderId: String) {
        setScreenName("Podgląd zamówienia (id: $orderId)")
    }

    fun showAddProductComment() {
        setScreenName("Dodawanie komentarza do produktu")
    }

    fun showParcelLockerSuggestions() {
        setScreenName("Wybierz Paczkomat - podpowiedzi adresów")
    }

    fun showMissingConsents() {
        setScreenName("Brakujące zgody")
    }

    fun showEnterPhoneNumber() {
        setScreenName("Podaj numer telefonu")
    }

    fun showCart() {
        setScreenName("Koszyk")
    }

    fun showCartDelivery() {
        setScreenName("Koszyk - Dostawa")
    }

    fun showCartPayment() {
        setScreenName("Koszyk - Płatność")
    }

    fun showCartSummary() {
        setScreenName("Koszyk - Podsumowanie")
    }

    fun showCartSummaryNotes() {
        setScreenName("Koszyk - Podsumowanie - Uwagi do zamówienia")
    }

    fun showCartSummaryProductList() {
        setScreenName("Koszyk - Podsumowanie - Lista produktów")
    }

    fun showEmptyBasket() {
        setScreenName("Pusty koszyk")
    }

    /**
     * Unlike the other account screens, which are recorded by name, this one records a URL.
     */
    fun openAccountConsents() {
        openRelative("/konto/zgody")
    }

    fun showRegistration() {
        setScreenName("Rejestracja")
    }

    fun showLogin() {
        setScreenName("Logowanie")
    }

    fun showLogoutAllDevices() {
        setScreenName("Wylogowanie z wszystkich urządzeń")
    }

    fun showPasswordReminder() {
        setScreenName("Przypomnienie hasła")
    }

    fun showWriteReview() {
        setScreenName("Wystaw opinie")
    }

    fun showMyReviews() {
        setScreenName("Moje opinie")
    }

    fun showMySalons() {
        setScreenName("Moje salony")
    }

    fun showMyParcelLockers() {
        setScreenName("Moje Paczkomaty")
    }

    fun showMyPickupPoints() {
        setScreenName("Moje punkty odbioru")
    }

    fun showDeleteAccount() {
        setScreenName("Usuwanie konta")
    }

    fun showAccountDeleted() {
        setScreenName("Konto usunięte")
    }

    fun showDedicatedAdvisor() {
        setScreenName("Dedykowany doradca")
    }

    fun showSalonDetails(department: String) {
        setScreenName("Szczegóły salonu $department")
    }

    fun showSalons() {
        setScreenName("Salony")
    }

    fun showAbout() {
        setScreenName("O nas")
    }

    fun showInformation() {
        setScreenName("Informacje")
    }

    /**
     * Example: ["12", "34"] gives baseUrl + "/comparison/12,34". The ids keep the caller's order,
     * so the same ids in another order give a different URL and history entry. An empty list
     * records a name instead.
     */
    fun showComparison(productIds: List<String>) {
        if (productIds.isEmpty()) {
            setScreenName("Porównywanie produktów")
        } else {
            openRelative("/comparison/" + productIds.joinToString(","))
        }
    }

    fun showPickupPointDetails(deliveryPointId: String) {
        setScreenName("Szczegóły punktu odbioru $deliveryPointId")
    }

    fun showPickupPointsMap() {
        setScreenName("Punkty odbioru - mapa")
    }

    fun showInstallmentCalculator() {
        setScreenName("Oblicz ratę")
    }

    fun showEvdaLia() {
        setScreenName("Wirtualny Asystent")
    }

    fun showShipmentTracking() {
        setScreenName("Śledzenie przesyłek")
    }

    fun showServiceAdditionModal(additionId: String) {
        setScreenName("Modal wyboru usługi dodatkowej $additionId")
    }

    /**
     * Both arguments are embedded, so the name changes when either one does.
     */
    fun showInspiration(inspirationUrlId: String, inspirationName: String) {
        setScreenName("Inspiracja: $inspirationUrlId / $inspirationName")
    }
}
