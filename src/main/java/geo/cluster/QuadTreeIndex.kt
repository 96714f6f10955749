/*
 * Indexes points in a quad tree whose root covers latitudes -90 to 90 and longitudes -180 to 180,
 * then returns the points inside a query box. add ignores insert's result, so points outside that
 * range are silently dropped.
 */
package geo.cluster

class QuadTreeIndex<T : GeoPoint>(private val bucketSize: Int) {

    private var quadTree: QuadTreeNode<T> = createRoot(bucketSize)

    private fun createRoot(bucketSize: Int): QuadTreeNode<T> =
        QuadTreeNode<T>(
            90.0, -180.0, -90.0,
            180.0, bucketSize
        )

    fun clear() {
        quadTree = createRoot(bucketSize)
    }

    fun add(point: T) {
        quadTree.insert(point)
    }

    operator fun get(
        north: Double,
        west: Double,
        south: Double,
        east: Double
    ): List<T> {
        val result = ArrayList<T>()
        quadTree.collectInRange(
            GeoBounds(
                north,
                west,
                south,
                east
            ), result
        )
        return result
    }
}
