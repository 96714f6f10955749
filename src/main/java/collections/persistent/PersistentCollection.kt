/*
 * Common read-only Collection supertype of the persistent list and set interfaces.
 */
package collections.persistent

public interface PersistentCollection<out E> : Collection<E>
