/*
 * Describes the outcome of a payment step: a ProcessResultType, an errorMessage, a separate
 * free-text message and an error-state flag. The String-pair constructor turns a server result
 * code into the enum and never leaves errorMessage null. The other constructors fill at most one
 * field. getErrorMessage(String) parses a JSON error body and returns its detail without storing
 * anything.
 */
package pl.syvelia.paymentsmobile.dotpay.model;

import com.google.gson.Gson;

import pl.syvelia.paymentsmobile.dotpay.enums.ProcessResultType;
import pl.syvelia.paymentsmobile.dotpay.model.Json.PaymentOperationException;

public class ProcessResult {


    private boolean errorPaymentState;

    private String errorMessage;

    private ProcessResultType processResultType;

    /**
     * These hold the same spellings as codes the String-pair constructor recognises; nothing in
     * this class reads them.
     */
    public static String CONNECTION_ERROR = "CONNECTION_ERROR";
    public static String UNKNOWN_ERROR ="UNKNOWN_ERROR";
    public static String UNREGISTERED_PAYMENT_CARD ="UNREGISTERED_PAYMENT_CARD";

    private String message;

    public String getErrorMessage() {
        return errorMessage;
    }

    public ProcessResult() {
    }

    /**
     * Both arguments are ignored, so every field keeps its default value.
     */
    public ProcessResult(String type, Exception e) {
    }

    /**
     * Copies the text into message, not into errorMessage, and leaves processResultType null.
     * responseError must be non-null.
     */
    public ProcessResult(ResponseError responseError, Exception e) {
        this.message = responseError.getErrorMessage();
    }
    public ProcessResult(ProcessResultType type) {
        this.processResultType = type;
    }

    public ProcessResult(String  resultCode, String errorMessage) {


        // Matching ignores case: "payment_api_expired" gives PAYMENT_API_EXPIRED. The code
        // "CANCELLED" maps to the constant CANCELED. Null, or any code not listed, gives
        // UNKNOWN_ERROR.
        if (resultCode != null ) {

            if (resultCode.equalsIgnoreCase("CONNECTION_ERROR")) {

                this.processResultType = ProcessResultType.CONNECTION_ERROR;

            } else if (resultCode.equalsIgnoreCase("UNREGISTERED_PAYMENT_CARD")) {

                this.processResultType = ProcessResultType.UNREGISTERED_PAYMENT_CARD;
            } else {
                if (resultCode.equalsIgnoreCase("APPLICATION_ERROR")) {
                    this.processResultType = ProcessResultType.APPLICATION_ERROR;

                } else if (resultCode.equalsIgnoreCase("CANCELLED")) {
                    this.processResultType = ProcessResultType.CANCELED;

                } else if (resultCode.equalsIgnoreCase("OPERATION_NOT_FOUND")) {
                    this.processResultType = ProcessResultType.OPERATION_NOT_FOUND;

                } else if (resultCode.equalsIgnoreCase("AUTHENTICATION_ERROR")) {
                    this.processResultType = ProcessResultType.AUTHENTICATION_ERROR;

                } else if (resultCode.equalsIgnoreCase("REQUIRED_PARAMETERS_NOT_PRESENT")) {
                    this.processResultType = ProcessResultType.REQUIRED_PARAMETERS_NOT_PRESENT;

                } else if (resultCode.equalsIgnoreCase("PAYMENT_API_EXPIRED")) {
                    this.processResultType = ProcessResultType.PAYMENT_API_EXPIRED;

                } else {
                    this.processResultType = ProcessResultType.UNKNOWN_ERROR;
                }
            }
        } else {
            this.processResultType = ProcessResultType.UNKNOWN_ERROR;
        }
        // Ensures that getErrorMessage() returns "" rather than null for objects built by this
        // constructor.
        if (errorMessage!=null){
            this.errorMessage = errorMessage;
        }else{
            this.errorMessage = "";
        }
    }


    public String getErrorMessage(String body) {
        // Gson returns null for an empty body, which the check below handles. Malformed JSON
        // throws, and this method does not catch it.
        PaymentOperationException paymentOperationException = new Gson().fromJson(body,PaymentOperationException.class);
        if (paymentOperationException == null) {
            return null;
        }
        String message = paymentOperationException.getDetail();
        return message;

    }


    public String getMessage() {
        return message;
    }

    public ProcessResultType getProcessResultType() {
        return processResultType;
    }

    public boolean isErrorPaymentState() {
        return errorPaymentState;
    }

    public void setErrorPaymentState(boolean errorPaymentState) {
        this.errorPaymentState = errorPaymentState;
    }

    public void setMessage(String message) {
        this.message = message;
    }


}
