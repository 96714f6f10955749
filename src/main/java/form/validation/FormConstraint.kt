/*
 * Holds a size range, defaulting to 0 through Int.MAX_VALUE.
 */
package form.validation

data class FormConstraint(
    val minSize: Int = 0,
    val maxSize: Int = Int.MAX_VALUE
)
