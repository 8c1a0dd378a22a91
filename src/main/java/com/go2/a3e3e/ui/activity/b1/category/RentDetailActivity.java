/*
 * Shows one rental listing that the caller passes in as a CategoryInfo under the intent extra
 * "key_category_info", then fetches its HTML description from the server. initView first stores
 * the listing in mInfo and fills the bound views from it: image, title, tags, rent, area, transfer
 * fee, type, validity and address. Its last step is loadData, which posts the listing id and
 * renders the returned description in the WebView. btnCall reads the same mInfo to dial the
 * listing's mobile number. Nothing is filled or requested when the extra is missing.
 */
package com.go2.a3e3e.ui.activity.b1.category;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.go2.a3e3e.R;
import com.go2.a3e3e.common.GlideImageLoader;
import com.go2.a3e3e.entity.CategoryInfo;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.tools.SpanUtils;
import com.go2.a3e3e.ui.base.BaseActivity;
import com.go2.http.callback.JSONCallBack;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.nordelia.commonsdk.utils.Utils;

public class RentDetailActivity extends BaseActivity {

    @BindView(R.id.ivImage)
    ImageView ivImage;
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
    @BindView(R.id.tv_transfer_fee)
    TextView tv_transfer_fee;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.mWebView)
    WebView mWebView;

    /**
     * Listing shown by this screen. It is set once in initView and read by loadData and btnCall,
     * and it stays null when the intent carries no "key_category_info" extra.
     */
    CategoryInfo mInfo;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCustomTitle("详情");

        // The listing must arrive as a Parcelable extra. Returning early leaves every view with
        // its layout defaults and also skips loadData, so no request is ever built from a null
        // mInfo.
        mInfo = getIntent().getParcelableExtra("key_category_info");
        if(mInfo == null){
            return;
        }

        GlideImageLoader.loadDrawable(this,mInfo.getIndex_image(),ivImage);
        tvName.setText(mInfo.getTitle());

        // Each of the three tag views is hidden when its text is empty, so no blank tag shows.
        // Otherwise it takes the value.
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
        // An empty money value, or "0" or "1", means no real price, so the rent line shows the
        // negotiable label instead. Any other value is printed with the rental mode, e.g. money
        // "1500" gives "￥1500/" followed by getRental_mode().
        if(TextUtils.isEmpty(mInfo.getMoney()) || "0".equals(mInfo.getMoney())
                || "1".equals(mInfo.getMoney())){
            tvGongzi.setText(new SpanUtils().append("租金：")
                    .append("面议")
                    .setFontSize(14,true)
                    .setForegroundColor(getResources().getColor(R.color.dialog_red))
                    .create());
        }else{
            tvGongzi.setText(new SpanUtils().append("租金：")
                    .append(String.format("￥%s/%s",mInfo.getMoney(),mInfo.getRental_mode()))
                    .setFontSize(14,true)
                    .setForegroundColor(getResources().getColor(R.color.dialog_red))
                    .create());
        }

        // With an empty area the view keeps whatever text the layout gives it. Otherwise the unit
        // is appended, e.g. "80" becomes "80㎡".
        if(!TextUtils.isEmpty(mInfo.getArea())){
            tv_area.setText(new SpanUtils().append("面积：")
                    .append(mInfo.getArea()+"㎡")
                    .setForegroundColor(getResources().getColor(R.color.importance_txt_color))
                    .create());
        }

        // If Utils.parseInt gives zero or less, the no-transfer-fee label is shown. Otherwise the
        // raw fee string is shown unchanged, with no currency or unit added.
        tv_transfer_fee.setText(Utils.parseInt(mInfo.getTransfer_fee()) <= 0 ? "无转让费" : mInfo.getTransfer_fee());
        // The type line reuses getName(), the same value shown in the tvTagName tag above.
        tvType.setText(new SpanUtils().append("类型：")
                .append(mInfo.getName())
                .setForegroundColor(getResources().getColor(R.color.importance_txt_color))
                .create());

        // The expiry code is matched as a string against -1, 7, 30, 60 and 365, giving long-term,
        // one week, one month, two months and one year. The literal is on the left of equals, so a
        // null code does not throw and falls through to "--", as any other code does.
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
        // Called last, and only after the null check above, so loadData can read mInfo.getId()
        // without a null test of its own.
        loadData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the shared single-item menu and swaps that item's icon for the chat drawable.
        getMenuInflater().inflate(R.menu.public_single_menu,menu);
        menu.findItem(R.id.menuItem).setIcon(R.drawable.chat_white);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A tap on that single item is consumed here by returning true, so the superclass never
        // sees it; the shown code takes no other action for it.
        if(item.getItemId() == R.id.menuItem){
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Posts the listing id as "resaleId" to the resale-details path and shows the HTML
     * "description" from the response's "data" object. It depends on mInfo being non-null, which
     * initView ensures before calling it.
     */
    private void loadData(){
        String url = CommonUtils.getUrl("/app/supplier/resale/resale-details");
        HttpParams params = new HttpParams();
        params.put("resaleId",mInfo.getId());
        final HttpRequest request = new HttpRequest(this,url,params);
        // Asks HttpRequest to get the auth token itself before it sends.
        request.setAutoGetToken(true);
        request.setCallback(new JSONCallBack() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                // If the body has no "data" object the WebView is left as it was, with nothing
                // loaded.
                JSONObject dataObj = body.getJSONObject("data");
                if(dataObj == null){
                    return;
                }
                String description = dataObj.getString("description");
                // A null base URL means the HTML has no base location for its relative links. The
                // content is loaded as text/html in UTF-8.
                mWebView.loadDataWithBaseURL(null,description,"text/html", "utf-8",null);
            }

            // Errors, start and finish are all ignored, so a failed request just leaves the
            // description area empty with no message.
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
        // Asynchronous, so the callback above runs later, after initView has returned.
        request.exeAsyncPost();
    }

    @OnClick(R.id.tvCall)
    public void btnCall(){
        // Does nothing when no listing was loaded or it has no mobile number, so
        // CommonUtils.callPhone never gets an empty number.
        if(mInfo == null || TextUtils.isEmpty(mInfo.getMobile())){
            return;
        }

        CommonUtils.callPhone(this,mInfo.getMobile());
    }

    @Override
    protected int getLayoutId() {
        // Layout that BaseActivity inflates; the ids bound above must all exist in it.
        return R.layout.activity_rent_detail;
    }
}
