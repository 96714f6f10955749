/*
 * Extension builders for ImageSource; a null string maps to EmptySource rather than Uri.
 */
package pl.velvirix.ui.common

import pl.velvirix.ui.XDResources

fun XDResources.Icon.iconSource() = ImageSource.Resource(resId)

fun String?.uriSource() = if (this != null) ImageSource.Uri(this) else ImageSource.EmptySource

fun Int.resourceSource() = ImageSource.Resource(this)
