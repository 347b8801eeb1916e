/*
 * Pairs an integer operation code with the UserInfoBase record it applies to.
 */
package unnamed;

public interface ChangeOperation {
    int getOperation();

    UserInfoBase getInfo();
}
