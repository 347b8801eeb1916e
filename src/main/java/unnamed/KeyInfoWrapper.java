/*
 * Builder-side view of a keyset key. Every getter reads through to the wrapped instance cast to
 * KeysetKey, so it returns whatever that instance currently holds, and clone returns a builder
 * copy made by cloneBuilder.
 */
package unnamed;

public final class KeyInfoWrapper extends ProtoBuilder implements KeyInfoOrBuilder {
   @Override
    public final Object clone() {
        return cloneBuilder();
    }
    public KeyInfoWrapper(ProtoMessage builder) {
      super(builder);
   }

   @Override
   public int getKeyId() {
      return ((KeysetKey)this.instance).getKeyId();
   }

   @Override
   public OutputPrefixType getOutputPrefixType() {
      return ((KeysetKey)this.instance).getOutputPrefixType();
   }

   @Override
   public int getOutputPrefixTypeValue() {
      return ((KeysetKey)this.instance).getOutputPrefixTypeValue();
   }

   @Override
   public KeyStatusType getStatus() {
      return ((KeysetKey)this.instance).getStatus();
   }

   @Override
   public int getStatusValue() {
      return ((KeysetKey)this.instance).getStatusValue();
   }

   @Override
   public String getTypeUrl() {
      return ((KeysetKey)this.instance).getTypeUrl();
   }

   @Override
   public ByteSource getTypeUrlBytes() {
      return ((KeysetKey)this.instance).getTypeUrlBytes();
   }
}
