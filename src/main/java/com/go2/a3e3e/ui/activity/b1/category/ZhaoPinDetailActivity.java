/*
 * Shows one job posting that the caller passes in as a CategoryInfo under the intent extra
 * "key_category_info", then loads its HTML description. initView stores the posting in mInfo,
 * fills the title, tags, publish time, phone, contact, salary, type, validity and address views,
 * and then calls loadData. loadData sends the posting id and renders the returned "description" in
 * the WebView. btnCall dials the posting's mobile number from the same mInfo.
 */
package com.go2.a3e3e.ui.activity.b1.category;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.go2.a3e3e.R;
import com.go2.a3e3e.entity.CategoryInfo;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.tools.SpanUtils;
import com.go2.a3e3e.ui.base.BaseActivity;
import com.go2.http.callback.JSONCallBack;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public class ZhaoPinDetailActivity extends BaseActivity {

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvTagPname)
    TextView tvTagPname;
    @BindView(R.id.tvTagName)
    TextView tvTagName;
    @BindView(R.id.tvTagDistrict)
    TextView tvTagDistrict;
    @BindView(R.id.tvPushTime)
    TextView tvPushTime;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvLinkMan)
    TextView tvLinkMan;
    @BindView(R.id.tvGongzi)
    TextView tvGongzi;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvExpire)
    TextView tvExpire;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.mWebView)
    WebView mWebView;

    /**
     * Set once in initView from the intent, then read by loadData and btnCall. It is null if the
     * extra is missing.
     */
    CategoryInfo mInfo;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCustomTitle("详情");

        // With no posting in the intent, every view keeps its layout text and loadData never runs.
        mInfo = getIntent().getParcelableExtra("key_category_info");
        if(mInfo == null){
            return;
        }

        tvName.setText(mInfo.getTitle());

        // Empty category, name or district tags are hidden instead of showing blank chips.
        if(TextUtils.isEmpty(mInfo.getPname())){
            tvTagPname.setVisibility(View.GONE);
        }else{
            tvTagPname.setText(mInfo.getPname());
        }

        if(TextUtils.isEmpty(mInfo.getName())){
            tvTagName.setVisibility(View.GONE);
        }else{
            tvTagName.setText(mInfo.getName());
        }

        if(TextUtils.isEmpty(mInfo.getDistrict())){
            tvTagDistrict.setVisibility(View.GONE);
        }else{
            tvTagDistrict.setText(mInfo.getDistrict());
        }

        tvPushTime.setText(String.format("发布时间：%s",mInfo.getCreate_time()));
        tvPhone.setText(mInfo.getMobile());
        tvLinkMan.setText(mInfo.getLinkman());
        // Money that is empty, "0" or "1" shows the negotiable label. Otherwise it is formatted as
        // "￥" + money + "/" + getRental_mode(), e.g. "8000" becomes "￥8000/" plus that mode text.
        if(TextUtils.isEmpty(mInfo.getMoney()) || "0".equals(mInfo.getMoney())
                || "1".equals(mInfo.getMoney())){
            tvGongzi.setText(new SpanUtils().append("薪资：")
                    .append("面议")
                    .setFontSize(14,true)
                    .setForegroundColor(getResources().getColor(R.color.dialog_red))
                    .create());
        }else{
            tvGongzi.setText(new SpanUtils().append("薪资：")
                    .append(String.format("￥%s/%s",mInfo.getMoney(),mInfo.getRental_mode()))
                    .setFontSize(14,true)
                    .setForegroundColor(getResources().getColor(R.color.dialog_red))
                    .create());
        }

        // Uses getName(), the same value as the tvTagName tag.
        tvType.setText(new SpanUtils().append("类型：")
                    .append(mInfo.getName())
                    .setForegroundColor(getResources().getColor(R.color.importance_txt_color))
                    .create());

        // Known codes -1, 7, 30, 60 and 365 map to long-term, a week, a month, two months and a
        // year. null or any other code gives "--" without throwing, since the literal is the
        // receiver of equals.
        String strExp = mInfo.getExpire();
        if ("-1".equals(strExp)) {
            tvExpire.setText(new SpanUtils().append("有效期：")
                    .append("长期有效")
                    .setForegroundColor(getResources().getColor(R.color.importance_txt_color))
                    .create());
        } else if ("7".equals(strExp)) {
            tvExpire.setText(new SpanUtils().append("有效期：")
                    .append("一周")
                    .setForegroundColor(getResources().getColor(R.color.importance_txt_color))
                    .create());
        } else if ("30".equals(strExp)) {
            tvExpire.setText(new SpanUtils().append("有效期：")
                    .append("一个月")
                    .setForegroundColor(getResources().getColor(R.color.importance_txt_color))
                    .create());
        } else if ("60".equals(strExp)) {
            tvExpire.setText(new SpanUtils().append("有效期：")
                    .append("两个月")
                    .setForegroundColor(getResources().getColor(R.color.importance_txt_color))
                    .create());
        } else if ("365".equals(strExp)) {
            tvExpire.setText(new SpanUtils().append("有效期：")
                    .append("一年")
                    .setForegroundColor(getResources().getColor(R.color.importance_txt_color))
                    .create());
        } else {
            tvExpire.setText(new SpanUtils().append("有效期：")
                    .append("--")
                    .setForegroundColor(getResources().getColor(R.color.importance_txt_color))
                    .create());
        }

        tvAddress.setText(new SpanUtils().append("地址：")
                .append(mInfo.getAddress())
                .setForegroundColor(getResources().getColor(R.color.importance_txt_color))
                .create());
        // Reached only with a non-null mInfo, which loadData needs for getId().
        loadData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.public_single_menu,menu);
        // The shared menu's single item is given the chat icon.
        menu.findItem(R.id.menuItem).setIcon(R.drawable.chat_white);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // That item's click is consumed and nothing else is done with it in the code shown.
        if(item.getItemId() == R.id.menuItem){
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Posts "resaleId" = mInfo.getId() to the resale-details path with automatic token fetch. On
     * success it writes data.description into the WebView as UTF-8 HTML with no base URL.
     */
    private void loadData(){
        String url = CommonUtils.getUrl("/app/supplier/resale/resale-details");
        HttpParams params = new HttpParams();
        params.put("resaleId",mInfo.getId());
        final HttpRequest request = new HttpRequest(this,url,params);
        request.setAutoGetToken(true);
        request.setCallback(new JSONCallBack() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                JSONObject dataObj = body.getJSONObject("data");
                // A response without "data" leaves the WebView untouched.
                if(dataObj == null){
                    return;
                }
                String description = dataObj.getString("description");
                mWebView.loadDataWithBaseURL(null,description,"text/html", "utf-8",null);
            }

            // Failures are not reported anywhere; the description area simply stays blank.
            @Override
            public void onError(Response<JSONObject> response) {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onStart(Request<JSONObject, ? extends Request> request) {
            }
        });
        // Runs asynchronously, so onSuccess fires after initView has finished.
        request.exeAsyncPost();
    }

    @OnClick(R.id.tvCall)
    public void btnCall(){
        // Guards against a missing posting or an empty number before handing off to
        // CommonUtils.callPhone.
        if(mInfo == null || TextUtils.isEmpty(mInfo.getMobile())){
            return;
        }

        CommonUtils.callPhone(this,mInfo.getMobile());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhaopin_detail;
    }
}
