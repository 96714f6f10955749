/*
 * Read-only map whose changes go through a mutable builder; build() turns the builder back into a
 * PersistentMap.
 */
package collections.persistent

@Suppress("unused")
public interface PersistentMap<K, out V> : Map<K, V> {

    public fun toBuilder(): PersistentMapBuilder<K, V>

    public interface PersistentMapBuilder<K, V> : MutableMap<K, V> {
        public fun build(): PersistentMap<K, V>
    }
}
