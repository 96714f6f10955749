/*
 * Connects the payment flow to the Masterpass SDK facade. A singleton finds the Masterpass channel
 * in a PaymentModel by config type, configures the facade from that channel's data and loads the
 * user's cards through it. It picks a default card from those cards: the id stored in preferences
 * if one is set, otherwise the card flagged as last used. Cards come back either as raw
 * MCWCardDetails or mapped to PaymentCardInfo.
 */
package pl.syvelia.paymentsmobile.dotpay.managers;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import pl.weldarex.masterpass.model.sdk.MCWCardDetails;
import pl.weldarex.masterpass.model.sdk.MCWEnvironment;
import pl.syvelia.paymentsmobile.dotpay.AppSDK;
import pl.syvelia.paymentsmobile.dotpay.model.Json.Channel;
import pl.syvelia.paymentsmobile.dotpay.model.PaymentCardInfo;
import pl.syvelia.paymentsmobile.dotpay.model.PaymentModel;

import app.masterpass.MasterpassFacade;

import callbacks.CardListCallback;
import callbacks.PaymentResultCallback;

public class MasterpassManager {

    public static final int MASTERPASS_CHANNEL_ID = 250;
    public static final String MASTERPASS_CONFIG_TYPE = "mpchw";
    public static final String MASTERPASS_TAG = "MasterpassSdk";
    public static final String MASTERPASS_SUCCESS_PAYMENT_RESULT = "SUCCESS";
    public static final String MASTERPASS_FAILURE_PAYMENT_RESULT = "FAILURE";
    public static final String MASTERPASS_CANCELED_PAYMENT_RESULT = "CANCELED";

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static MasterpassManager instance;

    private PaymentResultCallback paymentResultCallback;

    public static MasterpassManager getInstance() {
        return instance == null ? instance = new MasterpassManager() : instance;
    }

    public boolean checkIfIsMasterpassChannel(Channel channel) {
        // Channels without a config never match; when a config exists, its type must be non-null.
        return channel.getConfig() != null && channel.getConfig().getType().equals(MasterpassManager.MASTERPASS_CONFIG_TYPE);
    }

    /**
     * Uses the same test as getMasterpassChannel and returns true at the first match.
     */
    public boolean checkMasterpassChannelAvailability(PaymentModel paymentModel) {
        List<Channel> channels = paymentModel.getChannels();
        for (Channel channel : channels) {
            if (checkIfIsMasterpassChannel(channel)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing when no Masterpass channel exists. The base URL gets a trailing slash, and the
     * payment receiver is passed as the consumer key.
     */
    public void configureMasterpassSdkUsingConfig(PaymentModel paymentModel) {
        Channel masterpassChannel = getMasterpassChannel(paymentModel);
        if (masterpassChannel != null) {
            String baseApiUrl = masterpassChannel.getConfig().getData().getMp_base_api_url() + "/";
            String merchantId = masterpassChannel.getConfig().getData().getMp_merchant_id();
            String merchantConsumerKey = paymentModel.getPaymentDetails().getReceiver();
            MCWEnvironment environment = MCWEnvironment.TEST;
            String versionOfApp = AppSDK.getInstance().getPreferencesManager().getApplicationVersion();
            // Compared ignoring case, unlike the exact match GooglePayManager uses; any other
            // value keeps TEST.
            if (versionOfApp.equalsIgnoreCase("Release version")) {
                environment = MCWEnvironment.RELEASE;
            }
            MasterpassFacade.configure(baseApiUrl, merchantId, merchantConsumerKey, environment);
        }
    }

    public Channel getMasterpassChannel(PaymentModel paymentModel) {
        List<Channel> channels = paymentModel.getChannels();
        for (Channel channel : channels) {
            if (checkIfIsMasterpassChannel(channel)) {
                return channel;
            }
        }
        return null;
    }

    public void getMasterpassCreditCards(Context context, CardListCallback callback) {
        MasterpassFacade.loadCardList(context, callback);
    }

    /**
     * A non-empty stored id is parsed as an int and matched by id, with no fallback to last used
     * if it is absent. E.g. stored "17" with card ids 12 and 17 returns card 17. A non-numeric
     * stored id makes parseInt throw. Returns null when nothing matches.
     */
    public MCWCardDetails getMasterpassDefaultCardDetails(List<MCWCardDetails> cards) {
        String defaultCardId = getMasterpassDefaultCardId();
        return !defaultCardId.isEmpty() ? getMasterpassDefaultCardDetailsById(cards, Integer.parseInt(defaultCardId)) : getMasterpassDefaultCardDetailsByLastUsed(cards);
    }

    /**
     * Same choice as getMasterpassDefaultCardDetails, but the result is mapped to PaymentCardInfo.
     */
    public PaymentCardInfo loadMasterpassDefaultCardAsPaymentCardInfo(List<MCWCardDetails> cards) {
        String defaultCardId = getMasterpassDefaultCardId();
        return !defaultCardId.isEmpty() ? getMasterpassDefaultCardById(cards, Integer.parseInt(defaultCardId)) : getMasterpassDefaultCardByLastUsed(cards);
    }

    /**
     * Keeps the input order, with one mapped entry per card.
     */
    public List<PaymentCardInfo> masterpassCreditCardToPaymentCardInfo(List<MCWCardDetails> creditCards) {
        List<PaymentCardInfo> paymentCardInfoList = new ArrayList<>();
        for (MCWCardDetails creditCard : creditCards) {
            paymentCardInfoList.add(mapToPaymentCardInfo(creditCard));
        }
        return paymentCardInfoList;
    }

    /**
     * Returns the first card with this id, or null.
     */
    private PaymentCardInfo getMasterpassDefaultCardById(List<MCWCardDetails> cardsDetails, int cardId) {
        PaymentCardInfo masterpassDefaultCardInfo = null;
        for (MCWCardDetails cardDetails : cardsDetails) {
            if (cardDetails.getId() == cardId) {
                masterpassDefaultCardInfo = mapToPaymentCardInfo(cardDetails);
                break;
            }
        }
        return masterpassDefaultCardInfo;
    }

    /**
     * Returns the first card flagged as last used, or null.
     */
    private PaymentCardInfo getMasterpassDefaultCardByLastUsed(List<MCWCardDetails> cardsDetails) {
        PaymentCardInfo masterpassDefaultCardInfo = null;
        for (MCWCardDetails cardDetails : cardsDetails) {
            if (cardDetails.isLastUsed()) {
                masterpassDefaultCardInfo = mapToPaymentCardInfo(cardDetails);
                break;
            }
        }
        return masterpassDefaultCardInfo;
    }

    /**
     * Returns the first card with this id, or null.
     */
    private MCWCardDetails getMasterpassDefaultCardDetailsById(List<MCWCardDetails> cardsDetails, int cardId) {
        MCWCardDetails masterpassDefaultCardInfo = null;
        for (MCWCardDetails cardDetails : cardsDetails) {
            if (cardDetails.getId() == cardId) {
                masterpassDefaultCardInfo = cardDetails;
                break;
            }
        }
        return masterpassDefaultCardInfo;
    }

    /**
     * Returns the first card flagged as last used, or null.
     */
    private MCWCardDetails getMasterpassDefaultCardDetailsByLastUsed(List<MCWCardDetails> cardsDetails) {
        MCWCardDetails masterpassDefaultCardInfo = null;
        for (MCWCardDetails cardDetails : cardsDetails) {
            if (cardDetails.isLastUsed()) {
                masterpassDefaultCardInfo = cardDetails;
                break;
            }
        }
        return masterpassDefaultCardInfo;
    }

    private String getMasterpassDefaultCardId() {
        return AppSDK.getInstance().getPreferencesManager().getMasterpassDefaultCardId();
    }

    /**
     * Passes the card number, the numeric id as a string, an empty string, true, the brand and the
     * last-used flag, in that order.
     */
    private PaymentCardInfo mapToPaymentCardInfo(MCWCardDetails creditCard) {
        return new PaymentCardInfo(creditCard.getNumber(), String.valueOf(creditCard.getId()), "", true, creditCard.getBrand(), creditCard.isLastUsed());
    }

}
