/*
 * Pull-to-refresh listener for the house manager screen. Each swipe calls
 * HouseManagerActivity.reloadHouses on the held activity; it never turns off the refresh indicator
 * itself.
 */
package houselistener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravira.shortrent.operator.ui.activity.mine.HouseManagerActivity;

public class HouseManagerRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final HouseManagerActivity activity;

    public HouseManagerRefreshListener(HouseManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        HouseManagerActivity.reloadHouses(activity);
    }

}
