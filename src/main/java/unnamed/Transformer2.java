package unnamed;

/**
 * Single-method interface that maps one object to another.
 */
public interface Transformer2 {
    Object transform(Object obj);
}
