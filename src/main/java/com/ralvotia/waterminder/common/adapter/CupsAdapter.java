/*
 * Feeds a RecyclerView of cup buttons from a list of Cup objects. Each button is coloured from a
 * drawable named after the cup's hex colour, and the first six rows are labelled with a size in
 * the unit the app reports. Row clicks go through ViewHolder.onClick to the registered
 * ItemClickListener with the adapter position. Dragging calls onItemMove, which swaps two cups in
 * the list, stores their new indexes and saves both through WMApplication.updateCup. setData and
 * refreshData replace the backing list and redraw every row.
 */
package com.ralvotia.waterminder.common.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvotia.waterminder.R;
import com.ralvotia.waterminder.common.helper.ItemTouchHelperAdapter;
import com.ralvotia.waterminder.common.helper.ItemTouchHelperViewHolder;
import com.ralvotia.waterminder.common.util.Debug;
import com.ralvotia.waterminder.common.util.DialogCallback;
import com.ralvotia.waterminder.common.util.Utility;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.vo.Cup;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.List;

public class CupsAdapter extends RecyclerView.Adapter<CupsAdapter.ViewHolder> implements ItemTouchHelperAdapter {

    private LayoutInflater mInflater;

    private List<Cup> listCups;

    /**
     * Row chosen through setSelection and returned by getSelected; it stays -1 until setSelection
     * is first called.
     */
    private int lastCheckedPosition = -1;
    private ItemClickListener mClickListener;
    private DialogCallback mAdapterCallback;

    WMApplication app;
    Context mContext;
    // data is passed into the constructor
    public CupsAdapter(Context context, List<Cup> users, DialogCallback adapterCallback) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.listCups = users;
        mAdapterCallback = adapterCallback;

        // The cast requires the application object to be a WMApplication; any other Application
        // class would throw ClassCastException here.
        app = (WMApplication) context.getApplicationContext();
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int   viewType) {
        View view = mInflater.inflate(R.layout.row_cups,   parent,   false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;



    }
    // binds the data to the button in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {


        String cupColor = listCups.get(position).getcupColor();;

        // Drops the leading character and lowercases the rest, so "#3498DB" gives "3498db" and the
        // drawable looked up is "col_3498db".
        String colorName = cupColor.substring(1,cupColor.length()).toLowerCase();

        Debug.e("Color","col_"+colorName);
        // "0.#" keeps at most one decimal, so 8.0 prints "8" and 12.5 prints "12.5"; "0.##" keeps
        // at most two and is used for litres, so 0.25 prints "0.25" and 0.5 prints "0.5".
        DecimalFormat df_int = new DecimalFormat("0.#");
        DecimalFormat df_int2 = new DecimalFormat("0.##");


        if(colorName!=null){
            holder.btnCup.setBackground( Utility.getDrawable(mContext,"col_"+colorName));
        }

        // Only the first six rows get a size label. Later rows show "Other" for a zero-size cup
        // and blank text otherwise, which also clears text left over from a recycled holder.
        if(position<6){

            String strSize = "";

            if (app.isWaterUnit(WMApplication.WaterUnit.WaterUnitMl)) {


                // Sizes 8, 14 and 17 are shown as the fixed figures 250, 350 and 500 ml instead of
                // a converted value. Any other size is multiplied by WMApplication.USOZTOML and
                // rounded to a whole number.
                if(listCups.get(position).getCupSize()==8){
                    strSize = "<big><b>250</b></big>ml";
                }else if(listCups.get(position).getCupSize()==14){
                    strSize = "<big><b>350</b></big>ml";
                } else if(listCups.get(position).getCupSize()==17){
                    strSize = "<big><b>500</b></big>ml";
                }else {
                    strSize = "<big><b>" + Math.round(listCups.get(position).getCupSize() * WMApplication.USOZTOML) + "</b></big>ml";
                }

            }else if (app.isWaterUnit(WMApplication.WaterUnit.WaterUnitOz)) {

                strSize = "<big><b>" + df_int.format(listCups.get(position).getCupSize()) + "</b></big>oz";

            }else if (app.isWaterUnit(WMApplication.WaterUnit.WaterUnitL)) {

                // The same three sizes map to the fixed figures 0.25, 0.35 and 0.5 L. Other sizes
                // are converted with USOZTOL and formatted to at most two decimals.
                if(listCups.get(position).getCupSize()==8){
                    strSize = "<big><b>" + df_int2.format(0.25) + "</b></big>L";
                }else if(listCups.get(position).getCupSize()==14){
                    strSize = "<big><b>" + df_int2.format(0.35) + "</b></big>L";
                }else if(listCups.get(position).getCupSize()==17){
                    strSize = "<big><b>" + df_int2.format(0.5) + "</b></big>L";
                }else {
                    strSize = "<big><b>" + df_int2.format(listCups.get(position).getCupSize() * WMApplication.USOZTOL) + "</b></big>L";
                }

            }else {
                strSize = "<big><b>" + df_int.format(listCups.get(position).getCupSize()) + "</b></big>oz";
            }

            // A zero-size cup is labelled with the "Other" string whatever the unit, replacing the
            // size text built above.
            if(listCups.get(position).getCupSize()==0){
                strSize = "<big><b>" + mContext.getResources().getString(R.string.other) + "</big></b>";
                holder.btnCup.setText(Html.fromHtml(strSize));

            }else {
                holder.btnCup.setText(Html.fromHtml(strSize));
            }


        }else {

            if(listCups.get(position).getCupSize()==0){
                String strCupSize = "<big><b>" + mContext.getResources().getString(R.string.other) + "</big></b>";
                holder.btnCup.setText(Html.fromHtml(strCupSize));
            }else {
                holder.btnCup.setText("");
            }
        }


    }

    // total number of rows
    @Override
    public int getItemCount() {
        return listCups.size();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {


        WMApplication mApp = (WMApplication) mContext.getApplicationContext();

        // Both cups are read before the swap, so fromItem stays the cup dragged out of
        // fromPosition and toItem the cup displaced from toPosition.
        Cup fromItem = listCups.get(fromPosition);
        Cup toItem = listCups.get(toPosition);

        Collections.swap(listCups, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);

        // Each cup's stored index is set to its new list position and both cups are saved, so the
        // new order is what WMApplication holds afterwards.
        fromItem.setIndex(toPosition);
        toItem.setIndex(fromPosition);

        mApp.updateCup(fromItem);
        mApp.updateCup(toItem);





        // Always reports the move as accepted.
        return true;    }

    @Override
    public void onItemDismiss(int position) {
    }

    public int getSelected(){

        return lastCheckedPosition;
    }

    /**
     * The old list object is cleared before it is replaced, unless arrayList is that same object.
     */
    public void setData(List<Cup> arrayList){
        if (this.listCups != arrayList) {
            this.listCups.clear();
        }
        this.listCups = arrayList;
        notifyDataSetChanged();



    }

    /**
     * Empties the current list and loads every cup from WMApplication.allCups. It then appends an
     * "Other" entry built from one past getLastIndexofCup(), so that entry sits in the last row.
     */
    public void refreshData(){

        WMApplication mApp = (WMApplication) mContext.getApplicationContext();

        this.listCups.clear();

        List<Cup> arrayList = mApp.allCups();


        arrayList.add(new Cup(mApp.getLastIndexofCup()+1,0,1,"Other","Other","Water","#3498db"));
        this.listCups = arrayList;
        this.notifyDataSetChanged();

    }

    public void setSelection(int pos){
        this.lastCheckedPosition = pos;
        notifyDataSetChanged();


    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, ItemTouchHelperViewHolder {
        public Button btnCup;
        public LinearLayout llMain;
        public LinearLayout llOverLay;

        public ViewHolder(View itemView) {
            super(itemView);

            btnCup = itemView.findViewById(R.id.btnCup);
            btnCup.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            // getAdapterPosition can return RecyclerView.NO_POSITION while a layout is pending,
            // and that value is passed on unchanged. With no listener set, the click is ignored.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }

        @Override
        public void onItemSelected() {

        }

        @Override
        public void onItemClear() {

        }
    }

    // convenience method for getting data at click position
    public String getItem(int id) {
        // Returns the cup's ID turned into text by string concatenation.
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
        // getIdentifier returns 0 for a name with no drawable, and getDrawable then throws
        // Resources.NotFoundException.
        int iconIndex = mContext.getResources().getIdentifier(drawable, "drawable", mContext.getPackageName());
        Drawable image = mContext.getResources().getDrawable(iconIndex);
        return image;
    }

}
