/*
 * Converts Basket to and from JSON objects with capitalized keys, using one Moshi adapter per
 * property that is resolved once in the constructor. fromJson reads the 21 known keys in any order
 * into local variables and rejects a JSON null for BasketToken, ProductsCount or UseSplitPayment.
 * It throws if BasketToken or ProductsCount is absent, and it tracks in mask0 which of thirteen
 * keys were read. When all thirteen were seen it calls the Basket constructor directly; otherwise
 * it calls the reflective defaults constructor, which is looked up once and cached. toJson writes
 * every key through writeBasket in the same order as options.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class BasketJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Basket>() {
  /**
   * The index of each key here is what selectName returns, and it must match the numbered branches
   * in fromJson; for example, index 9 is ProductsCount and index 16 is UseSplitPayment.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("AllowedOptions","AllowedShipmentMethods","BasketToken","Comment","Consents","InvoiceParams","Items","Messages","PaymentsParams","ProductsCount","PromotionCodes","SelectedOptions","SelectedPaymentMethod","SelectedShipmentMethod","ShipmentParams","TotalPrice","UseSplitPayment","AllowedAdditionalServices","SelectedAdditionalServices","AvailableAdditions","BoxRolledItems")

  /**
   * Nullable list adapters such as this one pass a JSON null through as a null list and do not
   * reject it.
   */
  private val allowedOptionsAdapter: JsonAdapter<List<BasketOption>?> = moshi.adapter(Types.newParameterizedType(List::class.java, BasketOption::class.java), emptySet(), "allowedOptions")

  private val allowedShipmentMethodsAdapter:
      JsonAdapter<List<ShipmentPaymentRelations>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ShipmentPaymentRelations::class.java), emptySet(), "allowedShipmentMethods")

  /**
   * Typed as non-null, so the parse loop treats a null result as an error rather than storing it.
   */
  private val basketTokenAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "basketToken")

  private val commentAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "comment")

  private val consentsAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "consents")

  private val invoiceParamsAdapter: JsonAdapter<InvoiceParams?> = moshi.adapter(InvoiceParams::class.java, emptySet(), "invoiceParams")

  private val itemsAdapter: JsonAdapter<List<BasketItem>?> = moshi.adapter(Types.newParameterizedType(List::class.java, BasketItem::class.java), emptySet(), "items")

  private val messagesAdapter: JsonAdapter<List<BasketMessage>?> = moshi.adapter(Types.newParameterizedType(List::class.java, BasketMessage::class.java), emptySet(), "messages")

  private val paymentsParamsAdapter: JsonAdapter<List<PaymentParams>?> = moshi.adapter(Types.newParameterizedType(List::class.java, PaymentParams::class.java), emptySet(), "paymentsParams")

  /**
   * Primitive int adapter for ProductsCount; fromJson throws when the key holds JSON null.
   */
  private val productsCountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "productsCount")

  private val promotionCodesAdapter: JsonAdapter<List<PromotionCode>?> = moshi.adapter(Types.newParameterizedType(List::class.java, PromotionCode::class.java), emptySet(), "promotionCodes")

  private val selectedOptionsAdapter: JsonAdapter<List<BasketOptionRequest>?> = moshi.adapter(Types.newParameterizedType(List::class.java, BasketOptionRequest::class.java), emptySet(), "selectedOptions")

  private val selectedPaymentMethodAdapter: JsonAdapter<PaymentMethod?> = moshi.adapter(PaymentMethod::class.java, emptySet(), "selectedPaymentMethod")

  private val selectedShipmentMethodAdapter: JsonAdapter<ShipmentMethod?> = moshi.adapter(ShipmentMethod::class.java, emptySet(), "selectedShipmentMethod")

  private val shipmentParamsAdapter: JsonAdapter<ShipmentParams?> = moshi.adapter(ShipmentParams::class.java, emptySet(), "shipmentParams")

  private val totalPriceAdapter: JsonAdapter<Price?> = moshi.adapter(Price::class.java, emptySet(), "totalPrice")

  /**
   * Primitive boolean adapter for UseSplitPayment; a JSON null is rejected in fromJson.
   */
  private val useSplitPaymentAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "useSplitPayment")

  private val allowedAdditionalServicesAdapter: JsonAdapter<List<AdditionalServices>?> = moshi.adapter(Types.newParameterizedType(List::class.java, AdditionalServices::class.java), emptySet(), "allowedAdditionalServices")

  private val selectedAdditionalServicesAdapter: JsonAdapter<List<AdditionalServiceVariant>?> = moshi.adapter(Types.newParameterizedType(List::class.java, AdditionalServiceVariant::class.java), emptySet(), "selectedAdditionalServices")

  private val availableAdditionsAdapter: JsonAdapter<List<AvailableBasketAddition>?> = moshi.adapter(Types.newParameterizedType(List::class.java, AvailableBasketAddition::class.java), emptySet(), "availableAdditions")

  private val boxRolledItemsAdapter: JsonAdapter<List<BoxRolledItem>?> = moshi.adapter(Types.newParameterizedType(List::class.java, BoxRolledItem::class.java), emptySet(), "boxRolledItems")

  /**
   * Filled on the first read that takes the reflective branch and reused afterwards. Volatile
   * makes the stored reference visible across threads, and concurrent first reads only repeat the
   * same lookup.
   */
  @Volatile
  private var cachedConstructor: Constructor<Basket>? = null

  override fun fromJson(reader: JsonReader): Basket {
    var allowedOptions: List<BasketOption>? = null
    var allowedShipmentMethods: List<ShipmentPaymentRelations>? = null
    var basketToken: String? = null
    var comment: String? = null
    var consents: List<String>? = null
    var invoiceParams: InvoiceParams? = null
    var items: List<BasketItem>? = null
    var messages: List<BasketMessage>? = null
    var paymentsParams: List<PaymentParams>? = null
    var productsCount: Int? = null
    var promotionCodes: List<PromotionCode>? = null
    var selectedOptions: List<BasketOptionRequest>? = null
    var selectedPaymentMethod: PaymentMethod? = null
    var selectedShipmentMethod: ShipmentMethod? = null
    var shipmentParams: ShipmentParams? = null
    var totalPrice: Price? = null
    // Starts as false rather than null, so the reflective call gets a non-null value for its
    // primitive boolean parameter when UseSplitPayment is absent; in that case bit 16 stays set.
    var useSplitPayment: Boolean? = false
    var allowedAdditionalServices: List<AdditionalServices>? = null
    var selectedAdditionalServices: List<AdditionalServiceVariant>? = null
    var availableAdditions: List<AvailableBasketAddition>? = null
    var boxRolledItems: List<BoxRolledItem>? = null
    // Every bit starts set, and a branch clears the bit matching its options index even when the
    // value read is null, so bit n stands for key n. Bits 2, 9, 12, 13 and 17 to 20 are never
    // cleared.
    var mask0 = 0xffffffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key is skipped together with its value, so extra server fields do not break
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          allowedOptions = allowedOptionsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          allowedShipmentMethods = allowedShipmentMethodsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          basketToken = basketTokenAdapter.fromJson(reader)
          // A BasketToken key holding JSON null fails at once, while a missing BasketToken key
          // fails after the loop.
          if (basketToken == null) {
            throw Util.unexpectedNull("basketToken", "BasketToken", reader)
          }
        }
        3 -> {
          comment = commentAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          consents = consentsAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          invoiceParams = invoiceParamsAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          items = itemsAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          messages = messagesAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          paymentsParams = paymentsParamsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          productsCount = productsCountAdapter.fromJson(reader)
          // The same rule applies to ProductsCount: JSON null fails here, and absence fails when
          // the object is built.
          if (productsCount == null) {
            throw Util.unexpectedNull("productsCount", "ProductsCount", reader)
          }
        }
        10 -> {
          promotionCodes = promotionCodesAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          selectedOptions = selectedOptionsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        // SelectedPaymentMethod and SelectedShipmentMethod update no mask bit, so bits 12 and 13
        // stay set whether or not these keys appear.
        12 -> selectedPaymentMethod = selectedPaymentMethodAdapter.fromJson(reader)
        13 -> selectedShipmentMethod = selectedShipmentMethodAdapter.fromJson(reader)
        14 -> {
          shipmentParams = shipmentParamsAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          totalPrice = totalPriceAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          useSplitPayment = useSplitPaymentAdapter.fromJson(reader)
          // An explicit null is rejected, so bit 16 is cleared only after a real boolean has been
          // read.
          if (useSplitPayment == null) {
            throw Util.unexpectedNull("useSplitPayment", "UseSplitPayment", reader)
          }
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          // This key and the three after it update no mask bit, so bits 17 to 20 stay set whether
          // or not they appear.
          allowedAdditionalServices = allowedAdditionalServicesAdapter.fromJson(reader)
        }
        18 -> {
          selectedAdditionalServices = selectedAdditionalServicesAdapter.fromJson(reader)
        }
        19 -> {
          availableAdditions = availableAdditionsAdapter.fromJson(reader)
        }
        20 -> {
          boxRolledItems = boxRolledItemsAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // 0xfffe3204 is all ones with exactly the thirteen tracked bits cleared. Bits 2, 9, 12 and 13
    // stay set in the low half, and bit 17 upward is set. Example: an object lacking only Comment
    // leaves bit 3 set, which gives 0xfffe320c, so the reflective branch runs.
    return if (mask0 == 0xfffe3204.toInt()) {
      // All parameters with defaults are provided, so we can use the no-reflection constructor.
      Basket(
          allowedOptions = allowedOptions, allowedShipmentMethods = allowedShipmentMethods,
          basketToken = basketToken ?: throw Util.missingProperty("basketToken",
              "BasketToken", reader), comment = comment, consents = consents, invoiceParams
          = invoiceParams, items = items, messages = messages, paymentsParams
          = paymentsParams, productsCount = productsCount ?: throw Util.missingProperty("productsCount",
          "ProductsCount", reader), promotionCodes = promotionCodes, selectedOptions =
          selectedOptions, selectedPaymentMethod = selectedPaymentMethod, selectedShipmentMethod =
          selectedShipmentMethod, shipmentParams = shipmentParams, totalPrice = totalPrice,
          useSplitPayment = useSplitPayment!!, allowedAdditionalServices =
          allowedAdditionalServices, selectedAdditionalServices = selectedAdditionalServices,
          availableAdditions = availableAdditions, boxRolledItems = boxRolledItems)
    } else {
      // We use a constructor with default arguments, but masked arguments with default values are
      // passed to the constructor, so use the reflection constructor instead.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.cachedConstructor ?:
          Basket::class.java.getDeclaredConstructor(List::class.java, List::class.java,
          String::class.java, String::class.java, List::class.java, InvoiceParams::class.java,
          List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
          List::class.java, List::class.java, PaymentMethod::class.java, ShipmentMethod::class.java,
          ShipmentParams::class.java, Price::class.java, Boolean::class.javaPrimitiveType,
          List::class.java, List::class.java, List::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.cachedConstructor = it }
      // Arguments follow the parameter order given to getDeclaredConstructor, with mask0 and a
      // null marker last, so changing one list without the other breaks the call. A missing
      // BasketToken or ProductsCount still throws here before the constructor runs.
      localConstructor.newInstance(
          allowedOptions,
          allowedShipmentMethods,
          basketToken ?: throw Util.missingProperty("basketToken", "BasketToken", reader),
          comment,
          consents,
          invoiceParams,
          items,
          messages,
          paymentsParams,
          productsCount ?: throw Util.missingProperty("productsCount", "ProductsCount", reader),
          promotionCodes,
          selectedOptions,
          selectedPaymentMethod,
          selectedShipmentMethod,
          shipmentParams,
          totalPrice,
          useSplitPayment,
          allowedAdditionalServices,
          selectedAdditionalServices,
          availableAdditions,
          boxRolledItems,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, basket: Basket?) {
    return writeBasket(writer, basket)
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(" + "Basket" + ")"
  }

  fun writeBasket(writer: JsonWriter, basket: Basket?) {
    // A null basket is rejected, so callers that need a JSON null must wrap this adapter with
    // nullSafe.
    if (basket == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in options order. Whether keys with null values appear depends on the
    // writer's serializeNulls setting.
    writer.beginObject()

    writer.name("AllowedOptions")
    this.allowedOptionsAdapter.toJson(writer, basket.allowedOptions)

    writer.name("AllowedShipmentMethods")
    this.allowedShipmentMethodsAdapter.toJson(writer, basket.allowedShipmentMethods)

    writer.name("BasketToken")
    this.basketTokenAdapter.toJson(writer, basket.basketToken)

    writer.name("Comment")
    this.commentAdapter.toJson(writer, basket.comment)

    writer.name("Consents")
    this.consentsAdapter.toJson(writer, basket.consents)

    writer.name("InvoiceParams")
    this.invoiceParamsAdapter.toJson(writer, basket.invoiceParams)

    writer.name("Items")
    this.itemsAdapter.toJson(writer, basket.items)

    writer.name("Messages")
    this.messagesAdapter.toJson(writer, basket.messages)

    writer.name("PaymentsParams")
    this.paymentsParamsAdapter.toJson(writer, basket.paymentsParams)

    writer.name("ProductsCount")
    this.productsCountAdapter.toJson(writer, basket.productsCount)

    writer.name("PromotionCodes")
    this.promotionCodesAdapter.toJson(writer, basket.promotionCodes)

    writer.name("SelectedOptions")
    this.selectedOptionsAdapter.toJson(writer, basket.selectedOptions)

    writer.name("SelectedPaymentMethod")
    this.selectedPaymentMethodAdapter.toJson(writer, basket.selectedPaymentMethod)

    writer.name("SelectedShipmentMethod")
    this.selectedShipmentMethodAdapter.toJson(writer, basket.selectedShipmentMethod)

    writer.name("ShipmentParams")
    this.shipmentParamsAdapter.toJson(writer, basket.shipmentParams)

    writer.name("TotalPrice")
    this.totalPriceAdapter.toJson(writer, basket.totalPrice)

    writer.name("UseSplitPayment")
    // UseSplitPayment is a primitive boolean, so it is always written as a value.
    this.useSplitPaymentAdapter.toJson(writer, basket.useSplitPayment)

    writer.name("AllowedAdditionalServices")
    this.allowedAdditionalServicesAdapter.toJson(writer, basket.allowedAdditionalServices)

    writer.name("SelectedAdditionalServices")
    this.selectedAdditionalServicesAdapter.toJson(writer,
        basket.selectedAdditionalServices)

    writer.name("AvailableAdditions")
    this.availableAdditionsAdapter.toJson(writer, basket.availableAdditions)

    writer.name("BoxRolledItems")
    this.boxRolledItemsAdapter.toJson(writer, basket.boxRolledItems)
    writer.endObject()
  }
}
