/*
 * Shows a share board limited to the WEIXIN and WEIXIN_CIRCLE platforms and, when the user picks
 * one, shares a web link built from the bridge arguments to that platform.
 */
package com.go2.a3e3e.jsbridge.execute;

import android.app.Activity;

import com.just.library.AgentWeb;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class PublishWexinExecute extends BaseExecute {
    public PublishWexinExecute(Activity activity, AgentWeb agentWeb) {
        super(activity, agentWeb);
    }

    @Override
    public void execute(String... args) {
        // The board is built and opened on the UI thread through runOnUiThread, so execute itself
        // may be called from any thread.
        mActivity.runOnUiThread(() -> new ShareAction(mActivity).
                setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).
                setShareboardclickCallback((snsPlatform, share_media) -> {
                    // Arguments are read only when a platform is tapped: args[0] is the link URL,
                    // args[1] serves as both title and description, and args[2] is the thumbnail
                    // given to UMImage; fewer than three arguments fail at that point, not in
                    // execute.
                    UMWeb umShareWeb = new UMWeb(args[0]);
                    umShareWeb.setTitle(args[1]);
                    umShareWeb.setDescription(args[1]);
                    umShareWeb.setThumb(new UMImage(mActivity, args[2]));

                    // A second ShareAction sends the built media straight to the platform chosen
                    // on the board.
                    new ShareAction(mActivity).withMedia(umShareWeb).
                            setPlatform(share_media).setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {

                        }
                    }).share();
                }).open());
    }
}
