/*
 * Registers a Koin module that builds a recommendation session client as a chain: a Moshi
 * instance, a converter factory wrapping it, a logging HTTP client and a call adapter factory feed
 * one Retrofit, which creates the RecommendationSessionApi proxy handed to
 * RecommendationSessionApiServiceImpl. Each link is looked up by its EvdaLiaQualifiers name,
 * keeping the chain apart from same-typed definitions elsewhere. With createdAtStart = false,
 * nothing is built until first requested.
 */
package pl.velvirix.di

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.named
import org.koin.dsl.module
import pl.velvirix.lib_service_common.BaseUrls
import pl.velvirix.lib_service_common.NetworkResponseCallAdapterFactory
import pl.velvirix.lib_virtual_assistant_service.RecommendationSessionApi
import pl.velvirix.lib_virtual_assistant_service.RecommendationSessionApiService
import pl.velvirix.lib_virtual_assistant_service.RecommendationSessionApiServiceImpl
import pl.velvirix.lib_virtual_assistant_service.model.LanguageCode
import pl.velvirix.lib_virtual_assistant_service.model.RecommendationQuestionAnswerType
import pl.velvirix.lib_virtual_assistant_service.model.RecommendationQuestionAnswerViewType
import pl.velvirix.lib_virtual_assistant_service.model.RecommendedProductRecommendationType
import pl.velvirix.networking.common.MoshiInstantAdapter
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

val evdaLiaModule =
    module(createdAtStart = false) {
        // Each enum type gets its own adapter with an Unknown fallback, so a JSON string matching
        // no constant decodes to Unknown instead of failing the whole response; for example, a new
        // answer type value sent by the server still parses.
        single(qualifier = named(EvdaLiaQualifiers.moshiQualifier)) {
            Moshi.Builder()
                .add(MoshiInstantAdapter)
                .add(LanguageCode::class.java, EnumJsonAdapter.create(LanguageCode::class.java).withUnknownFallback(LanguageCode.Unknown))
                .add(
                    RecommendationQuestionAnswerType::class.java,
                    EnumJsonAdapter.create(RecommendationQuestionAnswerType::class.java).withUnknownFallback(
                        RecommendationQuestionAnswerType.Unknown,
                    ),
                )
                .add(
                    RecommendationQuestionAnswerViewType::class.java,
                    EnumJsonAdapter
                        .create(RecommendationQuestionAnswerViewType::class.java)
                        .withUnknownFallback(RecommendationQuestionAnswerViewType.Unknown),
                )
                .add(
                    RecommendedProductRecommendationType::class.java,
                    EnumJsonAdapter
                        .create(RecommendedProductRecommendationType::class.java)
                        .withUnknownFallback(RecommendedProductRecommendationType.Unknown),
                )
                .build()
        }

        // Wraps the qualified Moshi above rather than a default one, so bodies decoded through
        // Retrofit get the Unknown fallbacks.
        single<Converter.Factory>(qualifier = named(EvdaLiaQualifiers.converterQualifier)) {
            MoshiConverterFactory.create(get<Moshi>(qualifier = named(EvdaLiaQualifiers.moshiQualifier)))
        }

        // Declared as factory, so every lookup builds a new OkHttpClient, though the Retrofit
        // single below resolves it only once. Level.BODY logs headers and full bodies, and connect
        // and read each give up after 30 seconds.
        factory(qualifier = named(EvdaLiaQualifiers.httpClientQualifier)) {
            OkHttpClient.Builder().addInterceptor(
                HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY },
            ).connectTimeout(30, TimeUnit.SECONDS).readTimeout(
                30,
                TimeUnit.SECONDS,
            ).build()
        }

        // Bound as CallAdapter.Factory so the Retrofit builder below can resolve it by type under
        // this name.
        single<CallAdapter.Factory>(
            qualifier = named(EvdaLiaQualifiers.responseAdapterFactoryQualifier),
        ) {
            NetworkResponseCallAdapterFactory()
        }

        // Every dependency is looked up by a EvdaLiaQualifiers name, so Salesforce
        // definitions never reach it.
        single(qualifier = named(EvdaLiaQualifiers.retrofitQualifier)) {
            Retrofit
                .Builder()
                .client(
                    get(
                        qualifier = named(EvdaLiaQualifiers.httpClientQualifier),
                    ),
                )
                .baseUrl(BaseUrls.of("https://recommendations.store.example"))
                .addConverterFactory(
                    get(qualifier = named(EvdaLiaQualifiers.converterQualifier)),
                )
                .addCallAdapterFactory(
                    get(
                        qualifier =
                        named(
                            EvdaLiaQualifiers.responseAdapterFactoryQualifier,
                        ),
                    ),
                )
                .build()
        }

        // Bound without a qualifier, so this is what the plain get() below receives;
        // Retrofit.create returns a proxy turning each interface method call into an HTTP request.
        single {
            get<Retrofit>(
                qualifier = named(EvdaLiaQualifiers.retrofitQualifier),
            ).create(RecommendationSessionApi::class.java)
        }

        // Exposed under the interface type, so callers ask for RecommendationSessionApiService and
        // never depend on the implementation class.
        single<RecommendationSessionApiService> {
            RecommendationSessionApiServiceImpl(
                get(),
            )
        }
    }
