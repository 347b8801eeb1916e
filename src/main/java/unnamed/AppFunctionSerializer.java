package unnamed;

public interface AppFunctionSerializer {
    /**
     * Falls back to empty metadata when there is no inventory or it has no metadata, so callers
     * never get null.
     */
    private ComponentsMetadata getAppFunctionComponentsMetadata() {
        AppFunctionsProvider appFunctionInventory = AppFunctionInventoryHolder.INSTANCE.getAppFunctionInventory$appfunctions();
        if (appFunctionInventory != null) {
            ComponentsMetadata componentsMetadata = appFunctionInventory.getComponentsMetadata();
            if (componentsMetadata != null) {
                return componentsMetadata;
            }
        }
        return new ComponentsMetadata();
    }

    Object fromAppFunctionData(AppFunctionResult appFunctionResult);

    /**
     * Unknown type names get a builder keyed only by the name. Object schemas get a schema-backed
     * builder, and qualified-name types are resolved to one first. Any other kind of type throws
     * IllegalStateException.
     */
    default AppFunctionDocumentBuilder getAppFunctionDataBuilder(String str) {
        ComponentsMetadata appFunctionComponentsMetadata = getAppFunctionComponentsMetadata();
        DataType2 dataType = (DataType2) appFunctionComponentsMetadata.getDataTypes().get(str);
        if (dataType == null) {
            return new AppFunctionDocumentBuilder(str);
        }
        if (dataType instanceof ObjectSchema) {
            ObjectSchema objectSchema = (ObjectSchema) dataType;
            return new AppFunctionDocumentBuilder(new SchemaSerializer(objectSchema, appFunctionComponentsMetadata));
        }
        if (!(dataType instanceof QualifiedNameTypeAlt)) {
            throw new IllegalStateException("Unable to serialize " + str + " with " + dataType);
        }
        ObjectSchema resolved = ((QualifiedNameTypeAlt) dataType).resolve(appFunctionComponentsMetadata);
        return new AppFunctionDocumentBuilder(new SchemaSerializer(resolved, appFunctionComponentsMetadata));
    }

    AppFunctionResult toAppFunctionData(Object obj);

    /**
     * Only a direct object schema wraps the result. Unknown names and qualified-name types are
     * returned unchanged, without being resolved.
     */
    default AppFunctionResult getAppFunctionDataWithSpec(AppFunctionResult appFunctionResult, String str) {
        ComponentsMetadata appFunctionComponentsMetadata = getAppFunctionComponentsMetadata();
        Object dataType = appFunctionComponentsMetadata.getDataTypes().get(str);
        ObjectSchema objectSchema = dataType instanceof ObjectSchema ? (ObjectSchema) dataType : null;
        return objectSchema == null ? appFunctionResult : new AppFunctionResult(new SchemaSerializer(objectSchema, appFunctionComponentsMetadata), appFunctionResult.name, appFunctionResult.extras);
    }
}
