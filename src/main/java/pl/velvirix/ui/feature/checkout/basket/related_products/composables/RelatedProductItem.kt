/*
 * Holds the immutable data for one related product: its display texts, optional icon URL, checked
 * flag, code and initial selection. Each read method returns its field unchanged.
 */
package pl.velvirix.ui.feature.checkout.basket.related_products.composables

data class RelatedProductItem(val title: String, val subtitle: String, val iconUrl: String?, val isChecked: Boolean, val code: String, val initiallySelected: Boolean) {
    fun readCode(): String {
        return this.code
    }

    fun readIconUrl(): String? {
        return this.iconUrl
    }

    fun readInitiallySelected(): Boolean {
        return this.initiallySelected
    }

    fun readSubtitle(): String {
        return this.subtitle
    }

    fun readTitle(): String {
        return this.title
    }

    fun readChecked(): Boolean {
        return this.isChecked
    }
}
