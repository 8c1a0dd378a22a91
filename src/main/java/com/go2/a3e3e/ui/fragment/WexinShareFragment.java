/*
 * Lets the user pick up to nine images of one product and then save them to the photo album or
 * share them to WeChat chat or Moments. fillData reads the product id and description and may copy
 * the description for pasting. It then requests the product's image URLs, which fill a
 * three-column grid. Taps add URLs to checkedList or remove them, and the adapter's convert reads
 * that list to draw selection state. Saving and both share paths read checkedList and download
 * every chosen image off the main thread before handing the results to helpers.
 */
package com.go2.a3e3e.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.go2.a3e3e.App;
import com.go2.a3e3e.R;
import com.go2.a3e3e.common.GlideImageLoader;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.model.ProductModel;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.base.BaseListFragment;
import com.go2.a3e3e.ui.widgets.decoration.GridOffsetsItemDecoration;
import com.go2.http.callback.JSONCallBack;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.nordelia.commonsdk.utils.DirHelper;
import com.nordelia.commonsdk.utils.Utils;
import com.umeng.socialize.ShareAction;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class WexinShareFragment extends BaseListFragment {
    //分享的商品id
    public final static String KEY_PRODUCT_ID = "key_product_id";
    //分享的商品描述
    public final static String KEY_PRODUCT_DES = "key_product_des";

    /**
     * Limit on the size of checkedList; a tap that would add a tenth image is refused with a
     * toast.
     */
    private final int MAX_NUM = 9;//最多可以选择的数量

    /**
     * Created in the constructor, so it already exists when initView binds it and registerListener
     * attaches its click handler.
     */
    BaseQuickAdapter<String, BaseViewHolder> mAdapter;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * 选中的图片list
     */
    private List<String> checkedList = new ArrayList<>();

    /**
     * Read in fillData and sent as is in the image request and the share statistics; it is null if
     * neither arguments nor the intent carry it.
     */
    String productId;
    /**
     * Serves both as the clipboard text in showDesTip and as the text passed to the Moments share.
     */
    String description;

    public WexinShareFragment() {
        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_image_pick_item) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, String item) {
                ImageView pic = baseViewHolder.getView(R.id.pic);
                ImageView ivCheck = baseViewHolder.getView(R.id.ivCheck);
                FrameLayout itemView = baseViewHolder.getView(R.id.flImage);
                // The URL is stored as the cell's tag so the click handler can get back which
                // image was tapped from the view alone.
                itemView.setTag(item);
                // A recycled cell must have both its overlay and its check mark reset here,
                // otherwise it would keep the selected look of the URL it showed before.
                if (checkedList.contains(item)) {
                    // The ARGB colour #66000000 lays black at about 40% opacity over a selected
                    // image.
                    pic.setColorFilter(Color.parseColor("#66000000"));
                    ivCheck.setVisibility(View.VISIBLE);
                } else {
                    pic.clearColorFilter();
                    ivCheck.setVisibility(View.GONE);
                }
                GlideImageLoader.loadDrawable(getAppContext(), item, pic);
            }
        };
    }

    @Override
    protected void initView() {
        setCustomTitle("选择图片");
        // Three images per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getAppContext(), 3));
        GridOffsetsItemDecoration decoration = CommonUtils.getGridOffsetItemDecoration5();
        decoration.setOffsetEdge(false);
        decoration.setOffsetLast(false);
        mRecyclerView.addItemDecoration(decoration);
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    private void showDesTip() {
        if (TextUtils.isEmpty(description)) {
            return;
        }
        String versionName = AppUtils.getAppVersionName("com.tencent.mm");
        if (TextUtils.isEmpty(versionName)) {
            return;
        }
        versionName = versionName.replace(".", "");
        try {
            int versionCode = Integer.parseInt(versionName);
            if (versionCode >= 667) {
                // Reached only for a non-empty description and a dot-stripped WeChat version of at
                // least 667: for example "6.6.7" becomes 667 and qualifies, while "6.6.6" becomes
                // 666 and does nothing.
                CommonUtils.copyText(description);
                ToastUtils.showShort("该商品属性已被复制，请到朋友圈粘贴编辑");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void registerListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                View itemView = baseQuickAdapter.getViewByPosition(i, R.id.flImage);
                ImageView ivPic = (ImageView) baseQuickAdapter.getViewByPosition(i, R.id.pic);
                View ivCheck = baseQuickAdapter.getViewByPosition(i, R.id.ivCheck);
                // The tag set in convert gives the URL, so the toggle stays keyed by URL and not
                // by position.
                String data = (String) itemView.getTag();

                if (checkedList.contains(data)) {
                    //已勾选则取消勾选
                    checkedList.remove(data);
                    ivPic.clearColorFilter();
                    ivCheck.setVisibility(View.GONE);
                } else {
                    // Only additions are capped; removing a selection is allowed even when nine
                    // are already chosen.
                    if (checkedList.size() >= MAX_NUM) {
                        App.toast(String.format("最多选择%s张图片", MAX_NUM));
                        return;
                    }
                    checkedList.add(data);
                    ivPic.setColorFilter(Color.parseColor("#66000000"));
                    ivCheck.setVisibility(View.VISIBLE);
                }

            }
        });
        registerAdapterDataObserver(mAdapter);
    }

    @Override
    protected void fillData() {
        // Arguments win when present. An absent or empty bundle falls back to the host activity's
        // intent extras, which must then supply both keys.
        Bundle bundle = getArguments();
        if (bundle == null || bundle.isEmpty()) {
            productId = getActivity().getIntent().getStringExtra(KEY_PRODUCT_ID);
            description = getActivity().getIntent().getStringExtra(KEY_PRODUCT_DES);
        } else {
            productId = bundle.getString(KEY_PRODUCT_ID);
            description = bundle.getString(KEY_PRODUCT_DES);
        }
        // Runs before the request, so the clipboard tip does not depend on the images loading.
        showDesTip();
        getShareImage();
    }

    private void getShareImage() {
        String url = CommonUtils.getUrl("/app/common/product/product-image");
        HttpParams params = new HttpParams();
        params.put("productId", productId);
        HttpRequest httpRequest = new HttpRequest(this, url, params);
        httpRequest.setAutoGetToken(true);
        httpRequest.setCallback(new JSONCallBack() {
            @Override
            public void onCacheSuccess(Response<JSONObject> response) {
                super.onCacheSuccess(response);
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                // "data" is read as an array of image URL strings.
                JSONArray data = response.body().getJSONArray("data");

                if (data != null && data.size() > 0) {
                    // Replaces the adapter's list in place rather than appending, so a repeated
                    // load does not duplicate URLs; checkedList is left as it is.
                    mAdapter.getData().clear();
                    for (int i = 0; i < data.size(); i++) {
                        mAdapter.getData().add(data.getString(i));
                    }

                    mAdapter.notifyDataSetChanged();
                } else {
                    // An empty or missing array clears the grid, just as a failed request does in
                    // onError.
                    mAdapter.setNewData(null);
                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
                mAdapter.setNewData(null);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
        httpRequest.exeAsyncPost();
    }

    @OnClick(R.id.tvSaveImage)
    public void saveImage() {
        if (checkedList.isEmpty()) {
            App.toast("未选中任何图片");
            return;
        } else {
            // Glide's get() blocks until the bitmap is decoded, so the loop runs on a pooled
            // background thread.
            ThreadUtils.getCachedPool().execute(() -> {
                try {
                    boolean isSuccess = false;
                    for (String url : checkedList) {
                        Bitmap bitmap = Glide.with(getAppContext()).asBitmap().load(url).into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                        LogUtils.dTag(TAG, bitmap);
                        isSuccess = Utils.saveImageToAlbum(getActivity(), bitmap);
                    }

                    if (isSuccess) {
                        ToastUtils.showShort("保存成功");
                    } else {
                        ToastUtils.showShort("保存失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    @OnClick(R.id.tvShareSns)
    public void shareSns() {
        // Opens a share board with two custom buttons. The callback tells them apart by the
        // keyword given as the second addButton argument.
        new ShareAction(getActivity())
                .addButton("微信", "wechat", "umeng_socialize_wechat", "umeng_socialize_wechat")
                .addButton("朋友圈", "wxcircle", "umeng_socialize_wxcircle", "umeng_socialize_wxcircle")
                .setShareboardclickCallback((snsPlatform, share_media) -> {
                    if ("wechat".equals(snsPlatform.mKeyword)) {
                        shareWexin();
                    } else if ("wxcircle".equals(snsPlatform.mKeyword)) {
                        shareWexinSns();
                    }
                }).open();
    }

    private void shareWexin() {
        // Both checks run before anything is recorded or downloaded, so an empty selection or a
        // missing WeChat only produces a toast.
        if (checkedList.isEmpty()) {
            ToastUtils.showShort("请选择图片");
            return;
        }

        if (!AppUtils.isAppInstalled(PACKAGE_NAME_WECHAT)) {
            ToastUtils.showShort("您还没有安装微信");
            return;
        }

        // Recorded before any download, so it is counted even if the share later fails.
        new ProductModel().statisticsWexinSns(this, productId);

        // Works on a copy, so taps made while the download runs do not change the list being
        // processed.
        Observable.fromIterable(new ArrayList<>(checkedList))
                .map(url -> Glide.with(getActivity())
                        .load(url)
                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get())
                .filter(file -> file != null && file.exists())
                .map(file -> {
                    // Each downloaded file is copied under a random UUID name with a .jpg
                    // extension in the temp directory, so two images never share a path.
                    String cacheFileTemp = String.format("%s/%s.jpg", DirHelper.getPathTemp(), UUID.randomUUID().toString());
                    File cacheFile = new File(cacheFileTemp);
                    if (FileUtils.copyFile(file, cacheFile)) {
                        return cacheFile;
                    } else {
                        // RxJava 2 treats a null returned from map as an error, so one failed copy
                        // sends the whole share to the error handler.
                        return null;
                    }
                })
                .collect(() -> new ArrayList<File>(), (files, file) -> {
                    files.add(file);
                })
                .map(files -> (files.toArray(new File[files.size()])))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(files -> {
                    Utils.shareToWexinFriend(getActivity(), files);
                }, e -> {
                    e.printStackTrace();
                    ToastUtils.showShort("分享失败");
                });
    }

    /**
     * Runs the same pipeline as shareWexin; only the final call differs, and it also passes
     * description as the share text.
     */
    private void shareWexinSns() {
        if (checkedList.isEmpty()) {
            ToastUtils.showShort("请选择图片");
            return;
        }

        if (!AppUtils.isAppInstalled(PACKAGE_NAME_WECHAT)) {
            ToastUtils.showShort("您还没有安装微信");
            return;
        }

        new ProductModel().statisticsWexinSns(this, productId);

        Observable.fromIterable(new ArrayList<>(checkedList))
                .map(url -> Glide.with(getActivity())
                        .load(url)
                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get())
                .filter(file -> file != null && file.exists())
                .map(file -> {
                    String cacheFileTemp = String.format("%s/%s.jpg", DirHelper.getPathTemp(), UUID.randomUUID().toString());
                    File cacheFile = new File(cacheFileTemp);
                    if (FileUtils.copyFile(file, cacheFile)) {
                        return cacheFile;
                    } else {
                        return null;
                    }
                })
                .collect(() -> new ArrayList<File>(), (files, file) -> {
                    files.add(file);
                })
                .map(files -> (files.toArray(new File[files.size()])))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(files -> {
                    // Delivered on the main thread because of observeOn.
                    Utils.shareToWexinSns(getActivity(), description, files);
                }, e -> {
                    e.printStackTrace();
                    ToastUtils.showShort("分享失败");
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wexin_share_image;
    }

    /**
     * Used for the install checks before either share; showDesTip uses the same package name as a
     * literal.
     */
    public static final String PACKAGE_NAME_WECHAT = "com.tencent.mm";
}
