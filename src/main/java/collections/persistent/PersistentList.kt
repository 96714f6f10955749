/*
 * Gives every PersistentList a default subList that returns a view over the source list instead of
 * a copy. The range is checked against the source size when the view is created, and each read is
 * shifted by the view's fromIndex.
 */
package collections.persistent

import checks.IndexChecks

public interface PersistentList<out E> : List<E>, PersistentCollection<E> {
    override fun subList(fromIndex: Int, toIndex: Int): PersistentList<E> {
        return PersistentSubList(this, fromIndex, toIndex)
    }

    private class PersistentSubList<out E>(
        private val source: PersistentList<E>,
        private val fromIndex: Int,
        private val toIndex: Int,
    ) : AbstractList<E>(), PersistentList<E> {
        override val size: Int

        init {
            IndexChecks.checkRange(fromIndex, toIndex, source.size)
            size = toIndex - fromIndex
        }

        override fun get(index: Int): E {
            IndexChecks.checkElementIndex(index, size)
            return source[fromIndex + index]
        }

        override fun subList(fromIndex: Int, toIndex: Int): PersistentList<E> {
            IndexChecks.checkRange(fromIndex, toIndex, size)
            // Offsets add up against the original source. For example, subList(2, 5) of a view
            // starting at 3 becomes a view of source indices 5 to 8.
            return PersistentSubList(source, this.fromIndex + fromIndex, this.fromIndex + toIndex)
        }
    }
}
