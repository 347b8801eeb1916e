/*
 * Migrates a stored settings JSON string to a newer layout. migrateSettingsJson parses the text
 * and shortens the startTime and endTime date-times to hours and minutes. It rewrites numeric
 * intervalTime, summaryNotification and weekday values as strings, drops dayStartAt and serializes
 * the result. Blank or unparseable text comes back unchanged. The time helpers only touch a key
 * holding a JSON string and leave it alone when its value doesn't fit. convertShortTimeToFullDate
 * goes the other way, from a short time to a full date-time.
 */
package unnamed;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.ralvotia.waterminder.common.util.WaterUtils;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class SettingsJsonHelper {
    public static final List excludedSettingKeys = CollectionsKt.listOf(new String[]{"waterLevelSettings", "caffeineIntakeLimit", "nutrientTrackingStartDate", "remindersTextFilterType"});

    public static JsonObject parseJsonObject(String text) {
        // Blank text, including an all-whitespace string, returns null without parsing.
        if (StringsKt.isBlank(text)) {
            return null;
        }
        try {
            // Parse errors and a top level that is not an object both end in the catch and return
            // null.
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (Exception e) {
            return null;
        }
    }

    public static String getStringValue(JsonObject jsonObject, String key) {
        JsonElement element = jsonObject.get(key);
        // Only JSON strings count; a number or boolean under the key returns null, so callers
        // leave it alone.
        if (element != null && (element instanceof JsonPrimitive)) {
            JsonPrimitive value = element.getAsJsonPrimitive();
            if (value.isString()) {
                return element.getAsString();
            }
        }
        return null;
    }

    public static void convertShortTimeToFullDate(JsonObject settings, String key) {
        String stringValue = getStringValue(settings, key);
        if (stringValue != null) {
            String trimmed = StringsKt.trim((CharSequence) stringValue).toString();
            // For example, " 7:30 " trims to "7:30", four characters with a colon, and gets a
            // fixed date prefix plus ":00" seconds; longer text or text without a colon is kept.
            if (trimmed != null && trimmed.length() <= 5 && trimmed.indexOf(':') >= 0) {
                String fullDateStart = "2022-01-20 " + trimmed + ":00";
                JsonPrimitive primitive = new JsonPrimitive(fullDateStart);
                settings.add(key, primitive);
            }
        }
    }

    public static void convertDateToShortTime(JsonObject settings, String key) {
        String stringValue = getStringValue(settings, key);
        if (stringValue != null) {
            String trimmed = StringsKt.trim((CharSequence) stringValue).toString();
            // Values of five characters or fewer, such as "07:30", are taken as already short and
            // kept.
            if (trimmed != null && trimmed.length() > 5) {
                Date parsedDate = WaterUtils.parseDateTime(trimmed);
                if (parsedDate != null) {
                    String formattedDate = WaterUtils.formatDateTime(parsedDate);
                    // Keeps characters 11 to 15 of the formatted text, which are the hours and
                    // minutes when the text has the date, space, time shape that
                    // convertShortTimeToFullDate builds.
                    if (formattedDate.length() >= 16) {
                        String shortTime = formattedDate.substring(11, 16);
                        JsonPrimitive primitive = new JsonPrimitive(shortTime);
                        settings.add(key, primitive);
                    }
                }
            }
        }
    }

    public static String migrateSettingsJson(String settingsJson) {
        JsonObject jsonObject = parseJsonObject(settingsJson);
        if (jsonObject == null) {
            return settingsJson;
        }
        
        JsonObject members = jsonObject;
        convertDateToShortTime(jsonObject, "startTime");
        convertDateToShortTime(jsonObject, "endTime");
        
        JsonElement intervalTimeElement = jsonObject.get("intervalTime");
        Number intervalTimeNumber = null;
        if (intervalTimeElement != null && (intervalTimeElement instanceof JsonPrimitive) && (intervalTimeElement.getAsJsonPrimitive().isNumber())) {
            // getAsInt drops any fraction, so 30.5 is read as 30.
            intervalTimeNumber = intervalTimeElement.getAsInt();
        }
        if (intervalTimeNumber != null) {
            int interval = intervalTimeNumber.intValue();
            // Only numeric values are mapped, so a second run sees the string written here and
            // skips it. The number passes through ReminderInterval.fromValue before it is stored.
            int intervalValue = ReminderInterval.Companion.fromValue(interval).getIntervalValue$app();
            members.add("intervalTime", new JsonPrimitive(String.valueOf(intervalValue)));
        }
        
        JsonElement summaryNotificationElement = jsonObject.get("summaryNotification");
        Number summaryNumber = null;
        if (summaryNotificationElement != null && (summaryNotificationElement instanceof JsonPrimitive) && (summaryNotificationElement.getAsJsonPrimitive().isNumber())) {
            summaryNumber = summaryNotificationElement.getAsInt();
        }
        if (summaryNumber != null) {
            int summaryVal = summaryNumber.intValue();
            // Same number, stored as text: 1 becomes "1".
            members.add("summaryNotification", new JsonPrimitive(String.valueOf(summaryVal)));
        }
        
        JsonElement weekDaysElement = jsonObject.get("weekDaysToInclude");
        JsonArray weekDaysArray = null;
        if (weekDaysElement != null && (weekDaysElement instanceof JsonArray)) {
            weekDaysArray = weekDaysElement.getAsJsonArray();
        }
        
        if (weekDaysArray != null) {
            JsonArray elements = weekDaysArray;
            // Only rewrite the days when at least one entry is numeric
            boolean hasNumber = false;
            // A single number turns on the rewrite; an all-string array counts as already migrated
            // and is kept.
            if (elements.isEmpty()) {
                hasNumber = false;
            } else {
                Iterator it = elements.iterator();
                while (it.hasNext()) {
                    JsonElement el = (JsonElement) it.next();
                    el.getClass();
                    if (el instanceof JsonPrimitive && el.getAsJsonPrimitive().isNumber()) {
                        hasNumber = true;
                        break;
                    }
                }
            }
            if (hasNumber) {
                JsonArray newDays = new JsonArray();
                Iterator it = elements.iterator();
                while (it.hasNext()) {
                    JsonElement el = (JsonElement) it.next();
                    el.getClass();
                    Number num = null;
                    if (el instanceof JsonPrimitive && el.getAsJsonPrimitive().isNumber()) {
                        num = el.getAsInt();
                    }
                    if (num != null) {
                        int dayInt = num.intValue();
                        // Zero-based days 0 to 6 become one-based strings: [0, 6, 9, "3"] gives
                        // ["1", "7"], dropping the out-of-range 9 and the string entry.
                        if (dayInt >= 0 && dayInt < 7) {
                            String daysStr = String.valueOf(num.intValue() + 1);
                            newDays.add(daysStr == null ? JsonNull.INSTANCE : new JsonPrimitive(daysStr));
                        }
                    }
                }
                // If no entry was in range, the old array stays in place.
                if (newDays.size() > 0) {
                    members.add("weekDaysToInclude", newDays);
                }
            }
        }
        
        // dayStartAt is removed whenever it is present, whatever its value.
        JsonElement dayStartAtElement = members.remove("dayStartAt");
        // Serialized in Gson's compact form.
        return jsonObject.toString();
    }
}
