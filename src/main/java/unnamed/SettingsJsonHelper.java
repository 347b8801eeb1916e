package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import com.ralvotia.waterminder.common.util.WaterUtils;

/**
 * Helpers that read settings JSON and rewrite older value formats into the current ones.
 */
public abstract class SettingsJsonHelper {
    public static final List excludedSettingKeys = ListUtils2.listOf(new String[]{"waterLevelSettings", "caffeineIntakeLimit", "nutrientTrackingStartDate", "remindersTextFilterType"});

    /**
     * Returns null for blank text and for any exception raised while parsing or converting to an
     * object, including input that is not a JSON object.
     */
    public static JsonObject2 parseJsonObject(String text) {
        if (StringExtensions.isBlank(text)) {
            return null;
        }
        try {
            return ByteConverter.parse(text).getAsJsonObject();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Gives a value only for a string primitive. Missing keys, numbers, booleans, arrays and
     * objects all give null.
     */
    public static String getStringValue(JsonObject2 jsonObject, String key) {
        JsonElement2 element = jsonObject.get(key);
        if (element != null && (element instanceof JsonPrimitive2)) {
            Object value = element.getAsJsonPrimitive().value;
            if (value instanceof String) {
                return element.getAsString();
            }
        }
        return null;
    }

    /**
     * Only a trimmed value of at most 5 characters that contains ':' is rewritten. "08:30" becomes
     * the fixed date prefix plus " 08:30:00". Longer values stay unchanged.
     */
    public static void convertShortTimeToFullDate(JsonObject2 settings, String key) {
        String stringValue = getStringValue(settings, key);
        if (stringValue != null) {
            String trimmed = StringExtensions.trim(stringValue).toString();
            if (trimmed != null && trimmed.length() <= 5 && StringExtensions.contains(trimmed, ':')) {
                String fullDateStart = StringFormatter.concat("2022-01-20 ", trimmed, ":00");
                JsonPrimitive2 primitive = new JsonPrimitive2(fullDateStart);
                settings.members.put(key, primitive);
            }
        }
    }

    /**
     * Keeps characters 11 to 15 of the formatted date. If that text starts with a 10-character
     * date and a space, this is the HH:mm part. Unparsable values and formatted text shorter than
     * 16 characters leave the key unchanged.
     */
    public static void convertDateToShortTime(JsonObject2 settings, String key) {
        String stringValue = getStringValue(settings, key);
        if (stringValue != null) {
            String trimmed = StringExtensions.trim(stringValue).toString();
            if (trimmed != null && trimmed.length() > 5) {
                Date parsedDate = WaterUtils.parseDateTime(trimmed);
                if (parsedDate != null) {
                    String formattedDate = WaterUtils.formatDateTime(parsedDate);
                    if (formattedDate.length() >= 16) {
                        String shortTime = formattedDate.substring(11, 16);
                        JsonPrimitive2 primitive = new JsonPrimitive2(shortTime);
                        settings.members.put(key, primitive);
                    }
                }
            }
        }
    }

    /**
     * Rewrites start/end times to short times, numeric intervalTime and summaryNotification to
     * strings, and 0-based week days to 1-based strings, then drops dayStartAt. Input that is not
     * a JSON object is returned exactly as given.
     */
    public static String migrateSettingsJson(String settingsJson) {
        JsonObject2 jsonObject = parseJsonObject(settingsJson);
        if (jsonObject == null) {
            return settingsJson;
        }
        
        LinkedMap members = jsonObject.members;
        convertDateToShortTime(jsonObject, "startTime");
        convertDateToShortTime(jsonObject, "endTime");
        
        JsonElement2 intervalTimeElement = jsonObject.get("intervalTime");
        Number intervalTimeNumber = null;
        if (intervalTimeElement != null && (intervalTimeElement instanceof JsonPrimitive2) && (intervalTimeElement.getAsJsonPrimitive().value instanceof Number)) {
            intervalTimeNumber = intervalTimeElement.getAsInt();
        }
        if (intervalTimeNumber != null) {
            int interval = intervalTimeNumber.intValue();
            // A numeric interval is mapped through ReminderInterval before being stored as a
            // string. An interval already stored as a string is left as it is.
            int intervalValue = ReminderInterval.Companion.fromValue(interval).getIntervalValue$app();
            members.put("intervalTime", new JsonPrimitive2(String.valueOf(intervalValue)));
        }
        
        JsonElement2 summaryNotificationElement = jsonObject.get("summaryNotification");
        Number summaryNumber = null;
        if (summaryNotificationElement != null && (summaryNotificationElement instanceof JsonPrimitive2) && (summaryNotificationElement.getAsJsonPrimitive().value instanceof Number)) {
            summaryNumber = summaryNotificationElement.getAsInt();
        }
        if (summaryNumber != null) {
            int summaryVal = summaryNumber.intValue();
            // Same number, stored as a string, so running the migration again skips this key.
            members.put("summaryNotification", new JsonPrimitive2(String.valueOf(summaryVal)));
        }
        
        JsonElement2 weekDaysElement = jsonObject.get("weekDaysToInclude");
        JsonArray2 weekDaysArray = null;
        if (weekDaysElement != null && (weekDaysElement instanceof JsonArray2)) {
            weekDaysArray = weekDaysElement.getAsJsonArray();
        }
        
        if (weekDaysArray != null) {
            ArrayList elements = weekDaysArray.elements;
            // Only rewrite the days when at least one entry is numeric
            boolean hasNumber = false;
            // An empty array counts as having no numbers and stays as it is.
            if (elements instanceof Collection && elements.isEmpty()) {
                hasNumber = false;
            } else {
                Iterator it = elements.iterator();
                while (it.hasNext()) {
                    JsonElement2 el = (JsonElement2) it.next();
                    el.getClass();
                    if (el instanceof JsonPrimitive2 && el.getAsJsonPrimitive().value instanceof Number) {
                        hasNumber = true;
                        break;
                    }
                }
            }
            if (hasNumber) {
                JsonArray2 newDays = new JsonArray2();
                Iterator it = elements.iterator();
                while (it.hasNext()) {
                    JsonElement2 el = (JsonElement2) it.next();
                    el.getClass();
                    Number num = null;
                    if (el instanceof JsonPrimitive2 && el.getAsJsonPrimitive().value instanceof Number) {
                        num = el.getAsInt();
                    }
                    if (num != null) {
                        int dayInt = num.intValue();
                        // Only 0 to 6 are kept, each shifted up by one. [0, 6, 7, "x"] becomes
                        // ["1", "7"].
                        if (dayInt >= 0 && dayInt < 7) {
                            String daysStr = String.valueOf(num.intValue() + 1);
                            newDays.elements.add(daysStr == null ? JsonNull2.INSTANCE : new JsonPrimitive2(daysStr));
                        }
                    }
                }
                // If no entry was in range, the original array is kept rather than replaced with
                // an empty one.
                if (newDays.elements.size() > 0) {
                    members.put("weekDaysToInclude", newDays);
                }
            }
        }
        
        // dayStartAt is dropped whether or not any other key changed.
        JsonElement2 dayStartAtElement = (JsonElement2) members.remove("dayStartAt");
        // members is the object's own map, so every edit above appears in this output.
        return jsonObject.toString();
    }
}
