/*
 * Quick-publish screen for a new product: the user picks a category, attaches one image and sends
 * price, article number and VIP flag in one POST. The category arrives from
 * SelectCategoryFragment1B over the default EventBus in receiveCategory, so registration in
 * initView must already be in place when that screen posts. The picked image is previewed and
 * uploaded inside onActivityResult, and the returned URL is kept in uploadUrl. The publish click
 * reads mJSONObject, uploadUrl and the bound inputs and sends them together. It finishes the host
 * activity on success.
 */
package com.go2.a3e3e.ui.fragment.b1.newstyle;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.go2.a3e3e.App;
import com.go2.a3e3e.R;
import com.go2.a3e3e.common.GlideImageLoader;
import com.go2.a3e3e.entity.UserInfoBean;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.manager.UserManager;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.base.BaseFragment;
import com.go2.a3e3e.ui.widgets.SwitchButton;
import com.go2.a3e3e.ui.widgets.app.UploadView;
import com.go2.http.callback.JSONCallBack;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.nordelia.commonsdk.utils.AESUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 上新款
 */
public class NewStyleFragment1B extends BaseFragment {
    /**
     * Request code passed to startActivityForResult for the image picker. onActivityResult
     * compares against it before treating the result as a picked image.
     */
    public static final int FLAG_SELECT_IMAGE = 90;
    @BindView(R.id.llImages)
    LinearLayout llImages;
    /**
     * Category chosen on the category screen, set only by receiveCategory. Its "id" is sent as
     * cate and its "name" is shown in tvFenlei. While it is null, publishing stops with a toast.
     */
    JSONObject mJSONObject;
    @BindView(R.id.tvFenlei)
    TextView tvFenlei;
    @BindView(R.id.tvPrice)
    EditText tvPrice;
    /**
     * Despite its name, this field's text is sent as article_number.
     */
    @BindView(R.id.tv_discount)
    EditText tv_discount;
    @BindView(R.id.vip_switch)
    SwitchButton vip_switch;
    /**
     * URL from the last successful image upload, sent as index_img. It is null until an upload
     * succeeds and is reset to null when one fails.
     */
    String uploadUrl;

    @Override
    public void onDestroy() {
        // Pairs with the register call in initView, so the bus stops delivering JSONObjects to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initView() {
        setCustomTitle("上新款");
        // EventBus delivers a plain post only to subscribers registered at that moment. This must
        // therefore run before the category screen can post its choice.
        EventBus.getDefault().register(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_style_1b;
    }

    @OnClick({R.id.iv_add, R.id.rl_select, R.id.tvPushNewStyle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_select:
                //选择分类
                CommonUtils.startCommon1BActivity(getAppContext(), SelectCategoryFragment1B.class);
                break;
            case R.id.iv_add:
                //添加图片
                ImagePicker imagePicker = ImagePicker.getInstance();
                imagePicker.setImageLoader(new GlideImageLoader());
                imagePicker.setMultiMode(false);
                imagePicker.setCrop(false);
                Intent intent = new Intent(getAppContext(), ImageGridActivity.class);
                startActivityForResult(intent, FLAG_SELECT_IMAGE);
                break;
            case R.id.tvPushNewStyle:
                // The category is the only input checked before sending.
                if (null == mJSONObject) {
                    App.toast("请选择分类");
                    return;
                }
                // Closed again in the callback's onFinish.
                showProgressDialog();
                final String url = CommonUtils.getUrl("/app/supplier/product/quick-publish");
                // A fresh random UUID is made for each publish. It is sent both as key and, after
                // AESUtils.encryptAES, as rand_key.
                String key = UUID.randomUUID().toString();
                HttpParams params = new HttpParams();
                params.put("key", key, new boolean[0]);
                params.put("rand_key", AESUtils.encryptAES(key), new boolean[0]);
                params.put("cate", mJSONObject.getString("id"), new boolean[0]);
                params.put("price", tvPrice.getText().toString(), new boolean[0]);
                params.put("article_number", tv_discount.getText().toString(), new boolean[0]);
                params.put("index_img", uploadUrl, new boolean[0]);
                // Switch state is sent as the string "1" when checked and "0" otherwise.
                params.put("is_vip", vip_switch.isChecked() ? "1" : "0", new boolean[0]);

                HttpRequest request = new HttpRequest(this, url, params);
                request.setAutoGetToken(true);
                request.setCallback(new JSONCallBack() {
                    @Override
                    public void onStart(Request<JSONObject, ? extends Request> request) {

                    }

                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        CommonUtils.toast(null, "发布成功");
                        // The response may arrive after the fragment has been detached, when
                        // getActivity() would return null, so finishing happens only while it is
                        // still added.
                        if (isAdded()) {
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        CommonUtils.toast(response.body(), "发布失败");
                    }

                    @Override
                    public void onFinish() {
                        // Runs after both success and error, so the progress dialog never stays
                        // open after a finished request.
                        closeProgressDialog();
                    }
                });
                // Asynchronous: onClick returns at once and the outcome is handled only in the
                // callback.
                request.exeAsyncPost();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_CODE_ITEMS together with FLAG_SELECT_IMAGE is handled. Any other result leaves
        // the preview and uploadUrl unchanged.
        switch (resultCode) {
            case ImagePicker.RESULT_CODE_ITEMS:
                if (requestCode == FLAG_SELECT_IMAGE) {
                    //添加图片返回
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    // Clears any earlier preview so at most one upload view exists. A later pick
                    // replaces uploadUrl once its own upload succeeds and clears it if it fails.
                    llImages.removeAllViews();
                    llImages.setVisibility(View.VISIBLE);
                    // Upload endpoint for the picked image, handed to UploadView with the file and
                    // extra params below.
                    String strUrl = CommonUtils.getUrlUploadImg("/uploadCustomV2");
                    UploadView uploadView = new UploadView(getAppContext());
                    uploadView.setCallBack(new UploadView.UploadViewCallBack() {
                        @Override
                        public void onSuccess(Object object) {
                            // The upload result is expected to be a JSONObject whose "url" becomes
                            // the image sent at publish time.
                            JSONObject imgJO = (JSONObject) object;
                            String url = imgJO.getString("url");
                            uploadUrl = url;
                        }

                        @Override
                        public void onFail(Object obj) {
                            uploadUrl = null;
                        }
                    });
                    llImages.addView(uploadView);

                    // The preview is loaded from the local file path while the upload of the same
                    // file runs.
                    GlideImageLoader.loadDrawable(getAppContext(), images.get(0).path, uploadView.getImageView());
                    UserInfoBean userInfoBean = UserManager.getInstance().getUserInfo();
                    HttpParams httpParams = new HttpParams();
                    // Fixed scaleSize value sent unchanged with every upload, along with the
                    // logged-in user's subdomain.
                    httpParams.put("scaleSize", "53c7943fb87c9577edd3306976df51d7", new boolean[0]);
                    httpParams.put("subDomainName", userInfoBean.getSubdomain(), new boolean[0]);
                    // uploadUrl changes only when this upload's callback fires, so its value at
                    // publish time depends on whether the upload has ended.
                    uploadView.exeUpload(strUrl, new File(images.get(0).path), httpParams);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Subscribes to every JSONObject posted on the default bus, not only categories. MAIN mode
     * makes the setText below run on the UI thread whatever thread posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveCategory(JSONObject jsonObject) {
        mJSONObject = jsonObject;
        //选择分类返回
        tvFenlei.setText(mJSONObject.getString("name"));
    }
}
