/*
 * Keeps the app's notification channels in step with the selected notification sound. Android
 * fixes a channel's sound once the channel is created, so each sound gets its own channel, with an
 * id made of the sound's unique id, '#' and its raw value. A plain default channel with id
 * test_channel_01 sits alongside them. ensureDefaultChannel and refreshSoundChannels both run
 * migrateSoundKey first, so the stored sound key is reconciled with existing channels before the
 * selected channel is looked up. The delete methods recognise sound channels by the id part before
 * '#'.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.net.Uri;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NotificationSoundChannels {
    public static final NotificationSoundChannels INSTANCE = new NotificationSoundChannels();

    public static final String channelIdOf(SoundEnum soundEnum) {
        // For example, unique id abc and raw value 42 give abc#42; the raw value is also the
        // resource path used for the channel sound.
        return soundEnum.getUniqueId() + '#' + soundEnum.getRawValue();
    }

    public static final void createSelectedSoundChannel(WMApplication context) {
        createSoundChannel(context, INSTANCE.getSelectedSoundEnum());
    }

    public static final void createSoundChannel(WMApplication context, SoundEnum selected) {
        NotificationManager notificationManager = getNotificationManager(context);
        // The importance, light colour, vibration and badge settings match those of the default
        // channel in ensureDefaultChannel, so only the id, name, sound and audio attributes
        // differ.
        AudioAttributes audioAttributesBuild = new AudioAttributes.Builder().setUsage(5).setContentType(4).build();
        NotificationChannel notificationChannel = new NotificationChannel(channelIdOf(selected), "Notification sound", 4);
        notificationChannel.setDescription("");
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(-65536);
        notificationChannel.enableVibration(true);
        notificationChannel.setShowBadge(true);
        // The sound URI addresses a raw resource of this package by the numeric raw value;
        // migrateSoundKey later reads that last segment back as an int.
        notificationChannel.setSound(Uri.parse("android.resource://" + context.getPackageName() + '/' + selected.getRawValue()), audioAttributesBuild);
        notificationManager.createNotificationChannel(notificationChannel);
    }

    public static final void deleteStaleSoundChannels(WMApplication ctx) {
        NotificationManager notificationManager = getNotificationManager(ctx);
        Iterable<NotificationChannel> notificationChannels = notificationManager.getNotificationChannels();
        // Matches are gathered first and deleted afterwards, so the manager's channel list is not
        // altered while it is being walked.
        ArrayList<NotificationChannel> arrayList = new ArrayList<>();
        for (NotificationChannel notificationChannel : notificationChannels) {
            String id = notificationChannel.getId();
            // An id without '#' is used whole; every channel whose prefix maps to a SoundEnum is
            // removed, the selected one included.
            String uniqueIdPart = StringsKt.substringBefore(id, '#', id);
            if (SoundEnum.fromUniqueId(uniqueIdPart) != null) {
                arrayList.add(notificationChannel);
            }
        }
        for (NotificationChannel notificationChannel : arrayList) {
            notificationManager.deleteNotificationChannel(notificationChannel.getId());
        }
    }

    public static final void deleteTestAndStaleChannels(WMApplication context) {
        NotificationManager notificationManager = getNotificationManager(context);
        // The default channel is deleted only if it exists; after that, every sound channel is
        // deleted too.
        if (notificationManager.getNotificationChannel(INSTANCE.getNotiChannelId()) != null) {
            notificationManager.deleteNotificationChannel(INSTANCE.getNotiChannelId());
        }
        deleteStaleSoundChannels(context);
    }

    public final String getChannelName() {
        return "WaterMinder Channel";
    }

    public final String getNotiChannelId() {
        return "test_channel_01";
    }

    private final SoundEnum getSelectedSoundEnum() {
        return SoundEnum.getEnumFromValue();
    }

    public static final NotificationManager getNotificationManager(WMApplication context) {
        // The string is the value of Context.NOTIFICATION_SERVICE, so the result is cast to
        // NotificationManager.
        Object systemService = context.getSystemService("notification");
        return (NotificationManager) systemService;
    }

    public final String ensureDefaultChannel(WMApplication ctx) {
        migrateSoundKey(ctx);
        // While channel_created is false or missing, the plain default channel is created and its
        // id returned. Otherwise the selected sound's channel is created if absent and its id
        // returned.
        if (!AppPreferences.getPreferences().getBoolean("channel_created", false)) {
            NotificationManager notificationManager = getNotificationManager(ctx);
            NotificationChannel notificationChannel = new NotificationChannel(getNotiChannelId(), getChannelName(), 4);
            notificationChannel.setDescription("");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(-65536);
            notificationChannel.enableVibration(true);
            notificationChannel.setShowBadge(true);
            notificationManager.createNotificationChannel(notificationChannel);
            return getNotiChannelId();
        }
        SoundEnum selectedSoundEnum = getSelectedSoundEnum();
        String strChannelIdOf = channelIdOf(selectedSoundEnum);
        NotificationManager notificationManager2 = getNotificationManager(ctx);
        if (notificationManager2.getNotificationChannel(strChannelIdOf) == null) {
            createSoundChannel(ctx, selectedSoundEnum);
        }
        return strChannelIdOf;
    }

    public final void migrateSoundKey(WMApplication ctx) {
        AppPreferences appPreferences = AppPreferences.instance;
        SharedPreferences preferences = AppPreferences.getPreferences();
        // Skips everything once the migrated flag is set; setSoundKeyMigrated(true) is reached
        // only when a run finishes without an exception.
        if (preferences.getBoolean("wwnotificationsoundkeymigrated", false)) {
            return;
        }
        try {
            int notificationSound = appPreferences.getNotificationSound();
            SoundEnum selectedSoundEnum = getSelectedSoundEnum();
            Iterable<NotificationChannel> notificationChannels = getNotificationManager(ctx).getNotificationChannels();
            // Channels whose sound resource matches the stored sound
            ArrayList<NotificationChannel> arrayList = new ArrayList<>();
            for (NotificationChannel notificationChannel : notificationChannels) {
                Uri sound = notificationChannel.getSound();
                if (sound != null) {
                    String lastPathSegment = sound.getLastPathSegment();
                    if (lastPathSegment != null) {
                        Integer intOrNull = StringsKt.toIntOrNull(lastPathSegment);
                        // Skips channels whose sound URI has no last segment, or one that is not
                        // an integer equal to the stored sound.
                        if (intOrNull == null || intOrNull.intValue() != notificationSound) {
                            continue;
                        }
                        arrayList.add(notificationChannel);
                    }
                }
            }
            ArrayList<SoundEnum> arrayList2 = new ArrayList<>();
            for (NotificationChannel notificationChannel : arrayList) {
                String id = notificationChannel.getId();
                String uniqueIdPart = StringsKt.substringBefore(id, '#', id);
                SoundEnum soundEnum = SoundEnum.fromUniqueId(uniqueIdPart);
                if (soundEnum != null) {
                    arrayList2.add(soundEnum);
                }
            }
            // No match keeps the current selection, and one match is taken as is; with several,
            // the first that differs from the current selection wins. For example, stored sound 7
            // matched by channels a#7 and b#7 while a is selected picks b.
            if (arrayList2.size() == 1) {
                selectedSoundEnum = CollectionsKt.single(arrayList2);
            } else if (arrayList2.size() > 1) {
                // Prefer the first matching sound that differs from the current selection
                SoundEnum differentSound = null;
                for (int i = 0; i < arrayList2.size(); i++) {
                    SoundEnum candidate = arrayList2.get(i);
                    if (candidate != selectedSoundEnum) {
                        differentSound = candidate;
                        break;
                    }
                }
                if (differentSound != null) {
                    selectedSoundEnum = differentSound;
                }
            }
            appPreferences.setNotificationSoundKey(selectedSoundEnum.getUniqueId());
            appPreferences.setNotificationSound(selectedSoundEnum.getRawValue());
            appPreferences.setSoundKeyMigrated(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void refreshSoundChannels(WMApplication context) {
        try {
            migrateSoundKey(context);
            SoundEnum selectedSoundEnum = getSelectedSoundEnum();
            String strChannelIdOf = channelIdOf(selectedSoundEnum);
            NotificationManager notificationManager = getNotificationManager(context);
            // A missing selected channel means every sound channel is stale, so all are deleted
            // before the new one is created. Otherwise, all sound channels except the selected one
            // are removed below.
            if (notificationManager.getNotificationChannel(strChannelIdOf) == null) {
                deleteStaleSoundChannels(context);
                createSoundChannel(context, selectedSoundEnum);
                return;
            }
            Iterable<NotificationChannel> notificationChannels = notificationManager.getNotificationChannels();
            ArrayList<NotificationChannel> arrayList = new ArrayList<>();
            for (NotificationChannel notificationChannel : notificationChannels) {
                if (!Intrinsics.areEqual(notificationChannel.getId(), strChannelIdOf)) {
                    String id = notificationChannel.getId();
                    String uniqueIdPart = StringsKt.substringBefore(id, '#', id);
                    if (SoundEnum.fromUniqueId(uniqueIdPart) != null) {
                        arrayList.add(notificationChannel);
                    }
                }
            }
            for (NotificationChannel notificationChannel : arrayList) {
                notificationManager.deleteNotificationChannel(notificationChannel.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
