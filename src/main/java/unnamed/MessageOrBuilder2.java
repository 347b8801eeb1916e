/*
 * Interface exposing a SyntaxType and a DefaultMessage3 instance through two getters.
 */
package unnamed;

public interface MessageOrBuilder2 {
    SyntaxType getSyntax();

    DefaultMessage3 getDefaultInstance();
}
