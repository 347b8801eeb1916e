/*
 * Identifies a unit of work by its spec id plus a generation number, so two ids with the same spec
 * id and different generations are distinct values.
 */
package unnamed;

public final class WorkGenerationalId {
  public final String workSpecId;

  public final int generation;

  public WorkGenerationalId(String workSpecId, int generation) {
    this.workSpecId = workSpecId;
    this.generation = generation;
  }

  public int getGeneration() {
    return generation;
  }

  public String getWorkSpecId() {
    return workSpecId;
  }

  @Override
  public int hashCode() {
    // The hash is workSpecId.hashCode() * 31 + generation and covers the same two fields that
    // equals compares; workSpecId must be non-null here.
    return (workSpecId.hashCode() * 31) + Integer.hashCode(generation);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof WorkGenerationalId)) return false;
    WorkGenerationalId workGenerationalId = (WorkGenerationalId) obj;
    // Spec ids are compared by value with Intrinsics.areEqual, and generation is checked only when
    // the ids match.
    if (Intrinsics.areEqual(workSpecId, workGenerationalId.workSpecId)) {
      return generation == workGenerationalId.generation;
    } else {
      return false;
    }
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("WorkGenerationalId(workSpecId=");
    sb.append(workSpecId);
    sb.append(", generation=");
    sb.append(generation);
    sb.append(')');
    return sb.toString();
  }
}
