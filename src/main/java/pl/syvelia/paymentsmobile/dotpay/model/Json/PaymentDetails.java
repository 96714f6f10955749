/*
 * Gathers a payment's amount and currency, the original amount and currency, exchange data and
 * receiver details in twelve String fields. Each field has a getter and a setter, and toString
 * prints them all. Nothing is parsed or checked, so amounts, rates and flags stay as the text they
 * were set to.
 */
package pl.syvelia.paymentsmobile.dotpay.model.Json;

public class PaymentDetails {
    /**
     * Held as text, so no rounding or precision loss happens in this class; any arithmetic needs
     * an explicit parse, for example new BigDecimal(getAmount()).
     */
    private String amount;

    private String currency;

    private String money;

    /**
     * The three original_ fields pair with amount, currency and money above, but this class never
     * relates or compares the two groups.
     */
    private String original_amount;
    private String original_currency;

    private String original_money;

    /**
     * A String rather than a boolean, so callers compare its text; nothing here checks that it
     * agrees with exchange or exchange_rate.
     */
    private String is_exchanged;
    private String exchange;

    /**
     * Stored apart from exchange, and no inverse is computed from either value here.
     */
    private String exchange_reverse;

    private String exchange_rate;

    /**
     * receiver and receiver_email are separate fields, and the email gets no format check.
     */
    private String receiver;

    private String receiver_email;

    /**
     * The output includes receiver and receiver_email, so logging this object writes those values
     * out.
     */
    @Override
    public String toString() {
        return "PaymentDetails{" +
                "amount='" + amount + '\'' +
                ", currency='" + currency + '\'' +
                ", money='" + money + '\'' +
                ", original_amount='" + original_amount + '\'' +
                ", original_currency='" + original_currency + '\'' +
                ", original_money='" + original_money + '\'' +
                ", is_exchanged='" + is_exchanged + '\'' +
                ", exchange='" + exchange + '\'' +
                ", exchange_reverse='" + exchange_reverse + '\'' +
                ", exchange_rate='" + exchange_rate + '\'' +
                ", receiver='" + receiver + '\'' +
                ", receiver_email='" + receiver_email + '\'' +
                '}';
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getExchange() {
        return exchange;
    }

    public String getExchange_rate() {
        return exchange_rate;
    }

    public String getExchange_reverse() {
        return exchange_reverse;
    }

    public String getIs_exchanged() {
        return is_exchanged;
    }

    public String getMoney() {
        return money;
    }

    public String getOriginal_amount() {
        return original_amount;
    }

    public String getOriginal_currency() {
        return original_currency;
    }

    public String getOriginal_money() {
        return original_money;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getReceiver_email() {
        return receiver_email;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public void setExchange_rate(String exchange_rate) {
        this.exchange_rate = exchange_rate;
    }

    public void setExchange_reverse(String exchange_reverse) {
        this.exchange_reverse = exchange_reverse;
    }

    public void setIs_exchanged(String is_exchanged) {
        this.is_exchanged = is_exchanged;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setOriginal_amount(String original_amount) {
        this.original_amount = original_amount;
    }

    public void setOriginal_currency(String original_currency) {
        this.original_currency = original_currency;
    }

    public void setOriginal_money(String original_money) {
        this.original_money = original_money;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setReceiver_email(String receiver_email) {
        this.receiver_email = receiver_email;
    }
}
