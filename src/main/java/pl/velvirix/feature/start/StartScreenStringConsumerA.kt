/*
 * Singleton callback that receives a String and discards it without any effect.
 */
package pl.velvirix.feature.start

private object StartScreenStringConsumerA : (String) -> Unit {
    override fun invoke(p1: String ) {
    }
}
