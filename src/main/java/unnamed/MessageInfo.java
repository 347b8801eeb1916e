/*
 * Describes a message type by its syntax and its default instance.
 */
package unnamed;

public interface MessageInfo {
   ProtoSyntax getSyntax();

   MessageLite getDefaultInstance();
}
