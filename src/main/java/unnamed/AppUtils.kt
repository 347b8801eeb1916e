package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.TextUtils
import android.widget.TextView
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.reminderMessage.models.ReminderTextModel
import com.google.android.material.appbar.MaterialToolbar
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.Date
import java.util.Locale
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.time.Duration

abstract class AppUtils
{
    @Throws(MalformedUtf8Exception::class) abstract fun decodeFromBytes(offset: Int, bytes: ByteArray, length: Int): String
    @Throws(MalformedUtf8Exception::class) abstract fun decodeFromBuffer(buffer: ByteBuffer, index: Int, size: Int): String
    abstract fun encodeUtf8(input: String, output: ByteArray, index: Int, length: Int): Int

    fun isValidBytes(offset: Int, bytes: ByteArray, length: Int): Boolean
    {
        // Valid only when validation from state 0 ends in state 0. The argument order differs from
        // partialValidate.
        return partialValidate(0, bytes, offset, length) == 0
    }


    abstract fun partialValidate(state: Int, bytes: ByteArray, offset: Int, length: Int): Int

    fun parse(input: ParseInput): ParsedResource
    {
        val buffer: ByteBuffer = input.buffer
        // The buffer must start at position 0 and be backed by an array from offset 0, so buffer
        // positions equal array indices.
        ArgumentChecks.checkArgument(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0)
        return parseBuffer(input, buffer)
    }

    abstract fun parseBuffer(input: ParseInput, buffer: ByteBuffer): ParsedResource
    companion object
    {
        @Volatile
        @JvmField
        var facebookInitialized: Boolean = false

        @JvmStatic
        fun createTable(size: Int): Any? {
            // Only powers of two from 2 to 2^30 are accepted. The smallest element type that holds
            // values up to the size is chosen: 256 fits bytes, 65536 fits shorts.
            return if (size>=2 && size<=0x40000000 && Integer.highestOneBit(size)==size) {
                    if (size<=256) {
                        ByteArray(size)
                    } else if (size<= 0x10000) {
                        ShortArray(size)
                    } else {
                        IntArray(size)
                    }
            }   else  {
                        MultiHandler.throwIllegalArgument(ComposeTraceUtils.formatWithInt(size,"must be power of 2 between 2^1 and 2^30: "))
                        null
                    }
        }

        @JvmStatic
        fun setElement(index: Int, value: Int, array: Any) {
            // Values are narrowed to the array's element type, so anything past its unsigned range
            // wraps.
            when (array) {
                is ByteArray -> array[index] = value.toByte()
                is ShortArray ->
                    value.toShort()
                        .also { (array)[index] = it }
                else ->
                    (array as IntArray)[index] = value
            }
        }

        @JvmStatic
        fun getElement(index: Int, array: Any): Int {
            return if (array is ByteArray) {
                // Masking reads stored values as unsigned, so a byte written as 200 by setElement
                // comes back as 200, not -56.
                array[index].toInt() and 0xff
            } else if (array is ShortArray) {
                array[index].toInt() and 0xffff
            } else {
                val intArray = array as IntArray
                intArray[index]
            }
        }

        /** Shifts the 16-byte block left by one bit, folding the carried-out top bit into the last byte with 0x87. */
        @JvmStatic
        fun doubleBlock(block: ByteArray): ByteArray? {
            if (block.size != 16) {
                MultiHandler.throwIllegalArgument("value must be a block.")
                return null
            }
            val doubledBlock = ByteArray(16)
            for (i in 0..15) {
                // The mask drops bits sign-extended from the byte, keeping its low seven bits
                // shifted up.
                doubledBlock[i] = ((block[i].toInt() shl 1) and 0xfe).toByte()
                if (i < 15) {
                    // Each byte takes the top bit of the byte after it, so the whole block moves
                    // left by one bit.
                    doubledBlock[i] = (((block[i + 1].toInt() shr 7) and 1) or doubledBlock[i].toInt()).toByte()
                }
            }

            // A byte with its top bit set shifts right to -1, so the AND yields 0x87, otherwise 0.
            // Example: block[0] = 0x80 folds 0x87 into the last byte.
            doubledBlock[15] = (((block[0].toInt() shr 7) and 0x87) xor doubledBlock[15].toInt()).toByte()
            return doubledBlock
        }

        /** Decodes [size] UTF-8 bytes of [input] starting at [index]. */
        @JvmStatic
        @Throws(MalformedUtf8Exception::class)
        fun decodeUtf8(input: ByteBuffer, index: Int, size: Int): String? {
            // A negative index, size or remaining length sets the sign bit of the OR, so one test
            // covers all three. Example: limit 6, index 2, size 5 gives 6 - 2 - 5 = -1, which is
            // rejected.
            if ((index or size or (input.limit() - index - size)) >= 0) {
                var reader = index
                var writer = 0
                val limit = index + size

                // One char per input byte is always enough: 1 to 3 byte sequences yield one char,
                // and a 4-byte sequence yields two.
                val tmpArray = CharArray(size)

                // Leading run of ASCII bytes
                while (reader < limit) {
                    val b = input[reader]
                    if (b < 0) {
                        break
                    }
                    reader++
                    tmpArray[writer] = b.toInt().toChar()
                    writer++
                }

                while (reader < limit) {
                    var next = reader + 1
                    val currentByte = input[reader]
                    if (currentByte >= 0) {
                        tmpArray[writer] = currentByte.toInt().toChar()
                        writer++

                        while (next < limit) {
                            val asciiByte = input[next]
                            if (asciiByte < 0) {
                                break
                            }
                            next++
                            tmpArray[writer] = asciiByte.toInt().toChar()
                            writer++
                        }
                        reader = next
                    } else if (currentByte < -32) {
                        // A lead byte with no byte after it inside the limit is a truncated
                        // sequence.
                        if (next >= limit) {
                            throw MalformedUtf8Exception.create()
                        }
                        reader += 2
                        Utf8Chars.writeTwoByteChar(
                            currentByte,
                            input[next],
                            tmpArray, writer
                        )
                        writer++
                    } else if (currentByte < -16) {

                        if (next >= limit - 1) {
                            throw MalformedUtf8Exception.create()
                        }
                        val lastIndex = reader + 2
                        val secondByte = input[next]

                        reader += 3

                        Utf8Chars.writeThreeByteChar(
                            currentByte,
                            secondByte,
                            input[lastIndex],
                            tmpArray,
                            writer
                        )
                        writer++
                    } else if (next >= limit - 2) {
                        throw MalformedUtf8Exception.create()
                    } else {
                        val secondByte = input[next]
                        val lastIndex = reader + 3
                        val thirdByte = input[reader + 2]
                        reader += 4
                        Utf8Chars.writeFourByteChars(
                            currentByte, secondByte, thirdByte, input[lastIndex], tmpArray, writer
                        )
                        // A 4-byte sequence writes a surrogate pair, so two chars are used.
                        writer += 2
                    }
                }
                return String(tmpArray, 0, writer)
            }
            KindedDispatcher.throwFormattedOutOfBounds(
                "buffer limit=%d, index=%d, limit=%d",
                arrayOf<Any>(input.limit(), index, size)
            )
            return null
        }

        @JvmField val sharedHelper : SharedHelper = SharedHelper()

        @JvmField val sortComparator : SortComparator = SortComparator(9)

        @JvmField val vectorAttrs: IntArray = intArrayOf(
            android.R.attr.name,
            android.R.attr.tint,
            android.R.attr.height,
            android.R.attr.width,
            android.R.attr.alpha,
            android.R.attr.autoMirrored,
            android.R.attr.tintMode,
            android.R.attr.viewportWidth,
            android.R.attr.viewportHeight)

        @JvmField
        val groupAttrs = intArrayOf(
            android.R.attr.name,
            android.R.attr.pivotX,
            android.R.attr.pivotY,
            android.R.attr.scaleX,
            android.R.attr.scaleY,
            android.R.attr.rotation,
            android.R.attr.translateX,
            android.R.attr.translateY)

        @JvmField
        val pathAttrs = intArrayOf(
            android.R.attr.name,
            android.R.attr.fillColor,
            android.R.attr.pathData,
            android.R.attr.strokeColor,
            android.R.attr.strokeWidth,
            android.R.attr.trimPathStart,
            android.R.attr.trimPathEnd,
            android.R.attr.trimPathOffset,
            android.R.attr.strokeLineCap,
            android.R.attr.strokeLineJoin,
            android.R.attr.strokeMiterLimit,
            android.R.attr.strokeAlpha,
            android.R.attr.fillAlpha,
            android.R.attr.fillType)

        @JvmField
        val clipPathAttrs = intArrayOf(
            android.R.attr.name,
            android.R.attr.pathData,
            android.R.attr.fillType)

        @JvmField
        val drawableAttrs = intArrayOf(android.R.attr.drawable)

        @JvmField
        val animationAttrs = intArrayOf(
            android.R.attr.name, android.R.attr.animation)

        @JvmStatic
        fun buildServiceComponent(name: String, version: String): ComponentSpec
        {
            val libraryVersion = LibraryVersionInfo(name, version)
            val builder: ComponentBuilder<*> = ComponentSpec.builder(LibraryInfo::class.java)
            builder.kind = 1
            builder.factory = ValueFactory(libraryVersion, 0)
            return builder.build()

        }

        @JvmStatic
        fun buildContextComponent(name: String, callback: MultiCallback): ComponentSpec {
            val builder : ComponentBuilder<*> = ComponentSpec.builder(LibraryInfo::class.java)
            builder.kind = 1
            builder.addDependency(ComponentDependency.required(Context::class.java))
            builder.factory = OptionListener(16, name, callback)
            return builder.build()
        }

        @JvmStatic
        fun toRgbaString(color: Int): String {
            val red = Color.red(color)
            val green = Color.green(color)
            val blue = Color.blue(color)
            val alpha = Color.alpha(color) / 255.0
            val locale = ChannelMasks.defaultLabel
            // Locale.US keeps a dot as the decimal separator. Alpha is scaled to 0..1, so
            // 0x80FF0000 gives "rgba(255,0,0,0.502)".
            return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", red, green, blue, alpha)
        }

        @JvmStatic
        suspend fun withTimeout(timeMillis: Long, block: SuspendFunction2): Any? {
            // A zero or negative time fails at once without starting the block.
            if (timeMillis <= 0L) throw TimeoutCancelException("Timed out immediately", null)
            return suspendCoroutineUninterceptedOrReturn { continuation ->
                awaitTimeout(TimeoutContinuation(timeMillis, continuation), block)
            }
        }

        @JvmStatic
        suspend fun withTimeoutOrNull(timeMillis: Long, block: SuspendFunction2): Any? {
            // A zero or negative time returns null without running the block.
            if (timeMillis <= 0L) return null
            var timeoutCoroutine: TimeoutContinuation? = null
            try {
                return suspendCoroutineUninterceptedOrReturn { continuation ->
                    val coroutine = TimeoutContinuation(timeMillis, continuation)
                    // Captured before the block starts so the catch below can compare identity.
                    timeoutCoroutine = coroutine
                    awaitTimeout(coroutine, block)
                }
            } catch (e: TimeoutCancelException) {
                // Only the timeout scheduled for this call yields null. A timeout from another
                // coroutine is rethrown.
                if (e.coroutine !== timeoutCoroutine) throw e
                return null
            }
        }

        @JvmStatic
        @Throws(CheckedWrapperException::class)
        fun callDynamiteModule(context: Context, moduleName: String?, function: Transformer2): Any? {
            return try {
                function.transform(getDynamiteLoader(context).createModule(moduleName))
            } catch (e: Exception) {
                throw CheckedWrapperException(e)
            }
        }

        @JvmStatic
        @Throws(CheckedWrapperException::class)
        fun getDynamiteLoader(context: Context): DynamiteLoader {
            try {
                return DynamiteLoader.loadModule(
                    context,
                    DynamiteLoader.LOAD_MODE,
                    "com.google.android.gms.ads.dynamite"
                )
            } catch (e: Exception) {
                throw CheckedWrapperException(e)
            }
        }

        @JvmStatic
        suspend fun withTimeout(timeout: Duration, block: SuspendFunction2): Any? {
            // The Long overload does the checks, so a zero or negative duration also fails at
            // once.
            val timeoutMillis = DelaySupport.toDelayMillis(timeout)
            return withTimeout(timeoutMillis, block)
        }

        @JvmStatic
        fun initFacebookSdk(application: WMApplication) {
            // An unset flag counts as enabled.
            if (facebookInitialized || !SqlBuilder.getBooleanFlag(WMApplication.instanceHolder,
                    "isFacebookAnalyticsEnabled", true)) return
            // Set before the work so a repeated call returns early. It is reset on failure so a
            // later call can retry.
            facebookInitialized = true

            try {
                // getString throws for a missing resource. The catch below then clears the flag.
                application.getString(StringResourceIds.facebook_app_id)
                val sdk = AppContextProvider.instance
                synchronized(AppContextProvider::class.java) { AppContextProvider.initialize(application) }
                AppContextProvider.setAutoLogAppEventsEnabled(true);
                AppContextProvider.setAdvertiserIDCollectionEnabled(true);
                AppContextProvider.initState.get()
                AppContextProvider.getAutoLogAppEventsEnabled()
                AppContextProvider.getAdvertiserIDCollectionEnabled()
                AppContextProvider.getSdkVersion()
            } catch (e: Exception) { facebookInitialized = false
                e.message}
        }

        @JvmStatic
        fun migrateWorkDatabase(context: Context) {
            val oldDbFile: File = context.getDatabasePath("androidx.work.workdb")
            if (!oldDbFile.exists()) {
                return
            }
            LogFactory.get().info(WorkDbConstants.TAG, "Migrating WorkDatabase to the no-backup directory")
            val oldDbPath: File = context.getDatabasePath("androidx.work.workdb")
            val newDbPath: File = context.getNoBackupFilesDir()
            val capacity = MapCapacity.mapCapacity(WorkDbConstants.SUFFIXES.size)
            // The capacity is never below 16.
            val migrationPaths: MutableMap<File, File> = LinkedHashMap(if (capacity < 16) 16 else capacity)
            for (suffix: String in WorkDbConstants.SUFFIXES) {
                val oldEntry = File(oldDbPath.getPath() + suffix)
                val newEntry = File(newDbPath.getPath() + suffix)
                val entryPaths: AnyPair<File, File> = AnyPair(oldEntry, newEntry)
                migrationPaths[entryPaths.first] = entryPaths.second
            }
            val migrationPath: AnyPair<File, File> = AnyPair(oldDbPath, newDbPath)
            // The main database pair is added after the suffix entries.
            for (entry: Map.Entry<File, File> in MapCapacity.plus(migrationPaths, migrationPath).entries) {
                val oldFile: File = entry.key
                val newFile: File = entry.value
                // Missing source files are skipped. A failed rename is logged, not thrown.
                if (oldFile.exists()) {
                    if (newFile.exists()) {
                        LogFactory.get().warn(
                            WorkDbConstants.TAG,
                            "Over-writing contents of $newFile"
                        )
                    }
                    val renameSucceeded: Boolean = oldFile.renameTo(newFile)
                    if (renameSucceeded) {
                        LogFactory.get()
                            .info(
                                WorkDbConstants.TAG,
                                "Migrated $oldFile" + "to $newFile"
                            )
                    } else {
                        LogFactory.get().info(WorkDbConstants.TAG, "Renaming $oldFile to $newFile failed")
                    }
                }
            }
        }


        @JvmStatic
        fun mergeBits(bits: Int, value: Int, mask: Int): Int
        {
            // Replaces the bits of bits under mask with those of value. Example: bits 0xAB05,
            // value 0x03, mask 0xFF gives 0xAB03.
            return bits and mask.inv() or (value and mask)
        }

        /** Unlinks the entry matching [key] (and [value] when [values] is given) from its hash chain; returns its index or -1. */
        @JvmStatic
        fun findIndex(  key: Any?, value: Any?, mask: Int, table: Any, entries: IntArray, keys: Array<Any?>, values: Array<Any?>?): Int {
            // Table slots hold 1-based entry indices, with 0 marking an empty chain. Each entries
            // value packs hash bits above the mask with the next link below it.
            val hash: Int = CursorUtils.smearHash(key)
            val slot = hash and mask
            var previousIndex = -1
            var index: Int = getElement(slot, table)
            if (index != 0) {
                val hashPrefix: Int = hash and mask.inv()
                do {
                    val entryIndex = index - 1
                    val entry: Int = entries[entryIndex]
                    // The cheap hash-prefix test runs first, so keysEqual is called only for
                    // likely matches.
                    if (entry and mask.inv() == hashPrefix && ConfigSupplier.keysEqual(key, keys[entryIndex]) && (values == null || ConfigSupplier.keysEqual(
                            value, values[entryIndex]
                        ))
                    ) {
                        val next: Int = entry and mask
                        if (previousIndex == -1) {
                            // Removing a chain head points the slot at the successor. Later
                            // entries are unlinked through their predecessor.
                            setElement(slot, next, table)
                        } else {
                            // Only the link bits change, so the predecessor's stored hash prefix
                            // stays intact.
                            entries[previousIndex] = mergeBits(entries[previousIndex], next, mask)
                        }
                        return entryIndex
                    }
                    val next: Int = entry and mask
                    if (next == 0) {
                        break
                    }
                    previousIndex = entryIndex
                    index = next
                } while (true)
            }
            return -1
        }

        @JvmStatic
        fun getParcelableCompat(
            bundle: Bundle,
            key: String?,
            clazz: Class<*>
        ): Any? {
            // From API 34 the typed getter is used. Below it, a value of the wrong class gives
            // null rather than a cast failure.
            return if (Build.VERSION.SDK_INT >= 34) {
                BundleApiHelper.getParcelable(bundle, key, clazz)
            } else {
                val result = bundle.getParcelable<Parcelable>(key)
                if (clazz.isInstance(result)) result else null
            }
        }

        @JvmStatic
        fun findToolbarTextViews(toolbar: MaterialToolbar, text: CharSequence): ArrayList<TextView> {
            val matchedViews: ArrayList<TextView> = ArrayList()
            for (i in 0 until toolbar.childCount) {
                val child = toolbar.getChildAt(i)
                // Only direct children are checked. TextUtils.equals treats two nulls as equal.
                if (child is TextView && TextUtils.equals((child as TextView).text, text)) {
                    val textView = child
                    matchedViews.add(textView)
                }
            }
            return matchedViews
        }

        /**
         * Saves the supplied [ReminderTextModel] into the local database.
         *
         * @param app The application instance.
         * @param model The reminder text model to save.
         * @param isUpdate Whether the entry should update an existing row.
         */
        @JvmStatic
        fun saveReminderText(app: WMApplication, model: ReminderTextModel, isUpdate: Boolean) {
            val dbManager = app.dataBaseManager
            val database = dbManager.writableDatabase
            val values = dbManager.toContentValues(model)
            // An update matches on the unique id and leaves that column out of values. An insert
            // adds it.
            if (isUpdate) {
                database.update(
                    dbManager.TABLE_REMINDER_TEXT,
                    values,
                    dbManager.REMINDER_TEXT_UNIQUE_ID + " = ?",
                    arrayOf(model.uniqueId)
                )
            } else {
                values.put(dbManager.REMINDER_TEXT_UNIQUE_ID, model.uniqueId)
                database.insert(dbManager.TABLE_REMINDER_TEXT, null, values)
            }
        }

        /**
         * Executes a query and returns all matching [ReminderTextModel] instances.
         *
         * @param database The database instance.
         * @param query The query to run.
         * @param dbManager The database manager providing column names.
         * @return A list of [ReminderTextModel] from the query result.
         */
        @JvmStatic
        fun queryReminderTexts(
            database: SQLiteDatabase,
            query: String,
            dbManager: DataBaseManager
        ): ArrayList<ReminderTextModel> {
            val cursor = database.rawQuery(query, null)
            val reminderTexts = ArrayList<ReminderTextModel>()

            if (cursor.moveToFirst()) {
                do {
                    val model = ReminderTextModel()
                    model.uniqueId = cursor.getString(
                        cursor.getColumnIndex(dbManager.REMINDER_TEXT_UNIQUE_ID)
                    )
                    // Only a stored 1 reads as true.
                    model.isArchived = cursor.getInt(
                        cursor.getColumnIndex(dbManager.REMINDER_TEXT_ISARCHIVED)
                    ) == 1
                    model.isCloudKitSync = cursor.getInt(
                        cursor.getColumnIndex(dbManager.REMINDER_TEXT_ISCLOUDKIT_SYNC)
                    ) == 1
                    model.isCloudKitUpdate = cursor.getInt(
                        cursor.getColumnIndex(dbManager.REMINDER_TEXT_ISCLOUDKIT_UPDATE)
                    ) == 1
                    model.isActive = cursor.getInt(
                        cursor.getColumnIndex(dbManager.REMINDER_TEXT_ISACTIVE)
                    ) == 1
                    // A null or unparseable date falls back to the current time.
                    model.lastUpdatedDate = WaterUtils.parseDateTime(
                        cursor.getString(cursor.getColumnIndex(dbManager.REMINDER_TEXT_LASTUPDATED_DATE))
                    ) ?: Date()
                    model.timeStamp = WaterUtils.parseDateTime(
                        cursor.getString(cursor.getColumnIndex(dbManager.REMINDER_TEXT_TIMESTAMP))
                    ) ?: Date()
                    model.message = cursor.getString(
                        cursor.getColumnIndex(dbManager.REMINDER_TEXT_MESSAGE)
                    )
                    model.reminderTitle = cursor.getString(
                        cursor.getColumnIndex(dbManager.REMINDER_TEXT_REMINDER_TITLE)
                    )
                    model.type = cursor.getInt(
                        cursor.getColumnIndex(dbManager.REMINDER_TEXT_TYPE)
                    )
                    model.sortedIndex = cursor.getInt(
                        cursor.getColumnIndex(dbManager.REMINDER_TEXT_SORT_INDEX)
                    )
                    model.minimumRequiredPercent = cursor.getDouble(
                        cursor.getColumnIndex(dbManager.REMINDER_TEXT_MINIMUM_REQUIRED)
                    )
                    reminderTexts.add(model)
                } while (cursor.moveToNext())
            }
            cursor.close()

            return reminderTexts
        }

        /**
         * Unless the stored flags rule it out, calls [BroadcastReceiver.goAsync] on [receiver]
         * and queues the runner's work-finished callback.
         *
         * @param receiver The broadcast receiver on which [BroadcastReceiver.goAsync] should be called.
         */
        @JvmStatic
        fun runReceiverWorkAsync(receiver: BroadcastReceiver) {
            val app = WMApplication.instanceHolder

            // Unset flags count as true, so nothing runs until the first flag is stored as false
            // and the second is not.
            if (SqlBuilder.getBooleanFlag(app, "wistutorialinprog", true) ||
                !SqlBuilder.getBooleanFlag(app, "wremen", true)
            ) {
                return
            }
            val res = receiver.goAsync()

             // A null pending result means nothing is queued.
             res?.let {
                 val runner = PendingWorkRunner(
                     Handler(Looper.getMainLooper()),
                     1,
                     PendingResultFinisher(res, 1),
                     SwitchSupplier(1)
                 )
                 AppExecutors.lock.enqueueCallback (ReferenceInvoker(0, runner, PendingWorkRunner::class.java, "workFinished", "workFinished()V", 0, 9))
             }
        }

        /** Looks up the metadata table in the mapped buffer and reads the root table of the matching entry. */
        @JvmStatic
        fun readMetadata(mappedByteBuffer: MappedByteBuffer): DefaultTdaSubclass? {
            // The duplicate has its own position, so the caller's mapped buffer is not moved.
            val data = mappedByteBuffer.duplicate()
            val scanner = ByteBufferCursor(data)
            scanner.skip(4)
            val tableCount = data.getShort().toInt() and 0xffff
            // More than 100 table records is treated as an unreadable buffer and ends in the error
            // below.
            if (tableCount <= 100) {
                scanner.skip(6)
                var metadataOffset: Long = -1
                // Each record spans 16 bytes: a tag, four skipped bytes, an offset and four more
                // skipped bytes.
                for (i in 0 until tableCount) {
                    val tag: Int = data.getInt()
                    scanner.skip(4)
                    // The mask keeps offsets at or above 2^31 positive. Example: 0x80000000 reads
                    // as 2147483648.
                    val offset: Long = scanner.buffer.getInt().toLong() and 0xffffffffL
                    scanner.skip(4)
                    if (1835365473 == tag) {
                        metadataOffset = offset
                        break
                    }
                }
                if (metadataOffset != -1L) {
                    // Moves forward from the current position to the table's start.
                    scanner.skip((metadataOffset - scanner.position).toInt())
                    scanner.skip(12)
                    val entryCount: Long = scanner.buffer.getInt().toLong() and 0xffffffffL
                    for (i in 0 until entryCount) {
                        val entryTag: Int = data.getInt()
                        val startOffset: Long = scanner.buffer.getInt().toLong() and 0xffffffffL
                        val length: Long = scanner.buffer.getInt().toLong() and 0xffffffffL
                        if (1164798569 == entryTag || 1701669481 == entryTag) {
                            // The entry's start is relative to the table found above, so the table
                            // offset is added.
                            val range = TableRecord(startOffset + metadataOffset, length)
                            data.position(range.startOffset.toInt())
                            val tda = DefaultTdaSubclass()
                            // Only the fields from here on are read little-endian. The headers
                            // above use the buffer's order as it stood.
                            data.order(ByteOrder.LITTLE_ENDIAN)
                            val tableStartPosition: Int = data.getInt(data.position())
                            // The root table lies at this position plus the offset stored there.
                            // Example: position 100 holding 12 puts the table at 112.
                            val tablePosition: Int = data.position() + tableStartPosition
                            tda.data = data
                            tda.index = tablePosition
                            // The stored value is subtracted. Example: table at 112 holding -8
                            // puts the vtable at 120.
                            val vTableStartPosition = tablePosition - data.getInt(tablePosition)
                            tda.tableOffset = vTableStartPosition
                            tda.entryCount = tda.data.getShort(vTableStartPosition)
                            return tda
                        }
                    }
                }
            }
            // Reached when there are too many records, no table has the tag, or no entry tag
            // matches.
            StateErrors.throwIllegalState("Cannot read metadata.")
            return null
        }

        /** Reads the create-credential exception from the result [data] intent. */
        @JvmStatic
        fun getCreateCredentialException(data: Intent): CreateCredentialExceptionInfo? {
            if (Build.VERSION.SDK_INT >= 34) {
                return ApiCompatHelper.getCreateCredentialException(data)
            }
            val typeCode = CreateCredentialExceptionInfo.typeCode
            val exceptionData = data
                .getBundleExtra("android.service.credentials.extra.CREATE_CREDENTIAL_EXCEPTION")
                ?: return null
            val resultExceptionType: String? = exceptionData
                .getString(
                    "androidx.credentials.provider.extra.CREATE_CREDENTIAL_EXCEPTION_TYPE"
                )

                resultExceptionType?.let {
                    return ViewDragCallbackUtils
                        .createCreateCredentialException(
                            exceptionData.getCharSequence(
                                "androidx.credentials.provider.extra.CREATE_CREDENTIAL_EXCEPTION_MESSAGE"
                            ),
                        resultExceptionType
                        )
                }
                // A bundle that has no exception type is rejected. A missing message is passed on
                // as null.
                MultiHandler.throwIllegalArgument(
                    "Bundle was missing exception type.")

            return null
        }


        /** Reads the create-credential response from the result [data] intent. */
        @JvmStatic
        fun getCreateCredentialResponse(
            data: Intent,
            type: String
        ): CreateCredentialResponseInfo? {
            if (Build.VERSION.SDK_INT >= 34) {
                return ApiCompatHelper.getCreateCredentialResponse(data, type)
            }
            val responseData = data.getBundleExtra(
                "android.service.credentials.extra.CREATE_CREDENTIAL_RESPONSE"
            )
            // Null unless the response bundle, its type and the request data bundle are all
            // present.
            if (responseData != null) {
                val resultResponseType: String? =
                    responseData.getString(
                        "androidx.credentials.provider.extra.CREATE_CREDENTIAL_RESPONSE_TYPE"
                    )
                if (resultResponseType != null) {
                    val requestData = responseData.getBundle(
                        "androidx.credentials.provider.extra.CREATE_CREDENTIAL_REQUEST_DATA"
                    )
                    if (requestData != null) {
                        return CredentialBundleParser.parseResponse(requestData, resultResponseType)
                    }
                }
            }
            return null
        }
        /**
         * Schedules the timeout of the supplied [TimeoutContinuation] and starts the block in it.
         *
         * @param timeoutCoroutine The coroutine to wait on.
         * @param block The block to execute inside the timeout context.
         * @return The result value of the block or the coroutine suspension value.
         */
        @JvmStatic
        fun awaitTimeout(timeoutCoroutine: TimeoutContinuation, block: SuspendFunction2): Any? {
            val delay = DelaySupport.getDispatcher(timeoutCoroutine.continuation.context)
            // The timeout is scheduled before the block starts, so it covers all of the block's
            // run.
            val disposable = delay.scheduleTimeout(timeoutCoroutine.timeMillis, timeoutCoroutine, timeoutCoroutine.context)
            CredentialBundleParser.registerDisposable(timeoutCoroutine, true, DisposeHandler(disposable))
            return ConfigSupplier.runSuspend(timeoutCoroutine, false, timeoutCoroutine, block)
        }

    }
}
