/*
 * Lets the operator add a store with a name, a district chosen from a three-level
 * province/city/area picker, and a street address, sent as an AddStoreRequest to StorePresenter.
 * District data comes from the province.json asset, parsed with Gson into provinceList and
 * flattened into cityNames and areaNames. Progress goes to AddStoreHandler as MSG_LOAD_* messages,
 * and the handler reaches back into the activity through the static accessors. initViews starts
 * this by posting MSG_LOAD_START. On success, onStoreAdded shows a confirmation dialog and logs an
 * analytics event.
 */
package com.bravira.shortrent.operator.ui.activity.store;

import contract.StoreContract;

import app.listeners.AddStoreAddressPickerListener;
import app.listeners.AddStoreHandler;
import app.listeners.AddStoreSaveListener;
import app.listeners.AddStoreTitleBarListener;
import app.presenter.StorePresenter;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.getui.gs.sdk.GsManager;
import com.google.gson.Gson;
import com.bravira.form.address.GetJsonDataUtil;
import com.bravira.form.address.JsonBean;
import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.model.bean.order.HousesInfo;
import com.bravira.shortrent.operator.model.bean.store.AddStoreRequest;
import com.bravira.shortrent.operator.model.bean.store.Store;
import com.bravira.shortrent.operator.model.bean.unifo.UserToken;
import com.bravira.shortrent.operator.ui.base.BaseMvpActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import util.KeyboardUtil;
import util.ToastUtil;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class AddStoreActivity extends BaseMvpActivity<StoreContract.Presenter> implements StoreContract.View {

    /**
     * Message codes for handler: initViews sends START, loadAddressData sends DONE, and
     * parseProvinceJson sends FAILED.
     */
    public static final int MSG_LOAD_START = 1;
    public static final int MSG_LOAD_DONE = 2;
    public static final int MSG_LOAD_FAILED = 3;
    @BindView(R.id.mTitleBar)
    public CommonTitleBar mTitleBar;
    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.tv_district)
    public TextView tvDistrict;
    @BindView(R.id.et_address)
    public EditText et_address;

    /**
     * Read and written only through getLoadThread and setLoadThread; nothing in this class starts
     * it.
     */
    public Thread loadThread;
    /**
     * The three lists are parallel. Index i of cityNames and areaNames matches
     * provinceList.get(i), and index j inside them matches that province's j-th city, which is the
     * shape setPicker takes.
     */
    public List<JsonBean> provinceList = new ArrayList<>();
    public ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    public ArrayList<ArrayList<ArrayList<String>>> areaNames = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_add;
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new AddStoreHandler(this);

    /**
     * Builds the picker lists from the parsed provinces. For a province with city A (areas a1, a2)
     * and city B (area b1), it appends [A, B] to cityNames and [[a1, a2], [b1]] to areaNames.
     * provinceList is replaced, but the other two lists are appended to, so they must be empty on
     * entry for the indices to line up.
     */
    private void loadAddressData() {
        ArrayList<JsonBean> provinces = parseProvinceJson(new GetJsonDataUtil().getJson(this, "province.json"));//用Gson 转成实体
        provinceList = provinces;

        ArrayList<String> cityList;
        ArrayList<ArrayList<String>> provinceAreaLists;
        for (int i = 0; i < provinces.size(); i++) {
            cityList = new ArrayList<>();
            provinceAreaLists = new ArrayList<>();
            for (int j = 0; j < provinces.get(i).getCityList().size(); j++) {
                String cityName = provinces.get(i).getCityList().get(j).getName();
                cityList.add(cityName);
                ArrayList<String> cityAreaList = new ArrayList<>();
                // Each area list is copied into a new list rather than keeping the bean's own
                // list.
                cityAreaList.addAll(provinces.get(i).getCityList().get(j).getArea());
                provinceAreaLists.add(cityAreaList);
            }
            cityNames.add(cityList);
            areaNames.add(provinceAreaLists);
        }
        // This is sent even after a parse failure, so the handler then receives FAILED and
        // afterwards DONE. In that case the lists hold only the provinces parsed before the error.
        handler.sendEmptyMessage(MSG_LOAD_DONE);
    }

    // Accessors used by the helper classes in the listeners package
    public static Thread getLoadThread(AddStoreActivity activity) {
        return activity.loadThread;
    }

    public static void loadData(AddStoreActivity activity) {
        activity.loadAddressData();
    }

    public static List<JsonBean> getProvinceList(AddStoreActivity activity) {
        return activity.provinceList;
    }

    public static ArrayList<ArrayList<String>> getCityNames(AddStoreActivity activity) {
        return activity.cityNames;
    }

    public static ArrayList<ArrayList<ArrayList<String>>> getAreaNames(AddStoreActivity activity) {
        return activity.areaNames;
    }

    public static Thread setLoadThread(AddStoreActivity activity, Thread thread) {
        activity.loadThread = thread;
        return thread;
    }

    /**
     * Maps each element of the JSON array to a JsonBean with Gson. On any exception, such as
     * malformed text or an element that is not an object, it sends MSG_LOAD_FAILED and returns the
     * entries read so far. The returned list is never null.
     */
    public ArrayList<JsonBean> parseProvinceJson(String result) {
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    @OnClick({R.id.tv_district,R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_district:
                // 关闭软键盘
                KeyboardUtil.hideSoftInput(this);
                // The keyboard is hidden first so it does not cover the picker; the chosen
                // district is handled by AddStoreAddressPickerListener.
                OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new AddStoreAddressPickerListener(this)).setTitleText("行政辖区").setTitleColor(ContextCompat.getColor(this, R.color.blue)).build();
                // Uses whatever the three lists hold at tap time; before loadAddressData has run,
                // provinceList is still the empty initial list.
                pvOptions.setPicker(provinceList, cityNames,areaNames);
                pvOptions.show();
                break;
            case R.id.btn_submit:
                // Checks run in field order and stop at the first empty one with a toast. The
                // district is read as plain text from tvDistrict, so any text it holds counts as
                // chosen.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    ToastUtil.show("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(tvDistrict.getText().toString().trim())) {
                    ToastUtil.show("请选择行政辖区");
                    return;
                }
                if (TextUtils.isEmpty(et_address.getText().toString().trim())) {
                    ToastUtil.show("请输入门店地址");
                    return;
                }
                AddStoreRequest addStoreRequest = new AddStoreRequest();
                // storeId comes from the current store and hoperatorId from the operator in the
                // login info, so both must be loaded before submit.
                addStoreRequest.storeId = UserToken.getInstance().getLoginInfo().currentStore.storesId;
                addStoreRequest.hoperatorId = UserToken.getInstance().getLoginInfo().hoperators.getId();
                addStoreRequest.mdmc = etName.getText().toString().trim();
                addStoreRequest.xzxq = tvDistrict.getText().toString().trim();
                addStoreRequest.xxdz = et_address.getText().toString().trim();
                // The result comes back through onStoreAdded.
                presenter.addStore(addStoreRequest);
        }
    }


    @Override
    public void initViews() {
        // Only starts the address-loading cycle; AddStoreHandler decides what follows.
        handler.sendEmptyMessage(MSG_LOAD_START);
    }

    @Override
    public void initData() {
        mTitleBar.setListener(new AddStoreTitleBarListener(this));
    }

    @Override
    public StoreContract.Presenter createPresenter() {
        return new StorePresenter();
    }

    /**
     * storeId is passed on to AddStoreSaveListener together with the activity. The dialog shows
     * before the analytics event is sent.
     */
    @Override
    public void onStoreAdded(long storeId) {
        // 添加门店结果
        AlertView.Builder builder = new AlertView.Builder();
        builder.setTitle("提示");
        builder.setMessage("添加门店成功");
        builder.setContext(this);
        builder.setStyle(AlertView.Style.Alert);
        builder.setOthers(new String[]{"确定"});
        builder.setOnItemClickListener(new AddStoreSaveListener(this , storeId));
        AlertView alertView = new AlertView(builder);
        alertView.show();
        //埋点入口
        GsManager.getInstance().onEvent("成功添加门店", null);
    }

    /**
     * false: this screen takes no bus events.
     */
    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    /**
     * The house and store-list callbacks belong to StoreContract.View, but this screen needs none
     * of their data, so they are empty.
     */
    @Override
    public void onHousesLoaded(List<HousesInfo> housesInfos) {

    }

    @Override
    public void onStoreLoaded(Store store) {

    }

    @Override
    public void onStoresLoaded(List<Store> stores) {

    }

    /**
     * Load errors and empty results are ignored here; address-data failures go through handler
     * instead.
     */
    @Override
    public void onLoadError() {

    }

    @Override
    public void onLoadEmpty() {

    }
}
