/*
 * Lets the user write a text description, attach up to nine images that are uploaded as soon as
 * they are picked, and send the combined content back to the calling activity. Typing goes through
 * a watcher given the count label and a limit of 500. Each picked image becomes an upload view
 * added to the flow layout, and its tag is set to the server path once the upload succeeds. Saving
 * joins the text with an img tag for each tagged child and returns it under KEY_DETAIL_CONTENT
 * with RESULT_OK.
 */
package com.go2.a3e3e.ui.fragment.b1.category;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SizeUtils;
import com.go2.a3e3e.App;
import com.go2.a3e3e.R;
import com.go2.a3e3e.common.GlideImageLoader;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.base.BaseFragment;
import com.go2.a3e3e.ui.widgets.MyTextWatcher;
import com.go2.a3e3e.ui.widgets.app.UploadView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.nex3z.flowlayout.FlowLayout;

import java.io.File;
import java.util.ArrayList;

public class PublishDetailFragment extends BaseFragment {

    /**
     * Extra key under which the saved text-plus-image markup is returned to the calling activity.
     */
    public static final String KEY_DETAIL_CONTENT = "detail_content";
    @BindView(R.id.etInfo)
    EditText etInfo;
    @BindView(R.id.flowAttach)
    FlowLayout flowAttach;
    @BindView(R.id.tvCount)
    TextView tvCount;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_info_detail;
    }

    @Override
    protected void initView() {
        setCustomTitle("发布信息");
    }

    @Override
    protected void registerListener() {
        // The watcher receives the text box, the count label and the 500 limit together.
        etInfo.addTextChangedListener(new MyTextWatcher(etInfo, tvCount, 500, getActivity()));
    }

    @OnClick({R.id.ivAdd, R.id.tvSave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSave://保存
                // The result is the raw text followed by one img tag per uploaded image, with no
                // separator between them.
                StringBuffer buffer = new StringBuffer();
                buffer.append(etInfo.getText().toString());
                int childCount = flowAttach.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = flowAttach.getChildAt(i);
                    Object tag = childAt.getTag();
                    // Only children whose upload succeeded carry a tag, so the add button and any
                    // image still uploading or failed are left out of the saved content.
                    if (tag != null) {
                        String s = (String) tag;
                        buffer.append("<img src='");
                        buffer.append(s);
                        buffer.append("'>");
                    }
                }

                Intent intentResult = new Intent();
                intentResult.putExtra(KEY_DETAIL_CONTENT, buffer.toString());
                getActivity().setResult(Activity.RESULT_OK, intentResult);
                getActivity().finish();
                break;
            case R.id.ivAdd://添加图片
                // the add button itself is one of the children
                int childCount2 = flowAttach.getChildCount() - 1;
                // With three images already attached the layout has four children, so childCount2
                // is 3 and the picker allows 9 - 3 = 6 more.
                if (childCount2 < 9) {
                    ImagePicker imagePicker = ImagePicker.getInstance();
                    imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
                    imagePicker.setMultiMode(true);
                    imagePicker.setCrop(false);        //不裁剪
                    imagePicker.setSelectLimit(9 - childCount2);
                    Intent intent = new Intent(getAppContext(), ImageGridActivity.class);
                    startActivityForResult(intent, FLAG_PIC_IMAGE);
                } else {
                    App.toast("最多上传9张图片");
                }
                break;
        }
    }

    /**
     * Request code that ties the picker's result back to this fragment in onActivityResult.
     */
    public static final int FLAG_PIC_IMAGE = 10;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker reports picked items with its own result code rather than RESULT_OK, so that
        // is what is compared here.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (requestCode == FLAG_PIC_IMAGE) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);     //原始图片
                for (ImageItem imageItem : images) {
                    // Every image uploads to the same endpoint, built per item.
                    String url = CommonUtils.getUrlUploadImg("/uploadCustomV2");
                    final UploadView uploadView = new UploadView(getAppContext());
                    uploadView.setCallBack(new UploadView.UploadViewCallBack() {
                        @Override
                        public void onSuccess(Object o) {
                            JSONObject jsonObject = (JSONObject) o;
                            // The tag is set only here, so save sees the server path only after
                            // this callback has run.
                            uploadView.setTag(jsonObject.getString("path"));
                        }

                        @Override
                        public void onFail(Object t) {

                        }
                    });

                    // Each thumbnail is a fixed 80dp square, converted to pixels for the layout
                    // params.
                    int dp80 = SizeUtils.dp2px(80);
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(dp80, dp80);
                    // Inserting at index 0 keeps the add button last, and each new image lands
                    // before the earlier ones, so images show in reverse pick order.
                    flowAttach.addView(uploadView, 0, layoutParams);
                    GlideImageLoader.loadDrawable(getAppContext(), imageItem.path, uploadView.getImageView());
                    // The local preview is shown first, then the file upload starts; the tag stays
                    // unset until onSuccess.
                    uploadView.exeUpload(url, new File(imageItem.path));
                }
            }
        }
    }

}
