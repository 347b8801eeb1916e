/*
 * Captures the state and content of an onboarding pager page and renders them when invoked as a
 * three-argument composable lambda. Kind 0 renders inside a BoxWithConstraints scope and kind 1
 * inside a Column scope. The three invoke arguments are cast to the scope, the Composer and the
 * Integer changed flags.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

public final class PagerScopeLambda implements Lambda3 {
    public final int kind;
    public final ValueListView contentFirst;
    /**
     * Holds the second list for kind 0 but the IndexedList for kind 1, which invoke casts back.
     * The two list fields swap roles between the constructors.
     */
    public final ValueListView contentLast;
    public final boolean contentSecond;
    public final boolean enabled;
    public final MutableIntState expanded;
    public final PagerState pagerState;
    public final MutableState selectedPage;

    public PagerScopeLambda(MutableState mutableState, ValueListView valueListView, PagerState pagerState, boolean z, MutableIntState mutableIntState, ValueListView valueListView2, boolean z2) {
        this.kind = 0;
        this.selectedPage = mutableState;
        this.contentFirst = valueListView;
        this.pagerState = pagerState;
        this.enabled = z;
        this.expanded = mutableIntState;
        this.contentLast = valueListView2;
        this.contentSecond = z2;
    }

    /**
     * Kind 1 constructor: the IndexedList goes into contentLast and the plain list into
     * contentFirst. Each target function still receives the lists in the order of its own
     * parameters.
     */
    public PagerScopeLambda(MutableState mutableState, IndexedList indexedList, PagerState pagerState, boolean z, MutableIntState mutableIntState, ValueListView valueListView, boolean z2) {
        this.kind = 1;
        this.selectedPage = mutableState;
        this.contentLast = indexedList;
        this.pagerState = pagerState;
        this.enabled = z;
        this.expanded = mutableIntState;
        this.contentFirst = valueListView;
        this.contentSecond = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                return OnboardingEasyTrackingPageViewKt.boxWithConstraintsContent(this.selectedPage, this.contentFirst, this.pagerState, this.enabled, this.expanded, this.contentLast, this.contentSecond, (BoxWithConstraintsScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            // Any kind other than 0 takes this branch. Only the kind-1 constructor ensures that
            // contentLast holds an IndexedList.
            default:
                return OnboardingEasyTrackingPageViewKt.columnContent(this.selectedPage, (IndexedList) this.contentLast, this.pagerState, this.enabled, this.expanded, this.contentFirst, this.contentSecond, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
