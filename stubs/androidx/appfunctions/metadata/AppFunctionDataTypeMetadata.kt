// Stand-in for androidx.appfunctions (not served here): the schema types that describe an app
// function's parameters, results and the objects they carry, as the app's generated metadata
// builds them. Own code with the members the app uses.
package androidx.appfunctions.metadata

import java.util.Objects

/** A value's type: whether it may be null and its description for the caller. */
abstract class AppFunctionDataTypeMetadata(val isNullable: Boolean, val description: String) {
    override fun equals(other: Any?): Boolean =
        other != null && other.javaClass == javaClass &&
            (other as AppFunctionDataTypeMetadata).isNullable == isNullable && other.description == description

    override fun hashCode(): Int = Objects.hash(javaClass.name, isNullable, description)
}

/** A string; [enumValues], when given, are the only values allowed. */
class AppFunctionStringTypeMetadata(isNullable: Boolean, description: String, val enumValues: Set<String>?) :
    AppFunctionDataTypeMetadata(isNullable, description) {
    init {
        require(enumValues == null || enumValues.isNotEmpty()) { "If specified, enumValues cannot be empty." }
    }

    override fun equals(other: Any?): Boolean =
        super.equals(other) && (other as AppFunctionStringTypeMetadata).enumValues == enumValues

    override fun hashCode(): Int = Objects.hash(super.hashCode(), enumValues)

    override fun toString(): String =
        "AppFunctionStringTypeMetadata(isNullable=$isNullable, description=$description, enumValues=$enumValues)"
}

/** A floating-point number. */
class AppFunctionDoubleTypeMetadata(isNullable: Boolean, description: String) :
    AppFunctionDataTypeMetadata(isNullable, description) {
    override fun toString(): String = "AppFunctionDoubleTypeMetadata(isNullable=$isNullable, description=$description)"
}

/** A boolean. */
class AppFunctionBooleanTypeMetadata(isNullable: Boolean, description: String) :
    AppFunctionDataTypeMetadata(isNullable, description) {
    override fun toString(): String = "AppFunctionBooleanTypeMetadata(isNullable=$isNullable, description=$description)"
}

/** A reference, by qualified name, to an object type listed in [AppFunctionComponentsMetadata]. */
class AppFunctionReferenceTypeMetadata(val referenceDataType: String, description: String, isNullable: Boolean) :
    AppFunctionDataTypeMetadata(isNullable, description) {
    override fun equals(other: Any?): Boolean =
        super.equals(other) && (other as AppFunctionReferenceTypeMetadata).referenceDataType == referenceDataType

    override fun hashCode(): Int = Objects.hash(super.hashCode(), referenceDataType)

    override fun toString(): String =
        "AppFunctionReferenceTypeMetadata(referenceDataType=$referenceDataType, isNullable=$isNullable, description=$description)"
}

/** A list whose items are all of [itemType]. */
class AppFunctionArrayTypeMetadata(val itemType: AppFunctionDataTypeMetadata, isNullable: Boolean, description: String) :
    AppFunctionDataTypeMetadata(isNullable, description) {
    override fun equals(other: Any?): Boolean =
        super.equals(other) && (other as AppFunctionArrayTypeMetadata).itemType == itemType

    override fun hashCode(): Int = Objects.hash(super.hashCode(), itemType)

    override fun toString(): String =
        "AppFunctionArrayTypeMetadata(itemType=$itemType, isNullable=$isNullable, description=$description)"
}

/**
 * An object: its [properties] by name, the names that are [required], and its [qualifiedName]
 * (the class it is read into).
 */
class AppFunctionObjectTypeMetadata(
    val properties: Map<String, AppFunctionDataTypeMetadata>,
    val required: List<String>,
    val qualifiedName: String?,
    isNullable: Boolean,
    description: String,
) : AppFunctionDataTypeMetadata(isNullable, description) {
    override fun equals(other: Any?): Boolean {
        if (!super.equals(other)) return false
        other as AppFunctionObjectTypeMetadata
        return other.properties == properties && other.required == required && other.qualifiedName == qualifiedName
    }

    override fun hashCode(): Int = Objects.hash(super.hashCode(), properties, required, qualifiedName)

    override fun toString(): String =
        "AppFunctionObjectTypeMetadata(qualifiedName=$qualifiedName, properties=$properties, required=$required, " +
            "isNullable=$isNullable, description=$description)"
}

/** What a function returns. */
class AppFunctionResponseMetadata(val valueType: AppFunctionDataTypeMetadata, val description: String) {
    override fun equals(other: Any?): Boolean =
        other is AppFunctionResponseMetadata && other.valueType == valueType && other.description == description

    override fun hashCode(): Int = Objects.hash(valueType, description)

    override fun toString(): String = "AppFunctionResponseMetadata(valueType=$valueType, description=$description)"
}

/** The object types that references point at, by qualified name. */
class AppFunctionComponentsMetadata(val dataTypes: Map<String, AppFunctionDataTypeMetadata> = emptyMap()) {
    override fun equals(other: Any?): Boolean = other is AppFunctionComponentsMetadata && other.dataTypes == dataTypes

    override fun hashCode(): Int = dataTypes.hashCode()

    override fun toString(): String = "AppFunctionComponentsMetadata(dataTypes=$dataTypes)"
}
