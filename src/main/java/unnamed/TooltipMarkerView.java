/*
 * Chart marker that shows a tooltip above a touched chart point. The constructor looks up its text
 * views, bottom line and main layout by id and colors them from the activity's theme color,
 * choosing the text color by dark or light theme. getOffset then places the tooltip so its bottom
 * center sits on the point. The entry list, context and activity are held in fields with getters
 * and setters.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.utils.MPPointF;
import com.ralvotia.waterminder.common.util.WMApplication;

import java.util.ArrayList;

public final class TooltipMarkerView extends MarkerView {

    public PremiumActions activity;

    public final TextView contentText;

    public Context context;

    public ArrayList list;

    public final LinearLayout mainLayout;
    public final View bottomLine;

    public final TextView totalText;

    public final TextView dateText;
    /**
     * Field initializers run after the super constructor, so resources are ready here. At density
     * 2.75, 16 dp becomes 44 px after truncation.
     */
    public final int sixteenDpPx = (int) (16 * getResources().getDisplayMetrics().density);

    public TooltipMarkerView(Context context, int layoutResource, ArrayList data, PremiumActions activity) {

        super(context, layoutResource);
        activity.getClass();

        this.context = context;
        this.list = data;
        this.activity = activity;
        // Each view must exist in the given layout; a missing id throws NullPointerException at
        // its getClass check.
        final View contentTextId = findViewById(ViewIds2.tvContent);
        contentTextId.getClass();
        contentText = (TextView) contentTextId;

        final View totalTextId = findViewById(ViewIds2.tvTotal);
        totalTextId.getClass();
        totalText = (TextView) totalTextId;

        final View dateTextId = findViewById(ViewIds2.tv_date);
        dateTextId.getClass();
        dateText = (TextView) dateTextId;

        final View bottomLineId = findViewById(ViewIds2.view_bottomline);
        bottomLineId.getClass();
        bottomLine = bottomLineId;

        final View mainLayoutId = findViewById(ViewIds2.linear_main);
        mainLayoutId.getClass();
        mainLayout = (LinearLayout) mainLayoutId;

        int color = ListUtils2.getThemeColor(activity);
        // The bottom line fades from the theme color at the top to a transparent color, since the
        // second color's alpha byte is 00.
        GradientDrawable grad = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                color,
                Color.parseColor("#000079E0")
        });
        grad.setCornerRadius(0f);
        bottomLine.setBackground(grad);
        Drawable d = mainLayout.getBackground();
        d.getClass();
        BlendModeCompat mode = BlendModeCompat.SRC;
        mode.getClass();
        // SRC mode paints the layout background in the theme color in place of its own colors. The
        // getClass check above fails if the layout has no background.
        d.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, mode));
        // In the dark theme the content and date text are black; otherwise they are white. The
        // total text keeps its color from the layout.
        if (ListUtils2.isDarkTheme(WMApplication.instanceHolder.getInstatnce())) {
            contentText.setTextColor(Color.parseColor("#000000"));
            dateText.setTextColor(Color.parseColor("#000000"));
        } else {
            contentText.setTextColor(Color.parseColor("#FFFFFF"));
            dateText.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    public final Context getMContext() {
        return this.context;
    }

    public final void setMContext(Context context) {
        context.getClass();
        this.context = context;
    }

    public final ArrayList<DrinkEntryHelper> getList() {
        return this.list;
    }

    public final void setList(ArrayList<DrinkEntryHelper> arrayList) {
        arrayList.getClass();
        this.list = arrayList;
    }

    public final PremiumActions getActivity() {
        return this.activity;
    }

    public final void setActivity(PremiumActions activity) {
        activity.getClass();
        this.activity = activity;
    }

    @Override
    public MPPointF getOffset() {
        // Integer division centers the tooltip horizontally and the negative height lifts it fully
        // above the point. For width 120 and height 60 the offset is (-60, -60); for width 121 it
        // is still -60.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
