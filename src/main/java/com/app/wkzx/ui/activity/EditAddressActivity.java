/*
 * Holds the form in fields. Receiver, phone and detail address sit in the EditTexts, and the
 * region is kept as three id/name pairs. Those pairs start from the intent when editing and are
 * reset by the pickers. The region tree loads in initView and is stored by showProvinces; until it
 * arrives, tapping the region only shows a wait message. Picking runs as a chain of dialogs
 * (province, then city, then district), and save validates the form before sending everything with
 * the row id to saveAddress.
 */
package com.app.wkzx.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.wkzx.R;
import com.app.wkzx.api.AddressApi;
import com.app.wkzx.api.AddressRemote;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.bean.ProvincesBean;
import com.app.wkzx.bean.SaveAddressBean;
import com.app.wkzx.presenter.AddressView2;
import com.app.wkzx.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds (extra "state" 1) or edits (state 0, with every field of the row and its "id") a delivery
 * address, opened from AddressActivity. Province, city and district are picked in turn from the
 * backend's region tree. After a save the address list is brought back to the front, which
 * reloads it.
 */
public class EditAddressActivity extends BaseActivity implements AddressView2 {

    private AddressApi model;
    private EditText etReceiver, etPhone, etAddress;
    private TextView tvRegion;
    private CheckBox cbDefault;
    private ProvincesBean regions;
    /**
     * Stays -1 unless edit mode supplies an id; it goes to saveAddress unchanged.
     */
    private int id = -1;
    /**
     * 0 means not chosen. regionId stays 0 when the chosen city has no districts.
     */
    private int provinceId, cityId, regionId;
    private String provinceName = "", cityName = "", regionName = "";

    @Override
    public int getLayoutResID() {
        return R.layout.activity_edit_address;
    }

    @Override
    public void initView() {
        model = new AddressRemote();
        etReceiver = findViewById(R.id.et_Receiver);
        etPhone = findViewById(R.id.et_Phone);
        etAddress = findViewById(R.id.et_Address);
        tvRegion = findViewById(R.id.tv_Region);
        cbDefault = findViewById(R.id.cb_Default);
        TextView tvTitle = findViewById(R.id.tv_Title);
        findViewById(R.id.img_Back).setOnClickListener(v -> finish());

        Intent intent = getIntent();
        // A missing state counts as 1, so an intent without extras opens in add mode.
        if (intent.getIntExtra("state", 1) == 0) {
            tvTitle.setText("编辑收货地址");
            id = intent.getIntExtra("id", -1);
            etReceiver.setText(intent.getStringExtra("receiver"));
            etPhone.setText(intent.getStringExtra("phone"));
            etAddress.setText(intent.getStringExtra("name"));
            provinceId = intent.getIntExtra("province_id", 0);
            cityId = intent.getIntExtra("city_id", 0);
            regionId = intent.getIntExtra("region_id", 0);
            // Names are made non-null because they are concatenated into the label and sent on
            // save; Java string concatenation would show a null as the text "null".
            provinceName = nonNull(intent.getStringExtra("province_name"));
            cityName = nonNull(intent.getStringExtra("city_name"));
            regionName = nonNull(intent.getStringExtra("region_name"));
            tvRegion.setText(provinceName + cityName + regionName);
            cbDefault.setChecked(intent.getIntExtra("is_default", 0) == 1);
        } else {
            tvTitle.setText("新增收货地址");
        }
        tvRegion.setOnClickListener(v -> pickProvince());
        findViewById(R.id.tv_Save).setOnClickListener(v -> save());
        // Loaded in both modes; edit mode already has its ids and names, and needs the tree only
        // if the user picks again.
        model.loadRegions(this, this);
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    private void pickProvince() {
        if (regions == null || regions.getData() == null) {
            ToastUtils2.show("地区数据加载中，请稍后");
            return;
        }
        List<String> names = new ArrayList<>();
        for (ProvincesBean.DataBean p : regions.getData()) {
            names.add(p.getName());
        }
        // Choosing a province clears the city and district first, so a pair left from the previous
        // province or from the intent cannot be saved with it. The city dialog then opens at once.
        choose("选择省份", names, i -> {
            ProvincesBean.DataBean p = regions.getData().get(i);
            provinceId = p.getId();
            provinceName = p.getName();
            cityId = 0;
            cityName = "";
            regionId = 0;
            regionName = "";
            tvRegion.setText(provinceName);
            pickCity(p);
        });
    }

    private void pickCity(ProvincesBean.DataBean province) {
        List<String> names = new ArrayList<>();
        // With no city list, the dialog has no rows, so the handler that reads getList() cannot
        // run.
        if (province.getList() != null) {
            for (ProvincesBean.DataBean.ListBeanX c : province.getList()) {
                names.add(c.getName());
            }
        }
        choose("选择城市", names, i -> {
            ProvincesBean.DataBean.ListBeanX c = province.getList().get(i);
            cityId = c.getId();
            cityName = c.getName();
            // A city without districts is complete as it is.
            if (c.getList() == null || c.getList().isEmpty()) {
                regionId = 0;
                regionName = "";
                tvRegion.setText(provinceName + cityName);
            } else {
                pickRegion(c);
            }
        });
    }

    private void pickRegion(ProvincesBean.DataBean.ListBeanX city) {
        List<String> names = new ArrayList<>();
        for (ProvincesBean.DataBean.ListBeanX.ListBean r : city.getList()) {
            names.add(r.getName());
        }
        choose("选择区县", names, i -> {
            regionId = city.getList().get(i).getId();
            regionName = city.getList().get(i).getName();
            tvRegion.setText(provinceName + cityName + regionName);
        });
    }

    private interface OnChosen {
        void chosen(int index);
    }

    /**
     * The tapped row's index is passed back. It matches the source list because each picker builds
     * the names in the list's own order.
     */
    private void choose(String title, List<String> names, OnChosen onChosen) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setItems(names.toArray(new String[0]), (dialog, which) -> onChosen.chosen(which))
                .show();
    }

    private void save() {
        String receiver = etReceiver.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        if (TextUtils.isEmpty(receiver)) {
            ToastUtils2.show("请输入收货人");
        } else if (!phone.matches("1\\d{10}")) {
            ToastUtils2.show("请输入正确的手机号");
        } else if (provinceId == 0) {
            ToastUtils2.show("请选择所在地区");
        } else if (TextUtils.isEmpty(address)) {
            ToastUtils2.show("请输入详细地址");
        } else {
            // The row id comes first, then address, phone and receiver. After them come the three
            // id/name pairs and the default flag as 1 or 0.
            model.saveAddress(this, id, address, phone, receiver, provinceId, provinceName, cityId, cityName,
                    regionId, regionName, cbDefault.isChecked() ? 1 : 0, this);
        }
    }

    @Override
    public void showProvinces(ProvincesBean provinceList, ArrayList<String> provinces, ArrayList<ArrayList<String>> cities, ArrayList<ArrayList<ArrayList<String>>> areas) {
        // The pickers build their name lists from this tree on each tap, so only the tree is kept.
        regions = provinceList;
    }

    @Override
    public void showAddressEmpty() {
    }

    /**
     * The address is saved. AddressActivity reloads its list when it receives the new intent.
     */
    @Override
    public void showAddress(SaveAddressBean.DataBean addressBeans) {
        Intent intent = new Intent(this, AddressActivity.class);
        // CLEAR_TOP with SINGLE_TOP returns to the running AddressActivity, closing screens above
        // it, and delivers this intent to its onNewIntent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
