package unnamed;

import android.app.appsearch.GenericDocument;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;

/**
 * Collects properties into a GenericDocument plus an extras bundle. When spec is set, every put is
 * checked against it.
 */
public final class AppFunctionDocumentBuilder {
    public final Bundle extras;
    public final GenericDocument.Builder builder;
    public final FunctionSpec spec;
    public final String qualifiedName;

    public AppFunctionDocumentBuilder(String str) {
        // The name must be non-null. This constructor leaves spec null, so puts and build skip all
        // spec checks.
        str.getClass();
        this.extras = new Bundle();
        this.qualifiedName = str;
        this.spec = null;
        this.builder = GenericDocumentWriter.createBuilder("", str);
    }

    public AppFunctionDocumentBuilder(FunctionSpec functionSpec) {
        this.extras = new Bundle();
        this.spec = functionSpec;
        this.qualifiedName = functionSpec.getObjectQualifiedName();
        GenericDocumentWriter.ensureSupported();
        this.builder = GenericDocumentWriter.createObjectBuilder(functionSpec.getObjectQualifiedName());
    }

    private final void setLegacyId(String str) {
        // When PlatformVersion.current() is below 13, no document id is set and only a wtf log is
        // written. The "id" property itself is still kept.
        if (PlatformVersion.current() >= 13) {
            AndroidCompatHelper.setDocumentId(this.builder, str);
        } else {
            Log.wtf("AppFunctions", "setId method in GenericDocument isn't supported on the current device.");
        }
    }

    /**
     * Required properties are validated only when spec is non-null. Without a spec, any document
     * is accepted.
     */
    public final AppFunctionResult build() {
        GenericDocument document = this.builder.build();
        document.getClass();
        Object companion = AppFunctionResult.Companion;
        AppFunctionResult appFunctionResult = new AppFunctionResult(this.spec, document, this.extras);
        FunctionSpec functionSpec = this.spec;
        if (functionSpec != null) {
            Set<String> allPropertyKeys = functionSpec.getAllPropertyKeys$appfunctions();
            if (allPropertyKeys != null) {
                for (String str : allPropertyKeys) {
                    if (this.spec.isRequired(str)) {
                        ValueBundleWriter valueBundleWriter = appFunctionResult.spec;
                        if (valueBundleWriter != null) {
                            if (valueBundleWriter.getMetadata(str) == null) {
                                // A required key with no metadata fails the build.
                                MultiHandler.throwIllegalArgument("There is no metadata associated with ".concat(str));
                                return null;
                            }
                        }
                        // "id" is exempt from this check. A required key counts as present if it
                        // is a document property, a plain extras key, or its extrasKey form. Only
                        // when all three are absent does the build fail.
                        if (!str.equals("id")) {
                            if (appFunctionResult.document.getProperty(str) == null) {
                                BaseBundle bundle = appFunctionResult.extras;
                                if (!bundle.containsKey(str)) {
                                    AppFunctionResult companion2 = AppFunctionResult.Companion;
                                    String extrasKey = KeyHelper.extrasKey(str);
                                    if (!bundle.containsKey(extrasKey)) {
                                        MultiHandler.throwIllegalArgument(ComposeTraceUtils.finish(ComposeTraceUtils.startBuilder("Missing required property: '", str, "' for object '"), this.qualifiedName, '\''));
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
     * The nested document is stored as a one-element array. Non-empty extras are nested under
     * extrasKey(str), the same key build looks for.
     */
    public final void putObject(AppFunctionResult appFunctionResult, String str) {
        appFunctionResult.getClass();
        ValueBundleWriter valueBundleWriter = this.spec;
        if (valueBundleWriter != null) {
            valueBundleWriter.checkValue(str, AppFunctionResult.class, false, appFunctionResult);
        }
        if (valueBundleWriter != null) {
            if (valueBundleWriter.findObjectSpec(str, appFunctionResult.getQualifiedName()) != null) {
                appFunctionResult.getSpec$appfunctions();
            }
        }
        BooleanArrayWriter.setDocuments(this.builder, str, new GenericDocument[]{appFunctionResult.getGenericDocument$appfunctions()});
        if (!appFunctionResult.getExtras$appfunctions().isEmpty()) {
            AppFunctionResult companion = AppFunctionResult.Companion;
            String extrasKey = KeyHelper.extrasKey(str);
            Bundle extras = appFunctionResult.getExtras$appfunctions();
            this.extras.putBundle(extrasKey, extras);
        }
    }

    /**
     * The list is checked as a whole, with the list flag set to true.
     */
    public final void putObjectList(String str, ArrayList arrayList) {
        ValueBundleWriter valueBundleWriter = this.spec;
        if (valueBundleWriter != null) {
            valueBundleWriter.checkValue(str, AppFunctionResult.class, true, arrayList);
        }
        GenericDocument.Builder builder = this.builder;
        // Presizes to the list size, or to 10 when no size is available.
        ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(((AppFunctionResult) it.next()).getGenericDocument$appfunctions());
        }
        GenericDocument[] genericDocumentArr = (GenericDocument[]) arrayList2.toArray(new GenericDocument[0]);
        builder.setPropertyDocument(str, (GenericDocument[]) Arrays.copyOf(genericDocumentArr, genericDocumentArr.length));
        Iterator it2 = arrayList.iterator();
        int i = 0;
        while (it2.hasNext()) {
            int i2 = i + 1;
            // i turns negative only after Integer.MAX_VALUE elements, which raises an index
            // overflow.
            if (i < 0) {
                ListUtils2.throwIndexOverflow();
                throw null;
            }
            AppFunctionResult appFunctionResult = (AppFunctionResult) it2.next();
            ValueBundleWriter valueBundleWriter2 = this.spec;
            if (valueBundleWriter2 != null) {
                if (valueBundleWriter2.findObjectSpec(str, appFunctionResult.getQualifiedName()) != null) {
                    appFunctionResult.getSpec$appfunctions();
                }
            }
            if (!appFunctionResult.getExtras$appfunctions().isEmpty()) {
                AppFunctionResult companion = AppFunctionResult.Companion;
                // Extras are keyed by element position. For example, the second element uses i =
                // 1. Elements with empty extras add no key, so stored indexes can have gaps.
                String indexedKey = KeyHelper.indexedExtrasKey(i, str);
                Bundle extras = appFunctionResult.getExtras$appfunctions();
                this.extras.putBundle(indexedKey, extras);
            }
            i = i2;
        }
    }

    public final void putBoolean(String str, boolean z) {
        ValueBundleWriter valueBundleWriter = this.spec;
        if (valueBundleWriter != null) {
            valueBundleWriter.checkValue(str, Boolean.TYPE, false, Boolean.valueOf(z));
        }
        GenericDocumentWriter.setBooleans(this.builder, str, new boolean[]{z});
    }

    /**
     * The argument order here is value, then name. This is the reverse of putBoolean and
     * putString.
     */
    public final void putDouble(double d, String str) {
        ValueBundleWriter valueBundleWriter = this.spec;
        if (valueBundleWriter != null) {
            valueBundleWriter.checkValue(str, Double.TYPE, false, Double.valueOf(d));
        }
        BooleanArrayWriter.setDoubles(this.builder, str, new double[]{d});
    }

    public final void putInt(int i, String str) {
        ValueBundleWriter valueBundleWriter = this.spec;
        if (valueBundleWriter != null) {
            valueBundleWriter.checkValue(str, Integer.TYPE, false, Integer.valueOf(i));
        }
        // The int is widened to a single long value.
        GenericDocumentWriter.setLongs(this.builder, str, new long[]{i});
    }

    public final void putString(String str, String str2) {
        // The value must be non-null.
        str2.getClass();
        ValueBundleWriter valueBundleWriter = this.spec;
        if (valueBundleWriter != null) {
            valueBundleWriter.checkValue(str, String.class, false, str2);
        }
        GenericDocumentWriter.setStrings(this.builder, str, new String[]{str2});
        // Writing "id" also sets the document id where the platform allows it.
        if (str.equals("id")) {
            setLegacyId(str2);
        }
    }
}
