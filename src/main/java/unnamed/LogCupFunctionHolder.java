package unnamed;

import java.util.List;

public final class LogCupFunctionHolder {

    public static final LogCupFunctionHolder INSTANCE = new LogCupFunctionHolder();
    public static final List parameters;
    public static final FunctionMetadata APP_FUNCTION_METADATA;

    static {
        StringSchema cupNameType = new StringSchema(false, "", null);
        parameters = ListUtils2.listOf(new FunctionParameterMetadata("cupName", true, cupNameType, ""));
        ObjectRef resultType = new ObjectRef("com.ralvotia.waterminder.appfunctions.cups.LogCupResult", "", false);
        ValueTypeSource response = new ValueTypeSource(resultType, "");
        APP_FUNCTION_METADATA = new FunctionMetadata("com.ralvotia.waterminder.appfunctions.cups.CupFunctions#logCup", parameters, response);
    }

    public final FunctionMetadata getAPP_FUNCTION_METADATA() {
        return APP_FUNCTION_METADATA;
    }
}
