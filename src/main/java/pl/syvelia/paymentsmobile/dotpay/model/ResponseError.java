/*
 * Turns a JSON response body into an error description. setErrorMessage parses the body into a
 * PaymentOperationException, keeps its detail text and sets a result type. The exception and the
 * result type can also be set directly through their setters.
 */
package pl.syvelia.paymentsmobile.dotpay.model;

import com.google.gson.Gson;

import pl.syvelia.paymentsmobile.dotpay.enums.ProcessResultType;
import pl.syvelia.paymentsmobile.dotpay.model.Json.PaymentOperationException;
import pl.syvelia.paymentsmobile.dotpay.utils.L;

public class ResponseError {
    private String errorMessage;


    private Exception exception;

    private PaymentOperationException paymentOperationException;

    private ProcessResultType processResultType;

    public void setErrorMessage(String body) {
        try {
            // On success the type is set to AUTHENTICATION_ERROR whatever the body contains. A
            // malformed body, or an empty one that Gson turns into null so that getDetail then
            // throws, falls through to the fixed message and leaves processResultType as it was.
            paymentOperationException = new Gson().fromJson(body, PaymentOperationException.class);
            errorMessage = paymentOperationException.getDetail();
            processResultType = ProcessResultType.AUTHENTICATION_ERROR;
        } catch (Exception e) {
            L.e("ResponseError.setErrorMessage() "+e.toString());
            errorMessage = "server could not find what was requested";
        }
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Exception getException() {
        return exception;
    }

    public ProcessResultType getProcessResultType() {
        return processResultType;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    public void setProcessResultType(ProcessResultType processResultType) {
        this.processResultType = processResultType;
    }

}
