/*
 * Holds reflected classes and methods of a SKU details params builder and uses them to build a
 * params object. A shared instance comes from getOrCreateInstance, which delegates to the
 * companion holder. buildParams then chains the newBuilder, setType, setSkusList and build methods
 * by reflection. Every public entry point first checks CrashShield's set of crashing objects and
 * returns null if this class or instance is listed. Any Throwable is reported to CrashShield and
 * also yields null.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;

public final class BillingReflector {

    public static final BillingReflectorCompanion holder = new BillingReflectorCompanion();
    public static BillingReflector instance;
    public final Method buildMethod;
    public final Class<?> builderClazz;
    public final Class<?> skuDetailsParamsClazz;
    public final Method newBuilderMethod;
    public final Method setSkusListMethod;
    public final Method setTypeMethod;

    public BillingReflector(
            Class<?> skuDetailsParamsClazz,
            Class<?> builderClazz,
            Method newBuilderMethod,
            Method setTypeMethod,
            Method setSkusListMethod,
            Method buildMethod
    ) {
        this.skuDetailsParamsClazz = skuDetailsParamsClazz;
        this.builderClazz = builderClazz;
        this.newBuilderMethod = newBuilderMethod;
        this.setTypeMethod = setTypeMethod;
        this.setSkusListMethod = setSkusListMethod;
        this.buildMethod = buildMethod;
    }

    /**
     * Synchronized, so concurrent callers reach the holder one at a time. Once this class is
     * marked crashing, it returns null without touching the holder.
     */
    public static final synchronized BillingReflector getOrCreateInstance() {
        if (CrashShield.crashingObjects.contains(BillingReflector.class)) {
            return null;
        }
        try {
            return holder.getOrCreateInstance();
        } catch (Throwable th) {
            CrashShield.handleThrowable(BillingReflector.class, th);
            return null;
        }
    }

    /**
     * Builds the params in four reflective steps, each feeding its result into the next: the
     * builder factory, setType with the purchase type's getType value, setSkusList with the given
     * list, then build. A null from any step stops the chain and returns null.
     */
    public final Object buildParams(PurchaseType purchaseType, ArrayList skuList) {
        Class builderClass = this.builderClazz;
        if (CrashShield.crashingObjects.contains(this)) {
            return null;
        }
        try {
            // The receiver is null because the builder factory is invoked statically on the params
            // class.
            Object obj = CompatHelpers.invokeSafely(
                    this.skuDetailsParamsClazz, this.newBuilderMethod, null);
            if (obj == null) {
                return null;
            }
            Object resultBuilder = CompatHelpers.invokeSafely(
                    builderClass, this.setTypeMethod, obj, purchaseType.getType());
            if (resultBuilder == null) {
                return null;
            }
            Object resultSkuList = CompatHelpers.invokeSafely(
                    builderClass, this.setSkusListMethod, resultBuilder, skuList);
            if (resultSkuList == null) {
                return null;
            }
            return CompatHelpers.invokeSafely(
                    builderClass, this.buildMethod, resultSkuList);
        } catch (Throwable th) {
            CrashShield.handleThrowable(this, th);
            return null;
        }

    }

    /**
     * Guarded like the other members, so once this instance is marked crashing it returns null
     * rather than the field.
     */
    public final Class<?> getSkuDetailsParamsClazz() {
        if (CrashShield.crashingObjects.contains(this)) {
            return null;
        }
        try {
            return this.skuDetailsParamsClazz;
        } catch (Throwable th) {
            CrashShield.handleThrowable(this, th);
            return null;
        }
    }

}
