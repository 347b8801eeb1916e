/*
 * Redeclares getUid from Identifiable2 so that it returns a String uid.
 */
package unnamed;

public interface Identifiable extends Identifiable2{

    @Override
    String getUid();
}
