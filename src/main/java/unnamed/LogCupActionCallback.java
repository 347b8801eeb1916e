/*
 * Pairs the LogCupAction callback class with the parameter map given at construction and exposes
 * both through getCallbackClass and getParameters.
 */
package unnamed;

import com.ralvotia.waterminder.widget.large.LogCupAction;

public final class LogCupActionCallback implements ActionCallbackFactory {
    public final ActionParameterMap parameters;

    public LogCupActionCallback(ActionParameterMap actionParameters) {
        this.parameters = actionParameters;
    }

    public final Class<? extends WidgetActionCallback> getCallbackClass() {
        return LogCupAction.class;
    }

    /**
     * Returns the same map the constructor received, not a copy.
     */
    public final ActionParameters getParameters() {
        return this.parameters;
    }
}
