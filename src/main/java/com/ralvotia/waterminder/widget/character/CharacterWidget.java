/*
 * Draws the character widget: for each widget id given to onUpdate, a CharacterWidgetUpdate task
 * is started with the application instance, and drawCharacterImage renders the character bitmap
 * from a sorted list and puts it into the widget's RemoteViews.
 */
package com.ralvotia.waterminder.widget.character;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.ralvotia.waterminder.common.util.WMApplication;

import java.util.List;

import unnamed.AppPreferences;
import unnamed.ByteConverter;
import unnamed.CharacterWidgetUpdate;
import unnamed.ColorResources;
import unnamed.LayoutType;
import unnamed.ProfileSettingsRepository;
import unnamed.ViewIds2;

public final class CharacterWidget extends AppWidgetProvider {
    public String themeColor = "";

    /**
     * The getClass calls below throw NullPointerException for a null application or list before
     * any drawing starts.
     */
    public static void drawCharacterImage(WMApplication application, RemoteViews remoteViews, Context appContext, List sortedList) {
        application.getClass();
        sortedList.getClass();
        try {
            // The last flag is true when the multiple-layer layout is selected or colour fill is
            // on, the same test NewAppWidget uses for its progress background.
            Bitmap createCharacter2 = ByteConverter.renderCharacterBitmap(sortedList, appContext, ProfileSettingsRepository.Companion.getInstance().getCharacterName(), application, appContext.getColor(ColorResources.character_fill_color), appContext.getColor(ColorResources.colorPrimary), false, AppPreferences.instance.getLayoutType() == LayoutType.MULTIPLE_LAYER_LAYOUT.getRawValue() || AppPreferences.isColorFillEnabled());
            // A null bitmap, or any exception caught below, leaves the image view as it was, so a
            // failed render keeps the previous picture.
            if (createCharacter2 != null) {
                Bitmap bitmapCharacter = ByteConverter.scaleBitmap(createCharacter2, 450);
                remoteViews.setImageViewBitmap(ViewIds2.img_characterImage, bitmapCharacter);
            }
        } catch (Exception e) {
        }
    }

    public final String getThemeColor() {
        return this.themeColor;
    }

    /**
     * getClass makes the setter reject null with a NullPointerException.
     */
    public final void setThemeColor(String str) {
        str.getClass();
        this.themeColor = str;
    }

    @Override
    public void onDisabled(Context context) {
        context.getClass();
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        context.getClass();
        appWidgetManager.getClass();
        appWidgetIds.getClass();
        // Each widget id gets its own update task.
        for (int appWidgetId : appWidgetIds) {
            WMApplication wMApplication = WMApplication.instanceHolder.getInstatnce();
            new CharacterWidgetUpdate(appWidgetManager, appWidgetId, context, this, wMApplication).launch();
        }
    }
}
