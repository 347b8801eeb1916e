// Stand-in for androidx.appfunctions (not served here): the structured data an app function
// receives and returns, kept as an AppSearch GenericDocument plus an extras Bundle. The app's
// builder for it is unnamed.AppFunctionDocumentBuilder. Own code with the members the app uses.
package androidx.appfunctions

import android.app.appsearch.GenericDocument
import android.os.Bundle
import androidx.appfunctions.internal.AppFunctionDataSpec

/**
 * One object's values: [genericDocument] holds the properties (each as a one-element or longer
 * array), [extras] what does not fit a document, [spec] the schema it was checked against, if any.
 */
class AppFunctionData(
    val spec: AppFunctionDataSpec?,
    val genericDocument: GenericDocument,
    val extras: Bundle,
) {
    /** The qualified name of the object type (the document's schema type). */
    val qualifiedName: String
        get() = genericDocument.schemaType

    fun getString(key: String): String? = genericDocument.getPropertyStringArray(key)?.firstOrNull()

    fun getLong(key: String): Long? = genericDocument.getPropertyLongArray(key)?.firstOrNull()

    /** Ints are stored as longs; null when the key is absent. */
    fun getInt(key: String): Int? = getLong(key)?.toInt()

    fun getDouble(key: String): Double? = genericDocument.getPropertyDoubleArray(key)?.firstOrNull()

    fun getBoolean(key: String): Boolean? = genericDocument.getPropertyBooleanArray(key)?.firstOrNull()

    /**
     * The objects of a list property, each with the extras stored for its position and the
     * property's object schema; null when the key is absent.
     */
    fun getAppFunctionDataList(key: String): List<AppFunctionData>? =
        genericDocument.getPropertyDocumentArray(key)?.mapIndexed { index, document ->
            AppFunctionData(
                spec?.getPropertyObjectSpec(key, document.schemaType),
                document,
                extras.getBundle(indexedExtrasKey(index, key)) ?: Bundle(),
            )
        }

    override fun toString(): String = "AppFunctionData(qualifiedName=$qualifiedName, document=$genericDocument, extras=$extras)"

    companion object {
        /** The extras key under which a nested object's own extras are kept. */
        @JvmStatic
        fun extrasKey(key: String): String = "property/$key"

        /** The extras key for the extras of element [index] of a list property. */
        @JvmStatic
        fun indexedExtrasKey(index: Int, key: String): String = "property/$key[$index]"
    }
}
