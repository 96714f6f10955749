/*
 * Pairs an error code with a detail text as plain strings, with getters, setters and a toString.
 */
package pl.syvelia.paymentsmobile.dotpay.model.Json;

//1. Code of error
//2. Detailed error description
public class PaymentOperationException {
    /**
     * The class extends no exception type, so it cannot be thrown; callers read errorCode and
     * detail from it like any data object.
     */
    private String errorCode;
    private String detail;

    @Override
    public String toString() {
        return "PaymentOperationException{" +
                "errorCode='" + errorCode + '\'' +
                ", detail='" + detail + '\'' +
                '}';
    }

    public String getDetail() {
        return detail;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

}
