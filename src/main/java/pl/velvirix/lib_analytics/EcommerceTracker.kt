package pl.velvirix.lib_analytics

interface EcommerceTracker {
    fun trackValue(name: String, value: Double)
    fun trackProductsAdded(totalCartValue: Double, items: List<EcommerceItem>)
	/**
	 * Takes items before totalCartValue, the reverse of trackProductsAdded.
	 */
	fun trackOrder(items: List<EcommerceItem>, totalCartValue: Double, eventLocation: EventLocation)
}
