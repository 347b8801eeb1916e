/*
 * Task bound to ApiConstants.API that casts untyped results to StatusResult, so a value of any
 * other type throws ClassCastException.
 */
package unnamed;

public abstract class TypedResultTask extends BaseResultTask {
    public TypedResultTask(HandlerProvider handlerProvider) {
        super(ApiConstants.API, handlerProvider);
    }

    @Override
    public final void setResult(Object obj) {
        setResult((StatusResult) obj);
    }
}
