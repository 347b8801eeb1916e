package com.ralvotia.waterminder.vo;

import enums.EntryList;
import enums.EntryLists;

/**
 * Languages with their two-letter ISO 639-1 codes. For example, German gives rawValue "de".
 */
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
    Dutch("nl");

    /**
     * Built once from values(), in declaration order.
     */
    private static final EntryList<SystemLanguageCode> $ENTRIES = EntryLists.of(values());

    private final String rawValue;

    private SystemLanguageCode(String rawValue) {
        this.rawValue = rawValue;
    }

    public static EntryList<SystemLanguageCode> getEntries() {
        return $ENTRIES;
    }

    public final String getRawValue() {
        return this.rawValue;
    }
}
