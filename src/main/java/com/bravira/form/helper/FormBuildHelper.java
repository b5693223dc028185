/*
 * Shows form elements in a RecyclerView and checks the required ones. The constructor gives the
 * view a vertical LinearLayoutManager, a divider decoration and a FormAdapter that is handed this
 * helper. The elements list holds the form's items in display order. Both add methods first pass
 * each new item to the adapter's prepare, then put it into elements, then notify the adapter.
 * validateForm and getAllFormElementHouse walk elements in that order, and the static getValue and
 * getRequiredMessage read the value, message and title from the three element types that carry a
 * value.
 */
package com.bravira.form.helper;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravira.form.model.FormElement;
import com.bravira.form.model.FormElementAddress;
import com.bravira.form.model.FormElementHouse;
import com.bravira.form.model.FormElementOptions;
import com.bravira.form.model.FormObject;
import com.bravira.form.model.Validator;

import java.util.ArrayList;
import java.util.List;

/**
 * 表单建造器：把表单元素显示在 RecyclerView 中，并负责必填检查
 */
public class FormBuildHelper {

    public Context context;
    public Activity activity;
    public RecyclerView recyclerView;
    public FragmentManager fragmentManager;
    public FormAdapter formAdapter;
    /**
     * The list of form items in display order; both add methods and the two scans below work on
     * it.
     */
    public List<FormObject> elements = new ArrayList<>();

    public FormBuildHelper(Context context, Activity activity, RecyclerView recyclerView, FragmentManager fragmentManager) {
        this.context = context;
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.fragmentManager = fragmentManager;
        // The adapter gets this helper, so it must be created after the fields above are set.
        formAdapter = new FormAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(context));
        recyclerView.setAdapter(formAdapter);
    }

    /**
     * 追加一组表单元素
     */
    public void addFormElements(List<FormObject> formObjects) {
        for (FormObject formObject : formObjects) {
            // Each item goes through prepare before it enters elements and before the adapter is
            // notified.
            formAdapter.prepare(formObject);
        }
        elements.addAll(formObjects);
        // Appending can add many rows at once, so the whole data set is redrawn rather than one
        // range.
        formAdapter.notifyDataSetChanged();
    }

    /**
     * 在 position 位置插入一个表单元素
     */
    public void addFormElement(int position, FormObject formObject) {
        formAdapter.prepare(formObject);
        // position must be between 0 and the current size, or List.add throws
        // IndexOutOfBoundsException; for example, with 3 items, positions 0 to 3 are valid.
        elements.add(position, formObject);
        formAdapter.notifyItemInserted(position);
    }

    public int getItemCount() {
        return elements.size();
    }

    /**
     * 按表单顺序返回每个必填元素的检查结果：值为空则未通过，提示为元素的必填提示
     */
    public List<Validator> validateForm() {
        List<Validator> validators = new ArrayList<>();
        for (FormObject formObject : elements) {
            // Only required items produce a Validator, so an empty result means nothing was
            // required or there were no items at all.
            if (!formObject.isRequired()) {
                continue;
            }
            String value = getValue(formObject);
            // A null value fails, and so does a value of only whitespace: "  " trims to "" and
            // counts as empty.
            boolean ok = value != null && !TextUtils.isEmpty(value.trim());
            // A passing item gets an empty message; a failing item gets the element's required
            // message or the fallback.
            validators.add(new Validator(formObject, ok, ok ? "" : getRequiredMessage(formObject)));
        }
        return validators;
    }

    /**
     * 表单中所有的房号元素，按表单顺序
     */
    public List<FormElementHouse> getAllFormElementHouse() {
        List<FormElementHouse> houses = new ArrayList<>();
        for (FormObject formObject : elements) {
            if (formObject instanceof FormElementHouse) {
                houses.add((FormElementHouse) formObject);
            }
        }
        return houses;
    }

    /**
     * Returns null for any other FormObject type, so validateForm marks such an item as failed
     * whenever it reports isRequired.
     */
    public static String getValue(FormObject formObject) {
        if (formObject instanceof FormElement) {
            return ((FormElement) formObject).getValue();
        } else if (formObject instanceof FormElementAddress) {
            return ((FormElementAddress) formObject).getValue();
        } else if (formObject instanceof FormElementOptions) {
            return ((FormElementOptions) formObject).getValue();
        }
        return null;
    }

    /**
     * For example, if the message is empty and the title is 姓名, the result is 请填写姓名. With no
     * title, the result is just 请填写.
     */
    public static String getRequiredMessage(FormObject formObject) {
        String message = null;
        String title = null;
        if (formObject instanceof FormElement) {
            message = ((FormElement) formObject).getRequiredResponseMessage();
            title = ((FormElement) formObject).getTitle();
        } else if (formObject instanceof FormElementAddress) {
            message = ((FormElementAddress) formObject).getRequiredResponseMessage();
            title = ((FormElementAddress) formObject).getTitle();
        } else if (formObject instanceof FormElementOptions) {
            message = ((FormElementOptions) formObject).getRequiredResponseMessage();
            title = ((FormElementOptions) formObject).getTitle();
        }
        // TextUtils.isEmpty is true for both null and "", so either case falls back to the prompt
        // built from the title.
        if (TextUtils.isEmpty(message)) {
            message = "请填写" + (title == null ? "" : title);
        }
        return message;
    }
}
