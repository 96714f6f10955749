/*
 * Declares one read-only store property that every implementing class must supply.
 */
package pl.velvirix.ui

interface StoreProvider {

    val store: cq.b
}
