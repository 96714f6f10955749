/*
 * Registers one shared Koin instance of the route-link builder as the MapLinkFactory.
 */
package pl.velvirix.provider

import maps.MapLinkFactory
import org.koin.dsl.module

val providerModule = module {
    single<MapLinkFactory> { PetalMapsNavigationProvider() }
}
