/*
 * A type-safe navigation route for the ask-about-similar screen.
 */
package pl.velvirix.feature.product.ask_about_similar.navigation

import kotlinx.serialization.Serializable

/**
 * Serialization lets Navigation encode this object as the route.
 */
@Serializable
data object AskAboutSimilarProductsRoute
