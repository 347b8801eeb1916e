/*
 * Converts CaffeineTotal objects to and from AppFunctionData documents tagged with the
 * CaffeineTotal type name. Writing puts the four fields under fixed property names, and reading
 * looks up the same names to rebuild the object, so the names in both methods must stay in step.
 * The builder and spec overrides just forward to the interface's default methods.
 */
package com.ralvotia.waterminder.appfunctions.caffeine;

import unnamed.AppFunctionDocumentBuilder;
import androidx.appfunctions.AppFunctionData;
import unnamed.AppFunctionSerializer;

public final class $CaffeineTotalFactory implements AppFunctionSerializer {
    public static final int $stable = 0;

    @Override
    public final AppFunctionData toAppFunctionData(Object value) {
        return toAppFunctionData((CaffeineTotal) value);
    }

    @Override
    public final AppFunctionDocumentBuilder getAppFunctionDataBuilder(String typeName) {
        return AppFunctionSerializer.super.getAppFunctionDataBuilder(typeName);
    }

    @Override
    public final AppFunctionData getAppFunctionDataWithSpec(AppFunctionData result, String typeName) {
        return AppFunctionSerializer.super.getAppFunctionDataWithSpec(result, typeName);
    }

    @Override
    public final CaffeineTotal fromAppFunctionData(AppFunctionData document) {
        // Gets the document paired with the CaffeineTotal type name, the same name that
        // toAppFunctionData builds with.
        AppFunctionData documentWithSpec = AppFunctionSerializer.super.getAppFunctionDataWithSpec(document,
                "com.ralvotia.waterminder.appfunctions.caffeine.CaffeineTotal");
        String dateOrNull = documentWithSpec.getString("date");
        // Every property is required and checked in the order date, dateLabel, totalMilligrams,
        // coachingMessage; the first missing one throws, and because all four share one message it
        // does not say which property was missing.
        if (dateOrNull == null) {
            throw new IllegalStateException("Required value was null.");
        }
        String date = dateOrNull;
        String dateLabelOrNull = documentWithSpec.getString("dateLabel");
        if (dateLabelOrNull != null) {
            String dateLabel = dateLabelOrNull;
            Number totalOrNull = documentWithSpec.getDouble("totalMilligrams");
            if (totalOrNull != null) {
                double totalMilligrams = totalOrNull.doubleValue();
                String messageOrNull = documentWithSpec.getString("coachingMessage");
                if (messageOrNull != null) {
                    String coachingMessage = messageOrNull;
                    return new CaffeineTotal(date, dateLabel, totalMilligrams, coachingMessage);
                }
                throw new IllegalStateException("Required value was null.");
            }
            throw new IllegalStateException("Required value was null.");
        }
        throw new IllegalStateException("Required value was null.");
    }

    public final AppFunctionData toAppFunctionData(CaffeineTotal document) {
        AppFunctionDocumentBuilder builder = AppFunctionSerializer.super.getAppFunctionDataBuilder(
                "com.ralvotia.waterminder.appfunctions.caffeine.CaffeineTotal");
        builder.putString("date", document.getDate());
        builder.putString("dateLabel", document.getDateLabel());
        // putDouble takes the value before the property name, unlike putString.
        builder.putDouble(document.getTotalMilligrams(), "totalMilligrams");
        builder.putString("coachingMessage", document.getCoachingMessage());
        return builder.build();
    }
}
