/*
 * Holds one editable reminder text entry as a mutable object and builds a fixed catalogue of
 * default entries. Values enter either through the twelve-argument constructor, which rejects null
 * Dates and Strings, or through the masking constructor, which first swaps in a default for each
 * argument whose bit is set and then delegates to it. The getters and setters read and write the
 * twelve fields directly. The setters for reference fields repeat the constructor's null check, so
 * those fields stay non-null for the object's whole life. The Companion's defaultReminderText
 * builds a new list of 79 entries on each call, grouped by NotificationMessageType, and gives each
 * entry its own uniqueId.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.reminders.reminderMessage.models;

import java.util.Date;
import java.util.List;

import unnamed.NotificationMessageType;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;
import unnamed.ReminderMessage;

/**
 * Instances are mutable and have no synchronization, so an object shared between threads needs
 * outside coordination. Every Date and String field is non-null from construction onward, because
 * each path that writes one runs a null check first. The primitive fields take any value.
 */
public final class ReminderTextModel {
    /**
     * Single shared instance through which callers reach defaultReminderText, as
     * ReminderTextModel.Companion.defaultReminderText(). It is created once when the class
     * initializes. The null argument fills the marker parameter, which the Companion constructor
     * ignores.
     */
    public static final Companion Companion = new Companion(null);
    public final static int $stable = 8;

    /**
     * The four boolean flags are plain stored values. Both the no-argument constructor and every
     * default entry set them to false. Their setters overwrite them with no checks and no effect
     * on any other field.
     */
    private boolean isActive;
    private boolean isArchived;
    private boolean isCloudKitSync;
    private boolean isCloudKitUpdate;
    /**
     * Never null after construction. The getter returns this same Date object, so a caller that
     * mutates the returned Date changes this entry's stored value too. When its mask bit is set it
     * gets a fresh Date taken at construction time.
     */
    private Date lastUpdatedDate;
    /**
     * Reminder text. Never null, but it may be empty: the masking constructor's default for it is
     * "". In defaultReminderText it always comes from a ReminderMessage raw value.
     */
    private String message;
    /**
     * Stored as given, with no range check, so negative, NaN or very large values are kept. It
     * defaults to 0.0. Among the default entries, only some BELOW_WATER_LEVEL ones set it, to 1.0
     * or 50.0.
     */
    private double minimumRequiredPercent;
    /**
     * Never null. When its mask bit is set it becomes the fixed default title string. Every entry
     * from defaultReminderText gets that default, because all of them set bit 128.
     */
    private String reminderTitle;
    /**
     * Position value kept as given, with no bounds or uniqueness check. Every entry from
     * defaultReminderText has 0 here, so these entries cannot be told apart by this field until a
     * caller sets it.
     */
    private int sortedIndex;
    /**
     * Second Date field, with the same non-null rule and the same shared-reference behavior as
     * lastUpdatedDate. When both mask bits are set, each gets its own new Date, read one after the
     * other, so the two can differ by a few milliseconds.
     */
    private Date timeStamp;
    /**
     * Holds a NotificationMessageType raw value as a plain int. Nothing in this class maps it back
     * to the enum or checks it. Its default is the BASIC raw value.
     */
    private int type;
    /**
     * Identifier string, never null. The masking constructor defaults it to "". Each default entry
     * passes a distinct literal, and only the uniqueId tells apart entries that share both a
     * message and a type.
     */
    private String uniqueId;

    /**
     * Mask 4095 sets all twelve low bits, so every argument is replaced by its default and the
     * nulls passed here are never seen. The result is four false flags and a fresh current Date
     * for both dates. The message is "", the percent 0.0, the title the fixed default string, the
     * index 0, the type NotificationMessageType.BASIC's raw value, and the uniqueId "".
     */
    public ReminderTextModel() {
        // Delegates to the masking constructor. The trailing null fills the
        // DefaultConstructorMarker slot, which that constructor never reads.
        this(false, false, false, false, null, null,
                0.0, null, 0, null, 0, null,
                4095, null);
    }

    /**
     * Takes every value directly, with no defaults. Any null Date or String argument throws
     * NullPointerException before any field is assigned, so a failed call leaves no partly built
     * object behind. Primitive arguments are stored unchecked.
     */
    public ReminderTextModel(boolean isActive, boolean isArchived, boolean isCloudKitSync, boolean isCloudKitUpdate, Date lastUpdatedDate,
                             String message, double minimumRequiredPercent, String reminderTitle,
                             int sortedIndex, Date timeStamp, int type, String uniqueId) {
        super();
        // Calling getClass on a null reference throws NullPointerException. These five calls
        // therefore act as null checks on the reference arguments, in order: lastUpdatedDate,
        // message, reminderTitle, timeStamp, uniqueId. The first null one found stops
        // construction.
        lastUpdatedDate.getClass();
        message.getClass();
        reminderTitle.getClass();
        timeStamp.getClass();
        uniqueId.getClass();
        // Assignment happens only after all five checks pass. The stored Dates are the caller's
        // own objects, so later changes the caller makes to them show up here.
        this.isActive = isActive;
        this.isArchived = isArchived;
        this.isCloudKitSync = isCloudKitSync;
        this.isCloudKitUpdate = isCloudKitUpdate;
        this.lastUpdatedDate = lastUpdatedDate;
        this.message = message;
        this.minimumRequiredPercent = minimumRequiredPercent;
        this.reminderTitle = reminderTitle;
        this.sortedIndex = sortedIndex;
        this.timeStamp = timeStamp;
        this.type = type;
        this.uniqueId = uniqueId;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public ReminderTextModel(boolean isActive, boolean isArchived, boolean isCloudKitSync, boolean isCloudKitUpdate, Date lastUpdatedDate,
                             String message, double minimumRequiredPercent, String reminderTitle,
                             int sortedIndex, Date timeStamp, int type, String uniqueId,
                             int mask, DefaultConstructorMarker marker) {
        // Bit map, lowest bit first: 1 isActive, 2 isArchived, 4 isCloudKitSync, 8
        // isCloudKitUpdate, 16 lastUpdatedDate, 32 message, 64 minimumRequiredPercent, 128
        // reminderTitle, 256 sortedIndex, 512 timeStamp, 1024 type, 2048 uniqueId. Defaults are
        // false for the flags and a new Date for each date. The message and uniqueId default to
        // "", the percent to 0.0, the title to the fixed string, the index to 0 and the type to
        // NotificationMessageType.BASIC's raw value. A null Date or String only survives if its bit is set;
        // otherwise the delegated constructor throws. The two dates get separate Date objects read
        // one after the other, so they need not be equal. Bits above 2048 have no effect.
        this((mask & 1) == 0 ? isActive : false, (mask & 2) == 0 ? isArchived : false, (mask & 4) == 0 ? isCloudKitSync : false, (mask & 8) == 0 ? isCloudKitUpdate : false, (mask & 16) != 0 ? new Date() : lastUpdatedDate,
                (mask & 32) == 0 ? message : "", (mask & 64) != 0 ? 0.0 : minimumRequiredPercent, (mask & 128) != 0 ? "WaterMinder" : reminderTitle, (mask & 256) != 0 ? 0 : sortedIndex,
                (mask & 512) != 0 ? new Date() : timeStamp, (mask & 1024) != 0 ? NotificationMessageType.BASIC.getRawValue() : type, (mask & 2048) == 0 ? uniqueId : "");
    }

    /**
     * Returns the stored Date object itself, not a copy. Changing it changes this entry.
     */
    public final Date getLastUpdatedDate() {
        return this.lastUpdatedDate;
    }

    /**
     * Never returns null, but the value may be empty when it came from the masking default.
     */
    public final String getMessage() {
        return this.message;
    }

    /**
     * Returns the raw stored value. Any range rule has to be applied by the caller.
     */
    public final double getMinimumRequiredPercent() {
        return this.minimumRequiredPercent;
    }

    /**
     * Non-null. It is the fixed default string for entries built with bit 128 set.
     */
    public final String getReminderTitle() {
        return this.reminderTitle;
    }

    /**
     * 0 for every default entry unless a caller has set it since.
     */
    public final int getSortedIndex() {
        return this.sortedIndex;
    }

    /**
     * Returns the stored Date object itself. Changes to it change this entry, as with
     * getLastUpdatedDate.
     */
    public final Date getTimeStamp() {
        return this.timeStamp;
    }

    /**
     * Raw int, compared by callers against NotificationMessageType raw values. It is not converted
     * back here.
     */
    public final int getType() {
        return this.type;
    }

    /**
     * Non-null. For default entries, the fixed literal passed in defaultReminderText.
     */
    public final String getUniqueId() {
        return this.uniqueId;
    }

    /**
     * The flag getters return the stored booleans with no derivation.
     */
    public final boolean isActive() {
        return this.isActive;
    }

    public final boolean isArchived() {
        return this.isArchived;
    }

    public final boolean isCloudKitSync() {
        return this.isCloudKitSync;
    }

    public final boolean isCloudKitUpdate() {
        return this.isCloudKitUpdate;
    }

    /**
     * The flag setters overwrite the stored value and touch no other field. The dates in
     * particular are left unchanged.
     */
    public final void setActive(boolean isActive) {
        this.isActive = isActive;
    }

    public final void setArchived(boolean isArchived) {
        this.isArchived = isArchived;
    }

    public final void setCloudKitSync(boolean isCloudKitSync) {
        this.isCloudKitSync = isCloudKitSync;
    }

    public final void setCloudKitUpdate(boolean isCloudKitUpdate) {
        this.isCloudKitUpdate = isCloudKitUpdate;
    }

    /**
     * Null check first. On null it throws and the old Date stays stored. Otherwise the given
     * object is kept by reference.
     */
    public final void setLastUpdatedDate(Date lastUpdatedDate) {
        lastUpdatedDate.getClass();
        this.lastUpdatedDate = lastUpdatedDate;
    }

    /**
     * Throws NullPointerException on null and leaves the old message in place. An empty string is
     * accepted.
     */
    public final void setMessage(String message) {
        message.getClass();
        this.message = message;
    }

    /**
     * No validation. NaN, negative values and values above 100 are all stored as given.
     */
    public final void setMinimumRequiredPercent(double minimumRequiredPercent) {
        this.minimumRequiredPercent = minimumRequiredPercent;
    }

    /**
     * Null is rejected before assignment, which keeps the non-null rule for the title.
     */
    public final void setReminderTitle(String reminderTitle) {
        reminderTitle.getClass();
        this.reminderTitle = reminderTitle;
    }

    /**
     * Any int is stored, negatives included. Nothing keeps indexes unique across entries.
     */
    public final void setSortedIndex(int index) {
        this.sortedIndex = index;
    }

    /**
     * Same null rule as the other Date setter: on null it throws before assignment and the old
     * value stays.
     */
    public final void setTimeStamp(Date timeStamp) {
        timeStamp.getClass();
        this.timeStamp = timeStamp;
    }

    /**
     * Any int is stored; nothing checks it against NotificationMessageType raw values.
     */
    public final void setType(int type) {
        this.type = type;
    }

    /**
     * Null is rejected and "" is accepted, so uniqueness across entries is up to the caller.
     */
    public final void setUniqueId(String uniqueId) {
        uniqueId.getClass();
        this.uniqueId = uniqueId;
    }

    // Nested Classes
    public static final class Companion {
        /**
         * The only real constructor. The public one below delegates to it.
         */
        private Companion() {}
        /**
         * The marker argument is ignored. It exists so the static field can create the single
         * instance.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds 79 new entries on every call, so each call returns fresh mutable objects with
         * freshly read dates. Changes to one list do not reach another. The entries run in this
         * order: 5 BASIC, 5 ADVANCED with basic messages, 24 ADVANCED, 3 ABOVE_WATER_LEVEL, 13
         * BELOW_WATER_LEVEL, 5 FIRST_WATER_LEVEL with basic messages, and 24 FIRST_WATER_LEVEL
         * with advanced messages.
         */
        public final List<ReminderTextModel> defaultReminderText() {
            // The two locals are reused for every entry. Each pair of assignments is read only by
            // the constructor call right after it, so the order of the two assignments within a
            // pair does not matter.
            int reminderType = NotificationMessageType.BASIC.getRawValue();
            String reminderMessage = ReminderMessage.BASIC_MESSAGE_1.getRawValue();
            // Mask 991 is 512+256+128+64+16+8+4+2+1, which leaves bits 32, 1024 and 2048 clear.
            // Only message, type and uniqueId are taken from the arguments. The flags become
            // false, both dates new Date objects, the percent 0.0, the title the fixed default
            // string and the index 0. The null dates and title passed here are replaced before the
            // null checks run, so they never throw.
            ReminderTextModel basic1 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "5613A83D-F17A-4CD1-9AA3-542C06452AC1", 991, null);
            // Same shape as the entry above, with the next basic message. Here the message is
            // assigned before the type, the reverse of the first entry, with no effect on the
            // result.
            reminderMessage = ReminderMessage.BASIC_MESSAGE_2.getRawValue();
            reminderType = NotificationMessageType.BASIC.getRawValue();
            ReminderTextModel basic2 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "CA7BF850-C937-478C-B456-36059117CE67", 991, null);
            reminderType = NotificationMessageType.BASIC.getRawValue();
            reminderMessage = ReminderMessage.BASIC_MESSAGE_3.getRawValue();
            ReminderTextModel basic3 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "C57663AA-C3B8-4A09-99D2-6674B56C0795", 991, null);
            reminderMessage = ReminderMessage.BASIC_MESSAGE_4.getRawValue();
            reminderType = NotificationMessageType.BASIC.getRawValue();
            ReminderTextModel basic4 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "FD72593A-0607-483C-B61E-B87486E025D6", 991, null);
            reminderMessage = ReminderMessage.BASIC_MESSAGE_5.getRawValue();
            reminderType = NotificationMessageType.BASIC.getRawValue();
            ReminderTextModel basic5 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "1DC8FFC3-0E9D-4193-BF85-397D9FA38876", 991, null);
            // From here the five basic messages repeat under the ADVANCED type. The same message
            // text therefore appears in several entries, told apart by type and uniqueId.
            reminderType = NotificationMessageType.ADVANCED.getRawValue();
            reminderMessage = ReminderMessage.BASIC_MESSAGE_1.getRawValue();
            ReminderTextModel advancedBasic1 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "484DEF0F-7271-469D-80B0-32B287FC3367", 991, null);
            reminderType = NotificationMessageType.ADVANCED.getRawValue();
            reminderMessage = ReminderMessage.BASIC_MESSAGE_2.getRawValue();
            ReminderTextModel advancedBasic2 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "896618B9-996D-4380-877A-6B6F7D7C50E2", 991, null);
            reminderType = NotificationMessageType.ADVANCED.getRawValue();
            reminderMessage = ReminderMessage.BASIC_MESSAGE_3.getRawValue();
            ReminderTextModel advancedBasic3 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "DF4BA699-B376-4B17-806D-6D0AD6D798D2", 991, null);
            reminderType = NotificationMessageType.ADVANCED.getRawValue();
            reminderMessage = ReminderMessage.BASIC_MESSAGE_4.getRawValue();
            ReminderTextModel advancedBasic4 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "4079C920-077C-46E7-AEF2-463A29502DF7", 991, null);
            reminderType = NotificationMessageType.ADVANCED.getRawValue();
            reminderMessage = ReminderMessage.BASIC_MESSAGE_5.getRawValue();
            ReminderTextModel advancedBasic5 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "ABC4D122-914A-48EC-8203-84227F5E6383", 991, null);
            // The ADVANCED_MESSAGE series begins here and runs from 1 to 24. Each entry again uses
            // mask 991, so only message, type and uniqueId are taken from the arguments.
            reminderType = NotificationMessageType.ADVANCED.getRawValue();
            reminderMessage = ReminderMessage.ADVANCED_MESSAGE_1.getRawValue();
            ReminderTextModel advanced1 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "6BFA6F01-B59D-41DF-BC2F-F5E98F08450F", 991, null);
            reminderType = NotificationMessageType.ADVANCED.getRawValue();
            reminderMessage = ReminderMessage.ADVANCED_MESSAGE_2.getRawValue();
            ReminderTextModel advanced2 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "042BEAC4-84B4-4814-9853-6685DEC25FA8", 991, null);
            reminderType = NotificationMessageType.ADVANCED.getRawValue();
            reminderMessage = ReminderMessage.ADVANCED_MESSAGE_3.getRawValue();
            ReminderTextModel advanced3 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "85AC4F79-D554-4990-940F-E479DC0CFC05", 991, null);
            reminderType = NotificationMessageType.ADVANCED.getRawValue();
            reminderMessage = ReminderMessage.ADVANCED_MESSAGE_4.getRawValue();
            ReminderTextModel advanced4 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "3940C432-2FC4-4FEB-8EB8-66CC7699419C", 991, null);
            reminderType = NotificationMessageType.ADVANCED.getRawValue();
            reminderMessage = ReminderMessage.ADVANCED_MESSAGE_5.getRawValue();
            ReminderTextModel advanced5 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "DEA3D0E6-930A-4F22-A132-72E2837C9617", 991, null);
            reminderType = NotificationMessageType.ADVANCED.getRawValue();
            reminderMessage = ReminderMessage.ADVANCED_MESSAGE_6.getRawValue();
            ReminderTextModel advanced6 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "FFFCFF27-BA3E-44F6-BCBE-9199E45EB2E4", 991, null);
            reminderType = NotificationMessageType.ADVANCED.getRawValue();
            reminderMessage = ReminderMessage.ADVANCED_MESSAGE_7.getRawValue();
            ReminderTextModel advanced7 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "ABD6E250-05D2-42C2-89A5-DBACEAD70FBB", 991, null);
            reminderType = NotificationMessageType.ADVANCED.getRawValue();
            reminderMessage = ReminderMessage.ADVANCED_MESSAGE_8.getRawValue();
            ReminderTextModel advanced8 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "5F6634DF-F5C2-4054-83D7-AEB40CD20430", 991, null);
            reminderType = NotificationMessageType.ADVANCED.getRawValue();
            reminderMessage = ReminderMessage.ADVANCED_MESSAGE_9.getRawValue();
            ReminderTextModel advanced9 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "06381F34-9A3D-420F-8F9F-1685295DE98C", 991, null);
            reminderType = NotificationMessageType.ADVANCED.getRawValue();
            reminderMessage = ReminderMessage.ADVANCED_MESSAGE_10.getRawValue();
            ReminderTextModel advanced10 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "838CCCF9-4F1D-4469-870E-458F318DA875", 991, null);
            reminderType = NotificationMessageType.ADVANCED.getRawValue();
            reminderMessage = ReminderMessage.ADVANCED_MESSAGE_11.getRawValue();
            ReminderTextModel advanced11 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "E07755D9-4217-4BF0-9B28-79C99E0E170E", 991, null);
            reminderType = NotificationMessageType.ADVANCED.getRawValue();
            reminderMessage = ReminderMessage.ADVANCED_MESSAGE_12.getRawValue();
            ReminderTextModel advanced12 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "F1069635-7476-463C-BF74-6B7CC86A53EA", 991, null);
            reminderType = NotificationMessageType.ADVANCED.getRawValue();
            reminderMessage = ReminderMessage.ADVANCED_MESSAGE_13.getRawValue();
            ReminderTextModel advanced13 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "14003BB9-2353-4B4A-9713-0CF7B6C35C5F", 991, null);
            reminderType = NotificationMessageType.ADVANCED.getRawValue();
            reminderMessage = ReminderMessage.ADVANCED_MESSAGE_14.getRawValue();
            ReminderTextModel advanced14 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "84F33286-7462-4FFB-A6B9-13BFC170EE7A", 991, null);
            reminderType = NotificationMessageType.ADVANCED.getRawValue();
            reminderMessage = ReminderMessage.ADVANCED_MESSAGE_15.getRawValue();
            ReminderTextModel advanced15 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "295C822F-B204-46A4-86EF-D1899CF694AA", 991, null);
            reminderType = NotificationMessageType.ADVANCED.getRawValue();
            reminderMessage = ReminderMessage.ADVANCED_MESSAGE_16.getRawValue();
            ReminderTextModel advanced16 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "9D9AF180-6915-4D27-B137-12792386AFCE", 991, null);
            reminderType = NotificationMessageType.ADVANCED.getRawValue();
            reminderMessage = ReminderMessage.ADVANCED_MESSAGE_17.getRawValue();
            ReminderTextModel advanced17 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "FB6FE5C2-4CDD-436E-AACE-5ED2C27D95F0", 991, null);
            reminderType = NotificationMessageType.ADVANCED.getRawValue();
            reminderMessage = ReminderMessage.ADVANCED_MESSAGE_18.getRawValue();
            ReminderTextModel advanced18 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "825B9A4B-D986-402F-9E8A-41AD0ED5558B", 991, null);
            reminderType = NotificationMessageType.ADVANCED.getRawValue();
            reminderMessage = ReminderMessage.ADVANCED_MESSAGE_19.getRawValue();
            ReminderTextModel advanced19 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "D3E7A751-01F8-4870-8434-980C95D4937A", 991, null);
            reminderType = NotificationMessageType.ADVANCED.getRawValue();
            reminderMessage = ReminderMessage.ADVANCED_MESSAGE_20.getRawValue();
            ReminderTextModel advanced20 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "DFAEF2C0-EE8B-42DF-838E-113EDC1CE2EF", 991, null);
            reminderType = NotificationMessageType.ADVANCED.getRawValue();
            reminderMessage = ReminderMessage.ADVANCED_MESSAGE_21.getRawValue();
            ReminderTextModel advanced21 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "FF6D11BA-6662-481F-99B0-A2F6314A88BE", 991, null);
            reminderType = NotificationMessageType.ADVANCED.getRawValue();
            reminderMessage = ReminderMessage.ADVANCED_MESSAGE_22.getRawValue();
            ReminderTextModel advanced22 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "E5273AF8-1999-4F47-829B-54F82E66A6E9", 991, null);
            reminderType = NotificationMessageType.ADVANCED.getRawValue();
            reminderMessage = ReminderMessage.ADVANCED_MESSAGE_23.getRawValue();
            ReminderTextModel advanced23 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "C4D2C1C8-A2B1-482C-A0C3-57D7E0EE8C93", 991, null);
            reminderType = NotificationMessageType.ADVANCED.getRawValue();
            reminderMessage = ReminderMessage.ADVANCED_MESSAGE_24.getRawValue();
            ReminderTextModel advanced24 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "45167A60-AFF0-4E35-99AA-CCC749082B84", 991, null);
            // Three ABOVE_WATER_LEVEL entries, each built with mask 991, so their percent stays
            // 0.0.
            reminderType = NotificationMessageType.ABOVE_WATER_LEVEL.getRawValue();
            reminderMessage = ReminderMessage.ABOVE_WATER_LEVEL_1.getRawValue();
            ReminderTextModel aboveWaterLevel1 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "1F8D2682-6E6F-46D5-805F-C16E68DE9ECE", 991, null);
            reminderType = NotificationMessageType.ABOVE_WATER_LEVEL.getRawValue();
            reminderMessage = ReminderMessage.ABOVE_WATER_LEVEL_2.getRawValue();
            ReminderTextModel aboveWaterLevel2 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "4499F11D-9A70-4A4B-BF4B-CD9CD6C46570", 991, null);
            reminderType = NotificationMessageType.ABOVE_WATER_LEVEL.getRawValue();
            reminderMessage = ReminderMessage.ABOVE_WATER_LEVEL_3.getRawValue();
            ReminderTextModel aboveWaterLevel3 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "41CBD41F-C7DC-41AF-AE15-FDDABA0A335D", 991, null);
            // BELOW_WATER_LEVEL entries are the only ones that change the mask. Where 927 is used,
            // the passed percent takes effect.
            reminderType = NotificationMessageType.BELOW_WATER_LEVEL.getRawValue();
            reminderMessage = ReminderMessage.BELOW_WATER_LEVEL_1.getRawValue();
            // Mask 927 is 991 minus 64, so bit 64 is clear as well. Message, percent, type and
            // uniqueId come from the arguments, and this entry stores 1.0 rather than the 0.0
            // default.
            ReminderTextModel belowWaterLevel1 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 1.0, null, 0, null,
                    reminderType, "BC0762FC-73B2-4FB7-983F-D2CBE0FA7524", 927, null);
            reminderType = NotificationMessageType.BELOW_WATER_LEVEL.getRawValue();
            reminderMessage = ReminderMessage.BELOW_WATER_LEVEL_2.getRawValue();
            // Back to mask 991. Bit 64 is set, so the passed 0.0 is replaced by the default 0.0
            // and the result is the same either way.
            ReminderTextModel belowWaterLevel2 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "57688A57-8D9E-486B-A4FE-C5B83404F687", 991, null);
            reminderType = NotificationMessageType.BELOW_WATER_LEVEL.getRawValue();
            reminderMessage = ReminderMessage.BELOW_WATER_LEVEL_3.getRawValue();
            ReminderTextModel belowWaterLevel3 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "9C8FCDED-3B7D-4B86-9A4E-D99FE17D45DD", 991, null);
            reminderType = NotificationMessageType.BELOW_WATER_LEVEL.getRawValue();
            reminderMessage = ReminderMessage.BELOW_WATER_LEVEL_4.getRawValue();
            ReminderTextModel belowWaterLevel4 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "FBF6B5F1-9158-46A8-A498-4BA61459AF34", 991, null);
            reminderType = NotificationMessageType.BELOW_WATER_LEVEL.getRawValue();
            reminderMessage = ReminderMessage.BELOW_WATER_LEVEL_5.getRawValue();
            // Mask 927 again, so this entry keeps the passed percent of 1.0.
            ReminderTextModel belowWaterLevel5 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 1.0, null, 0, null,
                    reminderType, "82C8631E-1812-472A-9E0F-28653018EAB7", 927, null);
            reminderType = NotificationMessageType.BELOW_WATER_LEVEL.getRawValue();
            reminderMessage = ReminderMessage.BELOW_WATER_LEVEL_6.getRawValue();
            // Mask 927 again, so this entry keeps the passed percent of 1.0.
            ReminderTextModel belowWaterLevel6 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 1.0, null, 0, null,
                    reminderType, "EE713A8E-9757-4A1A-A10A-7230BF5ACA3D", 927, null);
            reminderType = NotificationMessageType.BELOW_WATER_LEVEL.getRawValue();
            reminderMessage = ReminderMessage.BELOW_WATER_LEVEL_7.getRawValue();
            ReminderTextModel belowWaterLevel7 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "F9FEFB94-7419-4F37-B38F-A63E2E10B1C4", 991, null);
            reminderType = NotificationMessageType.BELOW_WATER_LEVEL.getRawValue();
            reminderMessage = ReminderMessage.BELOW_WATER_LEVEL_8.getRawValue();
            ReminderTextModel belowWaterLevel8 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "EC1284CE-F0D8-4235-BFC8-ACBCAC7AC607", 991, null);
            reminderType = NotificationMessageType.BELOW_WATER_LEVEL.getRawValue();
            reminderMessage = ReminderMessage.BELOW_WATER_LEVEL_9.getRawValue();
            // Mask 927 again, so this entry keeps the passed percent of 1.0.
            ReminderTextModel belowWaterLevel9 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 1.0, null, 0, null,
                    reminderType, "4AE8F6AF-6193-4B9C-B394-2DD58771AD8E", 927, null);
            reminderType = NotificationMessageType.BELOW_WATER_LEVEL.getRawValue();
            reminderMessage = ReminderMessage.BELOW_WATER_LEVEL_10.getRawValue();
            ReminderTextModel belowWaterLevel10 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "9F8DF558-CBDD-4C2A-8B40-675D4EDF897D", 991, null);
            reminderType = NotificationMessageType.BELOW_WATER_LEVEL.getRawValue();
            reminderMessage = ReminderMessage.BELOW_WATER_LEVEL_11.getRawValue();
            ReminderTextModel belowWaterLevel11 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "211E3630-F6DC-457D-AC0C-34887FCECCCA", 991, null);
            reminderType = NotificationMessageType.BELOW_WATER_LEVEL.getRawValue();
            reminderMessage = ReminderMessage.BELOW_WATER_LEVEL_12.getRawValue();
            ReminderTextModel belowWaterLevel12 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "39B7F4AE-CE95-46EB-A514-43D7A1705834", 991, null);
            // The last BELOW_WATER_LEVEL entry uses mask 927 with 50.0. It is the only default
            // entry whose percent is neither 0.0 nor 1.0.
            reminderType = NotificationMessageType.BELOW_WATER_LEVEL.getRawValue();
            reminderMessage = ReminderMessage.BELOW_WATER_LEVEL_13.getRawValue();
            ReminderTextModel belowWaterLevel13 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 50.0, null, 0, null,
                    reminderType, "5E5AE864-C9D0-4158-A32B-3C77EE053AD4", 927, null);
            // The FIRST_WATER_LEVEL group reuses the five basic messages and then the 24 advanced
            // ones under its own type. Each entry gets a new uniqueId.
            reminderType = NotificationMessageType.FIRST_WATER_LEVEL.getRawValue();
            reminderMessage = ReminderMessage.BASIC_MESSAGE_1.getRawValue();
            ReminderTextModel firstWaterBasic1 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "294210D3-7C84-45FF-9D03-8F750D556FF7", 991, null);
            reminderType = NotificationMessageType.FIRST_WATER_LEVEL.getRawValue();
            reminderMessage = ReminderMessage.BASIC_MESSAGE_2.getRawValue();
            ReminderTextModel firstWaterBasic2 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "215EB838-C7C5-41A6-A61E-94B4CA9B3A4A", 991, null);
            reminderType = NotificationMessageType.FIRST_WATER_LEVEL.getRawValue();
            reminderMessage = ReminderMessage.BASIC_MESSAGE_3.getRawValue();
            ReminderTextModel firstWaterBasic3 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "749C04D7-8D62-463A-ADBB-767EA29ED1E0", 991, null);
            reminderType = NotificationMessageType.FIRST_WATER_LEVEL.getRawValue();
            reminderMessage = ReminderMessage.BASIC_MESSAGE_4.getRawValue();
            ReminderTextModel firstWaterBasic4 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "AC551E87-EF47-4CBA-B2D2-29EABBB63948", 991, null);
            reminderType = NotificationMessageType.FIRST_WATER_LEVEL.getRawValue();
            reminderMessage = ReminderMessage.BASIC_MESSAGE_5.getRawValue();
            ReminderTextModel firstWaterBasic5 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "E5966A33-8B41-4212-939C-4AF5B861CE29", 991, null);
            // The advanced messages under FIRST_WATER_LEVEL start here, each built with mask 991
            // like the BASIC and ADVANCED entries.
            reminderType = NotificationMessageType.FIRST_WATER_LEVEL.getRawValue();
            reminderMessage = ReminderMessage.ADVANCED_MESSAGE_1.getRawValue();
            ReminderTextModel firstWaterAdvanced1 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "67482EB5-C37D-4F34-B62B-A64563C06CD0", 991, null);
            reminderType = NotificationMessageType.FIRST_WATER_LEVEL.getRawValue();
            reminderMessage = ReminderMessage.ADVANCED_MESSAGE_2.getRawValue();
            ReminderTextModel firstWaterAdvanced2 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "AE940137-5204-4BE7-9417-5AC03B62BDE2", 991, null);
            reminderType = NotificationMessageType.FIRST_WATER_LEVEL.getRawValue();
            reminderMessage = ReminderMessage.ADVANCED_MESSAGE_3.getRawValue();
            ReminderTextModel firstWaterAdvanced3 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "0C42245B-03ED-4849-AC40-FD688CBD76D2", 991, null);
            reminderType = NotificationMessageType.FIRST_WATER_LEVEL.getRawValue();
            reminderMessage = ReminderMessage.ADVANCED_MESSAGE_4.getRawValue();
            ReminderTextModel firstWaterAdvanced4 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "576F649B-5289-40F4-A28B-2B633D91C3A1", 991, null);
            reminderType = NotificationMessageType.FIRST_WATER_LEVEL.getRawValue();
            reminderMessage = ReminderMessage.ADVANCED_MESSAGE_5.getRawValue();
            ReminderTextModel firstWaterAdvanced5 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "D30F16B1-6B69-4497-A08B-3A31F7868CF1", 991, null);
            reminderType = NotificationMessageType.FIRST_WATER_LEVEL.getRawValue();
            reminderMessage = ReminderMessage.ADVANCED_MESSAGE_6.getRawValue();
            ReminderTextModel firstWaterAdvanced6 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "B6689B5F-69AA-4E65-8B0E-EC6A2E955978", 991, null);
            reminderType = NotificationMessageType.FIRST_WATER_LEVEL.getRawValue();
            reminderMessage = ReminderMessage.ADVANCED_MESSAGE_7.getRawValue();
            ReminderTextModel firstWaterAdvanced7 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "9E26FCDA-6169-4A5A-9049-7FE6306B7BA3", 991, null);
            reminderType = NotificationMessageType.FIRST_WATER_LEVEL.getRawValue();
            reminderMessage = ReminderMessage.ADVANCED_MESSAGE_8.getRawValue();
            ReminderTextModel firstWaterAdvanced8 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "E416223F-6CB4-4506-A0FC-8AF273DBE40B", 991, null);
            reminderType = NotificationMessageType.FIRST_WATER_LEVEL.getRawValue();
            reminderMessage = ReminderMessage.ADVANCED_MESSAGE_9.getRawValue();
            ReminderTextModel firstWaterAdvanced9 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "7ABD3BFD-3F9D-413A-B8D6-B52F216CE72F", 991, null);
            reminderType = NotificationMessageType.FIRST_WATER_LEVEL.getRawValue();
            reminderMessage = ReminderMessage.ADVANCED_MESSAGE_10.getRawValue();
            ReminderTextModel firstWaterAdvanced10 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "DE5592EB-0AF1-4BD0-96DA-A379EAC42F7E", 991, null);
            reminderType = NotificationMessageType.FIRST_WATER_LEVEL.getRawValue();
            reminderMessage = ReminderMessage.ADVANCED_MESSAGE_11.getRawValue();
            ReminderTextModel firstWaterAdvanced11 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "A4B34B30-B58D-4EA8-826A-5A88DE40BEAB", 991, null);
            reminderType = NotificationMessageType.FIRST_WATER_LEVEL.getRawValue();
            reminderMessage = ReminderMessage.ADVANCED_MESSAGE_12.getRawValue();
            ReminderTextModel firstWaterAdvanced12 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "462E856A-8F73-4C18-B3D7-8B7982C89D65", 991, null);
            reminderType = NotificationMessageType.FIRST_WATER_LEVEL.getRawValue();
            reminderMessage = ReminderMessage.ADVANCED_MESSAGE_13.getRawValue();
            ReminderTextModel firstWaterAdvanced13 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "ED20D5AC-3CEA-4153-8722-C63F3270B868", 991, null);
            reminderType = NotificationMessageType.FIRST_WATER_LEVEL.getRawValue();
            reminderMessage = ReminderMessage.ADVANCED_MESSAGE_14.getRawValue();
            ReminderTextModel firstWaterAdvanced14 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "DE53407A-C27B-402F-9A42-F47DD1773A69", 991, null);
            reminderType = NotificationMessageType.FIRST_WATER_LEVEL.getRawValue();
            reminderMessage = ReminderMessage.ADVANCED_MESSAGE_15.getRawValue();
            ReminderTextModel firstWaterAdvanced15 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "FAE69624-5429-4B4F-96B2-1888BF559410", 991, null);
            reminderType = NotificationMessageType.FIRST_WATER_LEVEL.getRawValue();
            reminderMessage = ReminderMessage.ADVANCED_MESSAGE_16.getRawValue();
            ReminderTextModel firstWaterAdvanced16 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "7ED64722-1F77-4E00-B0F3-F7C6838024A4", 991, null);
            reminderType = NotificationMessageType.FIRST_WATER_LEVEL.getRawValue();
            reminderMessage = ReminderMessage.ADVANCED_MESSAGE_17.getRawValue();
            ReminderTextModel firstWaterAdvanced17 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "A8A6DE58-AE22-4D7C-BB5F-10FFC697D89D", 991, null);
            reminderType = NotificationMessageType.FIRST_WATER_LEVEL.getRawValue();
            reminderMessage = ReminderMessage.ADVANCED_MESSAGE_18.getRawValue();
            ReminderTextModel firstWaterAdvanced18 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "2913F82C-69A3-4CBE-A385-DA06073B87C3", 991, null);
            reminderType = NotificationMessageType.FIRST_WATER_LEVEL.getRawValue();
            reminderMessage = ReminderMessage.ADVANCED_MESSAGE_19.getRawValue();
            ReminderTextModel firstWaterAdvanced19 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "4B4CA30F-BE33-425F-B9EF-525672882C78", 991, null);
            reminderType = NotificationMessageType.FIRST_WATER_LEVEL.getRawValue();
            reminderMessage = ReminderMessage.ADVANCED_MESSAGE_20.getRawValue();
            ReminderTextModel firstWaterAdvanced20 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "85D12F73-8043-41CF-8069-D87A36F2A136", 991, null);
            reminderType = NotificationMessageType.FIRST_WATER_LEVEL.getRawValue();
            reminderMessage = ReminderMessage.ADVANCED_MESSAGE_21.getRawValue();
            ReminderTextModel firstWaterAdvanced21 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "D0F939FD-7E42-4170-A3B7-3FD00352D95B", 991, null);
            reminderType = NotificationMessageType.FIRST_WATER_LEVEL.getRawValue();
            reminderMessage = ReminderMessage.ADVANCED_MESSAGE_22.getRawValue();
            ReminderTextModel firstWaterAdvanced22 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "61F56A61-161E-402D-9852-0D35084FD547", 991, null);
            reminderType = NotificationMessageType.FIRST_WATER_LEVEL.getRawValue();
            reminderMessage = ReminderMessage.ADVANCED_MESSAGE_23.getRawValue();
            ReminderTextModel firstWaterAdvanced23 = new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "7756BE93-4DF8-477C-9FE3-151E9CBAA9B0", 991, null);
            // These last assignments feed only the inline constructor call at the end of the list
            // below. That call is built while the array argument is evaluated, after all the named
            // entries.
            reminderType = NotificationMessageType.FIRST_WATER_LEVEL.getRawValue();
            reminderMessage = ReminderMessage.ADVANCED_MESSAGE_24.getRawValue();
            // Kotlin's listOf keeps the array order, so list positions match the grouping above.
            // The final element is built inline, with the same mask 991 and the values set just
            // before.
            return CollectionsKt.listOf(new ReminderTextModel[]{basic1, basic2, basic3, basic4, basic5,
                    advancedBasic1, advancedBasic2, advancedBasic3, advancedBasic4, advancedBasic5,
                    advanced1, advanced2, advanced3, advanced4, advanced5,
                    advanced6, advanced7, advanced8, advanced9, advanced10,
                    advanced11, advanced12, advanced13, advanced14, advanced15,
                    advanced16, advanced17, advanced18, advanced19, advanced20,
                    advanced21, advanced22, advanced23, advanced24, aboveWaterLevel1,
                    aboveWaterLevel2, aboveWaterLevel3, belowWaterLevel1, belowWaterLevel2, belowWaterLevel3,
                    belowWaterLevel4, belowWaterLevel5, belowWaterLevel6, belowWaterLevel7, belowWaterLevel8,
                    belowWaterLevel9, belowWaterLevel10, belowWaterLevel11, belowWaterLevel12, belowWaterLevel13,
                    firstWaterBasic1, firstWaterBasic2, firstWaterBasic3, firstWaterBasic4, firstWaterBasic5,
                    firstWaterAdvanced1, firstWaterAdvanced2, firstWaterAdvanced3, firstWaterAdvanced4, firstWaterAdvanced5,
                    firstWaterAdvanced6, firstWaterAdvanced7, firstWaterAdvanced8, firstWaterAdvanced9, firstWaterAdvanced10,
                    firstWaterAdvanced11, firstWaterAdvanced12, firstWaterAdvanced13, firstWaterAdvanced14, firstWaterAdvanced15,
                    firstWaterAdvanced16, firstWaterAdvanced17, firstWaterAdvanced18, firstWaterAdvanced19, firstWaterAdvanced20,
                    firstWaterAdvanced21, firstWaterAdvanced22, firstWaterAdvanced23, new ReminderTextModel(false, false, false, false, null,
                    reminderMessage, 0.0, null, 0, null,
                    reminderType, "6E33098C-ADF3-4F7A-8D93-3C807FC53F67", 991, null)});
        }
    }

}
