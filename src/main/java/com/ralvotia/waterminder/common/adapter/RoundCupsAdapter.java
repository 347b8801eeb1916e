/*
 * Binds Cup objects into rows of the row_cups layout. Each row shows the cup's icon and has its
 * rounded background filled with the cup's colour, and the first six rows also get a text label of
 * size and name. Icons and names are looked up as Android resources by the strings stored on each
 * cup. A name that has no string resource, or is all digits, is shown as stored. setData and
 * refreshData swap the backing list and redraw all rows, and selection is kept as a plain index.
 */
package com.ralvotia.waterminder.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvotia.waterminder.R;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.vo.Cup;

import java.text.DecimalFormat;
import java.util.List;
import java.util.regex.Pattern;

public class RoundCupsAdapter extends RecyclerView.Adapter<RoundCupsAdapter.ViewHolder> {

    private LayoutInflater mInflater;

    private List<Cup> listCups;

    private int lastCheckedPosition = -1;
    private ItemClickListener mClickListener;

    WMApplication app;
    Context mContext;
    // data is passed into the constructor
    public RoundCupsAdapter(Context context, List<Cup> users) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.listCups = users;

        // Unit checks in onBindViewHolder go through this shared instance.
        app = WMApplication.getInstance();
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int   viewType) {
        View view = mInflater.inflate(R.layout.row_cups,   parent,   false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;



    }
    // binds the data to the views in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        String iconName = listCups.get(position).getcupIcon();


        holder.ivDrink.setImageDrawable(getDrawable(iconName));

        // The row background's current drawable must be a GradientDrawable or the cast throws. Its
        // fill is then set from the cup's colour string, which Color.parseColor rejects with
        // IllegalArgumentException unless it is in a form such as "#3498db".
        GradientDrawable bgShape = (GradientDrawable) holder.llMain.getBackground().getCurrent();
        bgShape.setColor(Color.parseColor(listCups.get(position).getcupColor()));

        DecimalFormat df_int = new DecimalFormat("0.#");
        DecimalFormat df_int2 = new DecimalFormat("0.##");


        // Cleared first because holders are recycled. Without it, a row with no name, or a nonzero
        // row beyond the sixth, would keep the text of the cup it showed before.
        holder.tvDrinkName.setText("");

        if(position<6){

            String strSize = "";

            if (app.isWaterUnit(WMApplication.WaterUnit.WaterUnitMl)) {


                // Sizes 8, 14 and 17 show as the fixed figures 250, 350 and 500 ml. Any other size
                // is multiplied by WMApplication.USOZTOML and rounded.
                if(listCups.get(position).getCupSize()==8){
                    strSize = "<b>250</b>ml";
                }else if(listCups.get(position).getCupSize()==14){
                    strSize = "<b>350</b>ml";
                } else if(listCups.get(position).getCupSize()==17){
                    strSize = "<b>500</b>ml";
                }else {
                    strSize = "<b>" + Math.round(listCups.get(position).getCupSize() * WMApplication.USOZTOML) + "</b>ml";
                }

            }else if (app.isWaterUnit(WMApplication.WaterUnit.WaterUnitOz)) {

                strSize = "<b>" + df_int.format(listCups.get(position).getCupSize()) + "</b>oz";

            }else if (app.isWaterUnit(WMApplication.WaterUnit.WaterUnitL)) {


                // Litre labels use the fixed figures 0.25, 0.35 and 0.5 for those three sizes.
                // Other sizes are converted with USOZTOL to at most two decimals through "0.##",
                // so 0.5 prints "0.5".
                if(listCups.get(position).getCupSize()==8){
                    strSize = "<b>" + df_int2.format(0.25) + "</b>L";
                }else if(listCups.get(position).getCupSize()==14){
                    strSize = "<b>" + df_int2.format(0.35) + "</b>L";
                }else if(listCups.get(position).getCupSize()==17){
                    strSize = "<b>" + df_int2.format(0.5) + "</b>L";
                }else {
                    strSize = "<b>" + df_int2.format(listCups.get(position).getCupSize() * WMApplication.USOZTOL) + "</b>L";
                }

            }else {
                strSize = "<b>" + df_int.format(listCups.get(position).getCupSize()) + "</b>oz";
            }

            holder.tvDrinkName.setVisibility(View.VISIBLE);
            // The label is set only when the cup has a name, joining the bold size and the
            // resolved name with a space, such as "<b>250</b>ml" followed by the name's string.
            // With no name, the text stays empty.
            if(listCups.get(position).getcupName()!=null && !listCups.get(position).getcupName().isEmpty()) {
                holder.tvDrinkName.setText(Html.fromHtml(strSize + " " + getStringResourceByNameCup(listCups.get(position).getcupName())));
            }

            // A zero-size cup shows only the "Other" string, overriding the size and name label.
            if(listCups.get(position).getCupSize()==0){
                holder.tvDrinkName.setText(mContext.getResources().getString(R.string.other));
            }

        }else {

            if(listCups.get(position).getCupSize()==0) {
                holder.tvDrinkName.setText(mContext.getResources().getString(R.string.other));
            }
        }


    }

    // total number of rows
    @Override
    public int getItemCount() {
        return listCups.size();
    }

    public int getSelected(){

        return lastCheckedPosition;
    }

    public void setData(List<Cup> arrayList){
        if (this.listCups != arrayList) {
            this.listCups.clear();
        }
        this.listCups = arrayList;
        notifyDataSetChanged();



    }

    /**
     * Unlike CupsAdapter.refreshData, no "Other" entry is appended, so the list holds what
     * WMApplication.allCups returns.
     */
    public void refreshData(){

        WMApplication mApp = (WMApplication) mContext.getApplicationContext();

        // The old list object is cleared before it is dropped, so any other holder of that same
        // list also sees it empty.
        this.listCups.clear();

        List<Cup> arrayList = mApp.allCups();

        listCups = arrayList;

        this.notifyDataSetChanged();

    }

    public void setSelection(int pos){
        this.lastCheckedPosition = pos;
        notifyDataSetChanged();


    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivDrink;
        public LinearLayout llMain;
        public LinearLayout llOverLay;
        public TextView tvDrinkName;


        public ViewHolder(View itemView) {
            super(itemView);

            ivDrink = itemView.findViewById(R.id.ivDrink);
            llMain = itemView.findViewById(R.id.llMain);
            tvDrinkName = itemView.findViewById(R.id.tvDrinkName);
        }


    }

    // convenience method for getting data at click position
    public String getItem(int id) {
        String cupID = "" + listCups.get(id).getID();
        return cupID;
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // implemented by the listener to respond to click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public Drawable getDrawable(String drawable){
        int iconIndex = mContext.getResources().getIdentifier(drawable, "drawable", mContext.getPackageName());
        Drawable image = mContext.getResources().getDrawable(iconIndex);
        return image;
    }

    /**
     * A name made only of digits is returned without a lookup, so "12" stays "12". Otherwise a
     * string resource with that name is used if one exists. When getIdentifier returns 0, the name
     * is returned unchanged.
     */
    public String getStringResourceByNameCup(String aString) {
        String packageName = mContext.getPackageName();

        if(isOnlyDigit(aString)){
            return aString;
        }
        int resId = mContext
                .getResources()
                .getIdentifier(aString, "string", packageName);
        if (resId == 0) {
            return aString;
        } else {
            return mContext.getResources().getString(resId);
        }
    }

    public boolean isOnlyDigit(String s){
        // The + needs at least one digit, so "007" matches while "7a" does not.
        String pattern= "^[0-9]+$";
        return Pattern.compile(pattern).matcher(s).matches();
    }
}
