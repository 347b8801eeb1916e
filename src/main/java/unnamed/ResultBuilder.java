/*
 * A message builder that answers ResultMessageOrBuilder queries by delegating each one to the
 * message currently held in the inherited instance field. Reads see whatever that message holds
 * now, including the active result case and the read time.
 */
package unnamed;

public final class ResultBuilder extends GeneratedMessageBuilder implements ResultMessageOrBuilder {
   /**
    * Casts instance to ResultMessage on each call, so instance must hold that type.
    */
   @Override
   public ResultProto getFound() {
      return ((ResultMessage)this.instance).getFound();
   }

   @Override
   public String getMissing() {
      return ((ResultMessage)this.instance).getMissing();
   }

   @Override
   public ByteString2 getMissingBytes() {
      return ((ResultMessage)this.instance).getMissingBytes();
   }

   @Override
   public Timestamp2 getReadTime() {
      return ((ResultMessage)this.instance).getReadTime();
   }

   @Override
   public ResultCase getResultCase() {
      return ((ResultMessage)this.instance).getResultCase();
   }

   @Override
   public ByteString2 getTransaction() {
      return ((ResultMessage)this.instance).getTransaction();
   }

   public ResultBuilder(BuilderParent parent) {
      super(parent);
   }
}
