/*
 * Checked exception that carries only a detail message.
 */
package unnamed;

public final class DecodeException2 extends Exception
{
    public DecodeException2(String string) {
        super(string);
    }
}
