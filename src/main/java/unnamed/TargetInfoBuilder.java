/*
 * Builder whose getters read count, target id and unchanged names from the wrapped instance cast
 * to TargetInfo, so a non-TargetInfo instance throws ClassCastException.
 */
package unnamed;

public final class TargetInfoBuilder extends GeneratedBuilder implements TargetInfoOrBuilder {
  @Override
  public int getCount() {
    return ((TargetInfo) this.instance).getCount();
  }

  @Override
  public int getTargetId() {
    return ((TargetInfo) this.instance).getTargetId();
  }

  @Override
  public NameList getUnchangedNames() {
    return ((TargetInfo) this.instance).getUnchangedNames();
  }

  public TargetInfoBuilder(LiteMessage message) {
    super(message);
  }
}
