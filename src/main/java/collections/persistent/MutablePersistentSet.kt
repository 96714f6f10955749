/*
 * Adds set operations that each return a MutablePersistentSet for adding or removing one element.
 */
package collections.persistent

@Suppress("unused")
public interface MutablePersistentSet<E> : PersistentSet<E>, PersistentCollection<E> {
    public fun addElement(element: E): MutablePersistentSet<E>

    public fun removeElement(element: E): MutablePersistentSet<E>
}
