/*
 * Static helpers that each make one setter call on an Android builder passed in by the caller,
 * changing it in place and returning nothing. The two flag helpers fix the value (bounds-for-width
 * off, the has-property list filter on), and the others forward their arguments unchanged.
 */
package unnamed;

import android.app.appsearch.SearchSpec;
import android.app.job.JobInfo;
import android.text.StaticLayout;

import java.util.Collection;

public abstract class BuilderSetters {
    public static void disableBoundsForWidth(StaticLayout.Builder builder) {
        builder.setUseBoundsForWidth(false);
    }

    public static void enableListFilterHasProperty(SearchSpec.Builder builder) {
        builder.setListFilterHasPropertyFunctionEnabled(true);
    }

    public static void setSearchLogTag(SearchSpec.Builder builder, String str) {
        builder.setSearchSourceLogTag(str);
    }

    public static void addFilterProperties(SearchSpec.Builder searchSpecBuilder, String str, Collection collection) {
        searchSpecBuilder.addFilterProperties(str, collection);
    }

    public static void setTraceTag(JobInfo.Builder builder, String str) {
        builder.setTraceTag(str);
    }
}
