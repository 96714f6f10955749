/*
 * Read-only Set marked as a PersistentCollection, extended by MutablePersistentSet.
 */
package collections.persistent

public interface PersistentSet<out E> : Set<E>, PersistentCollection<E>
