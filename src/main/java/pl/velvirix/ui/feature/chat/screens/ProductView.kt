/*
 * ChatScreenConstants subtype carrying one product's id, compared by value.
 */
package pl.velvirix.ui.feature.chat.screens

data class ProductView(val productId: String) : ChatScreenConstants()
