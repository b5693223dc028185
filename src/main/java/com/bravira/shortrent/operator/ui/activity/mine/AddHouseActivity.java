/*
 * Collects a new house's details through a form rendered in a RecyclerView and submits them to the
 * presenter. initData builds six elements in order: district, house type, detailed address, one
 * room number, a house-info row and a confirm button. It then posts MSG_FORM_READY to the handler.
 * The house-info row's onAddHouse callback inserts more room-number fields, and the button
 * callback validates everything and sends an AddHouseRequest. Province, city and area names are
 * parsed from the province.json asset into three index-aligned lists, and static accessors let
 * outside helpers reach those fields.
 */
package com.bravira.shortrent.operator.ui.activity.mine;

import app.contract.house.AddHouseContract;

import app.presenter.HousePresenter;

import android.annotation.SuppressLint;
import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.alertview.AlertView;
import com.getui.gs.sdk.GsManager;
import com.google.gson.Gson;
import com.bravira.form.address.GetJsonDataUtil;
import com.bravira.form.address.JsonBean;
import com.bravira.form.helper.FormBuildHelper;
import com.bravira.form.interfaces.AddressCallBack;
import com.bravira.form.interfaces.ButtonCallBack;
import com.bravira.form.interfaces.HouseInfoCallBack;
import com.bravira.form.interfaces.OptionsCallBack;
import com.bravira.form.model.FormElement;
import com.bravira.form.model.FormElementAddress;
import com.bravira.form.model.FormElementButton;
import com.bravira.form.model.FormElementHouse;
import com.bravira.form.model.FormElementHouseInfo;
import com.bravira.form.model.FormElementOptions;
import com.bravira.form.model.FormObject;
import com.bravira.form.model.Validator;
import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.model.bean.mine.house.AddHouseRequest;
import com.bravira.shortrent.operator.model.bean.order.HousesInfo;
import com.bravira.shortrent.operator.model.bean.unifo.UserToken;
import com.bravira.shortrent.operator.ui.base.BaseMvpActivity;

import houselistener.AddHouseDoneCallback;
import houselistener.AddHouseHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import util.ToastUtil;

/**
 * 新增房屋页面
 */

public class AddHouseActivity extends BaseMvpActivity<AddHouseContract.AddHousePresenter> implements AddressCallBack, OptionsCallBack,
        ButtonCallBack, HouseInfoCallBack, AddHouseContract.AddHouseView {

    /**
     * Message codes posted to the handler: form built, address data ready, and address JSON failed
     * to parse.
     */
    public static final int MSG_FORM_READY = 1;
    public static final int MSG_ADDRESS_LOADED = 2;
    public static final int MSG_PARSE_ERROR = 3;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Written and read only through the static setLoadThread and getLoadThread accessors.
     */
    public Thread loadThread;

    //表单建造器
    public FormBuildHelper formBuildHelper;

    /**
     * Static, so one value is shared by every instance and survives activity recreation.
     */
    public static boolean dataLoaded;
    public FormElementAddress addressElement;
    public FormElementOptions typeElement;
    public FormElement addressDetailElement;

    public List<FormObject> formObjects;

    public ArrayList<String> houseTypeOptions;

    /**
     * Parallel lists: provinces[i] is a province, cityNames[i] holds its city names, and
     * areaNames[i][j] holds the area names of city j in province i.
     */
    public List<JsonBean> provinces = new ArrayList<>();
    public ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    public ArrayList<ArrayList<ArrayList<String>>> areaNames = new ArrayList<>();

    @SuppressLint("HandlerLeak")
    public Handler handler = new AddHouseHandler(this);

    /**
     * Static accessors take the activity explicitly, so code outside the class can read or write
     * its fields and run loadAddressData.
     */
    public static Thread getLoadThread(AddHouseActivity activity) {
        return activity.loadThread;
    }

    /**
     * Returns the same thread it stores, so a caller can assign and use it in one expression.
     */
    public static Thread setLoadThread(AddHouseActivity activity, Thread loadThread) {
        activity.loadThread = loadThread;
        return loadThread;
    }

    public static void runLoadAddressData(AddHouseActivity activity) {
        activity.loadAddressData();
    }

    public static ArrayList getAreaNames(AddHouseActivity activity) {
        return activity.areaNames;
    }

    public static ArrayList getCityNames(AddHouseActivity activity) {
        return activity.cityNames;
    }

    public static List getProvinces(AddHouseActivity activity) {
        return activity.provinces;
    }

    public static FormElementAddress getAddressElement(AddHouseActivity activity) {
        return activity.addressElement;
    }

    /**
     * Writes the static flag and returns the value it was given.
     */
    public static boolean setDataLoaded(boolean dataLoaded) {
        AddHouseActivity.dataLoaded = dataLoaded;
        return dataLoaded;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing all pending messages and callbacks keeps queued form or address messages from
        // being handled after the screen is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onAddHouseSuccess() {

        AlertView.Builder builder = new AlertView.Builder();
        builder.setTitle("提交成功");
        builder.setMessage("你的信息已提交，我们工作人员会在3个工作日内和你核实确认。");
        builder.setContext(this);
        builder.setStyle(AlertView.Style.Alert);
        builder.setOthers(new String[]{"确定"});
        // The confirm tap is handled by AddHouseDoneCallback, which is given this activity.
        builder.setOnItemClickListener(new AddHouseDoneCallback(this));
        AlertView alertDialog = new AlertView(builder);
        alertDialog.show();

        GsManager.getInstance().onEvent("成功添加房屋", null);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_house;
    }

    @Override
    public void initData() {

        // Needs recyclerView to be bound already, because the form renders into it.
        formBuildHelper = new FormBuildHelper(this, this, recyclerView, getSupportFragmentManager());


        //默认添加地址元素
        addressElement = FormElementAddress
                .createInstance()
                .setTitle("行政辖区")
                .setType(1)
                .setRequired(true)
                .setCallBack(this)
                .setRequiredResponseMessage("请选择行政辖区")
                .setTag(0);


        // The list order is the type code sent to the server: 0 酒店式公寓, 1 普通住宅, 2 自建房, 3 其他.
        // HouseDetailActivity decodes codes in the same order.
        houseTypeOptions = new ArrayList<>();
        houseTypeOptions.add("酒店式公寓");
        houseTypeOptions.add("普通住宅");
        houseTypeOptions.add("自建房");
        houseTypeOptions.add("其他");

        typeElement = FormElementOptions
                .createInstance()
                .setTitle("房屋类型")
                .setType(1)
                .setOptionsItems(houseTypeOptions)
                .setRequired(true)
                .setCallBack(this)
                .setRequiredResponseMessage("请选择房屋类型")
                .setTag(1);

        addressDetailElement = FormElement
                .createInstance()
                .setTitle("房屋地址")
                .setType(1)
                .setRequired(true)
                .setHine("请输入详细地址，如：街道，楼牌号")
                .setRequiredResponseMessage("请输入房屋地址")
                .setTag(2);

        //默认添加房屋号表单元素
        FormElementHouse formElementHouse = FormElementHouse.createInstance()
                .setTitle("房号")
                .setType(3)
                .setRequired(true)
                .setTag(3)
                .setHine("输入房间号，如：1006")
                .setRequiredResponseMessage("请输入房间号");

        // Its callback is this activity, which is how onAddHouse gets called to add further room
        // fields.
        FormElementHouseInfo formElementHouseInfo = FormElementHouseInfo.createInstance().setCallBack(this);

        //确定按钮
        FormElementButton formElementButton = FormElementButton.createInstance().setTitle("确定").setButtonCallBack(this);

        // Order matters: onAddHouse inserts before the last two items, so the house-info row and
        // the button must stay at the end.
        formObjects = new ArrayList<>();
        formObjects.add(addressElement);
        formObjects.add(typeElement);
        formObjects.add(addressDetailElement);
        formObjects.add(formElementHouse);
        formObjects.add(formElementHouseInfo);
        formObjects.add(formElementButton);

        //建造表单
        formBuildHelper.addFormElements(formObjects);

        // Posted only after the form elements have been added.
        handler.sendEmptyMessage(MSG_FORM_READY);

    }

    @Override
    public void initViews() {

    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public String getTitleText() {
        return "新增房屋";
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void callbackAddressReturn(FormElementAddress formObject, String city, String area, String street) {

    }

    @Override
    public void callbackOptionReturn(FormElementOptions formObject, String selectedItem) {

    }

    @Override
    public void callbackButtonReturn(FormElementButton formObject, Object checkObject) {

        // The loop stops at the first failed Validator, so only that message is shown and nothing
        // is submitted.
        List<Validator> list = formBuildHelper.validateForm();
        //先检查所有表单元素是否都未填写完整
        for (int i = 0; i < list.size(); i++) {
            Validator validator = list.get(i);
            if (!validator.isValidatorStatus()) {
                //如果未填写完整，则提示第一个未填写完整的错误
                ToastUtil.showToast(validator.getValidatorMessage());
                return;
            }
        }

        // Every room field, including those added by onAddHouse, becomes one array entry, and its
        // text is taken as typed without trimming.
        List<FormElementHouse> formElementHouses = formBuildHelper.getAllFormElementHouse();
        String[] houseNumbers = new String[formElementHouses.size()];

        for (int i = 0; i < formElementHouses.size(); i++) {

            houseNumbers[i] = formElementHouses.get(i).getValueEditText().getText().toString();
        }


        // Index of the selected type in houseTypeOptions; for example "自建房" gives 2. If no option
        // matches, the value stays 0.
        int type = 0;

        for (int i = 0; i < houseTypeOptions.size(); i++) {
            if(typeElement.getValue().equals(houseTypeOptions.get(i))) type = i;
        }

        //都验证通过了，提交服务器
        AddHouseRequest request = new AddHouseRequest();
        // Reads the operator and the current store saved by LoginActivity.onUserLoaded, so both
        // must be set in UserToken before this screen submits.
        request.hoperatorId = UserToken.getInstance().getLoginInfo().hoperators.getId();
        request.storesId = UserToken.getInstance().getLoginInfo().currentStore.storesId;

        // xzxq takes the district element's value and xxdz the detailed-address text.
        request.xzxq = addressElement.getValue();
        request.xxdz = addressDetailElement.getValue();
        request.fwlx = type;
        request.fh = houseNumbers;

        presenter.addHouse(request);


    }

    @Override
    public void onHousesLoaded(List<HousesInfo> housesInfos) {

    }

    //添加房屋
    @Override
    public void onAddHouse() {

        FormElementHouse formElementHouse = FormElementHouse.createInstance()
                .setTitle("房号")
                .setType(3)
                .setRequired(true)
                .setHine("输入房间号，如：1006")
                .setRequiredResponseMessage("请输入房间号");

        // The field goes in ahead of the last two items. If the item count matches the element
        // count, the first call uses index 4 in the six-element form, placing it after the first
        // room field and before the house-info row and button. Later additions follow earlier
        // ones, and these fields carry no tag.
        formBuildHelper.addFormElement(formBuildHelper.getItemCount() - 2, formElementHouse);


    }

    @Override
    public AddHouseContract.AddHousePresenter createPresenter() {
        return new HousePresenter();
    }

    private void loadAddressData() {
        // 先解析Json数据
        String json = new GetJsonDataUtil().getJson(this, "province.json");
        ArrayList<JsonBean> provinceList = parseProvinces(json);
        // provinces is replaced, while cityNames and areaNames are appended to; an empty parse
        // result makes the loop add nothing.
        provinces = provinceList;

        for (int i = 0; i < provinceList.size(); i++) {

            ArrayList<String> cityList = new ArrayList<>();
            ArrayList<ArrayList<String>> provinceAreaLists = new ArrayList<>();

            // For each city j, its name goes into cityList and a copy of its area list into
            // provinceAreaLists, so index j matches in both.
            for (int j = 0; j < provinceList.get(i).getCityList().size(); j++) {
                cityList.add(provinceList.get(i).getCityList().get(j).getName());
                ArrayList<String> cityAreaList = new ArrayList<>();
                cityAreaList.addAll(provinceList.get(i).getCityList().get(j).getArea());
                provinceAreaLists.add(cityAreaList);
            }

            cityNames.add(cityList);
            areaNames.add(provinceAreaLists);

        }

        // Posted after the loops finish, including when parsing yielded no provinces.
        handler.sendEmptyMessage(MSG_ADDRESS_LOADED);
    }

    public ArrayList<JsonBean> parseProvinces(String json) {
        ArrayList<JsonBean> provinceList = new ArrayList<>();

        try {
            // Each array entry is turned back into a JSON string and mapped to a JsonBean with
            // Gson.
            JSONArray data = new JSONArray(json);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                provinceList.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(MSG_PARSE_ERROR);
        }
        return provinceList;
    }
}
