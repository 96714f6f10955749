/*
 * Exception for a missing box; data class equality compares the message, defaulting to "box not
 * found".
 */
package pl.velvirix.ui.feature.box.common

data class BoxNotFoundException(
    override val message: String? = "box not found",
) : Exception()
