/*
 * Sends a web link to the WEIXIN_FAVORITE platform without a share board, after the same
 * com.tencent.mm install check used by SendToFriendExecute.
 */
package com.go2.a3e3e.jsbridge.execute;

import android.app.Activity;

import com.go2.a3e3e.App;
import com.go2.a3e3e.R;
import com.go2.a3e3e.tools.CommonUtils;
import com.just.library.AgentWeb;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class WexinCollectExecute extends BaseExecute {
    public WexinCollectExecute(Activity activity, AgentWeb agentWeb) {
        super(activity, agentWeb);
    }

    @Override
    public void execute(String... args) {
        // When the check fails a toast is shown and execute returns before building any media.
        if (!CommonUtils.isInstallApp("com.tencent.mm")) {
            App.toast(mActivity.getString(R.string.tip_not_install_wexin));
            return;
        }

        // Four arguments are needed: args[0] link URL, args[1] thumbnail, args[2] title, args[3]
        // description; unlike SendToFriendExecute, title and description come from separate
        // arguments.
        UMWeb umShareWeb = new UMWeb(args[0]);
        umShareWeb.setTitle(args[2]);
        umShareWeb.setThumb(new UMImage(mActivity, args[1]));
        umShareWeb.setDescription(args[3]);

        // args[3] is sent both as the message text and as the link description.
        new ShareAction(mActivity).withText(args[3])
                .withMedia(umShareWeb).setPlatform(SHARE_MEDIA.WEIXIN_FAVORITE).setCallback(new UMShareListener() {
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
    }
}
