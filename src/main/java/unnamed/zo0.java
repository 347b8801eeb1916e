/*
 * Getters for a database name, document names and their count, a mask, a read time, transaction
 * fields and a selector case.
 */
package unnamed;

import java.util.List;

public interface zo0 extends gn6 {
    xo0 getConsistencySelectorCase();

    String getDatabase();

    oz0 getDatabaseBytes();

    @Override
    bn6 getDefaultInstanceForType();

    int getDocumentsCount();

    List<String> getDocumentsList();

    h43 getMask();

    tra getNewTransaction();

    yna getReadTime();

    oz0 getTransaction();
}
