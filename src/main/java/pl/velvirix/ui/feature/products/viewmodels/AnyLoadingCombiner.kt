package pl.velvirix.ui.feature.products.viewmodels

// Loading while any of the three sources is loading
private class AnyLoadingCombiner {
    /**
     * Returns false only when every one of the three flags is false.
     */
    suspend fun combine(loadingOne: Boolean, loadingTwo: Boolean, loadingThree: Boolean) = loadingOne || loadingTwo || loadingThree
}
