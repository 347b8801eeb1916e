/*
 * Collects report files from the instrument report directory, turns each into a report, keeps the
 * valid ones, sorts them and sends at most five as a JSON array under "anr_reports". It returns at
 * once when the class is in CrashShield's disabled set or Utilities.isRestricted() is true, and
 * any throwable is handed to CrashShield instead of propagating.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;

public abstract class AnrReportSender {
    public static final AtomicBoolean sending = new AtomicBoolean(false);

    public static final void sendAnrReports() {
        File[] listFiles;
        if (CrashShield.disabledClasses.contains(AnrReportSender.class)) {
            return;
        }
        try {
            if (Utilities.isRestricted()) {
                return;
            }
            File instrumentReportDir = InstrumentReports.getInstrumentReportDir();
            // A missing directory and a null listing both become an empty array, so the rest still
            // runs and sends an empty JSON array.
            if (instrumentReportDir == null) {
                listFiles = new File[0];
            } else {
                listFiles = instrumentReportDir.listFiles(new ReportFileFilter(6));
                if (listFiles == null) {
                    listFiles = new File[0];
                }
            }
            ArrayList tmpReports = new ArrayList(listFiles.length);
            for (File file : listFiles) {
                tmpReports.add(DateProvider.fromFile(file));
            }
            ArrayList validReports = new ArrayList();
            Iterator it = tmpReports.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (((AnalysisLogger) next).isValid()) {
                    validReports.add(next);
                }
            }
            List sortedReports = ListUtils.sorted(new ReportComparator(0), validReports);
            JSONArray jSONArray = new JSONArray();
            // With eight sorted reports, only the first five go into the array.
            int limit = Math.min(sortedReports.size(), 5);
            Iterator it2 = MathUtils2.range(0, limit).iterator();
            while (((HasNextIterator) it2).hasNext) {
                jSONArray.put(sortedReports.get(((IntIteratorImpl) it2).nextInt()));
            }
            // The callback gets the whole sorted list, not just the reports put in the array.
            InstrumentReports.sendReports("anr_reports", jSONArray, new ReportsSentCallback(sortedReports, 0));
        } catch (Throwable th) {
            CrashShield.handleThrowable(AnrReportSender.class, th);
        }
    }
}
