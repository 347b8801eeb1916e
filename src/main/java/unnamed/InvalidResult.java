/*
 * Wraps a non-null mj0 error as a qj0 result with equality, hashing and a readable toString.
 */
package unnamed;

public final class InvalidResult extends qj0 {

  public final mj0 error;

  public InvalidResult(mj0 error) {
    super();
    // getClass throws on null, so error is never null afterwards.
    error.getClass();
    this.error = error;
  }

  public final mj0 getError() {
    return error;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof InvalidResult)) {
      return false;
    }
    InvalidResult that = (InvalidResult) o;
    // Errors are compared by identity, so equal but distinct error objects give unequal results.
    return error == that.getError();
  }

  @Override
  public int hashCode() {
    return error.hashCode();
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("Invalid(");
    sb.append("error=");
    sb.append(error);
    sb.append(")");
    return sb.toString();
  }
}
