/*
 * Abstract modifier node that owns a mutable list of child ModifierNodes, a maximum depth and a
 * flag saying whether depth resets for its children. describe() joins the children with ",\n" and
 * passes the result to InitialPlaceholder.indent with two spaces.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class LayoutTreeNode implements ModifierNode {

  @Override
  public abstract ComposeModifier getModifier();
    @Override
    public abstract void setModifier(ComposeModifier modifier);
    public final boolean resetsDepthForChildren;
            public int maxDepth;
            public final ArrayList children;

            /**
             * Returns the node's own list rather than a copy, so changes made through it alter
             * this node's children.
             */
            public final List<ModifierNode> getChildren() {
              return (List)this.children;
            }

            public final String describe() {
          return InitialPlaceholder.indent(CollectionUtils.joinToString(this.children, ",\n", null, null, null, 62), "  ");
        }

            public final int getMaxDepth$glance_release() {
              return this.maxDepth;
            }

          public final void setMaxDepth$glance_release(int maxDepth) {
              this.maxDepth = maxDepth;
            }

          public final boolean getResetsDepthForChildren$glance_release() {
              return this.resetsDepthForChildren;
            }

    /**
     * Flag value 1 replaces maxDepth with Integer.MAX_VALUE, and leaving flag value 2 clear makes
     * resetsDepthForChildren true. For example, flags 3 gives MAX_VALUE and false, while flags 0
     * keeps the given maxDepth and gives true.
     */
    public LayoutTreeNode(int maxDepth, int flags) {
        if ((flags & 1) != 0) {
                maxDepth = Integer.MAX_VALUE;
            }

            this.maxDepth = maxDepth;
            boolean resetsDepth;
            if ((flags & 2) == 0) {
                resetsDepth = true;
            } else {
                resetsDepth = false;
            }
          this.resetsDepthForChildren = resetsDepth;
          this.children = new ArrayList();
    }
}
