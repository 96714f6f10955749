/*
 * Top-level factories that return empty map, list and set instances from the implementation
 * packages, typed as the public interfaces.
 */
package collections.persistent

import listimpl.PersistentLists
import mapimpl.PersistentMapImpl
import setimpl.PersistentSetImpl

public fun <K, V> persistentMapOf(): PersistentMap<K, V> = PersistentMapImpl.empty()

public fun <T> persistentListOf(): MutablePersistentList<T> = PersistentLists.empty()

public fun <T> persistentSetOf(): MutablePersistentSet<T> = PersistentSetImpl.empty()
