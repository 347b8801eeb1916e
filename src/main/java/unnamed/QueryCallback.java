/*
 * Receives the outcome of a query: a QueryResult on success, or a message on failure.
 */
package unnamed;

public abstract class QueryCallback {
    public abstract void onSuccess(QueryResult result);

    public abstract void onFailure(String message);
}
