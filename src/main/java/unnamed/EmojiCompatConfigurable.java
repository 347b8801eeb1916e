/*
 * Implemented by components whose emoji compatibility processing can be turned on or off.
 */
package unnamed;

public interface EmojiCompatConfigurable {

    void setEmojiCompatEnabled(boolean enabled);
}
