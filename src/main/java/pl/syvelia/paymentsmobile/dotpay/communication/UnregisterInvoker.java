/*
 * Sends the card-removal request through UnregisterInterface. Each getInstance call builds a new
 * Retrofit client, with the base URL and logging level chosen the same way DotPayInvoker chooses
 * them. The client first adds the application and SDK version headers to every request, then
 * applies the logging interceptor. unregisterCard runs synchronously and gives null when an I/O
 * error occurs.
 */
package pl.syvelia.paymentsmobile.dotpay.communication;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import pl.syvelia.paymentsmobile.dotpay.AppSDK;
import pl.syvelia.paymentsmobile.dotpay.Constants;
import pl.syvelia.paymentsmobile.dotpay.model.Json.UnregisterData;
import pl.syvelia.paymentsmobile.dotpay.utils.Settings;

import retrofit2.Response;
import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

public class UnregisterInvoker {

    private static UnregisterInvoker instance;
    private static Retrofit retrofit;
    private UnregisterInterface unregisterInterface;

    /**
     * Unlike DotPayInvoker, a new invoker and client are built on every call. This means the
     * current version preference is read each time, and the static instance only ever holds the
     * latest one.
     */
    public static UnregisterInvoker getInstance() {
        UnregisterInvoker.instance = new UnregisterInvoker();

        return UnregisterInvoker.instance;
    }

    private UnregisterInvoker() {
        retrofit = getRetrofitClient();
        unregisterInterface = retrofit.create(UnregisterInterface.class);
    }


    /**
     * Same rule as DotPayInvoker: "Test version", in any letter case, selects the test URL and
     * body logging. A null preference throws a NullPointerException.
     */
    private Retrofit getRetrofitClient() {
        String sdkType = AppSDK.getInstance().getPreferencesManager().getApplicationVersion();

        if (sdkType.equalsIgnoreCase("Test version")) {
            return new Retrofit.Builder()
                    .baseUrl(Constants.DOT_PAY_WEB_PAYMENT_URL_TEST)
                    .addConverterFactory(GsonConverterFactory.create(getGson()))
                    .client(createClient(HttpLoggingInterceptor.Level.BODY))
                    .build();
        } else {
            return new Retrofit.Builder()
                    .baseUrl(Constants.DOT_PAY_WEB_PAYMENT_URL_RELEASE)
                    .addConverterFactory(GsonConverterFactory.create(getGson()))
                    .client(createClient(HttpLoggingInterceptor.Level.NONE))
                    .build();
        }
    }

    /**
     * Application interceptors run in the order they are added. The header interceptor runs first,
     * so body-level logging shows the added headers.
     */
    private OkHttpClient createClient(HttpLoggingInterceptor.Level level) {
        return new OkHttpClient.Builder()
                .connectTimeout(60l, TimeUnit.SECONDS)
                .readTimeout(60l, TimeUnit.SECONDS)
                .writeTimeout(60l, TimeUnit.SECONDS)
                .addInterceptor(createInterceptor())
                .addInterceptor(getTestInterceptor(level)).build();
    }

    // Adds the application headers to every outgoing request.
    private Interceptor createInterceptor() {
        return new Interceptor() {
            @Override
            public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                // Only the rewritten request is passed to chain.proceed, so the added headers
                // reach the server.
                okhttp3.Response response = chain.proceed(initRequestWithHeader(request, Settings.getSDKVersion()));
                response.code();
                return response;
            }
        };
    }

    /**
     * addHeader appends rather than replaces. A request that already has an "application" header
     * ends up with two.
     */
    private Request initRequestWithHeader(Request request, String sdkVersion) {
        return request.newBuilder()
                .addHeader("application", "android")
                .addHeader("application_version", sdkVersion).build();
    }

    private HttpLoggingInterceptor getTestInterceptor(HttpLoggingInterceptor.Level level) {
        return new HttpLoggingInterceptor().setLevel(level);
    }

    private Gson getGson() {
        Gson gson;
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        gson = gsonBuilder.create();
        return gson;
    }

    /**
     * The URL is given in full and overrides the base URL for this call. A non-2xx reply still
     * returns a Response. Any IOException, including an SSL failure, is printed and turned into a
     * null return.
     */
    public Response<Void> unregisterCard(final String operationFullUrl, UnregisterData unregisterData) {
        try {
            return unregisterInterface.unregisterCard(operationFullUrl, unregisterData).execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

}
