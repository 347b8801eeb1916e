/*
 * Checked exception that carries only the message passed to Exception.
 */
package unnamed;

public class MessageException2 extends Exception {
    public MessageException2(String str) {
        super(str);
    }
}
