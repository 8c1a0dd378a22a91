/*
 * Settings screen for a merchant account. It shows the avatar, the nickname, the combined size of
 * the app's external files and cache directories, and a hotline number, and it routes taps to
 * other screens or actions. Tapping the avatar configures the shared ImagePicker instance and
 * starts its grid for a result. onActivityResult then previews the chosen image and uploads it
 * through UploadImageView, whose success callback saves the new avatar URL. The cache row and the
 * hotline row each ask for confirmation in a NormalDialog before deleting files or dialling.
 * Logging out calls EUtils.loginOut and closes the screen.
 */
package com.go2.a3e3e.ui.activity.b2;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.flyco.animation.FadeEnter.FadeEnter;
import com.flyco.animation.FadeExit.FadeExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.go2.a3e3e.R;
import com.go2.a3e3e.common.GlideImageLoader;
import com.go2.a3e3e.entity.UserInfoBean;
import com.go2.a3e3e.manager.UserManager;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.activity.AboutUsActivity;
import com.go2.a3e3e.ui.activity.AccountSafeActivity;
import com.go2.a3e3e.ui.base.BaseActivity;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.nordelia.commonres.dialog.LoadingDialog;
import com.nordelia.commonsdk.utils.AESUtils;
import com.nordelia.e3e3.app.AppConfig;
import com.nordelia.e3e3.common.EUtils;
import com.nordelia.e3e3.entity.local.UploadFileInfo;
import com.nordelia.e3e3.widget.app.upload.UploadImageView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 商户
 * 设置
 */

public class SettingActivity2B extends BaseActivity {
    @BindView(R.id.uploadImageView)
    UploadImageView uploadImageView;
    @BindView(R.id.tvName)
    TextView tvName;
    /**
     * The right-hand text shows the cache size: initView measures it, and btnClearCache resets it
     * to 0B after clearing.
     */
    @BindView(R.id.tv_clear)
    SuperTextView tv_clear;
    @BindView(R.id.tv_chat_kehu)
    SuperTextView tv_chat_kehu;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_2b;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCustomTitle("设置");
        // The nickname comes from UserManager's user info, while the avatar URL below is read from
        // AppConfig instead.
        UserInfoBean personModel = UserManager.getInstance().getUserInfo();
        ArmsUtils.obtainAppComponentFromContext(getApplicationContext()).imageLoader().loadImage(this, ImageConfigImpl
                .builder()
                .url(AppConfig.get().getAvatar())
                .isCircle(true)
                .placeholder(R.mipmap.ic_placeholder_person_head)
                .imageView(uploadImageView.getImageView())
                .build());
        tvName.setText(personModel.getNickName());

        // The size adds up the external files dir and the external cache dir, which are the same
        // two directories btnClearCache empties, so the figure shown matches what clearing
        // removes.
        long size = FileUtils.getDirLength(getExternalFilesDir(null)) + FileUtils.getDirLength(getExternalCacheDir());
        tv_clear.setRightString(Formatter.formatFileSize(getApplicationContext(), size));

        // The hotline text comes from CommonUtils.getText, the same call btnCallMobile uses for
        // the number it shows and dials.
        tv_chat_kehu.setRightString("客户电话: "+ CommonUtils.getText(this));
    }

    /**
     * One handler serves these four views and dispatches on the clicked view's id; the cache,
     * hotline and logout rows have their own handlers.
     */
    @OnClick({R.id.tvAccountSafe, R.id.tv_about,R.id.tv_bind_shop, R.id.uploadImageView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAccountSafe:
                startActivity(AccountSafeActivity.class);
                break;
            case R.id.tv_about:
                startActivity(AboutUsActivity.class);
                break;
            case R.id.tv_bind_shop:
                startActivity(BindingShopActivity.class);
                break;
            case R.id.uploadImageView:
                // ImagePicker is a shared instance, so every option is set here before each launch
                // rather than relying on settings left from elsewhere.
                ImagePicker imagePicker = ImagePicker.getInstance();
                imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
                imagePicker.setMultiMode(false);
                imagePicker.setCrop(true);           //允许裁剪（单选才有效）
                imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
                imagePicker.setShowCamera(true);                      //显示拍照按钮
                // Each side of the crop box is twice 140dp in pixels: on a screen where 1dp is
                // 3px, 140dp gives 420px, doubled to 840px. The saved file is fixed at 800 by 800.
                int px = SizeUtils.dp2px(140);
                imagePicker.setFocusWidth(px * 2);                        //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
                imagePicker.setFocusHeight(px * 2);                       //裁剪框的高度。单位像素（圆形自动取宽高最小值）
                imagePicker.setSaveRectangle(true);
                imagePicker.setOutPutX(800);                         //保存文件的宽度。单位像素
                imagePicker.setOutPutY(800);                         //保存文件的高度。单位像素
                Intent intent = new Intent(this, ImageGridActivity.class);
                // FLAG_SELECT_IMAGE ties this launch to the request-code check in
                // onActivityResult.
                startActivityForResult(intent, FLAG_SELECT_IMAGE);
                break;
        }
    }

    public static final int FLAG_SELECT_IMAGE = 10;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match, so a cancelled picker or another request's result falls through
        // untouched.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && requestCode == FLAG_SELECT_IMAGE) {
            // Multi-select is off, so only the first selected item is used, both for the preview
            // and for the upload.
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            // Shows the local file as a circular preview right away, before the upload finishes.
            ArmsUtils.obtainAppComponentFromContext(getApplicationContext()).imageLoader()
                    .loadImage(this, ImageConfigImpl
                            .builder()
                            .url(images.get(0).path)
                            .placeholder(R.mipmap.ic_placeholder_person_head)
                            .imageView(uploadImageView.getImageView())
                            .isCircle(true)
                            .build());
            // The callback is installed before startUpload so that it receives the start, success
            // and fail events of this upload.
            uploadImageView.setCallBack(new UploadImageView.UploadCallBack() {
                @Override
                public void onStart() {
                    LoadingDialog.show(SettingActivity2B.this);
                }

                @Override
                public void onSuccess(Object obj) {
                    UploadFileInfo uploadFileInfo = (UploadFileInfo) obj;
                    // Passes the server URL of the uploaded file to EUtils.modifyPersonHead so it
                    // is saved as the new avatar.
                    EUtils.modifyPersonHead(getApplicationContext(), uploadFileInfo.getUrl());
                }

                @Override
                public void onFail(Object obj) {
                    LoadingDialog.dismiss();
                }
            });
            HashMap<String, String> params = new HashMap<>();
            // The upload target path is sent encrypted with AESUtils under the key path.
            params.put("path", AESUtils.encryptAES("user_avatar/3e3e"));
            uploadImageView.startUpload(images.get(0).path, params);
        }
    }

    @OnClick(R.id.tv_chat_kehu)
    public void btnCallMobile() {
        final NormalDialog dialog = new NormalDialog(this);
        // The dialog text and the number dialled both come from CommonUtils.getText.
        dialog.content("是否拨打客服热线\n"+  CommonUtils.getText(SettingActivity2B.this))
                .style(1)
                .isTitleShow(false)
                .btnTextColor(getResources().getColor(R.color.blue_2b), getResources().getColor(R.color.blue_2b))
                .showAnim(new FadeEnter())
                .dismissAnim(new FadeExit())
        ;
        // The first listener only dismisses the dialog; the second dismisses it and then dials
        // through CommonUtils.callPhone.
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                CommonUtils.callPhone(getApplicationContext(), CommonUtils.getText(SettingActivity2B.this));
            }
        });
        dialog.show();
    }
    @OnClick(R.id.tv_clear)
    public void btnClearCache() {
        final NormalDialog dialog = new NormalDialog(this);
        dialog.content("确定清除缓存？")
                .style(1)
                .isTitleShow(false)
                .btnTextColor(getResources().getColor(R.color.blue_2b), getResources().getColor(R.color.blue_2b))
                .showAnim(new FadeEnter())
                .dismissAnim(new FadeExit())
        ;
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                // Empties both directories counted in initView, then shows 0B directly instead of
                // measuring again.
                FileUtils.deleteAllInDir(getExternalFilesDir(null));
                FileUtils.deleteAllInDir(getExternalCacheDir());
                tv_clear.setRightString("0B");
            }
        });
        dialog.show();
    }

    @OnClick(R.id.tvExitLogin)
    public void btnExitLogin() {
        // Logs out through EUtils first, then finishes this screen.
        EUtils.loginOut();
        finish();
    }
}
