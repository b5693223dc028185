/*
 * Item click listener for the house manager list that holds the activity. onItemClick has an empty
 * body, so clicks through it do nothing.
 */
package houselistener;

import android.view.View;

import com.bravira.shortrent.operator.ui.activity.mine.HouseManagerActivity;

import recycler.ItemAdapter;

public class HouseManagerClickListener implements ItemAdapter.ItemClickListener {

    public final HouseManagerActivity activity;

    public HouseManagerClickListener(HouseManagerActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(ItemAdapter adapter, View view, int index) {
    }

}
