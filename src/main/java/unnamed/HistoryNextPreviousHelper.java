package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;

import com.ralvotia.waterminder.common.util.WaterUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class HistoryNextPreviousHelper {
    public static final HistoryNextPreviousHelper instance = new HistoryNextPreviousHelper();

    public final HeaderUiState getHeaderUiState(HistoryEnum period, HistoryViewModel viewModel, Composer composer, int index) {
        DateUtils2 dateUtils = DateProvider.instance;
        period.getClass();
        viewModel.getClass();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-199908266, index, -1, "com.ralvotia.waterminder.screen.history.subViews.otherTab.HistoryNextPreviousHelper.getHeaderUiState (HistoryNextPreviousHelper.kt:19)");
        }
        HeaderUiState result;
        switch (period) {
            case WEEK:
                composer.startReplaceGroup(1652656067);
                Object value = SnapshotStateKt.collectAsState(viewModel.getWeekDateArray(), null, composer, 0, 1).getValue();
                List datesList = (List) value;
                boolean hasTwoDates = datesList.size() >= 2;
                String weekText = "";
                if (hasTwoDates) {
                    String startDate = (String) datesList.get(0);
                    String endDate = (String) datesList.get(6);
                    startDate.getClass();
                    String startLabel = new SimpleDateFormat("MMM", Locale.US).format(dateUtils.parseDateOrNow(startDate));
                    startLabel.getClass();
                    String dayLabel = new SimpleDateFormat("dd", Locale.US).format(dateUtils.parseDateOrNow(startDate));
                    dayLabel.getClass();
                    endDate.getClass();
                    String endDay = new SimpleDateFormat("dd", Locale.US).format(dateUtils.parseDateOrNow(endDate));
                    endDay.getClass();
                    String year = new SimpleDateFormat("yyyy", Locale.US).format(dateUtils.parseDateOrNow(endDate));
                    year.getClass();
                    weekText = StringBuilderUtils.join(", ", year, new StringBuilder().append(startLabel).append(" ").append(dayLabel).append("-").append(endDay));
                }
                String weekTitle = weekText;
                boolean nextButtonVisible = !datesList.contains(dateUtils.getCurrentDate());
                result = new HeaderUiState(weekTitle, nextButtonVisible);
                composer.endReplaceGroup();
                break;
            case MONTH:
                composer.startReplaceGroup(1652988697);
                Object monthValue = SnapshotStateKt.collectAsState(viewModel.getMonthDate(), null, composer, 0, 1).getValue();
                String selectedMonthDate = (String) monthValue;
                selectedMonthDate.getClass();
                String monthText = new SimpleDateFormat("MMM", Locale.US).format(dateUtils.parseDateOrNow(selectedMonthDate));
                monthText.getClass();
                String yearLabel = new SimpleDateFormat("yyyy", Locale.US).format(dateUtils.parseDateOrNow(selectedMonthDate));
                yearLabel.getClass();
                String monthTitle = StringUtils.concat(monthText, ", ", yearLabel);
                boolean showNext = !viewModel.getMonthDateArray().contains(dateUtils.getCurrentDate());
                result = new HeaderUiState(monthTitle, showNext);
                composer.endReplaceGroup();
                break;
            case YEAR:
                composer.startReplaceGroup(1653339400);
                Object yearValue = SnapshotStateKt.collectAsState(viewModel.getYearDate(), null, composer, 0, 1).getValue();
                ArrayList yearOptions = viewModel.getYearDateArray();
                WaterUtils waterUtils = WaterUtils.INSTANCE;
                int currentYearNumber = dateUtils.getDatePart(waterUtils.getYEAR(), dateUtils.getCurrentDate());
                boolean hasOlderYears = true;
                if (yearOptions.isEmpty()) {
                    hasOlderYears = true;
                } else {
                    int firstNumber = dateUtils.getDatePart(waterUtils.getYEAR(), (String) yearOptions.get(0));
                    hasOlderYears = firstNumber != currentYearNumber;
                }
                String selectedYearDate = (String) yearValue;
                selectedYearDate.getClass();
                String yearText = new SimpleDateFormat("yyyy", Locale.US).format(dateUtils.parseDateOrNow(selectedYearDate));
                yearText.getClass();
                result = new HeaderUiState(Objects.requireNonNull(yearText), hasOlderYears);
                composer.endReplaceGroup();
                break;
            default:
                composer.startReplaceGroup(1161689628);
                composer.endReplaceGroup();
                BranchErrors.noBranchMatched();
                return null;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return result;
    }
}
