/*
 * Gathers the fields of a listing and posts them to the edit-resale endpoint when the confirm view
 * is tapped. The category and the detail text come back from screens started for result. The
 * district, expiry and unit are picked from list dialogs. The cover image is picked, then uploaded
 * at once, and only the server path from the reply is kept. The fields categoryId, expire,
 * indexImage and content are filled by these callbacks and read by pushInfo. When the activity is
 * started with a CategoryInfo extra, that record's id is also added to the request.
 */
package com.go2.a3e3e.ui.activity.b1.category;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalListDialog;
import com.go2.a3e3e.R;
import com.go2.a3e3e.common.GlideImageLoader;
import com.go2.a3e3e.entity.Category;
import com.go2.a3e3e.entity.CategoryInfo;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.model.CategoryModel;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.base.BaseActivity;
import com.go2.a3e3e.ui.fragment.b1.category.CategoryListFragment;
import com.go2.a3e3e.ui.fragment.b1.category.PublishDetailFragment;
import com.go2.a3e3e.ui.widgets.app.UploadView;
import com.go2.http.callback.JSONCallBack;
import com.go2.tool.listener.HttpCallBack;
import com.go2.tool.listener.Result;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PublishCategoryInfoActivity extends BaseActivity {

    @BindView(R.id.rlFenlei)
    RelativeLayout rlFenlei;
    @BindView(R.id.rlDetail)
    RelativeLayout rlDetail;

    @BindView(R.id.tvCategory)
    TextView tvCategory;

    private String categoryId;


    @BindView(R.id.tvDistrict)
    TextView tvDistrict;

    @BindView(R.id.etAddress)
    TextView etAddress;

    @BindView(R.id.tvInputTitle)
    EditText tvInputTitle;

    @BindView(R.id.etContact)
    EditText etContact;
    @BindView(R.id.etPhone)
    EditText etPhone;

    @BindView(R.id.tvTime)
    TextView tvTime;

    @BindView(R.id.etZujin)
    TextView etZujin;

    @BindView(R.id.tvDanwei)
    TextView tvDanwei;



    /**
     * Request codes for the screens started for result; onActivityResult tells the replies apart
     * by these values, so each must be distinct.
     */
    public static final int FLAG_CATEGORY = 0x64;
    public static final int FLAG_PIC_IMAGE =0x65;
    public static final int FLAG_DETAIL =0x66;

    @BindView(R.id.flChecked)
    FrameLayout flChecked;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;

    /**
     * Each of these stays null until its own source sets it: expire from showExpire, indexImage
     * from a successful upload, content from the detail screen.
     */
    private String expire;
    private String indexImage;
    private String content;
    @Override
    protected void initView(Bundle savedInstanceState) {
        // fillData calls categoryModel.getDistrict, so the model must exist before fillData runs.
        categoryModel=new CategoryModel();
        setCustomTitle("发布信息");

    }

    CategoryInfo mCategoryInfo;
    CategoryModel categoryModel;
    /**
     * Filled asynchronously by getDistrict; showDistrict builds its dialog from whatever the list
     * holds at that moment, so a dialog opened before the reply arrives is empty.
     */
    List<String> districts=new ArrayList<>();
    @Override
    protected void fillData(Bundle savedInstanceState) {

        // Null when the activity is started without this extra, and then pushInfo sends no id.
        mCategoryInfo =getIntent().getParcelableExtra("key_category_info");

        categoryModel.getDistrict(this, new HttpCallBack() {
            @Override
            public void onResult(Result result) {
                if (result.getCode()== Result.ResultCode.SUCCESS){
                    // The result data is cast unchecked to a collection of strings, and addAll
                    // appends to the list rather than replacing it.
                    districts.addAll((Collection<? extends String>) result.getData());
                    if (!districts.isEmpty()){
                        // Shows the first district as the default choice; if the list is empty,
                        // the text stays as the layout sets it.
                        tvDistrict.setText(districts.get(0));
                    }

                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_message;
    }


    @OnClick({R.id.rlFenlei,R.id.rlDetail,R.id.ivAdd})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.rlFenlei:
                // The chosen Category comes back in onActivityResult under FLAG_CATEGORY, in the
                // key_category extra.
                CommonUtils.startCommon1BForResult(this,CategoryListFragment.class,FLAG_CATEGORY);
                break;
            case R.id.rlDetail:
                // The entered text comes back under FLAG_DETAIL, in the detail_content extra.
                CommonUtils.startCommon1BForResult(this,PublishDetailFragment.class,FLAG_DETAIL);
                break;
            case R.id.ivAdd:
                // ImagePicker is a shared instance, so its settings are applied again on every
                // tap; single mode without crop yields one image, which onActivityResult reads as
                // items.get(0).
                ImagePicker imagePicker = ImagePicker.getInstance();
                imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
                imagePicker.setMultiMode(false);
                imagePicker.setCrop(false);
                Intent intent = new Intent(PublishCategoryInfoActivity.this, ImageGridActivity.class);
                // The picker replies with ImagePicker.RESULT_CODE_ITEMS, not RESULT_OK, which is
                // why onActivityResult checks for it in its own branch.
                startActivityForResult(intent, FLAG_PIC_IMAGE);

                break;

        }
    }

    @OnClick(R.id.tvConfirm)
    public void pushInfo(){
        // Every field is put as it stands; values not chosen yet, such as categoryId, expire,
        // indexImage or content, go in as null.
        HttpParams params=new HttpParams();
        params.put("category_id",categoryId);
        params.put("district",tvDistrict.getText().toString());
        params.put("address",etAddress.getText().toString());
        params.put("title",tvInputTitle.getText().toString());
        params.put("expire",expire);
        params.put("linkman",etContact.getText().toString());
        params.put("mobile",etPhone.getText().toString());
        params.put("index_image",indexImage);
        params.put("content",content);

        if (mCategoryInfo!=null){
            params.put("id",mCategoryInfo.getId());
        }
        String url=CommonUtils.getUrl("/app/supplier/resale/edit-resale");
        HttpRequest httpRequest = new HttpRequest(android.R.attr.tag,url,params);
        httpRequest.setAutoGetToken(true);
        // onStart shows the progress dialog and onFinish closes it; onSuccess and onError only
        // decide between closing the screen and showing an error toast.
        httpRequest.setCallback(new JSONCallBack() {
            @Override
            public void onStart(Request<JSONObject, ? extends Request> request) {
                showProgressDialog();
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                CommonUtils.toast(null,"发布成功");
                // The activity is closed only on success, so after an error the form keeps its
                // input for another try.
                finish();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                CommonUtils.toast(response.body(),"发布失败");
            }

            @Override
            public void onFinish() {
                closeProgressDialog();
            }
        });
        httpRequest.exeAsyncPost();
    }

    public void btnSelectLocation(){

    }
    public static final int RC_SELECT_LOCATION = 0x67;

    @OnClick(R.id.rlDistrict)
    public void showDistrict(){

        // The dialog gets an array copied from districts at the moment it opens; later changes to
        // the list do not reach it.
        final NormalListDialog dialog = new NormalListDialog(this, districts.toArray(new String[districts.size()]));

        dialog.isTitleShow(false)
                .itemTextColor(getResources().getColor(R.color.importance_txt_color))
                .layoutAnimation(null)
                .heightScale(0.8f)
                .itemTextSize(15)
                .cornerRadius(2)
                .widthScale(0.75f);

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                // The position indexes the same districts list the dialog was built from.
                tvDistrict.setText(districts.get(position));
            }
        });
        dialog.show();
    }

    @OnClick(R.id.rlTime)
    public void showExpire(){
        // Two parallel arrays: the label at a position is shown, and the value at that same
        // position is sent as expire, so both must have the same length and order. Picking item 2
        // puts expire[2] in tvTime and expire_value[2] in expire.
        final String[] stringArray = getResources().getStringArray(R.array.expire);
        final String[] values = getResources().getStringArray(R.array.expire_value);
        final NormalListDialog dialog = new NormalListDialog(this, stringArray);

        dialog.isTitleShow(false)
                .layoutAnimation(null)
                .itemTextSize(15)
                .cornerRadius(2)
                .widthScale(0.75f);

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();

                expire=values[position];
                tvTime.setText(stringArray[position]);
            }
        });
        dialog.show();
    }


    @OnClick(R.id.tvDanwei)
    public void showDanwei(){
        // Only the label is shown in tvDanwei; no field stores the choice.
        final String[] rentalModel = getResources().getStringArray(R.array.rental_mode);
        final NormalListDialog dialog = new NormalListDialog(this, rentalModel);

        dialog.isTitleShow(false)
                .layoutAnimation(null)
                .itemTextSize(15)
                .cornerRadius(2)
                .widthScale(0.75f);

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                tvDanwei.setText(rentalModel[position]);
            }
        });
        dialog.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // The category and detail screens reply with RESULT_OK, while the image picker uses its
        // own result code in the branch below.
        if (RESULT_OK == resultCode) {

            if (FLAG_CATEGORY == requestCode) {
                // A RESULT_OK reply for FLAG_CATEGORY is expected to carry data with a Category
                // under key_category.
                Category category = data.getParcelableExtra("key_category");
                categoryId = category.getId();

                tvCategory.setText(category.getName());

            }else if (FLAG_DETAIL==requestCode){
                content=data.getStringExtra("detail_content");
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (FLAG_PIC_IMAGE==requestCode){
                ArrayList<ImageItem> items = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);

                // Removing the old UploadView keeps a single preview, so a new pick replaces the
                // previous image and its upload.
                flChecked.removeAllViews();
                flChecked.setVisibility(View.VISIBLE);
                final String uploadUrl=CommonUtils.getUrlUploadImg("/uploadCustomV2");
                // The UploadView both shows the preview and runs the upload, and its callback sets
                // indexImage.
                UploadView uploadView = new UploadView(this);

                uploadView.setCallBack(new UploadView.UploadViewCallBack() {
                    @Override
                    public void onSuccess(Object obj) {
                        JSONObject json= (JSONObject) obj;
                        // Only a successful upload sets indexImage, and it holds the server path
                        // from the response, not the local file. onFail clears any earlier
                        // value.
                        indexImage=json.getString("path");

                    }

                    @Override
                    public void onFail(Object obj) {
                        indexImage=null;
                    }
                });
                flChecked.addView(uploadView);

                // The preview loads from the local path while the upload is still running.
                GlideImageLoader.loadDrawable(this,items.get(0).path,uploadView.getImageView());

                // The upload starts right away; if pushInfo runs before it finishes, indexImage
                // still holds its previous value or null.
                uploadView.exeUpload(uploadUrl,new File(items.get(0).path));
            }

        }
    }
}
