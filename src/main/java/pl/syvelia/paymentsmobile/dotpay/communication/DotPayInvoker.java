/*
 * Wraps DotPayInterface in a lazily created singleton that callers reach through getInstance. The
 * constructor reads the application version from AppSDK preferences once, and from it picks the
 * test or release base URL and the HTTP logging level. Most public methods execute a call
 * synchronously and turn an SSLException into NoSslConnectionException carrying a localized
 * message; other I/O failures are printed and give null, except getChannels, which rethrows them.
 * Calls that take a callback or return a Call are forwarded unexecuted. reset drops the singleton,
 * so the next getInstance rebuilds it and reads the preference again.
 */
package pl.syvelia.paymentsmobile.dotpay.communication;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLException;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import pl.syvelia.paymentsmobile.dotpay.AppSDK;
import pl.syvelia.paymentsmobile.dotpay.Constants;
import pl.syvelia.paymentsmobile.dotpay.R;
import pl.syvelia.paymentsmobile.dotpay.exeptions.NoSslConnectionException;
import pl.syvelia.paymentsmobile.dotpay.model.Json.Currency;
import pl.syvelia.paymentsmobile.dotpay.model.Json.Language;
import pl.syvelia.paymentsmobile.dotpay.model.Json.OperationTokenResult;
import pl.syvelia.paymentsmobile.dotpay.model.Json.PaymentResult;
import pl.syvelia.paymentsmobile.dotpay.model.MerchantInformation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

public class DotPayInvoker {
    /**
     * Null until the first getInstance call and again after reset.
     */
    private static DotPayInvoker instance;
    /**
     * Static, and overwritten by every construction. getRetrofit returns the client built by the
     * most recent instance, which can differ from the one an older instance still uses.
     */
    private static Retrofit retrofit;
    private DotPayInterface dotPayInterface;

    /**
     * Each of the three timeouts is 60 seconds. The logging interceptor is added as an application
     * interceptor, so it logs each request once as the application sent it.
     */
    private OkHttpClient createClient(HttpLoggingInterceptor.Level level) {
        return new OkHttpClient.Builder()
                .connectTimeout(60l, TimeUnit.SECONDS)
                .readTimeout(60l, TimeUnit.SECONDS)
                .writeTimeout(60l, TimeUnit.SECONDS)
                .addInterceptor(getTestInterceptor(level)).build();
    }

    /**
     * Lenient parsing lets Gson accept JSON that strict mode rejects, such as unquoted names or
     * single-quoted strings.
     */
    private Gson getGson() {
        Gson gson;
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        gson = gsonBuilder.create();
        return gson;
    }

    /**
     * Creates the invoker on the first call and returns that same object until reset clears it.
     */
    public static DotPayInvoker getInstance() {
        if (instance == null) {
            instance = new DotPayInvoker();
        }

        return instance;
    }

    /**
     * The stored application version is compared case-insensitively with "Test version". For
     * example, "test VERSION" selects the test URL with full body logging, while any other value
     * selects the release URL with logging off. A null version makes equalsIgnoreCase throw a
     * NullPointerException.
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

    private HttpLoggingInterceptor getTestInterceptor(HttpLoggingInterceptor.Level level) {
        return new HttpLoggingInterceptor().setLevel(level);
    }

    /**
     * The client is built only here, so a change to the version preference has no effect until
     * reset and a new getInstance.
     */
    private DotPayInvoker() {
        retrofit = getRetrofitClient();
        dotPayInterface = retrofit.create(DotPayInterface.class);
    }

    /**
     * Runs on the calling thread. On Android the network rule forbids calling it from the main
     * thread. A non-2xx reply still comes back as a Response whose body is null, so callers must
     * check isSuccessful.
     */
    public Response<OperationTokenResult> checkOperationToken(String id,
                                                              String amount,
                                                              String currency,
                                                              String control,
                                                              String channel) throws NoSslConnectionException {
        try {
            return dotPayInterface.checkOperationToken(id, amount, currency, control, channel).execute();
        } catch (IOException e) {
            // SSLException is a subclass of IOException, so it has to be picked out inside this
            // catch. Other I/O failures, such as a timeout, fall through and the method returns
            // null.
            if (e instanceof SSLException) {
                throw new NoSslConnectionException(AppSDK.getInstance().getContext().getString(R.string.dpsdk_error_ssl_connection_message));
            }

            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same synchronous pattern and failure handling as checkOperationToken.
     */
    public Response<PaymentResult> checkTransactionResult(String id,
                                                          String token,
                                                          String transactionNumber,
                                                          String lang) throws NoSslConnectionException {
        try {
            return dotPayInterface.checkTransactionResult(id, token, transactionNumber, lang).execute();
        } catch (IOException e) {
            if (e instanceof SSLException) {
                throw new NoSslConnectionException(AppSDK.getInstance().getContext().getString(R.string.dpsdk_error_ssl_connection_message));
            }

            e.printStackTrace();
        }
        return null;
    }

    /**
     * Forwards to the DotPayInterface overload that takes a callback. The result arrives only
     * through the callback.
     */
    public void getChannels(String id, String amount, String currency, String lang, String username,
                            String cardId, Map<String, String> header, Callback callback) {
        dotPayInterface.getChannels(id, amount, currency, lang, username, cardId, header, callback);
    }

    /**
     * Returns null on non-SSL I/O failure, so callers must handle both a null value and an
     * unsuccessful Response.
     */
    public Response<List<Currency>> getCurrencies() throws NoSslConnectionException {
        try {
            return dotPayInterface.getCurrencies().execute();
        } catch (IOException e) {
            if (e instanceof SSLException) {
                throw new NoSslConnectionException(AppSDK.getInstance().getContext().getString(R.string.dpsdk_error_ssl_connection_message));
            }
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns the Call unexecuted. The caller chooses between execute and enqueue, and can cancel
     * it. SSL failures reach the caller untranslated.
     */
    public Call<MerchantInformation> getInternalChannels(String id,
                                                         String amount,
                                                         String currency,
                                                         String lang,
                                                         String username,
                                                         Map<String, String> header) {
        return dotPayInterface.getChannels(id, amount, currency, lang, username, header);
    }

    /**
     * Same handling as getCurrencies, for the language list.
     */
    public Response<List<Language>> getLanguages() throws NoSslConnectionException {
        try {
            return dotPayInterface.getLanguages().execute();
        } catch (IOException e) {
            if (e instanceof SSLException) {
                throw new NoSslConnectionException(AppSDK.getInstance().getContext().getString(R.string.dpsdk_error_ssl_connection_message));
            }
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Passes all 22 strings, the tag and the callback straight through in declaration order.
     * Swapping two arguments here would send a value under the wrong field name, and the compiler
     * would not catch it because every argument is a String.
     */
    public void registerCard(String amount,
                             String id,
                             String currency,
                             String lang,
                             String brandName,
                             String channel,
                             String type,
                             String application,
                             String applicationVersion,
                             String control,
                             String firstname,
                             String lastname,
                             String email,
                             String customerId,
                             String creditCardStore,
                             String creditCardRegistration,
                             String creditCardNumber,
                             String creditCardSecurityCode,
                             String creditCardExpirationDateMonth,
                             String creditCardExpirationDateYear,
                             String bylaw,
                             String personalData,
                             String attempt1, Callback callback) {
        dotPayInterface.registerCard(amount,
                id,
                currency,
                lang,
                brandName,
                channel,
                type,
                application,
                applicationVersion,
                control,
                firstname,
                lastname,
                email,
                customerId,
                creditCardStore,
                creditCardRegistration,
                creditCardNumber,
                creditCardSecurityCode,
                creditCardExpirationDateMonth,
                creditCardExpirationDateYear,
                bylaw,
                personalData,
                attempt1, callback);
    }

    /**
     * Unlike the other synchronous wrappers, this one wraps a non-SSL IOException in a
     * RuntimeException and never returns null. Callers therefore get an unchecked exception
     * instead of a null value.
     */
    public Response<MerchantInformation> getChannels(String id, String amount, String currency, String lang, String username, Map<String, String> header) throws NoSslConnectionException {
        try {
            return dotPayInterface.getChannels(id, amount, currency, lang, username, header).execute();
        } catch (IOException e) {
            if (e instanceof SSLException) {
                throw new NoSslConnectionException(AppSDK.getInstance().getContext().getString(R.string.dpsdk_error_ssl_connection_message));
            }
            throw new RuntimeException(e);
        }
    }

    /**
     * Clears only the instance. The static retrofit field keeps the old client until a new
     * instance is constructed.
     */
    public static void reset() {
        DotPayInvoker.instance = null;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
