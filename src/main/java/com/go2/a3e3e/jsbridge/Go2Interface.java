/*
 * Exposes native phone features to JavaScript running in an AgentWeb-hosted WebView. Script calls
 * each @JavascriptInterface method on a background bridge thread, so methods that touch views or
 * start screens hand that work to runOnUiThread. Heavier flows such as login, the store page,
 * sharing, collecting, order lookup and publishing are handed to the inherited execute along with
 * the script's arguments, using executor classes registered in registerExecute. Results reach the
 * page in two ways: as return values ("1"/"0" or a query string), or by calling global script
 * functions such as window.downloadVideoState and window.public.pickerDateResult through
 * quickCallJs. The activity and AgentWeb given to the constructor are shared by every method.
 */
package com.go2.a3e3e.jsbridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.go2.a3e3e.R;
import com.go2.a3e3e.entity.UserInfoBean;
import com.go2.a3e3e.event.EventObject;
import com.go2.a3e3e.jsbridge.execute.LoginExecute;
import com.go2.a3e3e.jsbridge.execute.PublishWexinExecute;
import com.go2.a3e3e.jsbridge.execute.SendToFriendExecute;
import com.go2.a3e3e.jsbridge.execute.SendToSnsExecute;
import com.go2.a3e3e.jsbridge.execute.StoreInfoExecute;
import com.go2.a3e3e.jsbridge.execute.WexinCollectExecute;
import com.go2.a3e3e.jsbridge.execute.XunDanExecute;
import com.go2.a3e3e.manager.UserManager;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.activity.b2.ChooseProductActivity;
import com.go2.a3e3e.ui.activity.b2.ShopAuthActivity;
import com.jaeger.library.StatusBarUtil;
import com.just.library.AgentWeb;
import com.nordelia.commonres.dialog.LoadingDialog;
import com.nordelia.commonsdk.utils.Utils;
import com.nordelia.e3e3.app.AppConfig;
import com.nordelia.e3e3.common.Download;
import com.nordelia.e3e3.common.EUtils;
import com.nordelia.e3e3.module.PlayVideoActivity;
import com.nordelia.e3e3.module.comm.ui.activity.MainActivity;
import com.nordelia.e3e3.widget.DialogCommon;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

public class Go2Interface extends BaseJsInterface {
    private static final String TAG = "Go2Interface";

    private AppConfig mAppConfig = AppConfig.get();

    public Go2Interface(Activity activity, AgentWeb agentWeb) {
        super(activity, agentWeb);
    }

    @Override
    protected void registerExecute() {
        registerExecuteImpl(new StoreInfoExecute(mActivity, mAgentWeb));
        registerExecuteImpl(new LoginExecute(mActivity, mAgentWeb));
        registerExecuteImpl(new SendToSnsExecute(mActivity, mAgentWeb));
        registerExecuteImpl(new SendToFriendExecute(mActivity, mAgentWeb));
        registerExecuteImpl(new WexinCollectExecute(mActivity, mAgentWeb));
        registerExecuteImpl(new XunDanExecute(mActivity, mAgentWeb));
        registerExecuteImpl(new PublishWexinExecute(mActivity, mAgentWeb));
    }

    @JavascriptInterface
    public String getUserInfo() {
        if (!AppConfig.get().isLogin()) {
            return "";
        }
        UserInfoBean userInfoBean = UserManager.getInstance().getUserInfo();
        String token = userInfoBean.getEncryptToken();
        String userId = userInfoBean.getEncryptUserId();

        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(userId)) {
            return "";
        }
        StringBuffer buffer = new StringBuffer();
        buffer.append("userId=").append(userId).append("&")
                .append("token=").append(token).append("&")
                .append("type=").append(AppConfig.get().getType());
        return buffer.toString();
    }

    @JavascriptInterface
    public void showProgress(final String showtext) {
        Timber.tag(TAG).e(String.format("showProgress->message=%s", showtext));
        // The loading dialog is a view, so it is shown from the UI thread rather than from the
        // bridge thread that called this method.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.show(mActivity, showtext);
            }
        });
    }

    @JavascriptInterface
    public void hideProgress() {
        Timber.tag(TAG).e(String.format("hideProgress"));
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.dismiss();
            }
        });
    }

    @JavascriptInterface
    public void showToast(final String message) {
        Timber.tag(TAG).e(String.format("showToast->message=%s", message));
        // A null or empty message returns here, so nothing is posted and no toast appears.
        if (TextUtils.isEmpty(message)) return;

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showShort(message);
            }
        });
    }

    @JavascriptInterface
    public void goLogin() {
        execute(LoginExecute.class);
    }

    @JavascriptInterface
    public void goToStore(String id) {
        execute(StoreInfoExecute.class, id);
    }

    @JavascriptInterface
    public void pubToWexinSns(String scId, String productId) {
        // Only B2 accounts may share to the feed; any other account gets a short toast instead,
        // and the executor never runs.
        if (AppConfig.get().isB2User())
            execute(SendToSnsExecute.class, scId, productId);
        else
            ToastUtils.showShort("\u975e\u5546\u5bb6\u8d26\u53f7\u4e0d\u80fd\u4f7f\u7528");
    }

    @JavascriptInterface
    public String copyUrl(String content) {
        ClipboardManager manager = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setText(content);
        return "1";
    }

    @JavascriptInterface
    public void openHome() {
        // Opens the main screen and then posts an empty object under "tag_back_home" on the simple
        // EventBus. This is a different bus from the greenrobot one that backToStoreList uses.
        mActivity.runOnUiThread(() -> {
            ActivityUtils.startActivity(MainActivity.class);
            EventBus.getDefault().post(new Object(), "tag_back_home");
        });
    }

    @JavascriptInterface
    public void openSelection() {
        if (AppConfig.get().isB2User())
            mActivity.runOnUiThread(() -> ActivityUtils.startActivity(ChooseProductActivity.class));
        else
            ToastUtils.showShort("\u975e\u5546\u5bb6\u8d26\u53f7\u4e0d\u80fd\u4f7f\u7528");

    }

    @JavascriptInterface
    public String saveCodeImg(String url) {
        try {
            Bitmap bitmap = Glide.with(mActivity)
                    .asBitmap()
                    .load(url)
                    .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get();
            if (bitmap != null) {
                Utils.saveImageToAlbum(mActivity, bitmap);
                return "1";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }

    @JavascriptInterface
    public void collectionForWeixin(String postId, String title, String imgUrl, String fromId) {
        execute(WexinCollectExecute.class, postId, title, imgUrl, fromId);
    }

    @JavascriptInterface
    public void goXundan(String productId) {
        execute(XunDanExecute.class, productId);
    }

    @JavascriptInterface
    public void openQQ(String qqNumber) {
        // The QQ chat is started on the UI thread with the number exactly as the page passed it.
        Timber.tag(TAG).e("openQQ->qqNumber=" + qqNumber);
        mActivity.runOnUiThread(() -> CommonUtils.startQQChat(qqNumber));
    }

    @JavascriptInterface
    public void goPublish(String productId) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(productId));
        mActivity.startActivity(intent);
    }

    @JavascriptInterface
    public void changeTopbarColor(final String topbarColor, final float topBarTransparent) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Maps the page's 0..1 transparency to a 0..255 alpha for StatusBarUtil. For
                // example, 0 gives 255, 1 gives 0, and 0.25 gives (int)(0.75*255) = (int)191.25 =
                // 191.
                int alpha = (int) ((1 - topBarTransparent) * 255);

                // Color.parseColor takes strings such as "#RRGGBB", "#AARRGGBB" or a named color.
                StatusBarUtil.setColor(mActivity, Color.parseColor(topbarColor), alpha);
            }
        });
    }

    /**
     * 安卓手机返回
     */
    @JavascriptInterface
    public void goBack() {
        mActivity.runOnUiThread(() -> {
            // If AgentWeb's back handling returns false, meaning there was no web history to step
            // back through, the whole activity is closed.
            if (!mAgentWeb.getIEventHandler().back())
                mActivity.finish();
        });
    }

    @JavascriptInterface
    public void pubToWeixin(String productId, String filename, String tmpId, String content) {
        // Only the product id, file name and template id are handed to the publish executor.
        execute(PublishWexinExecute.class, productId, filename, tmpId);
    }

    @JavascriptInterface
    public void backToStoreList() {
        mActivity.runOnUiThread(() -> {
            // Tells greenrobot EventBus listeners that shop authentication succeeded. It then
            // closes any ShopAuthActivity and this activity, all on the UI thread.
            org.greenrobot.eventbus.EventBus.getDefault().post(new EventObject("tag_shop_auth_success"));
            ActivityUtils.finishActivity(ShopAuthActivity.class);
            mActivity.finish();
        });
    }

    @JavascriptInterface
    public void backToProductDetail(String productId) {
        mActivity.runOnUiThread(() -> {
            // Earlier entries are dropped from the web view's back list before the product page is
            // loaded.
            mAgentWeb.getWebCreator().get().clearHistory();
            String url = CommonUtils.getUrl("/app/common/product/appshow");
            StringBuffer buffer = new StringBuffer();
            // Gives "<url from getUrl>?product_id=<productId>". For example, productId 42 ends in
            // "appshow?product_id=42". The id is appended without encoding.
            buffer.append(url).append("?").append("product_id=").append(productId);
            mAgentWeb.getLoader().loadUrl(buffer.toString());
        });
    }

    @JavascriptInterface
    public void chatOnline(String spuId, String to) {
    }

    @JavascriptInterface
    public void pickerDate() {
        Timber.tag(TAG).e(String.format("pickerDate"));
        mActivity.runOnUiThread(() -> {
            // Calendar months are zero-based, so the range runs from 1 January 2000 (month 0) to
            // 31 December 2029 (month 11). Calendar.set(y, m, d) keeps the current time of day in
            // both bounds.
            Calendar startDate = Calendar.getInstance();
            startDate.set(2000, 0, 1);
            Calendar selectedDate = Calendar.getInstance();
            selectedDate.setTime(new Date());
            Calendar endDate = Calendar.getInstance();
            endDate.set(2029, 11, 31);

            // When the user confirms, the chosen date is sent to window.public.pickerDateResult as
            // epoch milliseconds in string form.
            TimePickerView pvTime = new TimePickerBuilder(mActivity, (date, v) -> {
                mAgentWeb.getJsEntraceAccess().quickCallJs("window.public.pickerDateResult", String.valueOf(date.getTime()));
            })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("", "", "", "", "", "")
                    .isCenterLabel(false)
                    .setDividerColor(mActivity.getResources().getColor(R.color.divider_color))
                    .setContentTextSize(21)
                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate)
                    .setDecorView(null).build();
            pvTime.show();
        });
    }

    @JavascriptInterface
    public void playVideo(String videoUrl) {
        Timber.tag(TAG).e("playVideo->url=" + videoUrl);
        mActivity.runOnUiThread(() -> {
            // PlayVideoActivity receives the address under the extra key "key_video_url".
            Intent intent = new Intent(mActivity, PlayVideoActivity.class);
            intent.putExtra("key_video_url", videoUrl);
            ActivityUtils.startActivity(intent);
        });
    }

    @JavascriptInterface
    public void downloadVideo(String videoUrl) {
        Timber.tag(TAG).e(String.format("downloadVideo->url=%s", videoUrl));
        mActivity.runOnUiThread(() -> {
            // The write-storage permission is requested first. The rationale dialog lets the user
            // cancel the request or continue it, and a denial sends no state to the page.
            AndPermission.with(mActivity)
                    .runtime()
                    .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                    .rationale((context, data, executor) -> {
                        DialogCommon dialog = new DialogCommon(mActivity);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                        dialog.setContent("\u60a8\u9700\u8981\u540c\u610f\u5b58\u50a8\u6743\u9650\uff0c\u624d\u80fd\u4fdd\u5b58\u89c6\u9891");
                        dialog.setLeftBtnText("\u62d2\u7edd");
                        dialog.setRightBtnText("\u786e\u5b9a");
                        // The left button cancels the pending permission request.
                        dialog.setLeftClickListener((view) -> {
                            dialog.dismiss();
                            executor.cancel();
                        });
                        // The right button resumes the request so that the system prompt appears.
                        dialog.setRightClickListener((view -> {
                            dialog.dismiss();
                            executor.execute();
                        }));
                    })
                    .onGranted(data -> {
                        // Moves the check and the download off the UI thread onto a new thread;
                        // the single emitted value is only a trigger.
                        Observable.just(1).observeOn(Schedulers.newThread())
                                .subscribe(integer -> {
                                    // A null or empty URL and any non-http(s) URL are reported to
                                    // the page as "error", and no download starts.
                                    if (TextUtils.isEmpty(videoUrl)) {
                                        mAgentWeb.getJsEntraceAccess().quickCallJs("window.downloadVideoState", "error");
                                        return;
                                    }

                                    if (!URLUtil.isNetworkUrl(videoUrl)) {
                                        mAgentWeb.getJsEntraceAccess().quickCallJs("window.downloadVideoState", "error");
                                        return;
                                    }

                                    String dir = EUtils.getExternalDir(mActivity, "video");
                                    // The saved name is the last path segment of the URL, so
                                    // ".../v/abc.mp4" is stored as "abc.mp4" in the app's external
                                    // "video" directory.
                                    String fileName = FileUtils.getFileName(videoUrl);
                                    // 已经保存过，直接返回
                                    if (new File(dir, fileName).exists()) {
                                        mAgentWeb.getJsEntraceAccess().quickCallJs("window.downloadVideoState", "success");
                                        return;
                                    }

                                    Download.downloaFile(videoUrl, dir, fileName, new Download.FileCallback() {
                                        @Override
                                        public void onBefore() {
                                            // The page gets "start" just before the transfer
                                            // begins; progress updates are not passed on.
                                            mAgentWeb.getJsEntraceAccess().quickCallJs("window.downloadVideoState", "start");
                                        }

                                        @Override
                                        public void onProgress(float progress, long total) {

                                        }

                                        @Override
                                        public void onSuccess(File file) {
                                            // The media scan is started so the gallery can see the
                                            // new file. "success" is sent to the page straight
                                            // away, without waiting for the scan callback below.
                                            MediaScannerConnection.scanFile(mActivity.getApplicationContext(),
                                                    new String[]{file.getAbsolutePath()}, null, (path, uri) -> {
                                                        if (uri == null) {
                                                            // 刷新到相册失败
                                                            Timber.tag(TAG).e("refresh video to MediaStore fail");
                                                        } else {
                                                            Timber.tag(TAG).e("refresh video to MediaStore success = " + uri.toString());
                                                            // Once the scanner has returned a content URI, a
                                                            // scan-file broadcast for the same file is sent as
                                                            // well.
                                                            mActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                                                        }
                                                    });
                                            Timber.tag(TAG).e("download video success");
                                            mAgentWeb.getJsEntraceAccess().quickCallJs("window.downloadVideoState", "success");
                                        }

                                        @Override
                                        public void onError(String error) {
                                            Timber.tag(TAG).e("download video fail");
                                            // Download failures are reported to the page with the
                                            // same "error" state used for bad URLs.
                                            mAgentWeb.getJsEntraceAccess().quickCallJs("window.downloadVideoState", "error");
                                        }
                                    });
                                });
                    })
                    .onDenied(permissions -> AndPermission.hasAlwaysDeniedPermission(mActivity, permissions))
                    .start();
        });
    }
}
