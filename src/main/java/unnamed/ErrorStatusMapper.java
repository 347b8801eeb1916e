/*
 * Turns an ErrorStatus into a Java exception that carries its message. It looks up the error code
 * in a fixed table of exception classes and instantiates the matching type.
 */
package unnamed;

import android.os.RemoteException;

import androidx.health.platform.client.error.ErrorStatus;

import java.io.IOException;
import java.util.Map;

public abstract class ErrorStatusMapper {
    /**
     * Codes map to one of five exception classes, and several codes share a class; e.g. 1, 2 and 3
     * all map to UnsupportedOperationException.
     */
    public static final Map<Integer, ClassInfo> errorCodeExceptionMap = MapCapacity.mapOf(new AnyPair(1, ClassReference.of(UnsupportedOperationException.class)), new AnyPair(2, ClassReference.of(UnsupportedOperationException.class)), new AnyPair(3, ClassReference.of(UnsupportedOperationException.class)), new AnyPair(4, ClassReference.of(SecurityException.class)), new AnyPair(10000, ClassReference.of(SecurityException.class)), new AnyPair(10001, ClassReference.of(SecurityException.class)), new AnyPair(10002, ClassReference.of(IllegalArgumentException.class)), new AnyPair(10003, ClassReference.of(SecurityException.class)), new AnyPair(10004, ClassReference.of(SecurityException.class)), new AnyPair(10005, ClassReference.of(RemoteException.class)), new AnyPair(10006, ClassReference.of(IOException.class)), new AnyPair(10007, ClassReference.of(RemoteException.class)), new AnyPair(10008, ClassReference.of(RemoteException.class)), new AnyPair(10010, ClassReference.of(RemoteException.class)));

    public static final Exception toException(ErrorStatus errorStatus) {
        ClassInfo exceptionClass = errorCodeExceptionMap.get(Integer.valueOf(errorStatus.getErrorCode()));
        // Codes absent from the table, such as 5, fall back to UnsupportedOperationException.
        if (exceptionClass == null) {
            return new UnsupportedOperationException(errorStatus.getErrorMessage());
        }
        // The looked-up class is compared against each candidate in turn; e.g. code 10002 reaches
        // IllegalArgumentException and 10006 reaches IOException.
        if (exceptionClass.equals(ClassReference.of(SecurityException.class))) {
            return new SecurityException(errorStatus.getErrorMessage());
        }
        if (exceptionClass.equals(ClassReference.of(RemoteException.class))) {
            return new RemoteException(errorStatus.getErrorMessage());
        }
        if (exceptionClass.equals(ClassReference.of(IllegalArgumentException.class))) {
            return new IllegalArgumentException(errorStatus.getErrorMessage());
        }
        // UnsupportedOperationException entries, like any class not matched above, end in this
        // final fallback.
        return exceptionClass.equals(ClassReference.of(IOException.class)) ? new IOException(errorStatus.getErrorMessage()) : new UnsupportedOperationException(errorStatus.getErrorMessage());
    }

    public static final Map<Integer, ClassInfo> getErrorCodeExceptionMap() {
        return errorCodeExceptionMap;
    }
}
