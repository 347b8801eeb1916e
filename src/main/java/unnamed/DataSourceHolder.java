/*
 * Holds one DataStore reference, fixed at construction.
 */
package unnamed;

public final class DataSourceHolder {
   public final DataStore dataSource;

   public DataSourceHolder(DataStore dataSource) {
      this.dataSource = dataSource;
   }
}
