/*
 * Click listener for one survey option that holds everything the survey flow needs. On each click
 * it passes all of it, plus the clicked view, to SurveyManager.f without keeping any state of its
 * own.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.superwall.sdk.config.models.Survey;
import com.superwall.sdk.config.models.SurveyOption;
import com.superwall.sdk.dependencies.TriggerFactory;
import com.superwall.sdk.paywall.presentation.PaywallInfo;
import com.superwall.sdk.paywall.view.PaywallView;
import com.superwall.sdk.paywall.view.survey.SurveyManager;

public final class SurveyOptionClickListener implements View.OnClickListener {
    public final AlertDialog2 $surveyCallback;
    public final SurveyOption $surveyOption;
    public final boolean $this_setClickListener;
    public final EditText $this_setCustomInputListener;
    public final PaywallInfo $this_setPaywallInfo;
    public final PaywallView $this_setPaywallView;
    public final Survey $this_setSurvey;
    public final TriggerFactory $this_setTriggerSession;
    public final ResultHandler $this_shouldCalculatePayload;

    /**
     * The parameter order differs from both the field order and the order onClick forwards. The
     * callback and result handler come first here but last there, and the boolean comes last here
     * but first there, so keep the three in step when changing any of them.
     */
    public SurveyOptionClickListener(AlertDialog2 surveyCallback, ResultHandler resultHandler, EditText editText, Survey survey, SurveyOption surveyOption, TriggerFactory triggerSession, PaywallInfo paywallInfo, PaywallView paywallView, boolean option) {
        this.$this_setClickListener = option;
        this.$this_setSurvey = survey;
        this.$surveyOption = surveyOption;
        this.$this_setCustomInputListener = editText;
        this.$this_setPaywallInfo = paywallInfo;
        this.$this_setTriggerSession = triggerSession;
        this.$this_setPaywallView = paywallView;
        this.$this_shouldCalculatePayload = resultHandler;
        this.$surveyCallback = surveyCallback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        ResultHandler resultHandler = this.$this_shouldCalculatePayload;
        AlertDialog2 surveyCallback = this.$surveyCallback;
        // The same captured values are passed on every click; only the view argument varies.
        SurveyManager.f(this.$this_setClickListener, this.$this_setSurvey, this.$surveyOption, this.$this_setCustomInputListener, this.$this_setPaywallInfo, this.$this_setTriggerSession, this.$this_setPaywallView, resultHandler, surveyCallback, it);
    }
}
