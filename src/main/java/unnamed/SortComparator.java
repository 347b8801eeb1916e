/*
 * One Comparator class whose kind, fixed at construction, picks an ordering in a switch on every
 * compare call. The orderings cover reminders, map entries, booleans, views, cup types, water
 * records, pairs, filter items, scopes, features, longs and activity transitions. Kinds 18, 19 and
 * 22 have shared instances.
 */
package unnamed;

import android.os.Parcelable;
import android.view.View;

import com.ralvotia.waterminder.common.model.water.Water;
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderNew;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.ActivityTransition;

import java.util.Comparator;
import java.util.Map;

import kotlin.comparisons.ComparisonsKt;

/**
 * The ordering is chosen by kind. The kinds of R8-merged library comparators (0, 7, 8, 11, 17, 21
 * and the key-order default) are left to their libraries; an unknown kind throws. Casts throw
 * ClassCastException when the elements do not match the kind.
 */
public final class SortComparator implements Comparator {
    public static final SortComparator SCOPE_URI_ORDER = new SortComparator(18);
    public static final SortComparator FEATURE_ORDER = new SortComparator(19);
    public static final SortComparator LONG_ORDER = new SortComparator(22);

    /**
     * Not checked in the constructor, so a kind with no case fails only on the first compare.
     */
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            // Ascending by reminder time; compareValues places a null before any non-null value.
            case 1: return ComparisonsKt.compareValues(
                    ((ReminderNew) a).getReminderTime(),
                    ((ReminderNew) b).getReminderTime());
            // b comes before a, so this is descending, comparing time strings as text.
            case 2: return ComparisonsKt.compareValues(
                    ((ReminderNew) b).getReminderTimeString(),
                    ((ReminderNew) a).getReminderTimeString());
            // Kinds 3 and 4 are identical: ascending by the Integer key.
            case 3: return ComparisonsKt.compareValues(
                    (Integer) ((Map.Entry) a).getKey(),
                    (Integer) ((Map.Entry) b).getKey());
            case 4: return ComparisonsKt.compareValues(
                    (Integer) ((Map.Entry) a).getKey(),
                    (Integer) ((Map.Entry) b).getKey());
            // Longer keys come first: keys "ab" and "abc" give 3 - 2 = 1, so "abc" sorts ahead,
            // and keys of equal length tie at 0.
            case 5: {
                String ak = (String) ((Map.Entry) a).getKey();
                String bk = (String) ((Map.Entry) b).getKey();
                return bk.length() - ak.length();
            }
            case 6: return ComparisonsKt.compareValues(
                    (Boolean) a,
                    (Boolean) b);
            // Ascending by top edge: tops 10 and 40 give -30, so the view at 10 comes first.
            case 9: return ((View) a).getTop() - ((View) b).getTop();
            // Cup groups, by the cup type's raw value.
            case 10: return ComparisonsKt.compareValues(
                    ((CupType) a).getRawValue(),
                    ((CupType) b).getRawValue());
            // Kinds 12 and 13 are identical: ascending by each record's date.
            case 12: return ComparisonsKt.compareValues(
                    ((Water) a).getDate(),
                    ((Water) b).getDate());
            case 13: return ComparisonsKt.compareValues(
                    ((Water) a).getDate(),
                    ((Water) b).getDate());
            case 14: return ComparisonsKt.compareValues(
                    (Integer) ((AnyPair) a).getFirst(),
                    (Integer) ((AnyPair) b).getFirst());
            case 15: return String.CASE_INSENSITIVE_ORDER.compare(
                    ((DrinkFilterItem) a).getLabel(),
                    ((DrinkFilterItem) b).getLabel());
            // b comes before a, so the largest amount sorts first.
            case 16: return ComparisonsKt.compareValues(
                    ((Water) b).getAmount(),
                    ((Water) a).getAmount());
            // Orders like kind 20, by scope URI. Reading GoogleSignInAccount.CREATOR only makes
            // the JVM initialize that class if needed and does not affect the result.
            case 18: {
                Scope sa = (Scope) a;
                Scope sb = (Scope) b;
                Parcelable.Creator<GoogleSignInAccount> creator = GoogleSignInAccount.CREATOR;
                return sa.getScopeUri().compareTo(sb.getScopeUri());
            }
            case 19: {
                Feature fa = (Feature) a;
                Feature fb = (Feature) b;
                // Name decides first, and only equal names compare by version, so the same name at
                // versions 1 and 2 gives -1.
                return !fa.getName().equals(fb.getName())
                        ? fa.getName().compareTo(fb.getName())
                        : Long.compare(fa.getVersion(), fb.getVersion());
            }
            case 20: {
                Scope sa = (Scope) a;
                Scope sb = (Scope) b;
                return sa.getScopeUri().compareTo(sb.getScopeUri());
            }
            case 22: return Long.compare((Long) a, (Long) b);
            case 23: {
                ActivityTransition aa = (ActivityTransition) a;
                ActivityTransition ab = (ActivityTransition) b;
                Preconditions.checkNotNull(aa);
                Preconditions.checkNotNull(ab);
                int at = aa.getActivityType();
                int bt = ab.getActivityType();
                // Activity type decides first, and equal types fall through to the transition
                // type; the result is always -1, 0 or 1.
                if (at != bt) return at < bt ? -1 : 1;
                int act = aa.getTransitionType();
                int bct = ab.getTransitionType();
                return act == bct ? 0 : (act < bct ? -1 : 1);
            }
            // Every kind without a case arrives here, including 0, 7, 8, 11, 17 and 21.
            default: throw new IllegalStateException("No ordering for kind " + kind);
        }
    }
}
