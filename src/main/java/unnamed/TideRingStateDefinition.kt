/*
 * Gives Glance one DataStore per widget file key. getDataStore builds a store that reads and
 * writes TideRingInfo with TideRingInfoSerializer. The file it uses comes from getLocation.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import androidx.glance.state.GlanceStateDefinition
import com.ralvotia.waterminder.widget.tideRing.TideRingInfo
import com.ralvotia.waterminder.widget.tideRing.TideRingInfoSerializer
import java.io.File

/**
 * Keeps each tide ring widget's [TideRingInfo] in its own JSON data store file, named after the
 * Glance file key, so every placed widget reads back the state last written for it.
 */
object TideRingStateDefinition : GlanceStateDefinition<TideRingInfo> {
    private const val DATA_STORE_FILENAME_PREFIX = "tideRingInfo_"

    /**
     * produceFile is a lambda, so the file path is worked out only when the data store first needs
     * its file.
     */
    override suspend fun getDataStore(context: Context, fileKey: String): DataStore<TideRingInfo> =
        DataStoreFactory.create(
            serializer = TideRingInfoSerializer.INSTANCE,
            produceFile = { getLocation(context, fileKey) }
        )

    /**
     * The key is lowercased, so keys that differ only in case share one file; for key "Abc" the
     * file is tideRingInfo_abc.
     */
    override fun getLocation(context: Context, fileKey: String): File =
        context.dataStoreFile(DATA_STORE_FILENAME_PREFIX + fileKey.lowercase())
}
