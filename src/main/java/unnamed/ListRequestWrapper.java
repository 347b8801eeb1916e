/*
 * Read-only view of a list request: each getter casts the inherited instance field to ListRequest
 * and returns its page size, page token or parent. The token and the parent are also available in
 * oz0 form.
 */
package unnamed;

public final class ListRequestWrapper extends g64 implements ListRequestOrBuilder {
   @Override
   public int getPageSize() {
      return ((ListRequest)this.instance).getPageSize();
   }

   @Override
   public String getPageToken() {
      return ((ListRequest)this.instance).getPageToken();
   }

   @Override
   public oz0 getPageTokenBytes() {
      return ((ListRequest)this.instance).getPageTokenBytes();
   }

   @Override
   public String getParent() {
      return ((ListRequest)this.instance).getParent();
   }

   @Override
   public oz0 getParentBytes() {
      return ((ListRequest)this.instance).getParentBytes();
   }

   public ListRequestWrapper(x64 defaultInstance) {
      super(defaultInstance);
   }
}
