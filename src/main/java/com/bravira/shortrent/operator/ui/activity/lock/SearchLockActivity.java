/*
 * Searches the operator's locks by the text typed into a search box and lists the results.
 * Listener objects outside this class handle the keyboard action, text changes and list touches.
 * They reach back through the static helpers to start a search or to read and set hasSearchResult.
 * requestLocks builds a request from the text plus the session's operator and store, the presenter
 * answers through showLockList, and messages are shown as toasts.
 */
package com.bravira.shortrent.operator.ui.activity.lock;

import contract.LockContract;

import app.presenter.LockListPresenter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.house.adapter.LockListAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.model.bean.lock.LockListRequestBean;
import com.bravira.shortrent.operator.model.bean.lock.LockListResponseBean;
import com.bravira.shortrent.operator.model.bean.unifo.UserToken;
import com.bravira.shortrent.operator.ui.base.BaseMvpActivity;

import locklistener.LockListTouchListener;
import locklistener.LockSearchEditorActionListener;
import locklistener.LockSearchTextWatcher;

import java.util.ArrayList;
import java.util.List;

import util.DensityUtil;
import util.KeyboardUtil;
import util.ToastUtil;

import decoration.SpaceItemDecoration;

public class SearchLockActivity extends BaseMvpActivity<LockListPresenter> implements LockContract.LockListView {

    @BindView(R.id.et_search)
    public AppCompatEditText et_search;
    @BindView(R.id.rvLock)
    public RecyclerView rvLock;

    public LockListAdapter lockAdapter;
    /**
     * Set to true when any answer reaches showLockList, empty or not. Listeners can reset it
     * through setSearchResult.
     */
    public boolean hasSearchResult = false;
    /**
     * Holds the latest non-empty result, or an empty list.
     */
    public List<LockListResponseBean> lockList;
    /**
     * Rebuilt for every search from the current text and session.
     */
    public LockListRequestBean lockRequest;

    private void requestLocks() {
        // Hides the keyboard first so it does not cover the results.
        KeyboardUtil.hideKeyboard(this);
        // The raw text is sent as fh even when it is empty.
        String fh = et_search.getText().toString();
        lockRequest = new LockListRequestBean();
        lockRequest.setFh(fh);
        lockRequest.setHoperatorId(UserToken.getInstance().getLoginInfo().hoperators.getId() + "");
        lockRequest.setStoresId(UserToken.getInstance().getLoginInfo().currentStore.storesId);
        presenter.getLockList(lockRequest, true);
    }

    /**
     * Public static entry so listeners that hold only this activity can trigger the private
     * requestLocks.
     */
    public static void startSearch(SearchLockActivity activity) {
        activity.requestLocks();
    }

    public static boolean hasSearchResult(SearchLockActivity activity) {
        return activity.hasSearchResult;
    }

    @Override
    public void onError(int error) {

    }

    /**
     * Returns the value just stored, so a caller can set and test the flag in one expression.
     */
    public static boolean setSearchResult(SearchLockActivity activity, boolean hasSearchResult) {
        activity.hasSearchResult = hasSearchResult;
        return activity.hasSearchResult;
    }

    @Override
    public void finish() {
        super.finish();
        // Placed after super.finish so the closing animation replaces the default transition.
        overridePendingTransition(R.anim.activity_anim_close_enter, R.anim.activity_anim_close_exit);
        // Also hides the keyboard on close, because the search box takes focus at start.
        KeyboardUtil.hideKeyboard(this);
    }

    @OnClick(R.id.iv_close)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_close:
                finish();
                break;
        }
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        et_search.requestFocus();
        et_search.setOnEditorActionListener(new LockSearchEditorActionListener(SearchLockActivity.this));
        et_search.addTextChangedListener(new LockSearchTextWatcher(SearchLockActivity.this));
        // lockList starts as an empty list, so the empty branch of showLockList can clear it even
        // before any result has arrived.
        lockList = new ArrayList<>();
        // A vertical list that is not reversed.
        final LinearLayoutManager layoutManager =
                new LinearLayoutManager(SearchLockActivity.this, LinearLayoutManager.VERTICAL, false);
        rvLock.setLayoutManager(layoutManager);
        lockAdapter = new LockListAdapter();
        int space = DensityUtil.dp2px(8.0F);
        rvLock.addItemDecoration(new SpaceItemDecoration(space, space, space, space));
        rvLock.setAdapter(lockAdapter);
        // Taps on rows are handled by LockListTouchListener, which receives this activity.
        rvLock.addOnItemTouchListener(new LockListTouchListener(SearchLockActivity.this));
    }

    @Override
    public LockListPresenter createPresenter() {
        return new LockListPresenter();
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_lock;
    }
    @Override
    public void showLockList(List<LockListResponseBean> locks) {
        hasSearchResult = true;
        rvLock.setVisibility(View.VISIBLE);
        if (locks != null && locks.size() > 0) {
            lockList = locks;
            lockAdapter.setNewData(locks);
            // Old headers are removed first so repeated searches do not stack headers.
            lockAdapter.removeAllHeaderView();
            View headerView = getLayoutInflater().inflate(R.layout.list_headerview_lock, null);
            lockAdapter.addHeaderView(headerView);
        } else {
            // If lockList still holds an earlier result, clearing it in place also empties the
            // list the adapter was showing before it is handed back.
            lockList.clear();
            lockAdapter.setNewData(lockList);
            lockAdapter.removeAllHeaderView();
            View emptyView = getLayoutInflater().inflate(R.layout.list_emptyview, null);
            ((TextView) emptyView.findViewById(R.id.tv_empty_title)).setText("查询不到结果");
            lockAdapter.setEmptyView(emptyView);
            lockAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void showMessage(int resid) {
        // Resolves the string resource first, so both overloads end in the same toast call.
        ToastUtil.show(getResources().getString(resid));
    }
}
