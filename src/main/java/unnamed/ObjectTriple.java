/*
 * Immutable holder of three values whose equality, hash and text are built from all three in
 * order.
 */
package unnamed;

import java.io.Serializable;

/**
 * Represents a triad
 */
public final class ObjectTriple
  implements Serializable
{
  /**
   * The fields are typed Object, so serialization succeeds only when the held values are
   * themselves serializable.
   */
  public final Object first;
  public final Object second;
  public final Object third;

  public ObjectTriple(Object first, Object second, Object third)
  {
    this.first = first;
    this.second = second;
    this.third = third;
  }

  public boolean equals(Object other)
  {
    if (this == other) return true;

    if (!(other instanceof ObjectTriple)) return false;

    if (!DateUtils3.areEqual(first, ((ObjectTriple)other).first)) return false;

    if (!DateUtils3.areEqual(second, ((ObjectTriple)other).second)) return false;

    if (!DateUtils3.areEqual(third, ((ObjectTriple)other).third)) return false;

    return true;
  }

  public final Object getFirst()
  {
    return first;
  }

  public final Object getSecond()
  {
    return second;
  }

  public final Object getThird()
  {
    return third;
  }

  public int hashCode()
  {
    int n;
    if (this.first == null) n = 0;
    else n = this.first.hashCode();

    // A null component adds 0; hashes 1, null and 2 give (1·31+0)·31+2 = 963.
    n *= 31;
    if (second != null) n += second.hashCode();

    n *= 31;
    if (third != null) n += third.hashCode();

    return n;
  }

  public String toString()
  {
    // Example: values a, null and 3 print as (a, null, 3).
    return "(" + first + ", " + second + ", " + third + ')';
  }
}
