package unnamed;

import android.os.Parcelable;
import android.view.View;

import com.ralvotia.waterminder.common.model.water.Water;
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderNew;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.internal.mlkit_vision_text_common.zzv;
import com.google.android.gms.location.ActivityTransition;

import java.util.Comparator;
import java.util.Map;

/**
 * The ordering is chosen by kind. Any kind not in 0 to 23, such as 24, uses the default branch.
 * Casts throw ClassCastException when the elements do not match the kind.
 */
public final class SortComparator implements Comparator {
    public static final SortComparator SCOPE_URI_ORDER = new SortComparator(18);
    public static final SortComparator FEATURE_ORDER = new SortComparator(19);
    public static final SortComparator LONG_ORDER = new SortComparator(22);
    /**
     * Kind 24 reaches the default branch. Strings missing from keyOrder get index -1 and sort
     * before every listed key.
     */
    public static final SortComparator LIST_INDEX_ORDER = new SortComparator(24);

    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            case 0: return AppGlobals.compareValues(
                    ((TimedEntry) a).getTime(),
                    ((TimedEntry) b).getTime());
            case 1: return AppGlobals.compareValues(
                    ((ReminderNew) a).getReminderTime(),
                    ((ReminderNew) b).getReminderTime());
            // Arguments are swapped, giving descending order by reminder time string.
            case 2: return AppGlobals.compareValues(
                    ((ReminderNew) b).getReminderTimeString(),
                    ((ReminderNew) a).getReminderTimeString());
            // Kinds 3 and 4 order identically, by Integer key ascending, as do kinds 12 and 13 by
            // date.
            case 3: return AppGlobals.compareValues(
                    (Integer) ((Map.Entry) a).getKey(),
                    (Integer) ((Map.Entry) b).getKey());
            case 4: return AppGlobals.compareValues(
                    (Integer) ((Map.Entry) a).getKey(),
                    (Integer) ((Map.Entry) b).getKey());
            // Longer keys come first. Lengths are never negative, so the subtraction cannot
            // overflow.
            case 5: {
                String ak = (String) ((Map.Entry) a).getKey();
                String bk = (String) ((Map.Entry) b).getKey();
                return bk.length() - ak.length();
            }
            case 6: return AppGlobals.compareValues(
                    (Boolean) a,
                    (Boolean) b);
            case 7: return AppGlobals.compareValues(
                    ((RankedItem) a).rank,
                    ((RankedItem) b).rank);
            case 8: return AppGlobals.compareValues(
                    ((OrderedItem) a).order,
                    ((OrderedItem) b).order);
            case 9: return ((View) a).getTop() - ((View) b).getTop();
            case 10: return AppGlobals.compareValues(
                    ((RawValueItem) a).getRawValue(),
                    ((RawValueItem) b).getRawValue());
            case 11: return ((PositionedItem) a).position - ((PositionedItem) b).position;
            case 12: return AppGlobals.compareValues(
                    ((Water) a).getDate(),
                    ((Water) b).getDate());
            case 13: return AppGlobals.compareValues(
                    ((Water) a).getDate(),
                    ((Water) b).getDate());
            case 14: return AppGlobals.compareValues(
                    (Integer) ((AnyPair) a).getFirst(),
                    (Integer) ((AnyPair) b).getFirst());
            // Case-insensitive, so "apple" and "Apple" compare as equal.
            case 15: return String.CASE_INSENSITIVE_ORDER.compare(
                    ((DrinkFilterItem) a).getLabel(),
                    ((DrinkFilterItem) b).getLabel());
            // Arguments are swapped, giving the largest amount first.
            case 16: return AppGlobals.compareValues(
                    ((Water) b).getAmount(),
                    ((Water) a).getAmount());
            case 17: return AppGlobals.compareValues(
                    ((PathEntry) a).getCanonicalPath(),
                    ((PathEntry) b).getCanonicalPath());
            // The result is the same ordering as kind 20, by scope URI.
            case 18: {
                Scope sa = (Scope) a;
                Scope sb = (Scope) b;
                Parcelable.Creator<GoogleSignInAccount> creator = GoogleSignInAccount.CREATOR;
                return sa.getScopeUri().compareTo(sb.getScopeUri());
            }
            // Orders by name, then by version for equal names. Long.compare avoids overflow on the
            // versions.
            case 19: {
                Feature fa = (Feature) a;
                Feature fb = (Feature) b;
                return !fa.getName().equals(fb.getName())
                        ? fa.getName().compareTo(fb.getName())
                        : Long.compare(fa.getVersion(), fb.getVersion());
            }
            case 20: {
                Scope sa = (Scope) a;
                Scope sb = (Scope) b;
                return sa.getScopeUri().compareTo(sb.getScopeUri());
            }
            case 21: {
                Map.Entry ea = (Map.Entry) a;
                Map.Entry eb = (Map.Entry) b;
                zzv textDefaults = TextRecognitionConfig.defaults;
                return ((Integer) ea.getValue()).compareTo((Integer) eb.getValue());
            }
            // Unboxing throws NullPointerException on a null element.
            case 22: return Long.compare((Long) a, (Long) b);
            // Orders by activity type, then transition type, both ascending. The result is always
            // -1, 0 or 1.
            case 23: {
                ActivityTransition aa = (ActivityTransition) a;
                ActivityTransition ab = (ActivityTransition) b;
                PreconditionUtils.checkNotNull(aa);
                PreconditionUtils.checkNotNull(ab);
                int at = aa.getActivityType();
                int bt = ab.getActivityType();
                if (at != bt) return at < bt ? -1 : 1;
                int act = aa.getTransitionType();
                int bct = ab.getTransitionType();
                return act == bct ? 0 : (act < bct ? -1 : 1);
            }
            default: return AdConfiguration.keyOrder.indexOf((String) a) - AdConfiguration.keyOrder.indexOf((String) b);
        }
    }
}
