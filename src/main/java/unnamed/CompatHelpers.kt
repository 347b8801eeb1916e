package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.ViewGroup
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientEntry
import com.google.android.gms.common.Feature
import com.google.gson.Gson
import com.samsung.android.sdk.health.data.device.AccessoryType
import com.samsung.android.sdk.health.data.device.DeviceGroup
import com.samsung.android.sdk.health.data.device.DeviceType
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger
import java.util.regex.Pattern
import org.xmlpull.v1.XmlPullParser

public abstract class CompatHelpers {
    public companion object {

        // Cleared once the layout suppression call turns out to be unavailable below API 29.
        @JvmField
        public var useReflection: Boolean = true

        @JvmField
        public val EMPTY_BYTES: ByteArray = ByteArray(0)

        @JvmField
        public val USER_VERIFYING_CREDENTIAL_FEATURE: Feature = Feature(
            "is_user_verifying_platform_authenticator_available_for_credential", 1L)

        @JvmField
        public val USER_VERIFYING_AUTHENTICATOR_FEATURE: Feature = Feature(
            "is_user_verifying_platform_authenticator_available", 1L)

        @JvmField
        public val PRIVILEGED_LIST_CREDENTIALS_FEATURE: Feature = Feature(
            "privileged_api_list_credentials", 2L)

        @JvmField
        public val BROWSER_HYBRID_SIGN_FEATURE: Feature = Feature(
            "get_browser_hybrid_client_sign_pending_intent", 1L)

        /**
         * Without a theme, only the set's own values are read and theme attributes are not
         * resolved. No default style attribute or resource is applied either way.
         */
        @JvmStatic
        public fun Resources.obtainStyledAttributes(
            theme: Resources.Theme?,
            attrs: AttributeSet,
            attrIds: IntArray,
        ): TypedArray = if (theme == null)
            obtainAttributes(attrs, attrIds)
        else
            theme.obtainStyledAttributes(attrs, attrIds, 0, 0)

        /**
         * Stores each entry as its nutrient key, amount and unit; parseNutrientEntries reads this
         * form back.
         */
        @JvmStatic
        public fun serializeNutrients(nutrients: List<NutrientEntry>): String =
            Gson().toJson(nutrients.map { NutrientRecord(it.nutrient.key, it.amount, it.unit) })

        @JvmStatic
        public fun runBlockingClearingInterrupt(block: suspend () -> Any?): Any? {
            // Clears any pending interrupt of this thread before blocking so a stale flag does not
            // disturb the wait; the flag is not restored afterwards.
            Thread.interrupted()
            return CoroutineBuilders.runBlocking(EmptyContext.INSTANCE) { block() }
        }

        @JvmStatic
        public inline fun ViewGroup.setLayoutSuppressed(suppressed: Boolean) {
            // From API 29 the call is made directly. Below it, the call is tried until it once
            // raises NoSuchMethodError, and after that it is a no-op for the life of the process.
            if (Build.VERSION.SDK_INT >= 29) {
                LayoutSuppressor.suppressLayout(this, suppressed)
            } else if (useReflection) {
                try {
                    LayoutSuppressor.suppressLayout(this, suppressed)
                } catch (e: NoSuchMethodError) {
                    useReflection = false
                }
            }
        }

        @JvmStatic
        public fun encodeReturnValue(
            metadata: DataTypeMetadata,
            value: Any?,
            returnMetadata: ReturnValueMetadata,
            components: ComponentMetadata,
        ): AppFunctionResult? {
            // The result is a one-property schema whose only required property is
            // "androidAppfunctionsReturnValue", typed by the declared return type.
            val map = MapCapacity.mapOf(Pair2("androidAppfunctionsReturnValue", returnMetadata.valueType))
            val list = ListUtils.listOf("androidAppfunctionsReturnValue")
            val objectSchema = ObjectSchema(map, list, null, false, "")
            val documentSpec = ObjectDocumentSpec(objectSchema, components)
            val builder = ReturnValueBuilder(documentSpec)
            // Unit return values produce the shared empty result and the value is ignored.
            if (metadata is UnitTypeMetadata) {
                return AppFunctionResult.EMPTY
            }
            // Each branch casts value to the type named by metadata, so a null or mismatched value
            // throws at the cast.
            return if (metadata is LongTypeMetadata) {
                val longValue = value as Long
                builder.typeChecker?.check("androidAppfunctionsReturnValue", java.lang.Long.TYPE, false, longValue)
                GenericDocumentWriter.setLongProperty(builder.documentBuilder, "androidAppfunctionsReturnValue", longValue)
                builder.build()
            } else if (metadata is IntTypeMetadata) {
                builder.putInt(value as Int, "androidAppfunctionsReturnValue")
                builder.build()
            } else if (metadata is DoubleTypeMetadata) {
                builder.putDouble(value as Double, "androidAppfunctionsReturnValue")
                builder.build()
            } else if (metadata is FloatTypeMetadata) {
                // A single float is written as a double, with the same widening as float arrays.
                val floatValue = value as Float
                builder.typeChecker?.check("androidAppfunctionsReturnValue", java.lang.Float.TYPE, false, floatValue)
                GenericDocumentWriter.setDoubleValues(builder.documentBuilder, floatValue.toDouble())
                builder.build()
            } else if (metadata is BooleanTypeMetadata) {
                builder.putBoolean("androidAppfunctionsReturnValue", value as Boolean)
                builder.build()
            } else if (metadata is StringTypeMetadata) {
                builder.putString("androidAppfunctionsReturnValue", value as String)
                builder.build()
            } else if (metadata is ByteTypeMetadata) {
                // A single byte is rejected; bytes are only accepted as arrays.
                Checks.illegalState("Type of a single byte is not supported")
                null
            } else if (metadata is ParcelableTypeMetadata) {
                val parcelable = value as Parcelable
                builder.typeChecker?.check("androidAppfunctionsReturnValue", parcelable.javaClass, false, parcelable)
                builder.extras.putParcelable(KeyHelper.bundleKey("androidAppfunctionsReturnValue"), parcelable)
                builder.build()
            } else if (metadata is ObjectSchema) {
                val qualifiedName = (metadata as ObjectSchema).qualifiedName
                if (qualifiedName == null) {
                    Checks.illegalState("Required value was null.")
                    null
                } else {
                    builder.putObject(KeyHelper.toDocument(value, qualifiedName), "androidAppfunctionsReturnValue")
                    builder.build()
                }
            } else if (metadata is QualifiedNameTypeAlt) {
                val qualifiedName = (metadata as QualifiedNameTypeAlt).qualifiedName
                if (qualifiedName == null) {
                    Checks.illegalState("Required value was null.")
                    null
                } else {
                    builder.putObject(KeyHelper.toDocument(value, qualifiedName), "androidAppfunctionsReturnValue")
                    builder.build()
                }
            } else if (metadata is ObjectRef) {
                val referenceDataType = (metadata as ObjectRef).referenceDataType
                if (referenceDataType == null) {
                    Checks.illegalState("Required value was null.")
                    null
                } else {
                    builder.putObject(KeyHelper.toDocument(value, referenceDataType), "androidAppfunctionsReturnValue")
                    builder.build()
                }
            } else if (metadata is ArraySchema) {
                val itemType = (metadata as ArraySchema).itemType
                if (itemType is LongTypeMetadata) {
                    val longArray = value as LongArray
                    builder.typeChecker?.check("androidAppfunctionsReturnValue", java.lang.Long.TYPE, true, longArray)
                    GenericDocumentWriter.setLongValues(builder.documentBuilder, *longArray)
                    builder.build()
                } else if (itemType is IntTypeMetadata) {
                    val intArray = value as IntArray
                    builder.typeChecker?.check("androidAppfunctionsReturnValue", Integer.TYPE, true, intArray)
                    val builderField = builder.documentBuilder
                    // Int arrays are stored widened to long values, for example [-5, 7] becomes
                    // [-5L, 7L], with no loss.
                    val longArray = intArray.map { it.toLong() }.toLongArray()
                    GenericDocumentWriter.setLongValues(builderField, *longArray)
                    builder.build()
                } else if (itemType is DoubleTypeMetadata) {
                    val doubleArray = value as DoubleArray
                    builder.typeChecker?.check("androidAppfunctionsReturnValue", java.lang.Double.TYPE, true, doubleArray)
                    GenericDocumentWriter.setDoubleValues(builder.documentBuilder, *doubleArray)
                    builder.build()
                } else if (itemType is FloatTypeMetadata) {
                    val floatArray = value as FloatArray
                    builder.typeChecker?.check("androidAppfunctionsReturnValue", java.lang.Float.TYPE, true, floatArray)
                    val builderField = builder.documentBuilder
                    // Float arrays are stored widened to doubles, so 1.1f reads back as
                    // 1.100000023841858.
                    val doubleArray = floatArray.map { it.toDouble() }.toDoubleArray()
                    GenericDocumentWriter.setDoubleValues(builderField, *doubleArray)
                    builder.build()
                } else if (itemType is BooleanTypeMetadata) {
                    val boolArray = value as BooleanArray
                    builder.typeChecker?.check("androidAppfunctionsReturnValue", java.lang.Boolean.TYPE, true, boolArray)
                    BooleanArrayWriter.setBooleanValues(builder.documentBuilder, *boolArray)
                    builder.build()
                } else if (itemType is StringTypeMetadata) {
                    @Suppress("UNCHECKED_CAST")
                    val list = value as List<String>
                    builder.typeChecker?.check("androidAppfunctionsReturnValue", String::class.java, true, list)
                    GenericDocumentWriter.setStringValues(builder.documentBuilder, *list.toTypedArray())
                    builder.build()
                } else if (itemType is ByteTypeMetadata) {
                    val byteArray = value as ByteArray
                    builder.typeChecker?.check("androidAppfunctionsReturnValue", java.lang.Byte.TYPE, true, byteArray)
                    BooleanArrayWriter.setBytesValues(builder.documentBuilder, byteArray)
                    builder.build()
                } else if (itemType is ParcelableTypeMetadata) {
                    @Suppress("UNCHECKED_CAST")
                    val list = value as List<Parcelable>
                    builder.typeChecker?.check("androidAppfunctionsReturnValue", Parcelable::class.java, true, list)
                    // Parcelable lists go into the extras bundle under the derived key, not into
                    // the document, as a new ArrayList holding the same elements.
                    builder.extras.putParcelableArrayList(KeyHelper.bundleKey("androidAppfunctionsReturnValue"), ArrayList<Parcelable>(list))
                    builder.build()
                } else if (itemType is ObjectSchema) {
                    val list = value as List<*>
                    val arrayList = ArrayList<Any?>(list.size)
                    // The qualified name is checked per element, so an empty list is written as an
                    // empty object list without the check ever running.
                    for (element in list) {
                        val qualifiedName = (itemType as ObjectSchema).qualifiedName
                        if (qualifiedName == null) {
                            Checks.illegalState("Required value was null.")
                            return null
                        }
                        arrayList.add(KeyHelper.toDocument(element, qualifiedName))
                    }
                    builder.putObjectList("androidAppfunctionsReturnValue", arrayList)
                    builder.build()
                } else if (itemType is QualifiedNameTypeAlt) {
                    val list = value as List<*>
                    val arrayList = ArrayList<Any?>(list.size)
                    for (element in list) {
                        val qualifiedName = (itemType as QualifiedNameTypeAlt).qualifiedName
                        if (qualifiedName == null) {
                            Checks.illegalState("Required value was null.")
                            return null
                        }
                        arrayList.add(KeyHelper.toDocument(element, qualifiedName))
                    }
                    builder.putObjectList("androidAppfunctionsReturnValue", arrayList)
                    builder.build()
                } else if (itemType is ObjectRef) {
                    val list = value as List<*>
                    val arrayList = ArrayList<Any?>(list.size)
                    for (element in list) {
                        val referenceDataType = (itemType as ObjectRef).referenceDataType
                        if (referenceDataType == null) {
                            Checks.illegalState("Required value was null.")
                            return null
                        }
                        arrayList.add(KeyHelper.toDocument(element, referenceDataType))
                    }
                    builder.putObjectList("androidAppfunctionsReturnValue", arrayList)
                    builder.build()
                } else {
                    // Array item types not listed above are reported as unsupported.
                    TypeFailures.unsupported(itemType.javaClass, "Unknown item DataTypeMetadata: ")
                    null
                }
            } else {
                TypeFailures.unsupported(metadata.javaClass, "Unknown DataTypeMetadata: ")
                null
            }
        }

        @JvmStatic
        public fun toDeviceKey(type: DeviceType): Pair2<Int, Int> = when (type) {
            is DeviceGroup -> Pair2(type.ordinal, -1)
            else -> {
                // Any type that is not a DeviceGroup must be an AccessoryType, otherwise the cast
                // throws. Accessories are keyed as (ACCESSORY group ordinal, accessory ordinal).
                val deviceGroup = DeviceGroup.ACCESSORY
                Pair2(deviceGroup.ordinal, (type as AccessoryType).ordinal)
            }
        }

        @JvmStatic
        public fun fromDeviceKey(first: Int, second: Int): DeviceType {
            val companionDeviceGroup = DeviceGroup.ACCESSORY
            return if (first == companionDeviceGroup.ordinal) {
                // A second value of -1 is what toDeviceKey writes for the ACCESSORY group itself,
                // so (ACCESSORY.ordinal, -1) round-trips to the group.
                if (second == -1)
                    return companionDeviceGroup
                else {
                    val values = AccessoryType::class.java.enumConstants
                    // An index that is negative or past the end falls back to the first constant
                    // rather than throwing. Keys depend on enum declaration order, so reordering
                    // the enums changes what stored keys decode to.
                    val subtype = values?.let { if (second > 0 && second < it.size) it[second]
                        else it.first() }
                    return subtype ?: AccessoryType.UNKNOWN
                }
            } else {
                val values = DeviceGroup::class.java.enumConstants
                // Any first value other than ACCESSORY's ordinal decodes as a DeviceGroup. An
                // out-of-range value such as 99 yields the first DeviceGroup constant.
                val type = values?.let { if (first > 0 && first < it.size) it[first]
                else it.first() }
                return type ?: DeviceGroup.OTHER
            }
        }

        // Emits the value and then always aborts the collection with the given owner.
        @JvmStatic
        public suspend fun emitAndAbort(collector: ValueCollector, value: Any?, owner: Any?): Nothing {
            collector.emit(value)
            throw AbortSignal(owner)
        }

        /**
         * Only the two listed types are rewrapped, with item and message; any other exception
         * makes this throw CheckedFailure instead of returning.
         */
        @JvmStatic
        @Throws(CheckedFailure::class)
        public fun wrapException(item: TypedItem, message: String, e: Exception): Exception = when (e) {
            is TypedItemException -> TypedItemException(item, message)
            is RemoteException2 -> RemoteException2(item, message)
            else -> throw CheckedFailure()
        }

        @JvmStatic
        public fun checkArgument(message: String, condition: Boolean) {
            if (!condition) {
                Checks.illegalArgument(message)
            }
        }

        @JvmStatic
        public fun checkState(condition: Boolean) {
            if (!condition) {
                Assertions.fail()
            }
        }

        /**
         * Both bounds are inclusive. Value 11 with range 0 to 10 and name "count" throws "count is
         * out of range of [0, 10] (too high)". Locale.US keeps the digits ASCII.
         */
        @JvmStatic
        public fun checkRange(value: Int, min: Int, max: Int, name: String): Unit = when {
            value < min -> throw IllegalArgumentException(
                "%s is out of range of [%s, %s] (too low)".format(Locale.US, name, min, max))
            value > max -> throw IllegalArgumentException(
                "%s is out of range of [%s, %s] (too high)".format(Locale.US, name, min, max))
            else -> Unit
        }

        @JvmStatic
        public fun checkNonNegative(value: Int): Unit = if (value >= 0) Unit else Assertions.fail()

        @JvmStatic
        public fun checkNotNull(obj: Any?, message: String) {
            if (obj == null) {
                Preconditions2.throwNull(message)
            }
        }

        @JvmStatic
        public fun checkState(condition: Boolean, message: String) {
            if (!condition) {
                Checks.illegalState(message)
            }
        }

        @JvmStatic
        public inline fun ModifierChain.applyFloatTransform(value: Float): ModifierChain =
            then(TransformWrapper(DpValue(value)))

        @JvmStatic
        public fun createDefaultSink(): Sink = if (DefaultStrategy.current == null)
            DefaultStrategy()
        else
            FallbackStrategy(0)

        @JvmStatic
        public fun parseNutrientEntries(json: String?): List<NutrientEntry> {
            // Null, empty or unparsable JSON, including the literal "null" that the !! turns into
            // an exception, all give an empty list. Records whose toEntry() returns null are
            // dropped.
            if (json.isNullOrEmpty()) return emptyList()
            return try {
                val type = NutrientListType().getType()
                val list: List<NutrientRecord> = Gson().fromJson(json, type)!!
                list.mapNotNull { it.toEntry() }
            } catch (e: Exception) {
                emptyList()
            }
        }

        @JvmStatic
        public fun loadClassOrNull(qualifiedClassName: String): Class<*>? =
            if (CrashShield.disabledClasses.contains(CompatHelpers::class.java)) null
            else try {
                // Class.forName runs static initializers. An error there is reported to
                // CrashShield and gives null, while a missing class gives null silently.
                Class.forName(qualifiedClassName)
            } catch (e: ClassNotFoundException) {
                null
            } catch (e: Throwable) {
                CrashShield.handleThrowable(CompatHelpers::class.java, e)
                null
            }

        @JvmStatic
        public fun findDeclaredMethod(clazz: Class<*>, name: String, vararg paramTypes: Class<*>): Method? =
            if (CrashShield.disabledClasses.contains(CompatHelpers::class.java)) null
            else try {
                // Finds methods of any visibility, but only those declared on clazz itself, not
                // inherited ones.
                clazz.getDeclaredMethod(name, *paramTypes)
            } catch (e: NoSuchMethodException) {
                null
            } catch (e: Throwable) {
                CrashShield.handleThrowable(CompatHelpers::class.java, e)
                null
            }

        @JvmStatic
        public fun findPublicMethod(clazz: Class<*>, name: String, vararg paramTypes: Class<*>): Method? =
            if (CrashShield.disabledClasses.contains(CompatHelpers::class.java)) null
            else try {
                // Finds only public methods, including inherited ones.
                clazz.getMethod(name, *paramTypes)
            } catch (e: NoSuchMethodException) {
                null
            } catch (e: Throwable) {
                CrashShield.handleThrowable(CompatHelpers::class.java, e)
                null
            }

        @JvmStatic
        public fun loadColorStateList(
            attributeArray: TypedArray,
            parser: XmlPullParser,
            theme: Resources.Theme?,
            attributeName: String,
            resourceId: Int,
        ): ColorStateList? {
            if (!hasAndroidAttribute(parser, attributeName))
                return null

            val value = TypedValue()
            // resourceId is used as the index into attributeArray, not as a resource id.
            attributeArray.getValue(resourceId, value)

            // Type 2 is TypedValue.TYPE_ATTRIBUTE, a theme attribute that could not be resolved,
            // which cannot be turned into a color.
            if (value.type == 2) {
                throw UnsupportedOperationException("Failed to resolve attribute at index $resourceId: $value")
            }

            // Types 28 to 31 are the inline color types, giving a single-color list. Anything else
            // is treated as a color resource and inflated from XML.
            return if (value.type in 28..31)
                ColorStateList.valueOf(value.data)
            else {
                val resources = attributeArray.getResources()
                val id = attributeArray.getResourceId(resourceId, 0)
                // A failed inflation, including a missing resource id of 0, is logged and gives
                // null instead of throwing.
                try {
                    val rawXml = resources.getXml(id)
                    ComplexColorInflater.inflate(resources, rawXml, theme)
                } catch (e: Exception) {
                    Log.e("CSLCompat", "Failed to inflate ColorStateList.", e)
                    null
                }
            }
        }

        @JvmStatic
        public fun loadComplexColor(
            attributeArray: TypedArray,
            parser: XmlPullParser,
            theme: Resources.Theme?,
            attributeName: String,
            resourceId: Int,
            defaultColor: Int,
        ): ComplexColorHolder {
            // The default color is used when the android-namespace attribute is absent or
            // inflation fails or yields null. Unlike loadColorStateList, type 2 is not rejected
            // here.
            if (hasAndroidAttribute(parser, attributeName)) {
                val value = TypedValue()
                attributeArray.getValue(resourceId, value)
                if (value.type >= 28 && value.type <= 31)
                    return ComplexColorHolder(null, null, value.data)

                val resources = attributeArray.getResources()
                val id = attributeArray.getResourceId(resourceId, 0)
                val complexColorResult = try {
                    ComplexColorHolder.inflate(resources, id, theme)
                } catch (e: Exception) {
                    Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e)
                    null
                }
                if (complexColorResult != null)
                    return complexColorResult
            }

            return ComplexColorHolder(null, null, defaultColor)
        }

        @JvmStatic
        public fun getParentIntent(sourceActivity: ActivityWithParent): Intent? {
            var parentIntent = sourceActivity.parentActivityIntent
            if (parentIntent != null)
                return parentIntent

            val parentActivityName = try {
                getParentActivityName(sourceActivity, sourceActivity.componentName)
            } catch (e: PackageManager.NameNotFoundException) {
                // The source activity itself is not in the package manager, so this is reported as
                // an illegal argument.
                ArgumentChecks.illegalArgument(e)
                return null
            }

            if (parentActivityName != null) {
                val componentName = ComponentName(sourceActivity, parentActivityName)
                parentIntent = try {
                    // A parent that has no parent of its own is started as a launcher main
                    // activity; otherwise a plain explicit intent is used.
                    if (getParentActivityName(sourceActivity, componentName) == null)
                        Intent.makeMainActivity(componentName)
                    else
                        Intent().setComponent(componentName)
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.e("NavUtils", "getParentActivityIntent: bad parentActivityName '$parentActivityName' in manifest")
                    null
                }
            }

            return parentIntent
        }

        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        public fun getParentIntentForComponent(sourceActivity: ActivityWithParent, componentName: ComponentName): Intent? {
            val parentActivityName = getParentActivityName(sourceActivity, componentName)
            if (parentActivityName == null) return null
            // The parent is resolved in componentName's package, not the context's package.
            val complement = ComponentName(componentName.getPackageName(), parentActivityName)
            return if (getParentActivityName(sourceActivity, complement) == null)
                Intent.makeMainActivity(complement)
            else
                Intent().setComponent(complement)
        }

        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        public fun getParentActivityName(context: Context, componentName: ComponentName): String? {
            val flags = if (Build.VERSION.SDK_INT >= 29) 269222528 else 787072
            val activityInfo =
                context.packageManager.getActivityInfo(componentName, flags)
            // The manifest parentActivityName wins; otherwise the PARENT_ACTIVITY meta-data is
            // used. A leading '.' is prefixed with the package name, for example ".Main" in
            // package com.example becomes "com.example.Main".
            return activityInfo.parentActivityName ?: activityInfo.metaData?.getString("android.support.PARENT_ACTIVITY")?.let { name ->
                if (name[0] == '.')
                    return "${context.packageName}$name"
                else
                    return name
            }
        }

        @JvmStatic
        public fun hasAndroidAttribute(parser: XmlPullParser, attributeName: String): Boolean =
            parser.getAttributeValue("http://schemas.android.com/apk/res/android", attributeName) != null

        @JvmStatic
        public fun invokeSafely(clazz: Class<*>, method: Method, obj: Any?, vararg args: Any?): Any? {
            if (CrashShield.disabledClasses.contains(CompatHelpers::class.java)) return null
            try {
                // The target is cast to clazz first, so a wrong receiver type is reported to
                // CrashShield. A null target is passed through for static methods.
                val any = if (obj != null) clazz.cast(obj) else obj
                try {
                    // Access and invocation failures return null without reporting, so null cannot
                    // be told apart from a method that returned null.
                    return method.invoke(any, *args)
                } catch (e: IllegalAccessException) {
                    return null
                } catch (e: InvocationTargetException) {
                    return null
                }
            } catch (e: Throwable) {
                CrashShield.handleThrowable(CompatHelpers::class.java, e)
                return null
            }
        }

        @JvmStatic
        @Throws(CapabilityException::class)
        public fun hasBackwardCompatibleCamera(source: CameraCharacteristicsSource, id: String): Boolean {
            // Robolectric does not support reading camera information, so just return true.
            if ("robolectric" == Build.FINGERPRINT) {
                return true
            }
            val capabilities: IntArray?
            try {
                capabilities = source.characteristicsFor(id).get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES) as IntArray?
            } catch (e: CameraAccessException2) {
                throw CapabilityException(CameraErrors.convert(e))
            }
            if (capabilities != null) {
                for (capability in capabilities) {
                    // Capability 0 is the backward-compatible capability. Null capabilities count
                    // as not supported.
                    if (capability == 0) {
                        return true
                    }
                }
            }
            return false
        }

        @JvmStatic
        public fun isValidDecimal(input: String): Boolean {
            val separator = DecimalFormatSymbols.getInstance(Locale.US).decimalSeparator
            // With Locale.US the separator is '.', so at most two fractional digits are allowed.
            // "12.34", "12." and ".5" pass, while "12.345", "1,000" and "-1" fail.
            val pattern = Pattern.compile("^[0-9]*([$separator][0-9]{0,2})?$")
            return try {
                // Empty input and a lone separator are accepted so a partly typed number is not
                // rejected.
                if (input.isEmpty() || input == separator.toString()) return true
                val parsed = NumberFormat.getInstance(Locale.US).parse(input)
                // Both checks must pass: NumberFormat alone would accept "1,000" and trailing
                // text.
                parsed != null && pattern.matcher(input).matches()
            } catch (e: Exception) {
                false
            }
        }

        @JvmStatic
        public fun formatMessage(template: String?, vararg objects: Any?): String {
            val text = template.toString()
            @Suppress("UNCHECKED_CAST")
            val args = objects as Array<Any?>
            // The vararg array is overwritten in place with each argument's string form. A null
            // becomes "null", and a toString() that throws is logged and replaced by "<Class@hash
            // threw ExceptionClass>", so formatting never fails on a bad argument.
            for (index in args.indices) {
                val o = args[index]
                args[index] = if (o == null) {
                    "null"
                } else {
                    try {
                        o.toString()
                    } catch (e: Exception) {
                        val objectDescription = o.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(o))
                        Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, "Exception during lenientFormat for " + objectDescription, e)
                        StringBuilders.of("<", objectDescription, " threw ").append(e.javaClass.name).append(">").toString()
                    }
                }
            }
            // The capacity is only an estimate of 16 characters per argument; the builder grows if
            // needed.
            val builder = StringBuilder(text.length + args.size * 16)
            var i = 0
            var j = 0
            while (j < args.size) {
                // Only "%s" is a placeholder. Surplus arguments go in brackets at the end and
                // surplus placeholders stay literal: "x %s" with (1, 2, 3) gives "x 1 [2, 3]", and
                // "a %s b %s" with (1) gives "a 1 b %s".
                val placeholderStart = text.indexOf("%s", i)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(text, i, placeholderStart)
                builder.append(args[j])
                i = placeholderStart + 2
                j++
            }
            builder.append(text, i, text.length)
            if (j < args.size) {
                builder.append(" [").append(args[j++])
                while (j < args.size) {
                    builder.append(", ").append(args[j++])
                }
                builder.append(']')
            }
            return builder.toString()
        }
    }
}
