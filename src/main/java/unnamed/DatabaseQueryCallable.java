package unnamed;

import kotlin.jvm.functions.Function0;

public final class DatabaseQueryCallable implements Function0 {
  public final int kind;
  public final AchievementsHolder holder;

  public DatabaseQueryCallable(
      AchievementsHolder achievementsHolder, String str, int i) {
    this.kind = i;
    this.holder = achievementsHolder;
    this.sql = str;
  }

  @Override
  public final Object invoke() {
    int i = this.kind;
    final String str = this.sql;
    final AchievementsHolder db = this.holder;
    // Kind 0 opens a connection and sets query_only on it before returning it; any other kind
    // returns the connection unchanged.
    switch (i) {
      case 0:
        // Read-only connection
        FileOpener fo = db.open(str);
        DateUtils3.applyPragma(fo, "PRAGMA query_only = 1");
        return fo;
      default:
        return db.open(str);
    }
  }

  public final String sql;
}
