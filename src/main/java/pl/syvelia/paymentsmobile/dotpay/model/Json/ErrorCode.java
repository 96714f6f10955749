/*
 * Error response holding a code and a detail text, compared and hashed by the values of both
 * fields.
 */
package pl.syvelia.paymentsmobile.dotpay.model.Json;

public class ErrorCode {

    /**
     * These fields carry no ORMLite or Gson annotations; getErrorCode and setErrorCode read and
     * write error_code.
     */
    private String error_code;
    private String detail;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ErrorCode errorCode = (ErrorCode) o;

        if (error_code != null ? !error_code.equals(errorCode.error_code) : errorCode.error_code != null)
            return false;
        return detail != null ? detail.equals(errorCode.detail) : errorCode.detail == null;
    }

    @Override
    public int hashCode() {
        // Null fields count as 0, so a code with both fields null hashes to 0; otherwise it is the
        // code's hash times 31 plus the detail's hash.
        int result = error_code != null ? error_code.hashCode() : 0;
        result = 31 * result + (detail != null ? detail.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ErrorCode{" +
                "error_code='" + error_code + '\'' +
                ", detail='" + detail + '\'' +
                '}';
    }

    public String getDetail() {
        return detail;
    }

    public String getErrorCode() {
        return error_code;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setErrorCode(String errorCode) {
        this.error_code = errorCode;
    }
}
