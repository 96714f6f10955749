/*
 * Returns a lambda that calls R() on the given state at each invocation, not once.
 */
package pl.velvirix.ui.feature.search

import app.ui.lazylist.c0_2

private fun currentPageProvider(pagerState: c0_2): () -> Int = { pagerState.R() }
