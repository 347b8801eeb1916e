/*
 * Exception, a kn3, that keeps the FacebookRequestError behind it. toString reports that error's
 * status code, error code, type and message instead of the constructor message.
 */
package unnamed;

import com.facebook.FacebookRequestError;

public final class FacebookServiceException extends kn3 {
    private static final long serialVersionUID = 1L;
    public final FacebookRequestError requestError;

    public FacebookServiceException(FacebookRequestError error, String message) {
        super(message);
        requestError = error;
    }

    public final FacebookRequestError getRequestError() {
        return requestError;
    }

    @Override
    public final String toString() {
        // Expects a non-null error; a null one makes toString throw.
        FacebookRequestError error = requestError;
        return "{FacebookServiceException: httpResponseCode: " + error.getRequestStatusCode() + ", facebookErrorCode: "
                + error.getErrorCode() + ", facebookErrorType: " + error.getErrorType() + ", message: "
                + error.getErrorMessage() + "}";
    }

}
