/*
 * Final subclass of UserInfoBase that declares no members of its own.
 */
package unnamed;

public final class SimpleBaseHolder extends UserInfoBase {
}
