/*
 * Builds a route URL from the destination coordinates followed by the URL-encoded name, e.g.
 * daddr=52.2,21.0+Old%20Town.
 */
package pl.velvirix.provider

import android.net.Uri
import maps.MapLinkFactory

internal class PetalMapsNavigationProvider : MapLinkFactory {
    override fun buildMapLink(destinationName: String, latitude: Double, longitude: Double): String =
        "https://www.petalmaps.com/routes/?daddr=$latitude,$longitude+${Uri.encode(destinationName)}"
}
