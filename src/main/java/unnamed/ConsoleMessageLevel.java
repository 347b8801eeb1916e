/*
 * Lists four console message levels: unknown, info, warning and error.
 */
package unnamed;

public enum ConsoleMessageLevel {
    CT_UNKNOWN,
    CT_INFO,
    CT_WARNING,
    CT_ERROR
}
