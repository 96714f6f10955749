/*
 * Describes one map marker: position, icon, selection, clustering flag and a zIndex that defaults
 * to zero.
 */
package app.map.model

data class XDMapMarker(

    val id: String,
    val latitude: Double,
    val longitude: Double,
    val icon: Int,
    val selected: Boolean,
    val clusterable: Boolean,

    val zIndex: Float = 0f

)
