/*
 * Seven path segment kinds: move, line, three curve types, close and done.
 */
package unnamed;

public enum PathSegmentType {
    Move,
    Line,
    Quadratic,
    Conic,
    Cubic,
    Close,
    Done
}
