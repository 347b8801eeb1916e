/*
 * Exception that carries an error code alongside its message; ResultKt.validate checks the code
 * before it is stored.
 */
package unnamed;

public class ApiException extends DetailedException {
   public final String errorCode;

   public ApiException(String errorCode, String message) {
      super(message);
      ResultKt.validate(errorCode);

      this.errorCode = errorCode;
   }

   public String getErrorCode() {
      return this.errorCode;
   }
}
