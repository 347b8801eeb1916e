/*
 * BaseHandler subclass that only forwards its ContextHolder to the superclass constructor.
 */
package unnamed;

public final class DelegatingHandler extends BaseHandler {

	public DelegatingHandler(ContextHolder context) {
		super(context);
	}
}
