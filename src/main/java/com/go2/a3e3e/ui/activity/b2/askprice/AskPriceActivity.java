/*
 * Collects an enquiry (content, quantity, market price, expected price and one product image) and
 * posts it to the enquiry-add endpoint. The image comes either as a URL in the starting intent or
 * from the picker. selectImage opens the picker, and onActivityResult shows the chosen picture in
 * an UploadView and starts its upload. The upload callback then stores the returned URL in
 * uploadUrl. pushAskPrice sends uploadUrl as index_image and refuses to submit while it is empty,
 * so a picked image counts only after its upload succeeds; on a successful post the screen closes.
 */
package com.go2.a3e3e.ui.activity.b2.askprice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.go2.a3e3e.App;
import com.go2.a3e3e.R;
import com.go2.a3e3e.common.GlideImageLoader;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.base.BaseActivity;
import com.go2.a3e3e.ui.widgets.app.UploadView;
import com.go2.http.callback.JSONCallBack;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;

/**
 *
 * 展示我要询价界面
 */
public class AskPriceActivity extends BaseActivity {

    /**
     * Form inputs bound by AskPriceActivity_ViewBinding; all four are read as text in
     * pushAskPrice.
     */
    @BindView(R.id.etContent)
    TextView etContent;
    @BindView(R.id.etNum)
    EditText etNum;
    @BindView(R.id.etPrice)
    TextView etPrice;
    @BindView(R.id.etExpirePrice)
    TextView etExpirePrice;

    /**
     * Holds the preset image from the intent or the UploadView of the latest pick; each new pick
     * removes whatever was there first.
     */
    @BindView(R.id.llImages)
    ViewGroup llImages;

    /**
     * Request code passed to startActivityForResult in selectImage and matched in
     * onActivityResult.
     */
    public final static int FLAG_SELECT_IMAGE = 90;
    /**
     * Optional intent extra with an already uploaded image URL; when present it is shown and can
     * be submitted without picking a new image.
     */
    public final static String KEY_URL_IMAGE = "key_url_image";
    /**
     * Image URL sent as index_image; while it is null or empty the submit is refused.
     */
    String uploadUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask_price;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCustomTitle("我要询价");
        uploadUrl = getIntent().getStringExtra(KEY_URL_IMAGE);
        // Skipped when the extra is missing or empty; the image area then keeps its layout
        // visibility until a picture is picked.
        if (!TextUtils.isEmpty(uploadUrl)) {
            llImages.setVisibility(View.VISIBLE);
            final ImageView ivImage = new ImageView(this);
            // -1 is MATCH_PARENT, so the image fills the container in both directions.
            ivImage.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
            ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideImageLoader.loadDrawable(this, uploadUrl, ivImage);
            llImages.addView(ivImage);
        }
    }


    @OnClick(R.id.ivAdd)
    public void selectImage() {
        // The picker is a shared instance, so its settings are applied again on each call; single
        // mode means the result holds one item, which onActivityResult reads at index 0.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(false);
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, FLAG_SELECT_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_CODE_ITEMS for this request is handled. Any other result leaves the shown
        // image and uploadUrl as they were.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && requestCode == FLAG_SELECT_IMAGE) {
            ArrayList<ImageItem> imageList = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            // Drops the previous image view and clears uploadUrl, so an earlier upload cannot be
            // submitted with the new picture.
            llImages.removeAllViews();
            llImages.setVisibility(View.VISIBLE);
            uploadUrl = null;

            final String url = CommonUtils.getUrlUploadImg("/uploadCustomV2");
            UploadView uploadView = new UploadView(this);
            uploadView.setCallBack(new UploadView.UploadViewCallBack() {
                @Override
                public void onSuccess(Object object) {
                    JSONObject jsonObject = (JSONObject) object;
                    // uploadUrl is set only when an upload succeeds. Until then, submit is refused.
                    uploadUrl = jsonObject.getString("url");
                }

                @Override
                public void onFail(Object object) {

                }
            });
            llImages.addView(uploadView);
            // Shows the local file right away while the upload runs.
            GlideImageLoader.loadDrawable(this, imageList.get(0).path, uploadView.getImageView());
            HttpParams httpParams = new HttpParams();
            httpParams.put("path", "2a184b6a7c0a84a04f7b3be4dc6a098a");
            uploadView.exeUpload(url, new File(imageList.get(0).path), httpParams);
        }
    }


    /**
     * 发布询价
     */
    @OnClick(R.id.tvPush)
    public void pushAskPrice() {
        String content = etContent.getText().toString();
        String num = etNum.getText().toString();
        String price = etPrice.getText().toString();
        String expirePrice = etExpirePrice.getText().toString();

        // Checks run in this order and stop at the first empty field, so only one message shows
        // per tap; values are trimmed only for the check and sent as typed.
        if (TextUtils.isEmpty(content.trim())) {
            App.toast("请输入询价内容");
            return;
        }

        if (TextUtils.isEmpty(uploadUrl)) {
            App.toast("请上传商品图片");
            return;
        }

        if (TextUtils.isEmpty(num.trim())) {
            App.toast("请输入采购数量");
            return;
        }

        if (TextUtils.isEmpty(price.trim())) {
            App.toast("请输入市场价格");
            return;
        }

        if (TextUtils.isEmpty(expirePrice.trim())) {
            App.toast("请输入期望采购价格");
            return;
        }


        // The dialog is closed in onFinish, which runs after both success and error.
        showProgressDialog();
        String url = CommonUtils.getUrl("/app/seller/enquiry/add-enquiry");
        HttpParams httpParams = new HttpParams();
        httpParams.put("content",content);
        httpParams.put("index_image",uploadUrl);
        httpParams.put("quantity",num);
        httpParams.put("marketPrice",price);
        httpParams.put("expectPrice",expirePrice);
        HttpRequest httpRequest = new HttpRequest(this, url, httpParams);
        httpRequest.setAutoGetToken(true);
        httpRequest.setCallback(new JSONCallBack() {
            @Override
            public void onSuccess(Response<JSONObject> body) {
                CommonUtils.toast(null,"询单发布成功");
                // Closes the form once the server accepts the enquiry; on error the form stays
                // open with its inputs for another try.
                finish();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                CommonUtils.toast(response.body(), "询单发布失败");
            }

            @Override
            public void onFinish() {
                closeProgressDialog();
            }
        });
        httpRequest.exeAsyncPost();
    }
}
