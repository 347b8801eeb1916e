package unnamed;

/**
 * Static description of the listCups function: it takes no parameters and returns an array of
 * CupInfo objects.
 */
public final class CupFunctionsMetadata {
    public static final CupFunctionsMetadata INSTANCE = new CupFunctionsMetadata();
    public static final FunctionMetadata
            appFunctionMetadata
            = new FunctionMetadata(
            "com.ralvotia.waterminder.appfunctions.cups.CupFunctions#listCups",
            EmptyListHolder.INSTANCE,
            new ResponseSchema(
                    new ArraySchema(
                            new ObjectRef(
                                    "com.ralvotia.waterminder.appfunctions.cups.CupInfo",
                                    "",
                                    false
                            ),
                            false,
                            ""
                    ),
                    ""
            )
    );

    /**
     * Returns the same shared metadata on every call.
     */
    public final FunctionMetadata getAPP_FUNCTION_METADATA() {
        return appFunctionMetadata;
    }
}
