/*
 * Holds a lambda that accepts an r0_2 value and ignores it entirely.
 */
package pl.velvirix.ui.feature.search

import c3.r0_2

private val QueryValueHandler = { _: r0_2 -> }
