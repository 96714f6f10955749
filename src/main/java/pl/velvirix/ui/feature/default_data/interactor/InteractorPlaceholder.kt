/*
 * Declares an empty class with no members or behavior.
 */
package pl.velvirix.ui.feature.default_data.interactor

class InteractorPlaceholder
