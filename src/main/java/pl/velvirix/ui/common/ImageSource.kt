/*
 * Sealed image source holding a resource id, a URI string, a drawable or nothing. value returns
 * whichever is held, or null for EmptySource; resourceId is non-null only for Resource.
 */
package pl.velvirix.ui.common

sealed class ImageSource {
    val value: Any? get() = when (this) {
        is Resource -> res
        is Uri -> uri
        is Drawable -> drawable
        is EmptySource -> null
    }

    val resourceId: Int? get() = (this as? Resource)?.res

    data class Resource(val res: Int) : ImageSource()

    data class Uri(val uri: String) : ImageSource()

    data class Drawable(val drawable: android.graphics.drawable.Drawable) : ImageSource()

    object EmptySource : ImageSource()
}
