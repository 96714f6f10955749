/*
 * Keeps a process-wide register of external payment cards in two lists: the active cards and the
 * cards removed during the session. Callers get the single object through getInstance and must
 * load the active list with setCreditCards before adds take effect. After that they add, remove or
 * update cards by id. Removing a card moves it into the deleted list, and adding the same card
 * takes it back out. Ids match case-insensitively, and removeInstance drops all of this state, so
 * the next getInstance starts empty.
 */
package pl.syvelia.paymentsmobile.dotpay.managers;

import java.util.LinkedList;
import java.util.List;

import pl.syvelia.paymentsmobile.dotpay.events.DefaultCardChangedCallback;
import pl.syvelia.paymentsmobile.dotpay.events.ExternalCardRegisteredCallback;
import pl.syvelia.paymentsmobile.dotpay.model.Json.CreditCardInfo;
import pl.syvelia.paymentsmobile.dotpay.model.PaymentCardInfo;
import pl.syvelia.paymentsmobile.dotpay.utils.CreditCardInfoDataMapper;

public class ExternalCreditCardsManager {

    /**
     * Created lazily by getInstance and cleared by removeInstance.
     */
    private static ExternalCreditCardsManager instance;
    private String creditCardCustomerId;
    /**
     * Stays null until setCreditCards runs; most methods treat null as "not loaded" and do nothing
     * or return false/null.
     */
    private List<PaymentCardInfo> creditCards;
    /**
     * Created empty in the constructor, so it is never null for the life of the instance.
     */
    private List<PaymentCardInfo> deletedCards;
    private DefaultCardChangedCallback defaultCardChangedCallback;
    private ExternalCardRegisteredCallback externalCardRegisteredCallback;

    private boolean ignoreSavedCreditCards;

    private ExternalCreditCardsManager() {
        deletedCards = new LinkedList<>();
    }

    /**
     * Linear scan that returns the index of the first id match, ignoring case, or -1 when nothing
     * matches or the list is not loaded; e.g. ids ["AB1","cd2"] with "CD2" gives 1.
     */
    private int getIndexOfGivenId(String paymentCardId) {
        if (creditCards != null) {
            for (int i = 0; i < creditCards.size(); i++) {
                if (creditCards.get(i).getPaymentCardId().equalsIgnoreCase(paymentCardId)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public static ExternalCreditCardsManager getInstance() {
        if (instance == null)
            instance = new ExternalCreditCardsManager();
        return instance;
    }

    /**
     * Skipped entirely when the active list is not loaded; otherwise appends without a duplicate
     * check, and drops the card from the deleted list by equals.
     */
    public void addCreditCard(PaymentCardInfo creditCard) {
        if (creditCards != null) {
            creditCard.setPaymentCardType(PaymentCardInfo.PaymentCardType.EXTERNAL);
            creditCards.add(creditCard);
            deletedCards.remove(creditCard);
        }
    }

    /**
     * Builds a fresh list on each call from masked number, id, date and CVV flag; it is empty when
     * nothing was deleted.
     */
    public List<CreditCardInfo> getConvertedDeletedCards() {
        List<CreditCardInfo> creditCardsList = new LinkedList<>();
        for (PaymentCardInfo creditCard : deletedCards) {
            creditCardsList.add(new CreditCardInfo(creditCard.getMaskedNumber(), creditCard.getPaymentCardId(), creditCard.getDate(), creditCard.isCvvRequired()));
        }
        return creditCardsList;
    }

    public CreditCardInfo getCreditCardInfo(String paymentCardId) {
        PaymentCardInfo paymentCardInfo = getPaymentCardInfo(paymentCardId);
        if (paymentCardInfo != null) {
            return new CreditCardInfo(paymentCardInfo.getMaskedNumber(), paymentCardInfo.getPaymentCardId(), paymentCardInfo.getDate(), paymentCardInfo.isCvvRequired());
        }
        return null;
    }

    public PaymentCardInfo getPaymentCardInfo(String paymentCardId) {
        int index = getIndexOfGivenId(paymentCardId);
        return index >= 0 ? creditCards.get(index) : null;
    }

    /**
     * Finds ids in both active and deleted cards, but only once the active list is loaded; before
     * that it returns false even if deleted cards exist.
     */
    public boolean isCreditCardExternal(String creditCardId) {
        if (creditCards != null) {
            for (PaymentCardInfo creditCard : creditCards) {
                if (creditCard.getPaymentCardId().equalsIgnoreCase(creditCardId)) {
                    return true;
                }
            }
            for (PaymentCardInfo cardInfo : deletedCards) {
                if (cardInfo.getPaymentCardId().equalsIgnoreCase(creditCardId)) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Unknown ids are ignored. The card is copied into the deleted list before removal, because
     * get(index) must run while it is still present.
     */
    public void removeCreditCard(String creditCardId) {
        int index = getIndexOfGivenId(creditCardId);
        if (index >= 0) {
            deletedCards.add(creditCards.get(index));
            creditCards.remove(index);
        }
    }

    /**
     * A null argument becomes an empty list, so later adds are not skipped. Otherwise every card
     * is tagged EXTERNAL, and the caller's own list object is stored. The deleted list is left as
     * it was.
     */
    public void setCreditCards(List<PaymentCardInfo> creditCards) {
        if (creditCards == null) {
            this.creditCards = new LinkedList<>();
        } else {
            for (PaymentCardInfo creditCard : creditCards) {
                creditCard.setPaymentCardType(PaymentCardInfo.PaymentCardType.EXTERNAL);
            }
            this.creditCards = creditCards;
        }
    }

    /**
     * No-op for an unknown id; the change is made on the stored object itself.
     */
    public void updatePaymentCardInfoCvvRequired(String id, boolean isCvvRequired) {
        PaymentCardInfo paymentCardInfo = getPaymentCardInfo(id);
        if (paymentCardInfo != null) {
            paymentCardInfo.setCvvRequired(isCvvRequired);
        }
    }

    /**
     * No-op for an unknown id; the stored object is changed in place.
     */
    public void updatePaymentCardInfoDate(String id, String date) {
        PaymentCardInfo paymentCardInfo = getPaymentCardInfo(id);
        if (paymentCardInfo != null) {
            paymentCardInfo.setDate(date);
        }
    }

    /**
     * The registered callback is invoked unconditionally, so it must be set first. It fires even
     * when the add was skipped because no list was loaded.
     */
    public void addCreditCard(CreditCardInfo creditCard) {
        PaymentCardInfo paymentCardInfo = CreditCardInfoDataMapper.transform(creditCard);
        addCreditCard(paymentCardInfo);
        externalCardRegisteredCallback.onCardRegistered(paymentCardInfo);
    }

    /**
     * Removes by object equality. The card goes into the deleted list even if it was not in the
     * active list, as long as that list is loaded.
     */
    public void removeCreditCard(PaymentCardInfo creditCard) {
        if (creditCards != null) {
            creditCards.remove(creditCard);
            deletedCards.add(creditCard);
        }
    }

    public static void removeInstance() {
        instance = null;
    }

    public String getCreditCardCustomerId() {
        return creditCardCustomerId;
    }

    /**
     * Returns the stored list itself, which is null before setCreditCards.
     */
    public List<PaymentCardInfo> getCreditCards() {
        return creditCards;
    }

    public DefaultCardChangedCallback getDefaultCardChangedCallback() {
        return defaultCardChangedCallback;
    }

    public void setCreditCardCustomerId(String creditCardCustomerId) {
        this.creditCardCustomerId = creditCardCustomerId;
    }

    public void setDefaultCardChangedCallback(DefaultCardChangedCallback defaultCardChangedCallback) {
        this.defaultCardChangedCallback = defaultCardChangedCallback;
    }

    public void setExternalCardRegisteredCallback(ExternalCardRegisteredCallback externalCardRegisteredCallback) {
        this.externalCardRegisteredCallback = externalCardRegisteredCallback;
    }

    public void setIgnoreSavedCreditCards(boolean ignoreSavedCreditCards) {
        this.ignoreSavedCreditCards = ignoreSavedCreditCards;
    }

    public boolean shouldIgnoreSavedCreditCards() {
        return ignoreSavedCreditCards;
    }

}
