/*
 * ChatScreenConstants subtype carrying one order's id, compared by value.
 */
package pl.velvirix.ui.feature.chat.screens

data class OrderView(val orderId: String) : ChatScreenConstants()
