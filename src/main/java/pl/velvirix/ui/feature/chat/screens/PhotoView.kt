/*
 * ChatScreenConstants subtype carrying one photo's URL, compared by value.
 */
package pl.velvirix.ui.feature.chat.screens

data class PhotoView(val photoUrl: String) : ChatScreenConstants()
