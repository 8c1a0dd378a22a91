/*
 * Shows the ImageInfo list passed in the launching intent as a swipeable full-screen gallery, with
 * a "current/total" page label. The base activity first calls initView, which finds the pager and
 * the label, and then calls fillData, which reads the extras, builds the adapter and binds it. The
 * list must be read before anything else, because the label, the clamping and the pager position
 * all use its size. Tapping a photo closes the screen.
 */
package com.go2.a3e3e.ui.imagepick;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.go2.a3e3e.R;
import com.go2.a3e3e.ui.base.BaseActivity;
import com.go2.a3e3e.ui.widgets.photo.HackyViewPager;
import com.go2.a3e3e.ui.widgets.photo.adapter.BasePagerAdapter;
import com.go2.a3e3e.ui.widgets.photo.adapter.UrlAndFilePagerAdapter;
import com.jaeger.library.StatusBarUtil;

import java.util.List;

public class PreviewImageActivity extends BaseActivity {

    private HackyViewPager gallery; // 滑图展示的控件
    private TextView page; // 页码显示
    private UrlAndFilePagerAdapter adapter; // 图片适配器

    private List<ImageInfo> imageInfos;

    /**
     * Whether the adapter offers saving; it is true when the extra is absent.
     */
    private boolean isSave;

    /**
     * The page extra is 1-based, while pager positions are 0-based.
     */
    public static final String KEY_IMAGE_PAGE = "image_page";
    public static final String KEY_IMAGE_CHECK = "image_check";
    public static final String KEY_IS_SAVE = "key_is_save";

    @Override
    protected boolean isUseDefaultHeader() {
        return false;
    }

    @Override
    protected void initView(Bundle mSavedInstance) {
        // 透明状态栏
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        gallery = findViewById(R.id.imgGallery);
        page = findViewById(R.id.page);
    }

    @Override
    protected void fillData(Bundle mSavedInstance) {
        isSave = getIntent().getBooleanExtra(KEY_IS_SAVE, true);
        imageInfos = getIntent().getParcelableArrayListExtra(KEY_IMAGE_CHECK);
        int currentPage = getIntent().getIntExtra(KEY_IMAGE_PAGE, 1);

        // 图片适配器
        adapter = new UrlAndFilePagerAdapter(getApplicationContext(),imageInfos);
        adapter.setIsSave(isSave);
        // Clamps a page beyond the end to the last page; for example, page 5 with 3 images becomes
        // 3 and is shown as "3/3".
        if (currentPage > imageInfos.size()) currentPage = imageInfos.size();
        page.setText(currentPage + "/"+ imageInfos.size());
        adapter.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                finish();
            }
        });
        // 绑定图片适配器
        gallery.setOffscreenPageLimit(3);
        gallery.setAdapter(adapter);
        // Converts the 1-based page to a 0-based pager index, so page 3 of 3 selects item 2, and a
        // page of zero or less selects item 0.
        gallery.setCurrentItem(currentPage <= 0 ? 0 : (currentPage > imageInfos.size() ? imageInfos.size() : currentPage - 1));
        // 监听滑动页面，然后设置当前图片索引
        adapter.setOnItemChangeListener(new BasePagerAdapter.OnItemChangeListener() {
            @Override
            public void onItemChange(int currentPosition) {
                // Adapter positions are 0-based, so one is added for display.
                page.setText((currentPosition + 1) + "/" + imageInfos.size());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview_image;
    }
}
