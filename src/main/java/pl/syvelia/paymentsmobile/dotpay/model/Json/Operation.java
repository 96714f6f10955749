/*
 * Carries an operation's token, number and creation date-time as plain strings, with getters,
 * setters and a toString that lists all three.
 */
package pl.syvelia.paymentsmobile.dotpay.model.Json;

public class Operation {
    private String token;
    private String number; //dotpay operacja numer
    /**
     * Kept as the raw string, and no date parsing or format check happens here. Unlike its match
     * in OperationTokenResult, this name is camelCase.
     */
    private String creationDatetime;

    @Override
    public String toString() {
        return "Operation{" +
                "token='" + token + '\'' +
                ", number='" + number + '\'' +
                ", creationDatetime='" + creationDatetime + '\'' +
                '}';
    }

    public String getCreationDatetime() {
        return creationDatetime;
    }

    public String getNumber() {
        return number;
    }

    public String getToken() {
        return token;
    }

    public void setCreationDatetime(String creationDatetime) {
        this.creationDatetime = creationDatetime;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
