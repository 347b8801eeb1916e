/*
 * Lets implementers expose the KeyTemplateSpec they use.
 */
package unnamed;

public interface KeyTemplateHolder {
    KeyTemplateSpec getKeyTemplate();
}
