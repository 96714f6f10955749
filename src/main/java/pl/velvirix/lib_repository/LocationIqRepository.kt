package pl.velvirix.lib_repository

import java.util.concurrent.CancellationException
import location.BoundingBox
import location.GeoLocation
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_locationiq_service.SearchLocationService

class LocationIqRepository(
    private val locationIqApiService: SearchLocationService,
) {

    suspend fun getSearchLocations(
        query: String,
    ): ResponseResult<List<GeoLocation>> =
        when (val response = locationIqApiService.searchLocations(query)) {

            is ResponseResult.Success -> {
                // One bad entry fails the whole list: text that does not parse as a number, or
                // fewer than four bounding-box strings, turns the result into a Failure.
                var searchLocation = try {
                    ResponseResult.Success(
                        response.value
                            .map {
                                // The bounding box is built from the first four strings in their
                                // given order, and any further strings are ignored.
                                GeoLocation(
                                    it.latitudeText.toDouble(),
                                    it.longitudeText.toDouble(),
                                    it.displayNameText,
                                    it.importanceValue,
                                    BoundingBox(
                                        it.boundingBoxStrings[0].toDouble(),
                                        it.boundingBoxStrings[1].toDouble(),
                                        it.boundingBoxStrings[2].toDouble(),
                                        it.boundingBoxStrings[3].toDouble(),
                                    )
                                )
                            }
                    )
                } catch (e: Exception) {
                    // Rethrow cancellation so that the caller's coroutine still stops.
                    if (e is CancellationException) {
                        throw e
                    }
                    ResponseResult.Failure(e)
                }
                searchLocation
            }

            is ResponseResult.Failure -> ResponseResult.Failure(response.exception)
        }
}
