package com.ralvotia.waterminder.widget.large;

import android.content.Context;

import androidx.glance.GlanceId;
import androidx.glance.action.ActionParameters;
import androidx.glance.appwidget.action.ActionCallback;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.WidgetCommonCup;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import unnamed.CommonUtils;
import unnamed.CupRepository;
import unnamed.WidgetRefresher;

/**
 * Tap on a cup in the character cup widget: logs that cup now and refreshes the widgets. Holds
 * shared static keys, which are built once when the class is first loaded.
 */
public final class LogCupAction implements ActionCallback {
    public static final ActionParameters.Key<String> WIDGET_CUP_KEY;
    public static final Json LOG_CUP_FLOW;

    static {
        // The parameter key name. Code that writes and code that reads this parameter must use the
        // same string.
        WIDGET_CUP_KEY = new ActionParameters.Key<>("widgetCup");
        // JSON keys with no matching property are skipped instead of failing the decode.
        LOG_CUP_FLOW = JsonKt.Json(Json.Default, builder -> {
            builder.setIgnoreUnknownKeys(true);
            return Unit.INSTANCE;
        });
    }

    /**
     * The cup travels as JSON in the action parameters. It is matched against the saved cups by
     * its unique id (or by its database id for cups saved before unique ids), so the log uses the
     * cup as it is stored now. The work is short database writes, done before returning.
     */
    @Override
    public Object onAction(Context context, GlanceId glanceId, ActionParameters parameters, Continuation<? super Unit> continuation) {
        String cupJson = parameters.get(WIDGET_CUP_KEY);
        if (cupJson == null) {
            return Unit.INSTANCE;
        }
        WidgetCommonCup widgetCup = LOG_CUP_FLOW.decodeFromString(WidgetCommonCup.Companion.serializer(), cupJson);
        String uniqueId = widgetCup.getUniqueId();
        for (Object item : CupRepository.loadCups(WMApplication.Companion.getInstatnce(), true)) {
            CommonCup cup = (CommonCup) item;
            boolean sameCup = uniqueId.isEmpty() ? cup.getId() == widgetCup.getId() : uniqueId.equals(cup.getUniqueId());
            if (sameCup) {
                if (CommonUtils.logCupIntake(cup)) {
                    WidgetRefresher.INSTANCE.scheduleRefresh();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
