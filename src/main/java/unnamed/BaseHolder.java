/*
 * Abstract base that calls ViewHolderBase with null, null and 0 and adds the ActionViewWrapper
 * interface.
 */
package unnamed;

public abstract class BaseHolder extends ViewHolderBase
  implements ActionViewWrapper
{
  protected BaseHolder()
  {
    super(null, null, 0);
  }
}
