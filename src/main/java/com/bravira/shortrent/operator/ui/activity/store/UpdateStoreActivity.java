/*
 * Edits a store's name, district and street address and sends them to the presenter. The store
 * arrives as the serializable "store" intent extra and fills the form in initData. For the
 * district picker, initViews sends MSG_LOAD_DATA to UpdateStoreHandler, and loadAddressData parses
 * province.json into three index-aligned lists for a three-level OptionsPickerView before posting
 * MSG_LOAD_SUCCESS. The static accessors let listener-package helpers reach the load thread, those
 * lists and the store. Saving requires all three fields to be non-blank, and onUpdateSuccess opens
 * a dialog handled by UpdateStoreSaveListener.
 */
package com.bravira.shortrent.operator.ui.activity.store;

import contract.StoreContract;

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
import com.google.gson.Gson;
import com.bravira.form.address.GetJsonDataUtil;
import com.bravira.form.address.JsonBean;
import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.model.bean.order.HousesInfo;
import com.bravira.shortrent.operator.model.bean.store.Store;
import com.bravira.shortrent.operator.model.bean.store.UpdateStoreRequest;
import com.bravira.shortrent.operator.model.bean.unifo.UserToken;
import com.bravira.shortrent.operator.ui.base.BaseMvpActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import app.listeners.UpdateStoreAddressPickerListener;
import app.listeners.UpdateStoreHandler;
import app.listeners.UpdateStoreSaveListener;
import app.listeners.UpdateStoreTitleBarListener;

import org.json.JSONArray;

import util.KeyboardUtil;
import util.ToastUtil;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class UpdateStoreActivity extends BaseMvpActivity<StoreContract.Presenter> implements StoreContract.View {

    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.tv_district)
    public TextView tvDistrict;
    @BindView(R.id.et_address)
    public EditText et_address;
    @BindView(R.id.title_bar)
    public CommonTitleBar mTitleBar;


    /**
     * Province beans parsed from province.json; index i here matches index i in cityNames and
     * areaNames.
     */
    public List<JsonBean> provinces = new ArrayList<>();
    public ArrayList<ArrayList<String>> cityNames = new ArrayList<>();                    //所有城市
    /**
     * areaNames.get(i).get(j) holds the areas of city j in province i.
     */
    public ArrayList<ArrayList<ArrayList<String>>> areaNames = new ArrayList<>();                    //所有地区
    public Store store;
    /**
     * Held for the handler helpers through getLoadThread and setLoadThread.
     */
    public Thread loadThread;

    // 地址数据加载的消息类型
    public static final int MSG_LOAD_DATA = 1;
    /**
     * Sent by loadAddressData once all three lists are filled.
     */
    public static final int MSG_LOAD_SUCCESS = 2;
    /**
     * Sent from parseAddressJson when the JSON cannot be parsed.
     */
    public static final int MSG_LOAD_FAILED = 3;

    /**
     * Every address-loading message is sent to this handler, including the MSG_LOAD_DATA that
     * starts loading.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new UpdateStoreHandler(this);

    @Override
    public void initViews() {
        // Loading starts as soon as the views are set up, so the lists may still be empty when the
        // picker is first opened.
        handler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    @Override
    public void initData() {
        mTitleBar.setListener(new UpdateStoreTitleBarListener(this));

        // Expects the launching screen to pass the store under the "store" extra; its fields
        // prefill the form.
        store = (Store) getIntent().getSerializableExtra("store");
        et_address.setText(store.mdxxdz);
        etName.setText(store.mdmc);
        tvDistrict.setText(store.xzxq);
    }

    @Override
    public StoreContract.Presenter createPresenter() {
        return new StorePresenter();
    }

    private void loadAddressData() {
        //解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");
        // If parsing fails, parseAddressJson has already sent MSG_LOAD_FAILED and returns only the
        // entries read before the error.
        provinces = parseAddressJson(JsonData);
        // A province with 2 cities holding 3 and 4 areas yields a cityNameList of size 2 and an
        // areaNameList of two lists sized 3 and 4.
        for (int i = 0; i < provinces.size(); i++) {
            ArrayList<String> cityNameList = new ArrayList<>();
            ArrayList<ArrayList<String>> areaNameList = new ArrayList<>();

            for (int j = 0; j < provinces.get(i).getCityList().size(); j++) {
                cityNameList.add(provinces.get(i).getCityList().get(j).getName());

                ArrayList<String> areaArray = new ArrayList<>();
                // Copies the city's areas into a new ArrayList, the element type areaNames
                // requires.
                areaArray.addAll(provinces.get(i).getCityList().get(j).getArea());
                areaNameList.add(areaArray);
            }
            // Appended even when a province has no cities, which keeps the three lists
            // index-aligned.
            cityNames.add(cityNameList);
            areaNames.add(areaNameList);
        }

        handler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    // Accessors used by the helper classes in the listeners package
    public static Thread getLoadThread(UpdateStoreActivity activity) {
        return activity.loadThread;
    }

    public static Thread setLoadThread(UpdateStoreActivity activity, Thread thread) {
        activity.loadThread = thread;
        return thread;
    }

    public static void triggerLoadAddressData(UpdateStoreActivity activity) {
        activity.loadAddressData();
    }

    public static List<JsonBean> getProvinceList(UpdateStoreActivity activity) {
        return activity.provinces;
    }

    public static ArrayList<ArrayList<String>> getCityNames(UpdateStoreActivity activity) {
        return activity.cityNames;
    }

    public static ArrayList<ArrayList<ArrayList<String>>> getAreaNames(UpdateStoreActivity activity) {
        return activity.areaNames;
    }

    public static Store getStore(UpdateStoreActivity activity) {
        return activity.store;
    }

    public ArrayList<JsonBean> parseAddressJson(String result) {
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // A non-object element makes optJSONObject return null, and the resulting
                // exception ends the loop in the catch below.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    @Override
    public void onUpdateSuccess() {
        // A single-button dialog; what happens after it is up to UpdateStoreSaveListener.
        new AlertView(new AlertView.Builder()
                .setTitle("提示")
                .setMessage("保存成功")
                .setContext(this)
                .setStyle(AlertView.Style.Alert)
                .setOthers(new String[]{"确定"})
                .setOnItemClickListener(new UpdateStoreSaveListener(this)))
                .show();
    }




    @Override
    public void showStoreList(List<Store> stores) {

    }

    @Override
    public void onStoreUpdated(Store store) {

    }

    //点击事件
    @OnClick({R.id.tv_district, R.id.btn_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_district:                //所在地区
                KeyboardUtil.hideKeyboard(this);
                //条件选择器
                OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new UpdateStoreAddressPickerListener(this))
                        .setTitleText("行政辖区")
                        .setTitleColor(ContextCompat.getColor(this, R.color.text_plug))
                        .build();
                // The picker reads the three lists by shared index, so they must come from the
                // same loadAddressData run.
                pvOptions.setPicker(provinces, cityNames, areaNames);
                pvOptions.show();
                break;

            case R.id.btn_save:                //保存
                // Fields are checked in order name, district, address; the first blank one shows
                // its toast and stops the save, and whitespace-only input counts as blank because
                // of trim.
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
                UpdateStoreRequest request = new UpdateStoreRequest();
                request.hoperatorId = UserToken.getInstance().getLoginInfo().hoperators.getId();
                request.mdmc = etName.getText().toString().trim();
                request.xzxq = tvDistrict.getText().toString().trim();
                request.xxdz = et_address.getText().toString().trim();
                // The id comes from the store passed in the intent, so the update always targets
                // the store this screen was opened for.
                request.storeId = store.storesId;
                presenter.updateStore(request);
                break;
        }
    }

    @Override
    public void onStoreIdChanged(long storeId) {
    }

    @Override
    public void onHousesChecked(List<HousesInfo> houses) {

    }

    @Override
    public void deleteSuccess() {

    }

    @Override
    public boolean isEventBusEnabled() {
        // This screen declares no @Subscribe handlers and answers false.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_store;
    }
}
