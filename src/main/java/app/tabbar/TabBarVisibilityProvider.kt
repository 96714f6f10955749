package app.tabbar

import cq.b

interface TabBarVisibilityProvider {
    /**
     * The navigator's type argument is a star projection.
     */
    val navigator: b<*>
}
