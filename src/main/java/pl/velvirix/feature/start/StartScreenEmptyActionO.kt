/*
 * Singleton no-argument callback whose invoke does nothing and returns Unit.
 */
package pl.velvirix.feature.start

private object StartScreenEmptyActionO : () -> Unit {
    override fun invoke() {
    }
}
