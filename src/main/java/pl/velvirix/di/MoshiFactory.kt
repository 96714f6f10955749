/*
 * Assembles the Moshi instance used for JSON conversion by registering one adapter object, one
 * adapter factory and an enum adapter for each of 42 model enums. Each enum adapter has an
 * unknown-value fallback, so a string with no matching constant decodes to that enum's Unknown or
 * UNKNOWN constant instead of failing the whole response. Eleven of these adapters are also
 * wrapped in nullSafe. Moshi tries adapters in the order they were added, with its built-in
 * adapters last, so anything registered here overrides the default handling of the same type.
 */
package pl.velvirix.di

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import app.promotion.json.ResultJsonAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.lib_service.model.ActionButtonType
import pl.velvirix.lib_service.model.AdditionType
import pl.velvirix.lib_service.model.AdditionalServiceType
import pl.velvirix.lib_service.model.AuthenticationType
import pl.velvirix.lib_service.model.AvailabilityStatus
import pl.velvirix.lib_service.model.BankChannelCode
import pl.velvirix.lib_service.model.BannerType
import pl.velvirix.lib_service.model.BasketItemPromotionType
import pl.velvirix.lib_service.model.BonusName
import pl.velvirix.lib_service.model.BonusType
import pl.velvirix.lib_service.model.BoxRarityType
import pl.velvirix.lib_service.model.BuyBoxItemType
import pl.velvirix.lib_service.model.BuyerType
import pl.velvirix.lib_service.model.CommentStatus
import pl.velvirix.lib_service.model.ConsentOrigin
import pl.velvirix.lib_service.model.ContentZone
import pl.velvirix.lib_service.model.CustomListingFilter
import pl.velvirix.lib_service.model.DeliveryType
import pl.velvirix.lib_service.model.FeatureType
import pl.velvirix.lib_service.model.HintType
import pl.velvirix.lib_service.model.InstallmentFirstPayType
import pl.velvirix.lib_service.model.ModalVariantType
import pl.velvirix.lib_service.model.MovieProviderType
import pl.velvirix.lib_service.model.NotificationChannel
import pl.velvirix.lib_service.model.OrderGiftCardPaymentStatus
import pl.velvirix.lib_service.model.OrderStatus
import pl.velvirix.lib_service.model.PaymentGroupType
import pl.velvirix.lib_service.model.PaymentMethodType
import pl.velvirix.lib_service.model.ProductMark
import pl.velvirix.lib_service.model.ProductShipmentCostTarget
import pl.velvirix.lib_service.model.PromotionCategory
import pl.velvirix.lib_service.model.PromotionListingBannerType
import pl.velvirix.lib_service.model.PromotionListingStatus
import pl.velvirix.lib_service.model.PurchaseListOptionType
import pl.velvirix.lib_service.model.ShipmentGroupType
import pl.velvirix.lib_service.model.ShipmentMethodType
import pl.velvirix.lib_service.model.ShipmentStatus
import pl.velvirix.lib_service.model.ShipperCode
import pl.velvirix.lib_service.model.TransactionProvider
import pl.velvirix.lib_service.model.TransactionStatus
import pl.velvirix.lib_service.model.UserStatus
import pl.velvirix.lib_service.model.ValidationCode
import pl.velvirix.networking.common.MoshiInstantAdapter

/**
 * Holds createMoshi as a Scope extension that takes a ParametersHolder, which matches the shape of
 * a Koin definition lambda. Every call builds a new Moshi. Each add(type, adapter) pair matches
 * only that exact type with no qualifier annotation. An enum left out of this list therefore falls
 * back to Moshi's standard enum adapter, which throws on a name it does not recognise. To cover a
 * new enum, add another pair before build(). Its fallback must be a constant of that same enum,
 * which the generic type of EnumJsonAdapter enforces at compile time.
 */
object MoshiFactory {

  /**
   * Example: if a response holds an OrderStatus string that matches no constant, the adapter skips
   * the string and returns OrderStatus.Unknown, and the rest of the object still decodes. A JSON
   * null reaches the nullSafe-wrapped adapters, such as PaymentMethodType or ShipperCode, and is
   * read as null. For OrderStatus and the other unwrapped enums, a null token is not a string, so
   * the adapter throws JsonDataException. On output, nullSafe writes JSON null for a null value.
   * MoshiInstantAdapter and ResultJsonAdapterFactory are added first, so they are tried before
   * every enum entry.
   */
  @JvmStatic
  @Suppress("UNUSED_PARAMETER")
  fun Scope.createMoshi(parametersHolder: ParametersHolder): Moshi =
    Moshi.Builder()
      .add(MoshiInstantAdapter)
      .add(ResultJsonAdapter.ResultJsonAdapterFactory())
      .add(
        ActionButtonType::class.java,
        EnumJsonAdapter.create(ActionButtonType::class.java)
          .withUnknownFallback(ActionButtonType.UNKNOWN)
      )
      .add(
        AvailabilityStatus::class.java,
        EnumJsonAdapter.create(AvailabilityStatus::class.java)
          .withUnknownFallback(AvailabilityStatus.UNKNOWN)
          .nullSafe()
      )
      .add(
        BannerType::class.java,
        EnumJsonAdapter.create(BannerType::class.java)
          .withUnknownFallback(BannerType.Unknown)
      )
      .add(
        CommentStatus::class.java,
        EnumJsonAdapter.create(CommentStatus::class.java)
          .withUnknownFallback(CommentStatus.UNKNOWN)
      )
      .add(
        FeatureType::class.java,
        EnumJsonAdapter.create(FeatureType::class.java)
          .withUnknownFallback(FeatureType.UNKNOWN)
      )
      .add(
        NotificationChannel::class.java,
        EnumJsonAdapter.create(NotificationChannel::class.java)
          .withUnknownFallback(NotificationChannel.UNKNOWN)
      )
      .add(
        OrderStatus::class.java,
        EnumJsonAdapter.create(OrderStatus::class.java)
          .withUnknownFallback(OrderStatus.Unknown)
      )
      .add(
        PaymentMethodType::class.java,
        EnumJsonAdapter.create(PaymentMethodType::class.java)
          .withUnknownFallback(PaymentMethodType.Unknown)
          .nullSafe()
      )
      .add(
        ProductMark::class.java,
        EnumJsonAdapter.create(ProductMark::class.java)
          .withUnknownFallback(ProductMark.UNKNOWN)
      )
      .add(
        PromotionCategory::class.java,
        EnumJsonAdapter.create(PromotionCategory::class.java)
          .withUnknownFallback(PromotionCategory.UNKNOWN)
      )
      .add(
        ShipmentMethodType::class.java,
        EnumJsonAdapter.create(ShipmentMethodType::class.java)
          .withUnknownFallback(ShipmentMethodType.Unknown)
          .nullSafe()
      )
      .add(
        ShipmentStatus::class.java,
        EnumJsonAdapter.create(ShipmentStatus::class.java)
          .withUnknownFallback(ShipmentStatus.UNKNOWN)
      )
      .add(
        HintType::class.java,
        EnumJsonAdapter.create(HintType::class.java)
          .withUnknownFallback(HintType.UNKNOWN)
      )
      .add(
        PurchaseListOptionType::class.java,
        EnumJsonAdapter.create(PurchaseListOptionType::class.java)
          .withUnknownFallback(PurchaseListOptionType.UNKNOWN)
      )
      .add(
        MovieProviderType::class.java,
        EnumJsonAdapter.create(MovieProviderType::class.java)
          .withUnknownFallback(MovieProviderType.UNKNOWN)
      )
      .add(
        ProductShipmentCostTarget::class.java,
        EnumJsonAdapter.create(ProductShipmentCostTarget::class.java)
          .withUnknownFallback(ProductShipmentCostTarget.UNKNOWN)
      )
      .add(
        AdditionalServiceType::class.java,
        EnumJsonAdapter.create(AdditionalServiceType::class.java)
          .withUnknownFallback(AdditionalServiceType.UNKNOWN)
      )
      .add(
        ValidationCode::class.java,
        EnumJsonAdapter.create(ValidationCode::class.java)
          .withUnknownFallback(ValidationCode.Unknown)
      )
      .add(
        AdditionType::class.java,
        EnumJsonAdapter.create(AdditionType::class.java)
          .withUnknownFallback(AdditionType.Unknown)
      )
      .add(
        BoxRarityType::class.java,
        EnumJsonAdapter.create(BoxRarityType::class.java)
          .withUnknownFallback(BoxRarityType.Unknown)
      )
      .add(
        CustomListingFilter::class.java,
        EnumJsonAdapter.create(CustomListingFilter::class.java)
          .withUnknownFallback(CustomListingFilter.Unknown)
      )
      .add(
        ConsentOrigin::class.java,
        EnumJsonAdapter.create(ConsentOrigin::class.java)
          .withUnknownFallback(ConsentOrigin.Unknown)
      )
      .add(
        ShipperCode::class.java,
        EnumJsonAdapter.create(ShipperCode::class.java)
          .withUnknownFallback(ShipperCode.Unknown)
          .nullSafe()
      )
      .add(
        InstallmentFirstPayType::class.java,
        EnumJsonAdapter.create(InstallmentFirstPayType::class.java)
          .withUnknownFallback(InstallmentFirstPayType.Unknown)
          .nullSafe()
      )
      .add(
        ShipmentGroupType::class.java,
        EnumJsonAdapter.create(ShipmentGroupType::class.java)
          .withUnknownFallback(ShipmentGroupType.Unknown)
      )
      .add(
        PaymentGroupType::class.java,
        EnumJsonAdapter.create(PaymentGroupType::class.java)
          .withUnknownFallback(PaymentGroupType.Unknown)
          .nullSafe()
      )
      .add(
        BasketItemPromotionType::class.java,
        EnumJsonAdapter.create(BasketItemPromotionType::class.java)
          .withUnknownFallback(BasketItemPromotionType.Unknown)
      )
      .add(
        BonusType::class.java,
        EnumJsonAdapter.create(BonusType::class.java)
          .withUnknownFallback(BonusType.Unknown)
      )
      .add(
        BonusName::class.java,
        EnumJsonAdapter.create(BonusName::class.java)
          .withUnknownFallback(BonusName.Unknown)
      )
      .add(
        OrderGiftCardPaymentStatus::class.java,
        EnumJsonAdapter.create(OrderGiftCardPaymentStatus::class.java)
          .withUnknownFallback(OrderGiftCardPaymentStatus.Unknown)
      )
      .add(
        ContentZone::class.java,
        EnumJsonAdapter.create(ContentZone::class.java)
          .withUnknownFallback(ContentZone.Unknown)
      )
      .add(
        ModalVariantType::class.java,
        EnumJsonAdapter.create(ModalVariantType::class.java)
          .withUnknownFallback(ModalVariantType.Unknown)
      )
      .add(
        TransactionStatus::class.java,
        EnumJsonAdapter.create(TransactionStatus::class.java)
          .withUnknownFallback(TransactionStatus.Unknown)
      )
      .add(
        TransactionProvider::class.java,
        EnumJsonAdapter.create(TransactionProvider::class.java)
          .withUnknownFallback(TransactionProvider.Unknown)
          .nullSafe()
      )
      .add(
        BankChannelCode::class.java,
        EnumJsonAdapter.create(BankChannelCode::class.java)
          .withUnknownFallback(BankChannelCode.Unknown)
          .nullSafe()
      )
      .add(
        BuyerType::class.java,
        EnumJsonAdapter.create(BuyerType::class.java)
          .withUnknownFallback(BuyerType.Unknown)
          .nullSafe()
      )
      .add(
        DeliveryType::class.java,
        EnumJsonAdapter.create(DeliveryType::class.java)
          .withUnknownFallback(DeliveryType.Unknown)
          .nullSafe()
      )
      .add(
        BuyBoxItemType::class.java,
        EnumJsonAdapter.create(BuyBoxItemType::class.java)
          .withUnknownFallback(BuyBoxItemType.Unknown)
          .nullSafe()
      )
      .add(
        UserStatus::class.java,
        EnumJsonAdapter.create(UserStatus::class.java)
          .withUnknownFallback(UserStatus.Unknown)
      )
      .add(
        AuthenticationType::class.java,
        EnumJsonAdapter.create(AuthenticationType::class.java)
          .withUnknownFallback(AuthenticationType.Unknown)
      )
      .add(
        PromotionListingStatus::class.java,
        EnumJsonAdapter.create(PromotionListingStatus::class.java)
          .withUnknownFallback(PromotionListingStatus.Unknown)
      )
      .add(
        PromotionListingBannerType::class.java,
        EnumJsonAdapter.create(PromotionListingBannerType::class.java)
          .withUnknownFallback(PromotionListingBannerType.Unknown)
      )
      .build()
}
