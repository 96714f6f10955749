/*
 * Holds a token, a number and a creation_datetime string, the same three values as Operation but
 * with a snake_case name for the date field.
 */
package pl.syvelia.paymentsmobile.dotpay.model.Json;

public class OperationTokenResult {
    private String token;
    private String number;
    private String creation_datetime;

    /**
     * Only token and number are printed; creation_datetime does not appear in the output.
     */
    @Override
    public String toString() {
        return "OperationTokenResult{" +
                "token='" + token + '\'' +
                ", number='" + number + '\'' +
                '}';
    }

    public String getCreation_datetime() {
        return creation_datetime;
    }

    public String getNumber() {
        return number;
    }

    public String getToken() {
        return token;
    }

    public void setCreation_datetime(String creation_datetime) {
        this.creation_datetime = creation_datetime;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
