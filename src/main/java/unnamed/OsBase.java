/*
 * Abstract base implementing Defaults and adding no members of its own.
 */
package unnamed;

public abstract class OsBase implements Defaults {}
