/*
 * Set of callbacks keyed by TypeRef; onProgress defaults to onError2, with the descriptor wrapped
 * in a LambdaDispatcher tagged 28.
 */
package unnamed;

public interface ProgressListener2 {
    void onEnd(TypeRef type, Function1 function1);

    void onError2(TypeRef type, Function1 function1);

    default void onProgress(TypeRef type, HasDescriptor descriptor) {
        onError2(type, new LambdaDispatcher(descriptor, 28));
    }

    void onStart(TypeRef type, Function1 function1);

    void onUpdate(TypeRef baseType, TypeRef subType, HasDescriptor descriptor);
}
