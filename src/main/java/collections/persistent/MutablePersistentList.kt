/*
 * Declares a persistent list whose modifying operations each return a MutablePersistentList rather
 * than Unit. The receiver is never changed through a void call. For batched edits, toBuilder()
 * gives a MutableList builder, and build() turns it back into a list.
 */
package collections.persistent

@Suppress("unused")
public interface MutablePersistentList<E> : PersistentList<E>, PersistentCollection<E> {
    public fun removeAt(index: Int): MutablePersistentList<E>
    public fun addAt(index: Int, element: E): MutablePersistentList<E>
    public fun addElement(element: E): MutablePersistentList<E>
    public fun addAllElements(elements: Collection<E>): MutablePersistentList<E>

    public fun setAt(index: Int, element: E): MutablePersistentList<E>

    public fun toBuilder(): PersistentListBuilder<E>

    public fun removeWhere(condition: (element: E) -> Boolean): MutablePersistentList<E>

    public fun removeElement(element: E): MutablePersistentList<E>

    public fun removeAllElements(elements: Collection<E>): MutablePersistentList<E>

    public interface PersistentListBuilder<E> : MutableList<E> {
        public fun build(): MutablePersistentList<E>
    }
}
