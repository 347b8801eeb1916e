/*
 * Three kinds of stack frame: incomplete, Java or native.
 */
package unnamed;

public enum StackFrameType {

    INCOMPLETE,

    JAVA,

    NATIVE
}
