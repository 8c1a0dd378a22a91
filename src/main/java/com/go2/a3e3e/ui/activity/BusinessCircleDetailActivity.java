/*
 * Shows an Article, passed in the intent under KEY_ARTICLE, in a WebActivity page with a share
 * item in the toolbar. The share item opens a Umeng share board limited to three WEIXIN targets.
 * Picking a target builds a UMWeb from mUrl and the article's title, short text and first image.
 * After the base fillData, a view is reported through BusinessCircleModel. On success, the local
 * view count is increased and a "tag_refresh_look_num" EventBus event carrying the article is
 * posted.
 */
package com.go2.a3e3e.ui.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.alibaba.fastjson.JSONObject;
import com.go2.a3e3e.R;
import com.go2.a3e3e.entity.Article;
import com.go2.a3e3e.event.EventObject;
import com.go2.a3e3e.model.BusinessCircleModel;
import com.go2.http.callback.JSONCallBack;
import com.lzy.okgo.model.Response;
import com.nordelia.commonsdk.utils.Utils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import org.greenrobot.eventbus.EventBus;

public class BusinessCircleDetailActivity extends WebActivity {
    private ShareAction mShareAction;
    private Article mArticle;
    public static final String KEY_ARTICLE = "key_article";

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The article is read after super.initView, and both the share callback and fillData
        // dereference mArticle.
        mArticle = getIntent().getParcelableExtra(KEY_ARTICLE);
        mShareAction = new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // mUrl is read when a target is tapped, so the share uses whatever URL the
                        // page holds at that moment.
                        String url = mUrl;
                        UMWeb web = new UMWeb(url);
                        web.setTitle(mArticle.getTitle());//标题
                        web.setDescription(mArticle.getShortX());//描述
//                        缩略图
                        if (mArticle.getImages().isEmpty()) {
                            web.setThumb(new UMImage(BusinessCircleDetailActivity.this, R.drawable.app_logo));
                        } else {
                            String url1 = mArticle.getImages().get(0);
                            web.setThumb(new UMImage(BusinessCircleDetailActivity.this, url1));
                        }
                        // Each tap creates a new ShareAction for the chosen platform; mShareAction
                        // is only used to show the board.
                        new ShareAction(BusinessCircleDetailActivity.this).withMedia(web)
                                .setPlatform(share_media)
                                .share();
                    }
                });
    }

    @Override
    protected void fillData(Bundle savedInstanceState) {
        super.fillData(savedInstanceState);
        new BusinessCircleModel().contentLookNum(this, mArticle.getId(), new JSONCallBack() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                // The view count is stored as a string, so it is parsed, incremented and written
                // back: "41" becomes "42" before the event is posted.
                mArticle.setViewCount(String.valueOf(Utils.parseInt(mArticle.getViewCount()) + 1));
                EventBus.getDefault().post(new EventObject("tag_refresh_look_num").setObject(mArticle));
            }
        });
    }

    @Override
    protected boolean isReceivedTitle() {
        // Returns true here, whereas DaiFaContentActivity returns false for the same hook.
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.public_single_menu, menu);
        // The shared single-item menu is retitled for sharing, and onOptionsItemSelected maps that
        // item to opening the board.
        menu.findItem(R.id.menuItem).setTitle("分享");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuItem) {
            mShareAction.open();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
