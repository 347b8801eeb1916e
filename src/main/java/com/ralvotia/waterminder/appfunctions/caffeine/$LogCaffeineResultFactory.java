/*
 * Converts LogCaffeineResult objects to and from AppFunctionData documents tagged with the
 * LogCaffeineResult type name. toAppFunctionData writes the two amounts, the date label and the
 * coaching message under fixed property names. fromAppFunctionData reads those same names back, so
 * a renamed property must change in both places. The builder and spec overrides only forward to
 * the interface defaults.
 */
package com.ralvotia.waterminder.appfunctions.caffeine;

import unnamed.AppFunctionDocumentBuilder;
import androidx.appfunctions.AppFunctionData;
import unnamed.AppFunctionSerializer;

public final class $LogCaffeineResultFactory implements AppFunctionSerializer {
    public static final int $stable = 0;

    @Override
    public final AppFunctionData toAppFunctionData(Object value) {
        return toAppFunctionData((LogCaffeineResult) value);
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
    public final LogCaffeineResult fromAppFunctionData(AppFunctionData document) {
        // Gets the document paired with the LogCaffeineResult type name, matching the name used
        // when the document is built.
        AppFunctionData documentWithSpec = AppFunctionSerializer.super.getAppFunctionDataWithSpec(document,
                "com.ralvotia.waterminder.appfunctions.caffeine.LogCaffeineResult");
        Number caffeineOrNull = documentWithSpec.getDouble("caffeineLogged");
        // caffeineLogged, dateLabel, dayCaffeineTotal and coachingMessage are all required and are
        // checked in that order; the first missing one throws, with the same message as the
        // others.
        if (caffeineOrNull != null) {
            double caffeineLogged = caffeineOrNull.doubleValue();
            String dateLabelOrNull = documentWithSpec.getString("dateLabel");
            if (dateLabelOrNull != null) {
                String dateLabel = dateLabelOrNull;
                Number dayTotalOrNull = documentWithSpec.getDouble("dayCaffeineTotal");
                if (dayTotalOrNull != null) {
                    double dayCaffeineTotal = dayTotalOrNull.doubleValue();
                    String messageOrNull = documentWithSpec.getString("coachingMessage");
                    if (messageOrNull != null) {
                        String coachingMessage = messageOrNull;
                        // The constructor takes both doubles before the strings, so its argument
                        // order differs from the order in which the values are read here.
                        return new LogCaffeineResult(caffeineLogged, dayCaffeineTotal, dateLabel, coachingMessage);
                    }
                    throw new IllegalStateException("Required value was null.");
                }
                throw new IllegalStateException("Required value was null.");
            }
            throw new IllegalStateException("Required value was null.");
        }
        throw new IllegalStateException("Required value was null.");
    }

    public final AppFunctionData toAppFunctionData(LogCaffeineResult document) {
        AppFunctionDocumentBuilder builder = AppFunctionSerializer.super.getAppFunctionDataBuilder(
                "com.ralvotia.waterminder.appfunctions.caffeine.LogCaffeineResult");
        // putDouble takes the value first and the property name second.
        builder.putDouble(document.getCaffeineLogged(), "caffeineLogged");
        builder.putString("dateLabel", document.getDateLabel());
        builder.putDouble(document.getDayCaffeineTotal(), "dayCaffeineTotal");
        builder.putString("coachingMessage", document.getCoachingMessage());
        return builder.build();
    }
}
