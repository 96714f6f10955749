/*
 * Describes a requested tab bar state: whether it is visible and whether the change animates.
 */
package app.tabbar

data class TabBarVisibilityChange(val isVisible: Boolean, val animate: Boolean)
