package pl.velvirix.feature.start

class IndexedItemKeyStub(private val items: List<Any>) {
    // The item is read only for its bounds check; no content type is provided.
    operator fun invoke(index: Int): Any? {
        items[index]
        // Every valid index yields null, and an out-of-range index throws at the read above.
        return null
    }
}
