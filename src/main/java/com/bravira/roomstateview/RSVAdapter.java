/*
 * Builds the child views of the room-state grid for RSVView: two-line date headers, the corner
 * head view, room rows for the side list, empty background cells, and filled room cells whose
 * backgrounds follow their order and registration status. Each method returns a fresh view with no
 * parent. The layouts are inflated without a parent, so the caller sets the layout params that
 * size and place them. The only state is the context used to create and inflate views.
 */
package com.bravira.roomstateview;

import roomstate.RoomCell;
import roomstate.DisplayUtils;
import roomstate.SideItem;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class RSVAdapter {

    /**
     * Used for every view creation, inflation, resource lookup and dp conversion in this class.
     */
    public Context context;

    public RSVAdapter(Context context){
        this.context = context;
    }

    public View createDateCell(String weekTitle, String date, int height,boolean isToday){

        LinearLayout containerHead = new LinearLayout(context);
        containerHead.setOrientation(LinearLayout.VERTICAL);
        // One params object is shared by the date row and the week row, so each takes half the
        // given height and the full width. For example, a height of 90 px gives two 45 px rows.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height / 2);

        TextView tvTime = new TextView(context);
        tvTime.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tvTime.setText(date);
        tvTime.setGravity(Gravity.CENTER);
        tvTime.setTextColor(Color.WHITE);
        tvTime.setLayoutParams(params);
        tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        containerHead.addView(tvTime);

        RelativeLayout rl = new RelativeLayout(context);
        rl.setLayoutParams(params);
        rl.setGravity(Gravity.CENTER);

        TextView tvWeek = new TextView(context);
        tvWeek.setText(weekTitle);
        tvWeek.setTextColor(Color.WHITE);
        tvWeek.setPadding(DisplayUtils.dp2px(context,6),0,DisplayUtils.dp2px(context,6),0);
        tvWeek.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
        rl.addView(tvWeek);
        containerHead.addView(rl);

        // The today cell swaps the weekday text for a fixed label. It also gets a highlighted
        // background and the main colour in place of white.
        if(isToday){
            tvWeek.setBackgroundResource(R.drawable.rsv_week_title_bg);
            tvWeek.setTextColor(ContextCompat.getColor(context,R.color.main_color));
            tvWeek.setText("今天");
        }

        return containerHead;
    }

    public View createHeadView(){

        // Inflated with no parent, so the root params of the layout are dropped and RSVView sets
        // size and padding itself.
        return LayoutInflater.from(context).inflate(R.layout.rsv_layout_head,null);
    }

    public View createSideItem(SideItem item){
        // Fills the room number, address and lock text from the item. The three text views must
        // exist in the inflated layout.
        View view = LayoutInflater.from(context).inflate(R.layout.rsv_layout_side_item,null);
        ((TextView)view.findViewById(R.id.tv_fh)).setText(item.getRoomNumber());
        ((TextView)view.findViewById(R.id.tv_address)).setText(item.getAddress());
        ((TextView)view.findViewById(R.id.tv_lock)).setText(item.getLockInfo());
        return view;
    }

    public View createCellBack(){
        return LayoutInflater.from(context).inflate(R.layout.rsv_layout_cell_back,null);
    }

    public View createCell(RoomCell data){

        View view = LayoutInflater.from(context).inflate(R.layout.rsv_layout_cell,null);

        TextView tvStatus = view.findViewById(R.id.tv_status);
        TextView tvTalentName = view.findViewById(R.id.tv_talent_name);
        TextView mAuth = view.findViewById(R.id.tv_auth);
        TextView mNum = view.findViewById(R.id.tv_num);

        tvStatus.setText(data.getOrderStatus());
        tvTalentName.setText(data.getRoomTelants());
        mAuth.setText(data.getTelantStatus());
        // The tenant count is shown between a fixed prefix and a unit suffix, e.g. a count of 3
        // gives 共有3人.
        mNum.setText("共有" + data.getTelantsNum() + "人");

        // Order status picks both the card background and the status badge background. The two
        // known values get orange or blue, and anything else, including null, falls to gray.
        if ("待入住".equals(data.getOrderStatus())){
            view.setBackgroundResource(R.drawable.rsv_item_background_orange);
            tvStatus.setBackgroundResource(R.drawable.rsv_pending_checkin_background);
        }else if ("入住中".equals(data.getOrderStatus())) {
            view.setBackgroundResource(R.drawable.rsv_item_background_blue);
            tvStatus.setBackgroundResource(R.drawable.rsv_checkin_background);
        }else {
            view.setBackgroundResource(R.drawable.rsv_item_background_gray);
            tvStatus.setBackgroundResource(R.drawable.rsv_cancel_checkin_background);
        }

        // Registration status changes the badge only when it matches one of three known values.
        // Otherwise the badge keeps the background it has from the layout.
        if ("未登记".equals(data.getTelantStatus())){
            mAuth.setBackgroundResource(R.drawable.rsv_pending_auth_background);
        }else if ("已登记".equals(data.getTelantStatus())){
            mAuth.setBackgroundResource(R.drawable.rsv_has_auth_background);
        }else if ("部分登记".equals(data.getTelantStatus())){
            mAuth.setBackgroundResource(R.drawable.rsv_part_auth_background);
        }

        return view;
    }

}
