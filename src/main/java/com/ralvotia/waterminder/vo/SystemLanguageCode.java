/*
 * Lists the app's supported languages, each carrying its two-letter code, for example Spanish with
 * "es" and Arabic with "ar".
 */
package com.ralvotia.waterminder.vo;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SystemLanguageCode {
    english("en"),
    Japanease("ja"),
    Spanish("es"),
    French("fr"),
    Russian("ru"),
    German("de"),
    Korean("ko"),
    Turkish("tr"),
    Italian("it"),
    Polish("pl"),
    Chinese("zh"),
    Portuguese("pt"),
    Dutch("nl"),
    Arabic("ar");

    /**
     * Built once from values() when the class loads, then returned unchanged by getEntries.
     */
    private static final EnumEntries<SystemLanguageCode> $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * The code string given to each constant, returned as-is by getRawValue.
     */
    private final String rawValue;

    private SystemLanguageCode(String rawValue) {
        this.rawValue = rawValue;
    }

    public static EnumEntries<SystemLanguageCode> getEntries() {
        return $ENTRIES;
    }

    public final String getRawValue() {
        return this.rawValue;
    }
}
