/*
 * Maps integer status codes to Status objects, where toStatus pairs a code with the name from
 * getStatusCodeString. The six Places codes 9000 to 9005 get their own names, and every other code
 * takes its name from CommonStatusCodes.
 */
package places;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Turns the status codes the Places data carries into Status objects with a readable message.
 */
public final class StatusUtils {
    public static final int PLACES_API_QUOTA_EXCEEDED = 9000;
    public static final int PLACES_API_KEY_INVALID = 9001;
    public static final int PLACES_API_KEY_EXPIRED = 9002;
    public static final int PLACES_API_INVALID_APP = 9003;
    public static final int PLACES_API_RATE_LIMIT_EXCEEDED = 9004;
    public static final int PLACES_API_ACCESS_NOT_CONFIGURED = 9005;

    private StatusUtils() {
    }

    public static Status toStatus(int statusCode) {
        // Example: toStatus(9001) gives a Status with code 9001 and message
        // "PLACES_API_KEY_INVALID".
        return new Status(statusCode, getStatusCodeString(statusCode));
    }

    public static String getStatusCodeString(int statusCode) {
        switch (statusCode) {
            case PLACES_API_QUOTA_EXCEEDED:
                return "PLACES_API_QUOTA_EXCEEDED";
            case PLACES_API_KEY_INVALID:
                return "PLACES_API_KEY_INVALID";
            case PLACES_API_KEY_EXPIRED:
                return "PLACES_API_KEY_EXPIRED";
            case PLACES_API_INVALID_APP:
                return "PLACES_API_INVALID_APP";
            case PLACES_API_RATE_LIMIT_EXCEEDED:
                return "PLACES_API_RATE_LIMIT_EXCEEDED";
            case PLACES_API_ACCESS_NOT_CONFIGURED:
                return "PLACES_API_ACCESS_NOT_CONFIGURED";
            default:
                // Any code outside 9000..9005 gets the shared name. For example, the
                // API_NOT_CONNECTED code reported by the Places impls here is named by
                // CommonStatusCodes, and unknown codes get its fallback text.
                return CommonStatusCodes.getStatusCodeString(statusCode);
        }
    }
}
