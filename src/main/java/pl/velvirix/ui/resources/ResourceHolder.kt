/*
 * Declares an empty object with one empty object nested inside it.
 */
package pl.velvirix.ui.resources

object ResourceHolder {
    object ResourceHolderNested
}
