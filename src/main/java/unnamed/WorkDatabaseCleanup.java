/*
 * Runnable that reads id strings tied to a work name from the work database and passes each one,
 * in query order, to TaskExecutor2.processWorkId along with the stored owner. The two kinds run
 * the same steps and differ only in the int given to IdQuery: 11 for kind 0 and 13 otherwise.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;

// 查询与 workName 相关的 id，并逐个交给 TaskExecutor2 处理
public final class WorkDatabaseCleanup implements Runnable {

    public final int kind;
    public final WorkDatabase database;
    public final String workName;
    public final TaskOwner callback;

    public WorkDatabaseCleanup(WorkDatabase workDatabase, String str, TaskOwner taskOwner, int i) {
        this.kind = i;
        this.database = workDatabase;
        this.workName = str;
        this.callback = taskOwner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The result of f() is cast to the DAO type, and a null result fails at getClass.
                WorkTaskDao workTaskDao = (WorkTaskDao) this.database.f();
                workTaskDao.getClass();
                // The result is cast unchecked to a list of strings; an empty list means no id is
                // processed.
                List<String> callbackIds = (List<String>) MathUtils2.query(workTaskDao.db, true, false, new IdQuery(this.workName, 11));
                for (String workId : callbackIds) {
                    TaskExecutor2.processWorkId(this.callback, workId);
                }
                break;
            default:
                WorkTaskDao workTaskDao2 = (WorkTaskDao) this.database.f();
                workTaskDao2.getClass();
                List<String> callbackIds2 = (List<String>) MathUtils2.query(workTaskDao2.db, true, false, new IdQuery(this.workName, 13));
                for (String workId2 : callbackIds2) {
                    TaskExecutor2.processWorkId(this.callback, workId2);
                }
                break;
        }
    }
}
