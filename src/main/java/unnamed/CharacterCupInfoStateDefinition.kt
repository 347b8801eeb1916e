/*
 * A Glance state definition that pairs a per-widget file location with a JSON serializer. Glance
 * passes a file key, getLocation turns it into a file, and getDataStore opens a DataStore over
 * that file. The DataStore reads and writes through CharacterCupInfoSerializer.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.dataStoreFile
import androidx.glance.state.GlanceStateDefinition
import com.ralvotia.waterminder.widget.utility.info.CharacterCupInfo
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import java.io.File
import java.io.InputStream
import java.io.OutputStream

/**
 * Keeps each character cup widget's [CharacterCupInfo] as UTF-8 JSON in its own data store file,
 * named after the Glance file key. A new widget starts as Loading.
 */
object CharacterCupInfoStateDefinition : GlanceStateDefinition<CharacterCupInfo> {
    /**
     * The prefix keeps these widget files apart from the app's other data store files.
     */
    private const val DATA_STORE_FILENAME_PREFIX = "characterCupInfo_"

    override suspend fun getDataStore(context: Context, fileKey: String): DataStore<CharacterCupInfo> =
        DataStoreFactory.create(
            serializer = CharacterCupInfoSerializer,
            produceFile = { getLocation(context, fileKey) }
        )

    /**
     * The key is lowercased before use, so keys that differ only in letter case map to the same
     * file; dataStoreFile places it in the app's datastore directory.
     */
    override fun getLocation(context: Context, fileKey: String): File =
        context.dataStoreFile(DATA_STORE_FILENAME_PREFIX + fileKey.lowercase())

    object CharacterCupInfoSerializer : Serializer<CharacterCupInfo> {
        // DataStore hands this out while no file exists, before the first write.
        override val defaultValue: CharacterCupInfo = CharacterCupInfo.Loading.INSTANCE

        // The whole file is read into memory and decoded as UTF-8 before parsing; only
        // SerializationException is converted, and other read errors pass through unchanged.
        override suspend fun readFrom(input: InputStream): CharacterCupInfo = try {
            Json.decodeFromString(CharacterCupInfo.Companion.serializer(), input.readBytes().decodeToString())
        } catch (exception: SerializationException) {
            // A file that no longer parses is reported as corrupt, so DataStore can replace it.
            throw CorruptionException("Could not read character cup widget state: ${exception.message}", exception)
        }

        override suspend fun writeTo(t: CharacterCupInfo, output: OutputStream) {
            // Writes the full JSON text as UTF-8 bytes in one call, the encoding readFrom expects.
            output.use { it.write(Json.encodeToString(CharacterCupInfo.Companion.serializer(), t).encodeToByteArray()) }
        }
    }
}
