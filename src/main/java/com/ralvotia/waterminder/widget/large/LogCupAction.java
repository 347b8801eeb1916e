package com.ralvotia.waterminder.widget.large;

import unnamed.ActionCallback2;
import unnamed.CupKeyProvider;
import unnamed.EnumEntriesFactory;
import unnamed.FlowBuilderBlock;
import unnamed.FlowSource;
import unnamed.ParameterKey;
import unnamed.SerializersModuleHolder;

/**
 * Holds shared static keys, which are built once when the class is first loaded.
 */
public final class LogCupAction implements ActionCallback2 {
    public static final CupKeyProvider LOG_CUP_STATE;
    public static final ParameterKey WIDGET_CUP_KEY;
    public static final FlowSource LOG_CUP_FLOW;

    static {
        LOG_CUP_STATE = new CupKeyProvider();
        // The parameter key name. Code that writes and code that reads this parameter must use the
        // same string.
        WIDGET_CUP_KEY = new ParameterKey("widgetCup");
        LOG_CUP_FLOW = EnumEntriesFactory.create(SerializersModuleHolder.DEFAULT, new FlowBuilderBlock(15));
    }
}
