package unnamed;

import androidx.appfunctions.AppFunctionData;
import androidx.appfunctions.internal.AppFunctionDataSpec;
import androidx.appfunctions.metadata.AppFunctionComponentsMetadata;
import androidx.appfunctions.metadata.AppFunctionDataTypeMetadata;
import androidx.appfunctions.metadata.AppFunctionObjectTypeMetadata;
import androidx.appfunctions.metadata.AppFunctionReferenceTypeMetadata;

public interface AppFunctionSerializer<T> {
    /**
     * The object types of all the app's functions, from the registry's inventories; never null.
     */
    private AppFunctionComponentsMetadata getAppFunctionComponentsMetadata() {
        return AppFunctionsRegistry.INSTANCE.getComponentsMetadata();
    }

    T fromAppFunctionData(AppFunctionData appFunctionResult);

    /**
     * Unknown type names get a builder keyed only by the name. Object schemas get a schema-backed
     * builder, and reference types are resolved to one first. Any other kind of type throws
     * IllegalStateException.
     */
    default AppFunctionDocumentBuilder getAppFunctionDataBuilder(String str) {
        AppFunctionComponentsMetadata appFunctionComponentsMetadata = getAppFunctionComponentsMetadata();
        AppFunctionDataTypeMetadata dataType = appFunctionComponentsMetadata.getDataTypes().get(str);
        if (dataType == null) {
            return new AppFunctionDocumentBuilder(str);
        }
        if (dataType instanceof AppFunctionObjectTypeMetadata) {
            AppFunctionObjectTypeMetadata objectSchema = (AppFunctionObjectTypeMetadata) dataType;
            return new AppFunctionDocumentBuilder(new AppFunctionDataSpec(objectSchema, appFunctionComponentsMetadata));
        }
        AppFunctionDataTypeMetadata resolved = dataType instanceof AppFunctionReferenceTypeMetadata
                ? appFunctionComponentsMetadata.getDataTypes().get(((AppFunctionReferenceTypeMetadata) dataType).getReferenceDataType())
                : null;
        if (!(resolved instanceof AppFunctionObjectTypeMetadata)) {
            throw new IllegalStateException("Unable to serialize " + str + " with " + dataType);
        }
        return new AppFunctionDocumentBuilder(new AppFunctionDataSpec((AppFunctionObjectTypeMetadata) resolved, appFunctionComponentsMetadata));
    }

    AppFunctionData toAppFunctionData(T obj);

    /**
     * Only a direct object schema wraps the result. Unknown names and reference types are
     * returned unchanged, without being resolved.
     */
    default AppFunctionData getAppFunctionDataWithSpec(AppFunctionData appFunctionResult, String str) {
        AppFunctionComponentsMetadata appFunctionComponentsMetadata = getAppFunctionComponentsMetadata();
        Object dataType = appFunctionComponentsMetadata.getDataTypes().get(str);
        AppFunctionObjectTypeMetadata objectSchema = dataType instanceof AppFunctionObjectTypeMetadata ? (AppFunctionObjectTypeMetadata) dataType : null;
        return objectSchema == null ? appFunctionResult : new AppFunctionData(new AppFunctionDataSpec(objectSchema, appFunctionComponentsMetadata), appFunctionResult.getGenericDocument(), appFunctionResult.getExtras());
    }
}
