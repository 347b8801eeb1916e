/*
 * Returns the PhoneProvider constant PhoneType.phone on every call and holds no state.
 */
package unnamed;

public final class PhoneProvider {
    public PhoneType getPhone() {
        return PhoneType.phone;
    }
}
