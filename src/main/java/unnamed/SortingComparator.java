/*
 * One Comparator class that serves many unrelated sort orders, chosen by the id passed to the
 * constructor and dispatched in compare. Several cases delegate to a library or model type's own
 * comparison. The rest compare timestamps, files, bit counts, scores, byte arrays or strings
 * directly. Case 13 builds new instances with ids 16 and 17 to pick the best element of each list.
 * Objects of the wrong type for the chosen id fail with ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.AndroidPrefetchScheduler;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasuredItem;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasuredItemKt;
import androidx.compose.foundation.lazy.layout.PriorityTask;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.text.android.LayoutIntrinsics;

import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.FieldIndex;
import com.google.firebase.firestore.model.MutableDocument;
import com.google.firebase.firestore.util.AsyncQueue;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class SortingComparator implements Comparator {
    // Selects which of the comparisons below this instance performs.
    public final int comparatorId;

    public SortingComparator(int i) {
        this.comparatorId = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int i = this.comparatorId;
        int i2 = 0;
        switch (i) {
            case 0:
                AnalysisLogger logger = (AnalysisLogger) obj;
                AnalysisLogger otherLogger = (AnalysisLogger) obj2;
                // When crash protection has disabled the report sender class, or the comparison
                // throws, the pair is treated as equal.
                if (!CrashShield.disabledClasses.contains(AnrReportSender.class)) {
                    try {
                        Long time = logger.timestamp;
                        // A null timestamp sorts first (-1), even against another null, and a set
                        // timestamp sorts after a null one. The arguments to DateUtils3.compare
                        // are swapped relative to this case's order.
                        if (time != null) {
                            long timeValue = time.longValue();
                            Long otherTime = otherLogger.timestamp;
                            if (otherTime != null) {
                                return DateUtils3.compare(otherTime, timeValue);
                            }
                            return 1;
                        }
                        return -1;
                    } catch (Throwable th) {
                        CrashShield.handleThrowable(AnrReportSender.class, th);
                    }
                }
                return 0;
            case 1:
                return AndroidPrefetchScheduler.a((PriorityTask) obj, (PriorityTask) obj2);
            case 2:
                return ((NamedEntry) obj).getName().compareTo(((NamedEntry) obj2).getName());
            case 3:
                return AsyncQueue.a((AsyncQueue.DelayedTask) obj, (AsyncQueue.DelayedTask) obj2);
            case 4:
                // More set bits sort first: 7 (three bits) against 8 (one bit) gives 1 - 3 = -2.
                return Integer.bitCount(((Integer) obj2).intValue()) - Integer.bitCount(((Integer) obj).intValue());
            case 5:
                // Descending by j, computed by subtraction.
                return ((androidx.media3.common.b) obj2).j - ((androidx.media3.common.b) obj).j;
            case 6:
                // Descending by score.
                return Integer.compare(((ScoredItem) obj2).score, ((ScoredItem) obj).score);
            case 7:
                AnalysisLogger logger2 = (AnalysisLogger) obj;
                AnalysisLogger otherLogger2 = (AnalysisLogger) obj2;
                // Same timestamp rule as case 0, but without the crash guard, so exceptions
                // propagate to the caller.
                Long time2 = logger2.timestamp;
                if (time2 != null) {
                    long timeValue2 = time2.longValue();
                    Long otherTime2 = otherLogger2.timestamp;
                    if (otherTime2 != null) {
                        return DateUtils3.compare(otherTime2, timeValue2);
                    }
                    return 1;
                }
                return -1;
            case 8:
                // The most recently modified file comes first.
                return Long.compare(((File) obj2).lastModified(), ((File) obj).lastModified());
            case 9:
                // File names in reverse lexicographic order.
                return ((File) obj2).getName().compareTo(((File) obj).getName());
            case 10:
                String name = ((File) obj).getName();
                int prefixLength = SessionFiles.prefixLength;
                // Ascending by the first prefixLength characters of each name. A name shorter than
                // that throws StringIndexOutOfBoundsException.
                return name.substring(0, prefixLength).compareTo(((File) obj2).getName().substring(0, prefixLength));
            case 11:
                Integer num = (Integer) obj;
                Integer num2 = (Integer) obj2;
                // -1 sorts before every other value and equals another -1. Other pairs compare by
                // subtraction, which needs their difference to fit in an int. Examples: (-1, 5)
                // gives -1 and (7, 3) gives 4.
                if (num.intValue() == -1) {
                    if (num2.intValue() != -1) {
                        return -1;
                    }
                } else if (num2.intValue() != -1) {
                    return num.intValue() - num2.intValue();
                } else {
                    return 1;
                }
                return i2;
            case 12:
                // Orders lists by the index of their first element; an empty list throws.
                return Integer.compare(((IndexedTrack) ((List) obj).get(0)).index, ((IndexedTrack) ((List) obj2).get(0)).index);
            case 13:
                List list = (List) obj;
                List list2 = (List) obj2;
                // Uses three keys in turn: the best element of each list under case 16, then list
                // size, then the best element under case 17. Each later key only applies when the
                // earlier ones tie. An empty list makes Collections.max throw.
                return EqualOrdering.fromComparison(ScoredVideoTrack.compareScores((ScoredVideoTrack) Collections.max(list, new SortingComparator(16)), (ScoredVideoTrack) Collections.max(list2, new SortingComparator(16))))
                        .compareInts(list.size(), list2.size())
                        .compareWith((ScoredVideoTrack) Collections.max(list, new SortingComparator(17)), (ScoredVideoTrack) Collections.max(list2, new SortingComparator(17)), new SortingComparator(17))
                        .result();
            case 14:
                // Compares the natural-order maximum of each list; an empty list throws
                // NoSuchElementException.
                return ((ComparableTrack) Collections.max((List) obj)).compareQuality((ComparableTrack) Collections.max((List) obj2));
            case 15:
                // Compares only the first element of each list; an empty list throws.
                return ((TrackCandidate) ((List) obj).get(0)).compareQuality((TrackCandidate) ((List) obj2).get(0));
            case 16:
                return ScoredVideoTrack.compareScores((ScoredVideoTrack) obj, (ScoredVideoTrack) obj2);
            case 17:
                ScoredVideoTrack track = (ScoredVideoTrack) obj;
                ScoredVideoTrack otherTrack = (ScoredVideoTrack) obj2;
                boolean z = track.limitsMet;
                int size = track.size;
                // When the first track meets both its limits and its capabilities, quality and
                // then size compare in valueOrdering's order; otherwise that order is reversed.
                // Only the first argument's flags choose the direction.
                Ordering reversed = (z && track.capabilitiesMet) ? TrackOrderings.valueOrdering : TrackOrderings.valueOrdering.withReversedOrder();
                return Ordering2.EQUAL.compareWith(track.quality, otherTrack.quality, reversed).compareWith(size, otherTrack.size, reversed).result();
            case 18:
                return Document.a((Document) obj, (Document) obj2);
            case 19:
                return ((DocumentKey) obj).compareTo((DocumentKey) obj2);
            case 20:
                ErrorLogEntry errorLogEntry = (ErrorLogEntry) obj;
                ErrorLogEntry errorLogEntry2 = (ErrorLogEntry) obj2;
                Long entryTime = errorLogEntry.timestamp;
                if (entryTime != null) {
                    long entryTimeValue = entryTime.longValue();
                    Long otherEntryTime = errorLogEntry2.timestamp;
                    if (otherEntryTime != null) {
                        return DateUtils3.compare(otherEntryTime, entryTimeValue);
                    }
                    return 1;
                }
                return -1;
            case 21:
                return ((TimedSegment) obj).getStartTime().compareTo(((TimedSegment) obj2).getStartTime());
            case 22:
                return ((ExerciseLap) obj).getStartTime().compareTo(((ExerciseLap) obj2).getStartTime());
            case 23:
                return FieldIndex.a((FieldIndex) obj, (FieldIndex) obj2);
            case 24:
                return FieldIndex.IndexOffset.a((MutableDocument) obj, (MutableDocument) obj2);
            case 25:
                byte[] bArr = (byte[]) obj;
                byte[] bArr2 = (byte[]) obj2;
                // Shorter arrays sort first. Arrays of equal length compare their first differing
                // byte as a signed value, so {1, 2} against {1, -1} gives 2 - (-1) = 3.
                if (bArr.length != bArr2.length) {
                    return bArr.length - bArr2.length;
                }
                int i5 = 0;
                while (i5 < bArr.length) {
                    byte b = bArr[i5];
                    byte b2 = bArr2[i5];
                    if (b == b2) {
                        i5++;
                    } else {
                        return b - b2;
                    }
                }
                return 0;
            case 26:
                // Compares the integers before the first colon: "10:30" against "9:00" gives 1. A
                // non-numeric prefix throws NumberFormatException.
                return Integer.parseInt(((String) obj).split(":")[0]) - Integer.parseInt(((String) obj2).split(":")[0]);
            case 27:
                return LayoutIntrinsics.a((IntrinsicsEntry) obj, (IntrinsicsEntry) obj2);
            case 28:
                return LayoutNode.a((LayoutNode) obj, (LayoutNode) obj2);
            // Every id above 28, and any negative id, falls through to this case.
            default:
                return LazyLayoutMeasuredItemKt.a((LazyLayoutMeasuredItem) obj, (LazyLayoutMeasuredItem) obj2);
        }
    }
}
