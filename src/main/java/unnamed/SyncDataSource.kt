package unnamed

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.ralvotia.waterminder.common.util.WMApplication

/**
 * One kind of synced data (profile, cups, reminders, water...) as FirestoreSyncer drives it: read a
 * page of cloud documents into models, store them locally, and upload the local rows not synced
 * yet. Each step reports back through syncer.notifyChanged(type) (or syncer.reportError).
 */
interface SyncDataSource {
    /** Models for a page of cloud documents; documents that give no model are left out. */
    fun toModels(documents: List<DocumentSnapshot>): List<Any?>

    /** Stores a page of cloud models locally, then reports to syncer. */
    fun sync(application: WMApplication, items: ArrayList<*>, syncer: FirestoreSyncer)

    /** How many local rows wait for upload. */
    fun count(): Int

    /** Uploads the local rows waiting for upload into collectionPath under reference. */
    fun upload(syncer: FirestoreSyncer, firestore: FirebaseFirestore, reference: DocumentReference, collectionPath: String)
}
