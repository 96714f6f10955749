/*
 * Holds a response with an id, a status, a motion_status and a description. The fields have
 * getters only, except Id, which toString prints but which has no accessor.
 */
package pl.syvelia.paymentsmobile.dotpay.model;

public class UnregisterNotificationResponse {


    private Long Id;
    private String status;
    private int motion_status;
    private String description;

    public UnregisterNotificationResponse() {
    }

    public String getDescription() {
        return description;
    }




    public int getMotion_status() {
        return motion_status;
    }


    public String getStatus() {
        return status;
    }


    @Override
    public String toString() {
        // Labels the output PostNotificationResponse and prints description under the label
        // brandName.
        return "PostNotificationResponse{" +
                "Id=" + Id +
                ", status='" + status + '\'' +
                ", motion_status=" + motion_status +
                ", brandName='" + description + '\'' +
                '}';
    }
}
