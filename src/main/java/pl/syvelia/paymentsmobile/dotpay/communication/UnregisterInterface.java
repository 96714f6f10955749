/*
 * Retrofit endpoint that posts an UnregisterData object as JSON to a full URL supplied by the
 * caller, which replaces the base URL for that request.
 */
package pl.syvelia.paymentsmobile.dotpay.communication;

import pl.syvelia.paymentsmobile.dotpay.model.Json.UnregisterData;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface UnregisterInterface {

    @Headers(value = {
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @POST()
    Call<Void> unregisterCard(final @Url String fulUrl, @Body UnregisterData unregisterData);

}
