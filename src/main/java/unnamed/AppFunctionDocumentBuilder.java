/*
 * Collects typed properties into an AppSearch GenericDocument builder, plus a side Bundle of
 * extras, and wraps both in an AppFunctionData when build is called. When an AppFunctionDataSpec
 * is given, each put call first asks the spec to validate the property name and the value type.
 * build then checks that every required property is present, either in the document or in the
 * extras. A nested object is stored as a child document, and its non-empty extras are copied into
 * this builder's extras under a key derived from the property name. Built from a bare name,
 * nothing is validated.
 */
package unnamed;

import android.app.appsearch.GenericDocument;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.appfunctions.AppFunctionData;
import androidx.appfunctions.internal.AppFunctionDataSpec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;

public final class AppFunctionDocumentBuilder {
    /**
     * Holds the extras of nested objects under AppFunctionData.extrasKey(name), or
     * indexedExtrasKey(index, name) for list elements; build passes this bundle to the
     * AppFunctionData it creates.
     */
    public final Bundle extras;
    public final GenericDocument.Builder builder;
    /**
     * Null when built from a bare qualified name, which turns off every write validation, the
     * nested-schema checks and the required-property check in build.
     */
    public final AppFunctionDataSpec spec;
    public final String qualifiedName;

    /**
     * Schema-less form: the name becomes the document's schema type, with empty namespace and id,
     * and unlike the spec constructor there is no API level check here.
     */
    public AppFunctionDocumentBuilder(String str) {
        // Throws NullPointerException for a null name.
        str.getClass();
        this.extras = new Bundle();
        this.qualifiedName = str;
        this.spec = null;
        this.builder = new GenericDocument.Builder<>("", "", str);
    }

    public AppFunctionDocumentBuilder(AppFunctionDataSpec functionSpec) {
        this.extras = new Bundle();
        this.spec = functionSpec;
        // Fields are assigned before the API check below, so on older devices the exception comes
        // after they are set but before the builder exists.
        this.qualifiedName = functionSpec.getObjectQualifiedName();
        // AppSearch documents exist from Android 12 (API 31).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            throw new UnsupportedOperationException("GenericDocument needs API 31");
        }
        this.builder = new GenericDocument.Builder<>("", "", functionSpec.getObjectQualifiedName());
    }

    private final void setLegacyId(String str) {
        // Below Android 15 (API 35) the builder has no setId, so no document id is set and only a
        // wtf log is written. The "id" property itself is still kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            this.builder.setId(str);
        } else {
            Log.wtf("AppFunctions", "setId method in GenericDocument isn't supported on the current device.");
        }
    }

    /**
     * Builds the document first, then checks each required key of the spec. A key passes when the
     * spec of the result has a data type for it and, unless it is "id", it is present as a
     * document property, as a plain extras key, or as extrasKey(key). For example, a required
     * "address" that has no property of its own but whose nested extras were stored under
     * extrasKey("address") still passes.
     */
    public final AppFunctionData build() {
        GenericDocument document = this.builder.build();
        document.getClass();
        AppFunctionData appFunctionResult = new AppFunctionData(this.spec, document, this.extras);
        AppFunctionDataSpec functionSpec = this.spec;
        if (functionSpec != null) {
            Set<String> allPropertyKeys = functionSpec.getAllPropertyKeys();
            if (allPropertyKeys != null) {
                for (String str : allPropertyKeys) {
                    if (this.spec.isRequired(str)) {
                        // Uses the spec read back from the result rather than this.spec, and skips
                        // the metadata check when that spec is null.
                        AppFunctionDataSpec valueBundleWriter = appFunctionResult.getSpec();
                        if (valueBundleWriter != null) {
                            if (valueBundleWriter.getDataType(str) == null) {
                                MultiHandler.throwIllegalArgument("There is no metadata associated with ".concat(str));
                                return null;
                            }
                        }
                        // "id" is exempt from the presence check, so a missing id never fails
                        // build.
                        if (!str.equals("id")) {
                            if (appFunctionResult.getGenericDocument().getProperty(str) == null) {
                                BaseBundle bundle = appFunctionResult.getExtras();
                                if (!bundle.containsKey(str)) {
                                    String extrasKey = AppFunctionData.extrasKey(str);
                                    if (!bundle.containsKey(extrasKey)) {
                                        MultiHandler.throwIllegalArgument("Missing required property: '" + str + "' for object '" + this.qualifiedName + "'");
                                        return null;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return appFunctionResult;
    }

    /**
     * Takes the object first and the property name second. It validates the name as a single
     * AppFunctionData. It rejects a nested object whose own spec differs from the object spec the
     * property declares for that object's qualified name. Then it stores the child document.
     */
    public final void putObject(AppFunctionData appFunctionResult, String str) {
        appFunctionResult.getClass();
        AppFunctionDataSpec valueBundleWriter = this.spec;
        if (valueBundleWriter != null) {
            valueBundleWriter.validateWriteRequest(str, AppFunctionData.class, false);
        }
        if (valueBundleWriter != null) {
            // A nested object built against a schema must use the one this property declares.
            AppFunctionDataSpec propertySpec = valueBundleWriter.getPropertyObjectSpec(str, appFunctionResult.getQualifiedName());
            // The check is skipped when either spec is null, so a schema-less nested object is
            // always accepted.
            if (propertySpec != null && appFunctionResult.getSpec() != null && !propertySpec.equals(appFunctionResult.getSpec())) {
                throw new IllegalArgumentException("Object " + str + " was built with another schema than " + this.qualifiedName + " declares");
            }
        }
        this.builder.setPropertyDocument(str, appFunctionResult.getGenericDocument());
        // Empty extras are not copied, so no key is written for a nested object without extras.
        if (!appFunctionResult.getExtras().isEmpty()) {
            String extrasKey = AppFunctionData.extrasKey(str);
            Bundle extras = appFunctionResult.getExtras();
            this.extras.putBundle(extrasKey, extras);
        }
    }

    /**
     * Validates the name as a list of AppFunctionData, sets all child documents in list order,
     * then checks each element's schema and copies its extras. The property is set before any
     * element is checked, so when a mismatch throws, the builder already holds the whole list. An
     * empty list sets an empty document array and writes no extras.
     */
    public final void putObjectList(String str, ArrayList arrayList) {
        AppFunctionDataSpec valueBundleWriter = this.spec;
        if (valueBundleWriter != null) {
            valueBundleWriter.validateWriteRequest(str, AppFunctionData.class, true);
        }
        GenericDocument.Builder builder = this.builder;
        // Presized to the list size.
        ArrayList arrayList2 = new ArrayList(arrayList.size());
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(((AppFunctionData) it.next()).getGenericDocument());
        }
        GenericDocument[] genericDocumentArr = (GenericDocument[]) arrayList2.toArray(new GenericDocument[0]);
        // Arrays.copyOf hands the builder a second array of the same length and order.
        builder.setPropertyDocument(str, (GenericDocument[]) Arrays.copyOf(genericDocumentArr, genericDocumentArr.length));
        Iterator it2 = arrayList.iterator();
        int i = 0;
        while (it2.hasNext()) {
            int i2 = i + 1;
            // i goes negative only after the int count wraps past Integer.MAX_VALUE elements,
            // which is reported as ArithmeticException.
            if (i < 0) {
                throw new ArithmeticException("Index overflow has happened.");
            }
            AppFunctionData appFunctionResult = (AppFunctionData) it2.next();
            AppFunctionDataSpec valueBundleWriter2 = this.spec;
            if (valueBundleWriter2 != null) {
                AppFunctionDataSpec propertySpec = valueBundleWriter2.getPropertyObjectSpec(str, appFunctionResult.getQualifiedName());
                if (propertySpec != null && appFunctionResult.getSpec() != null && !propertySpec.equals(appFunctionResult.getSpec())) {
                    throw new IllegalArgumentException("Element " + i + " of " + str + " was built with another schema than " + this.qualifiedName + " declares");
                }
            }
            // Only elements with extras get a key: in a list of three where only element 1 has
            // extras, only indexedExtrasKey(1, str) is written.
            if (!appFunctionResult.getExtras().isEmpty()) {
                String indexedKey = AppFunctionData.indexedExtrasKey(i, str);
                Bundle extras = appFunctionResult.getExtras();
                this.extras.putBundle(indexedKey, extras);
            }
            i = i2;
        }
    }

    public final void putBoolean(String str, boolean z) {
        AppFunctionDataSpec valueBundleWriter = this.spec;
        if (valueBundleWriter != null) {
            valueBundleWriter.validateWriteRequest(str, Boolean.TYPE, false);
        }
        this.builder.setPropertyBoolean(str, z);
    }

    /**
     * The value comes before the name, unlike putBoolean and putString.
     */
    public final void putDouble(double d, String str) {
        AppFunctionDataSpec valueBundleWriter = this.spec;
        if (valueBundleWriter != null) {
            valueBundleWriter.validateWriteRequest(str, Double.TYPE, false);
        }
        this.builder.setPropertyDouble(str, d);
    }

    /**
     * Validated as int, but stored through setPropertyLong, since GenericDocument keeps integers
     * as long; 7 is stored as 7L.
     */
    public final void putInt(int i, String str) {
        AppFunctionDataSpec valueBundleWriter = this.spec;
        if (valueBundleWriter != null) {
            valueBundleWriter.validateWriteRequest(str, Integer.TYPE, false);
        }
        this.builder.setPropertyLong(str, (long) i);
    }

    /**
     * A null value throws NullPointerException. Writing the "id" property also sets the document
     * id through setLegacyId.
     */
    public final void putString(String str, String str2) {
        str2.getClass();
        AppFunctionDataSpec valueBundleWriter = this.spec;
        if (valueBundleWriter != null) {
            valueBundleWriter.validateWriteRequest(str, String.class, false);
        }
        this.builder.setPropertyString(str, str2);
        if (str.equals("id")) {
            setLegacyId(str2);
        }
    }
}
