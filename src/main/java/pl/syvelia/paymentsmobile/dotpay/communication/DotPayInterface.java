/*
 * Declares the Retrofit endpoints of the payment API that DotPayInvoker turns into a proxy. The
 * GET methods cover the operation token, transaction result, channel list, currencies and
 * languages, and each value is sent as a query parameter. Methods that return Call do nothing
 * until the caller executes or enqueues the call. The other methods are declared with no return
 * value and take a callback as their last argument: two getChannels variants, card registration as
 * a form-encoded POST, and card removal as a JSON POST.
 */
package pl.syvelia.paymentsmobile.dotpay.communication;

import java.util.List;
import java.util.Map;

import pl.syvelia.paymentsmobile.dotpay.model.Json.Currency;
import pl.syvelia.paymentsmobile.dotpay.model.Json.Language;
import pl.syvelia.paymentsmobile.dotpay.model.Json.OperationTokenResult;
import pl.syvelia.paymentsmobile.dotpay.model.Json.PaymentResult;
import pl.syvelia.paymentsmobile.dotpay.model.Json.UnregisterData;
import pl.syvelia.paymentsmobile.dotpay.model.MerchantInformation;

import retrofit2.Call;
import retrofit2.Callback;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Tag;

public interface DotPayInterface {

    /**
     * All five values become query parameters on the token endpoint. Retrofit leaves out any query
     * parameter whose value is null.
     */
    @GET("payment_api/payment_operation_token/")
    Call<OperationTokenResult> checkOperationToken(@Query("id") String id,
                                                   @Query("amount") String amount,
                                                   @Query("currency") String currency,
                                                   @Query("control") String control,
                                                   @Query("channel") String channel);

    /**
     * The transaction number is sent under the query name "number", not under its parameter name.
     */
    @GET("payment_api/payment_operation/")
    Call<PaymentResult> checkTransactionResult(@Query("id") String id,
                                               @Query("token") String token,
                                               @Query("number") String transactionNumber,
                                               @Query("lang") String lang);

    /**
     * username fills credit_card_customer_id and cardId fills credit_card_id. Every entry of the
     * header map is added as an extra query parameter, not as an HTTP header. Retrofit rejects the
     * call if the map, or any key or value in it, is null.
     */
    @GET("payment_api/channels/")
    Call<MerchantInformation> getChannels(@Query("id") String id,
                                          @Query("amount") String amount,
                                          @Query("currency") String currency,
                                          @Query("lang") String lang,
                                          @Query("credit_card_customer_id") String username,
                                          @Query("credit_card_id") String cardId,
                                          @QueryMap Map<String, String> header);

    /**
     * Same endpoint and parameters as the overload above, without credit_card_id.
     * DotPayInvoker.getChannels and getInternalChannels both build their calls from this one.
     */
    @GET("payment_api/channels/")
    Call<MerchantInformation> getChannels(@Query("id") String id,
                                                 @Query("amount") String amount,
                                                 @Query("currency") String currency,
                                                 @Query("lang") String lang,
                                                 @Query("credit_card_customer_id") String username,
                                                 @QueryMap Map<String, String> header);

    /**
     * Same query set as the Call-returning overload with cardId, but with no return value and a
     * callback as the last argument. DotPayInvoker.getChannels forwards to this one.
     */
    @GET("payment_api/channels/")
    void getChannels(@Query("id") String id,
                     @Query("amount") String amount,
                     @Query("currency") String currency,
                     @Query("lang") String lang,
                     @Query("credit_card_customer_id") String username,
                     @Query("credit_card_id") String cardId,
                     @QueryMap Map<String, String> header,
                     Callback retrofitCallback);

    /**
     * Callback form of the overload without credit_card_id. Nothing in DotPayInvoker calls it.
     */
    @GET("payment_api/channels/")
    void getChannels(@Query("id") String id,
                     @Query("amount") String amount,
                     @Query("currency") String currency,
                     @Query("lang") String lang,
                     @Query("credit_card_customer_id") String username,
                     @QueryMap Map<String, String> header,
                     Callback callback);

    /**
     * Takes no parameters. The JSON list is turned into Currency objects by the lenient Gson
     * converter that DotPayInvoker installs.
     */
    @GET("payment_api/currencies/")
    Call<List<Currency>> getCurrencies();

    /**
     * Same pattern as getCurrencies, but yields Language objects from the languages endpoint.
     */
    @GET("payment_api/langs/")
    Call<List<Language>> getLanguages();


    /**
     * Each customer field and the card's expiration date is sent as its own query parameter; the
     * card number and security code go in the form-encoded request body, and attempt1 only tags
     * the request. Parameter order matters because all of them are Strings.
     */
    @FormUrlEncoded
    @POST("")
    void registerCard(@Query("amount") String amount,
                      @Query("id") String id,
                      @Query("currency") String currency,
                      @Query("lang") String lang,
                      @Query("brandName") String brandName,
                      @Query("channel") String channel,
                      @Query("type") String type,
                      @Query("application") String application,
                      @Query("application_version") String applicationVersion,
                      @Query("control") String control,
                      @Query("firstname") String firstname,
                      @Query("lastname") String lastname,
                      @Query("email") String email,
                      @Query("credit_card_customer_id") String customerId,
                      @Query("credit_card_store") String creditCardStore,
                      @Query("credit_card_registration") String creditCardRegistration,
                      @Field("credit_card_number") String creditCardNumber,
                      @Field("credit_card_security_code") String creditCardSecurityCode,
                      @Query("credit_card_expiration_date_month") String creditCardExpirationDateMonth,
                      @Query("credit_card_expiration_date_year") String creditCardExpirationDateYear,
                      @Query("bylaw") String bylaw,
                      @Query("personal_data") String personalData,
                      @Tag String attempt1,
                      Callback retrofitCallback);

    /**
     * The path starts with a slash, so Retrofit resolves it from the host root and drops any path
     * part of the base URL. The fixed headers declare a JSON body and a JSON reply.
     * UnregisterInvoker posts to a caller-supplied URL through its own interface instead.
     */
    @Headers(value = {
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @POST("/payment_api/")
    void unregisterCard(@Body UnregisterData unregisterData, Callback callback);

}
