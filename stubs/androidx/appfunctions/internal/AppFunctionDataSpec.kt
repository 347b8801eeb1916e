// Stand-in for androidx.appfunctions (not served here): the schema an AppFunctionData is built
// and read against, taken from the app's component metadata. Own code with the members the app
// uses.
package androidx.appfunctions.internal

import androidx.appfunctions.AppFunctionData
import androidx.appfunctions.metadata.AppFunctionArrayTypeMetadata
import androidx.appfunctions.metadata.AppFunctionBooleanTypeMetadata
import androidx.appfunctions.metadata.AppFunctionComponentsMetadata
import androidx.appfunctions.metadata.AppFunctionDataTypeMetadata
import androidx.appfunctions.metadata.AppFunctionDoubleTypeMetadata
import androidx.appfunctions.metadata.AppFunctionObjectTypeMetadata
import androidx.appfunctions.metadata.AppFunctionReferenceTypeMetadata
import androidx.appfunctions.metadata.AppFunctionStringTypeMetadata
import unnamed.AppFunctionIntTypeMetadata

/** The object type [objectMetadata]; references in it are looked up in [componentMetadata]. */
class AppFunctionDataSpec(
    val objectMetadata: AppFunctionObjectTypeMetadata,
    val componentMetadata: AppFunctionComponentsMetadata,
) {
    val objectQualifiedName: String
        get() = objectMetadata.qualifiedName ?: ""

    val allPropertyKeys: Set<String>
        get() = objectMetadata.properties.keys

    fun isRequired(key: String): Boolean = key in objectMetadata.required

    /** The declared type of [key], or null when the object has no such property. */
    fun getDataType(key: String): AppFunctionDataTypeMetadata? = objectMetadata.properties[key]

    /**
     * Checks that a value of [valueClass] (a list of them when [isCollection]) may be written to
     * [key]; throws IllegalArgumentException when the object has no such property or declares
     * another type.
     */
    fun validateWriteRequest(key: String, valueClass: Class<*>, isCollection: Boolean) {
        val declared = getDataType(key)
            ?: throw IllegalArgumentException("No property $key in $objectQualifiedName")
        val type = if (isCollection) {
            (declared as? AppFunctionArrayTypeMetadata)?.itemType
                ?: throw IllegalArgumentException("Property $key of $objectQualifiedName is not a list")
        } else {
            declared
        }
        val matches = when (type) {
            is AppFunctionStringTypeMetadata -> valueClass == String::class.java
            is AppFunctionIntTypeMetadata -> valueClass == Int::class.javaPrimitiveType || valueClass == Int::class.javaObjectType
            is AppFunctionDoubleTypeMetadata -> valueClass == Double::class.javaPrimitiveType || valueClass == Double::class.javaObjectType
            is AppFunctionBooleanTypeMetadata -> valueClass == Boolean::class.javaPrimitiveType || valueClass == Boolean::class.javaObjectType
            is AppFunctionObjectTypeMetadata, is AppFunctionReferenceTypeMetadata -> valueClass == AppFunctionData::class.java
            else -> false
        }
        require(matches) { "Property $key of $objectQualifiedName is $type, not ${valueClass.simpleName}" }
    }

    /**
     * The spec of the object stored under [key] (or of its list items) when it is of type
     * [qualifiedName]; null when the property holds no such object type.
     */
    fun getPropertyObjectSpec(key: String, qualifiedName: String): AppFunctionDataSpec? {
        var type = getDataType(key) ?: return null
        if (type is AppFunctionArrayTypeMetadata) type = type.itemType
        val objectType = when (type) {
            is AppFunctionObjectTypeMetadata -> type
            is AppFunctionReferenceTypeMetadata -> componentMetadata.dataTypes[type.referenceDataType] as? AppFunctionObjectTypeMetadata
            else -> null
        } ?: return null
        return if (objectType.qualifiedName == qualifiedName) AppFunctionDataSpec(objectType, componentMetadata) else null
    }

    override fun equals(other: Any?): Boolean =
        other is AppFunctionDataSpec && other.objectMetadata == objectMetadata && other.componentMetadata == componentMetadata

    override fun hashCode(): Int = java.util.Objects.hash(objectMetadata, componentMetadata)
}
