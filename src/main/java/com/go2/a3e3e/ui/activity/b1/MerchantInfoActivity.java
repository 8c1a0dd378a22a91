/*
 * Store-introduction screen for a merchant. fillData first tries the merchant JSON passed in the
 * KEY_MERCHANT_INFO extra. If that JSON is absent or fails to parse, and KEY_MERCHANT_ID is
 * present, it POSTs that id and uses the response's "data" object instead. fillView writes the
 * object into the text views and two 2-column lists and keeps it in mJSONObject. The call button
 * later reads contact_phones from that stored object; until an object arrives, tapping it only
 * shows a toast.
 */
package com.go2.a3e3e.ui.activity.b1;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.go2.a3e3e.App;
import com.go2.a3e3e.R;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.base.BaseActivity;
import com.go2.a3e3e.ui.widgets.ExpandableTextView;
import com.go2.a3e3e.ui.widgets.app.LevelFlowLayout;
import com.go2.http.callback.JSONCallBack;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

/**
 * 商家信息
 */

public class MerchantInfoActivity extends BaseActivity {
    /**
     * Extra holding the merchant object as a JSON string.
     */
    public static final String KEY_MERCHANT_INFO = "key_merchant_info";
    /**
     * Extra holding the id sent as supplier_user_id when the info must be fetched.
     */
    public static final String KEY_MERCHANT_ID = "key_merchant_id";
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tv_manager)
    TextView tv_manager;
    @BindView(R.id.ll_level)
    ViewGroup ll_level;
    @BindView(R.id.flLevel)
    LevelFlowLayout flLevel;
    @BindView(R.id.tvCompany)
    TextView tvCompany;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.recyclerViewAuth)
    RecyclerView recyclerViewAuth;
    @BindView(R.id.recyclerViewEms)
    RecyclerView recyclerViewEms;
    @BindView(R.id.expand_textview_promise)
    ExpandableTextView expand_textview_promise;
    @BindView(R.id.expand_textview_des)
    ExpandableTextView expand_textview_des;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvDistrict)
    TextView tvDistrict;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvChanDi)
    TextView tvChanDi;

    /**
     * Each certification string is shown in tvAuth; the list contents are replaced by fillView.
     */
    BaseQuickAdapter<String, BaseViewHolder> authAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_merchant_info_auth) {
        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tvAuth, item);
        }
    };
    /**
     * Reuses the certification item layout and its tvAuth view for logistics entries.
     */
    BaseQuickAdapter<String, BaseViewHolder> logisticsAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_merchant_info_auth) {
        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tvAuth, item);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCustomTitle("店铺介绍");
        // Both lists lay items out two per row.
        recyclerViewAuth.setLayoutManager(new GridLayoutManager(this,2));
        authAdapter.bindToRecyclerView(recyclerViewAuth);
        recyclerViewEms.setLayoutManager(new GridLayoutManager(this,2));
        logisticsAdapter.bindToRecyclerView(recyclerViewEms);
    }

    @Override
    protected void fillData(Bundle savedInstanceState) {
        String info = getIntent().getStringExtra(KEY_MERCHANT_INFO);
        String merId = getIntent().getStringExtra(KEY_MERCHANT_ID);
        if (!TextUtils.isEmpty(info)){
            JSONObject jsonObject = null;
            // A parse failure is only logged; jsonObject stays null and the code falls through to
            // the network request.
            try {
                jsonObject = JSON.parseObject(info);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (jsonObject!=null){
                fillView(jsonObject);
            }else {
                // Fallback fetch when the passed JSON was unusable; with no id either, the screen
                // keeps its layout defaults.
                if (!TextUtils.isEmpty(merId)){
                    getMerchantInfo(merId);
                }
            }
        }else {
            // No JSON was passed; fetch by id if one exists, otherwise show nothing.
            if (!TextUtils.isEmpty(merId)){
                getMerchantInfo(merId);
            }
        }
    }

    private void getMerchantInfo(String merId) {
        String url = CommonUtils.getUrl("/app/common/public/supplier-info");
        HttpParams httpParams = new HttpParams();
        httpParams.put("supplier_user_id",merId);
        final HttpRequest request = new HttpRequest(this,url,httpParams);
        request.setAutoGetToken(true);
        request.setCallback(new JSONCallBack() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                // A missing "data" key gives null, which fillView ignores.
                JSONObject object = response.body().getJSONObject("data");
                fillView(object);
            }

            // Request errors are ignored, leaving the views as they were.
            @Override
            public void onError(Response<JSONObject> response) {

            }
        });
        request.exeAsyncPost();
    }

    /**
     * Writes one merchant JSON object into the views. Missing text fields fall back to
     * R.string.txt_no_data. Missing arrays leave the lists as they were.
     */
    private void fillView(JSONObject object) {
        // Null input leaves the views and mJSONObject unchanged.
        if (object==null){
            return;
        }
        // Stored before the views are filled so the call button reads the same object that is
        // displayed.
        mJSONObject = object;
        // getIntValue yields 0 when "level" is missing.
        flLevel.setLevel(mJSONObject.getIntValue("level"));
        tvNumber.setText(mJSONObject.getString("productCount")+"条");
        JSONObject promise = mJSONObject.getJSONObject("promise");
        // Shows txt_no_data when promise is absent or its content is null or empty.
        if (promise!=null&&!TextUtils.isEmpty(promise.getString("content"))){
            expand_textview_promise.setText(promise.getString("content"));
        }else {
            expand_textview_promise.setText(getString(R.string.txt_no_data));
        }
        JSONArray notices = mJSONObject.getJSONArray("notice");
        if (notices!=null&&notices.size()>0){
            // Only the first notice entry is displayed; any others are ignored.
            JSONObject notice = notices.getJSONObject(0);
            if (TextUtils.isEmpty(notice.getString("content"))){
                expand_textview_des.setText(getString(R.string.txt_no_data));
            }else {
                expand_textview_des.setText(notice.getString("content"));
            }
        }else {
            expand_textview_des.setText(getString(R.string.txt_no_data));
        }
        JSONArray auths = mJSONObject.getJSONArray("auths");
        // The old items are cleared only when new ones exist; an absent or empty array keeps
        // whatever the list showed before.
        if (auths!=null&&auths.size()>0){
            authAdapter.getData().clear();
            for (int i=0;i<auths.size();i++){
                authAdapter.getData().add(auths.getString(i));
            }
            // One full refresh after all items are added, rather than one per insert.
            authAdapter.notifyDataSetChanged();
        }
        JSONArray logistics = mJSONObject.getJSONArray("logistics");
        if (logistics!=null&&logistics.size()>0){
            logisticsAdapter.getData().clear();
            for (int i=0;i<logistics.size();i++){
                logisticsAdapter.getData().add(logistics.getString(i));
            }
            logisticsAdapter.notifyDataSetChanged();
        }
        JSONArray natures = mJSONObject.getJSONArray("natures");
        if (natures!=null&&natures.size()>0){
            // Joins entries with "、" and then drops the trailing separator: ["A","B"] builds
            // "A、B、", and deleting the last char gives "A、B".
            StringBuffer buffer = new StringBuffer();
            for (int i=0;i<natures.size();i++){
                buffer.append(natures.getString(i));
                buffer.append("、");
            }
            buffer.delete(buffer.length()-1,buffer.length());
            tv_manager.setText(buffer.toString());
        }else {
            tv_manager.setText(R.string.txt_no_data);
        }
        // The same contact_phones array the call button uses later.
        JSONArray phones = mJSONObject.getJSONArray("contact_phones");
        if (phones!=null&&phones.size()>0){
            StringBuffer buffer = new StringBuffer();
            for (int i=0;i<phones.size();i++){
                buffer.append(phones.getString(i));
                buffer.append("、");
            }
            buffer.delete(buffer.length()-1,buffer.length());
            tvPhone.setText(buffer.toString());
        }else {
            tvPhone.setText(R.string.txt_no_data);
        }
        // With no supplier object, the five views below keep their previous text.
        JSONObject supplier = mJSONObject.getJSONObject("supplier");
        if (supplier!=null){
            // Each of these fields shows txt_no_data when the value is null or empty.
            if (TextUtils.isEmpty(supplier.getString("title"))){
                tvName.setText(R.string.txt_no_data);
            }else {
                tvName.setText(supplier.getString("title"));
            }
            if (TextUtils.isEmpty(supplier.getString("district"))){
                tvDistrict.setText(R.string.txt_no_data);
            }else {
                tvDistrict.setText(supplier.getString("district"));
            }
            if (TextUtils.isEmpty(supplier.getString("address"))){
                tvAddress.setText(R.string.txt_no_data);
            }else {
                tvAddress.setText(supplier.getString("address"));
            }
            if (TextUtils.isEmpty(supplier.getString("factoryaddress"))){
                tvChanDi.setText(R.string.txt_no_data);
            }else {
                tvChanDi.setText(supplier.getString("factoryaddress"));
            }
            // The real_name_auth value, not a company-name key, fills tvCompany.
            if (TextUtils.isEmpty(supplier.getString("real_name_auth"))){
                tvCompany.setText(R.string.txt_no_data);
            }else {
                tvCompany.setText(supplier.getString("real_name_auth"));
            }
        }
    }

    /**
     * The last object passed to fillView; it stays null until a non-null object arrives.
     */
    JSONObject mJSONObject;


    /**
     * Dials a merchant contact number taken from mJSONObject.
     */
    @OnClick(R.id.fl_call)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.fl_call:
                //联系方式
                if (mJSONObject ==null){
                    App.toast(R.string.tip_no_mobile);
                    return;
                }
                JSONArray phones = mJSONObject.getJSONArray("contact_phones");
                // An absent or empty phone list gives the same toast as missing data.
                if (phones==null||phones.size()==0){
                    App.toast(R.string.tip_no_mobile);
                    return;
                }
                final String[] phoneArray = phones.toArray(new String[phones.size()]);
                // With two or more numbers, a title-less action sheet lets the user pick one; with
                // exactly one, it is dialed directly.
                if (phoneArray.length>1){
                    final  ActionSheetDialog dialog = new ActionSheetDialog(this, phoneArray, null);
                    dialog.isTitleShow(false);
                    dialog.setOnOperItemClickL(new OnOperItemClickL() {
                        @Override
                        public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The sheet is closed before dialing starts.
                            dialog.dismiss();
                            // The sheet's items are the phoneArray strings, so the picked position
                            // yields the number itself.
                            String phone = (String) parent.getItemAtPosition(position);
                            CommonUtils.callPhone(getApplicationContext(),phone);

                        }
                    });
                    dialog.show();
                }else {
                    CommonUtils.callPhone(this,phoneArray[0]);
                }
                break;
        }
    }

}
