/*
 * Passes the count to a() only when logged in and the count is positive; otherwise it passes null.
 */
package pl.velvirix.ui.navigation

import ua.a

private object CountersBadgeMapper {

    operator fun invoke(isLogged: Boolean, count: Int) = (if (isLogged && count > 0) count else null).a()
}
