/*
 * A second singleton no-op; invoking it has no effect at all.
 */
package pl.velvirix.feature.product

private object EmptyActionSecond : () -> Unit {
        override fun invoke() {}
    }
