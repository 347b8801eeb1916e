/*
 * Annotation readable at run time that carries a read limit and a write limit, each defaulting to
 * 1000000.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TimeoutLimits {
    int read() default 1000000;

    int write() default 1000000;
}
