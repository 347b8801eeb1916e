/*
 * Declares accessors for a clause object and three function values of type i44.
 */
package unnamed;

public interface ClauseFunctions {
    i44 getOnCancellationConstructor();
    Object getClauseObject();
    i44 getRegFunc();
    i44 getProcessResFunc();
}
