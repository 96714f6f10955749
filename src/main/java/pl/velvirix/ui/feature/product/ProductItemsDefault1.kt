package pl.velvirix.ui.feature.product

// Every item has no content type.
object ProductItemsDefault1 : (Any?) -> Any? {
    /**
     * Ignores its argument and returns null even for a null item.
     */
    override fun invoke(item: Any?): Any? = null
}
