/*
 * Gives a message's syntax and its default instance.
 */
package unnamed;

public interface ProtoMessageInfo {
    ProtoSyntax getSyntax();

    Message2 getDefaultInstance();
}
