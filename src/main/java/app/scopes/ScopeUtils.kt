/*
 * Merges nullable collections into insertion-ordered sets, and filters scope lists down to
 * non-null scopes other than the root.
 */
package app.scopes

import app.collections.ScopeSet
import app.scope.Scope

object ScopeUtils {

    fun mergeCollections(
        collection1: Collection<Any?>?,
        collection: Collection<Any?>,
    ): Collection<Any?>? {
        // An empty second collection returns collection1 unchanged, even if null. A LinkedHashSet
        // collection1 is changed in place, while any other is copied: [a,b] plus [b,c] gives
        // [a,b,c].
        return when {
            collection.isEmpty() -> collection1
            collection1 == null -> collection
            collection1 is LinkedHashSet -> collection1.apply { addAll(collection) }
            else -> LinkedHashSet(collection1).apply { addAll(collection) }
        }
    }

    fun collectActiveScopes(scopes: Iterable<Scope?>): ScopeSet {
        return scopes.filterTo(ScopeSet()) { scope ->
            scope != null && scope !== Scope.Root
        }
    }
}
