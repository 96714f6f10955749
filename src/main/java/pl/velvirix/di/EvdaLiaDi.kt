package pl.velvirix.di

import bk.a_2
import com.squareup.moshi.s_2
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.named
import org.koin.dsl.module
import pl.velvirix.lib_service_common.NetworkResponseCallAdapterFactory
import pl.velvirix.lib_virtual_assistant_service.RecommendationSessionApi
import pl.velvirix.lib_virtual_assistant_service.RecommendationSessionApiService
import pl.velvirix.lib_virtual_assistant_service.RecommendationSessionApiServiceImpl
import pl.velvirix.lib_virtual_assistant_service.model.LanguageCode
import pl.velvirix.lib_virtual_assistant_service.model.RecommendationQuestionAnswerType
import pl.velvirix.lib_virtual_assistant_service.model.RecommendationQuestionAnswerViewType
import pl.velvirix.lib_virtual_assistant_service.model.RecommendedProductRecommendationType
import pl.velvirix.networking.common.MoshiInstantAdapter
import retrofit2.c_2
import retrofit2.f_2
import retrofit2.z_2
import app.socket.o_2
import java.util.concurrent.TimeUnit

/**
 * With createdAtStart off, a broken definition fails on first lookup rather than at startup.
 */
val evdaLiaModule =
    module(createdAtStart = false) {
        // Each enum here is paired with its own Unknown constant; register new enum types the same
        // way.
        single(qualifier = named(EvdaLiaQualifiers.moshiQualifier)) {
            s_2.b()
                .b(MoshiInstantAdapter)
                .c(LanguageCode::class.java, a_2.p(LanguageCode::class.java).s(LanguageCode.Unknown))
                .c(
                    RecommendationQuestionAnswerType::class.java,
                    a_2.p(RecommendationQuestionAnswerType::class.java).s(
                        RecommendationQuestionAnswerType.Unknown,
                    ),
                )
                .c(
                    RecommendationQuestionAnswerViewType::class.java,
                    a_2
                        .p(RecommendationQuestionAnswerViewType::class.java)
                        .s(RecommendationQuestionAnswerViewType.Unknown),
                )
                .c(
                    RecommendedProductRecommendationType::class.java,
                    a_2
                        .p(RecommendedProductRecommendationType::class.java)
                        .s(RecommendedProductRecommendationType.Unknown),
                )
                .d()
        }

        // Built from the qualified instance above, so this module's enum registrations apply to
        // its parsing.
        single<f_2.a_2>(qualifier = named(EvdaLiaQualifiers.converterQualifier)) {
            u00.a_2.f(get(qualifier = named(EvdaLiaQualifiers.moshiQualifier)))
        }

        // Only the logging interceptor is added here, with no ApiKeyInterceptor. The two 30-second
        // values match the Salesforce client.
        factory(qualifier = named(EvdaLiaQualifiers.httpClientQualifier)) {
            o_2.a_2().a(
                HttpLoggingInterceptor().apply { b(HttpLoggingInterceptor.Level.BODY) },
            ).R(30, TimeUnit.SECONDS).U(
                30,
                TimeUnit.SECONDS,
            ).c()
        }

        // This module keeps its own factory instance instead of reusing the shared
        // "networkResponseAdapterFactory".
        single<c_2.a_2>(
            qualifier = named(EvdaLiaQualifiers.responseAdapterFactoryQualifier),
        ) {
            NetworkResponseCallAdapterFactory()
        }

        // Every dependency is looked up by a EvdaLiaQualifiers name, so Salesforce
        // definitions never reach it.
        single(qualifier = named(EvdaLiaQualifiers.retrofitQualifier)) {
            z_2
                .b()
                .g(
                    get(
                        qualifier = named(EvdaLiaQualifiers.httpClientQualifier),
                    ),
                )
                .c("https://recommendations.store.example")
                .b(
                    get(qualifier = named(EvdaLiaQualifiers.converterQualifier)),
                )
                .a(
                    get(
                        qualifier =
                        named(
                            EvdaLiaQualifiers.responseAdapterFactoryQualifier,
                        ),
                    ),
                )
                .e()
        }

        single {
            get<z_2>(
                qualifier = named(EvdaLiaQualifiers.retrofitQualifier),
            ).b(RecommendationSessionApi::class.java)
        }

        // Bound to the interface, so callers resolve RecommendationSessionApiService, not the
        // implementation.
        single<RecommendationSessionApiService> {
            RecommendationSessionApiServiceImpl(
                get(),
            )
        }
    }
