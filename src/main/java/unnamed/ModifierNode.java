/*
 * A node that holds a replaceable NodeModifier and can produce a copy of itself.
 */
package unnamed;

public interface ModifierNode {
    ModifierNode copy();

    NodeModifier getModifier();

    void setModifier(NodeModifier modifier);
}
