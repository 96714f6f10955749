package pl.velvirix.ui.feature.products.viewmodels

// The products count is shown only when neither flag is set.
internal val productsCountLabel: suspend (ua.b<Int>, Boolean, Boolean) -> Int? = { result, isLoading, hasError ->
    if (result is ua.d_2 && !isLoading && !hasError) result.a() else null
}
