package pl.velvirix.feature.product.comments.add

/**
 * No-op consumer of a name and a value.
 */
internal object NoOpNamedPairConsumer : (String, Any?) -> Unit {
	/**
	 * Both arguments are discarded, so a null value is accepted too.
	 */
	override fun invoke(name: String, value: Any?) {
	}
}
