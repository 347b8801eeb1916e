/*
 * Interface whose static getOrCreate delegates to the shared ProviderHolder instance.
 */
package unnamed;

public interface InstanceProvider2 {
    static final ProviderHolder INSTANCE = ProviderHolder.INSTANCE;

    static InstanceProvider2 getOrCreate() {
        return INSTANCE.getOrCreate();
    }
}
