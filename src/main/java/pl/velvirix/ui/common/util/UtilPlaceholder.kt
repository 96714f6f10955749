/*
 * Declares an empty class with no members or behaviour.
 */
package pl.velvirix.ui.common.util

class UtilPlaceholder
