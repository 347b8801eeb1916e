/*
 * Error variant of AppFunctionResponse that holds one AppFunctionError, readable from the public
 * field or getError, and printed as AppFunctionResponse.Error(error=...).
 */
package unnamed;

public final class AppFunctionErrorResponse implements AppFunctionResponse {
    public final AppFunctionError error;

    public AppFunctionErrorResponse(AppFunctionError error) {
        this.error = error;
    }

    public final AppFunctionError getError() {
        return this.error;
    }

    @Override
    public final String toString() {
        return "AppFunctionResponse.Error(error=" + this.error + ')';
    }
}
