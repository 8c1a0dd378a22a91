/*
 * Exposes native actions to JavaScript running in an AgentWeb page through the methods marked
 * @JavascriptInterface. The WebView calls these methods off the UI thread, so most of them wrap
 * their work in runOnUiThread on the host activity. Results go back to the page by calling the
 * global JS functions named in the two JS_METHOD constants through the AgentWeb JS entry. The
 * constructor registers with EventBus and looks up toolbar views in the activity, so the
 * activity's layout must be set before construction, and onDestroy must be called to undo the
 * registration.
 */
package com.nordelia.e3e3.common.js;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.activity.b2.ChooseProductActivity;
import com.just.agentweb.AgentWeb;
import com.nordelia.commonres.dialog.LoadingDialog;
import com.nordelia.e3e3.R;
import com.nordelia.e3e3.app.AppConfig;
import com.nordelia.e3e3.common.Download;
import com.nordelia.e3e3.common.EUtils;
import com.nordelia.e3e3.module.PlayVideoActivity;
import com.nordelia.e3e3.module.comm.ui.activity.MainActivity;
import com.nordelia.e3e3.module.comm.ui.activity.SettingPayPwdActivity;
import com.nordelia.e3e3.widget.DialogCommon;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

public class JsInterface {
    private final static String TAG = "JsInterface";
    /**
     * Used both to step back through the page and to call the page's JS result functions.
     */
    private AgentWeb mAgentWeb;
    private Activity mActivity;

    /**
     * Resolved once in the constructor from the activity's current layout; findViewById gives null
     * when the layout lacks these ids, and showHideTitle relies on toolbar.
     */
    private Toolbar toolbar;
    private View toolbar_back;
    private TextView toolbar_title;


    /**
     * Captured at construction and read by isSetPayPwd.
     */
    private AppConfig mAppConfig;

    /**
     * The page must define these functions. The date function receives milliseconds as a string,
     * and the download function receives "start", "success" or "error".
     */
    public final static String JS_METHOD_PICKER_DATE_RESULT = "window.public.pickerDateResult";
    public final static String JS_METHOD_DOWNLOAD_RESULT = "window.downloadVideoState";

    public JsInterface(Activity activity, AgentWeb webView) {
        mActivity = activity;
        mAgentWeb = webView;
        EventBus.getDefault().register(this);
        mAppConfig = AppConfig.get();

        {
            toolbar = mActivity.findViewById(R.id.public_toolbar);
            toolbar_back = mActivity.findViewById(R.id.public_toolbar_back);
            toolbar_title = mActivity.findViewById(R.id.public_toolbar_title);
        }
    }

    /**
     * Shows the shared loading dialog with the page's message; the page is expected to end it with
     * hideProgress, which dismisses the same dialog.
     */
    @JavascriptInterface
    public void showProgress(final String message) {
        Timber.tag(TAG).e(String.format("showProgress->message=%s", message));
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.show(mActivity, message);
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
        // A null or empty message is dropped on the bridge thread before any UI work is posted.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showShort(message);
            }
        });
    }

    @JavascriptInterface
    public void goBack() {
        mActivity.runOnUiThread(() -> {
            // back() returns false when the web view cannot handle the back step itself, and only
            // then is the activity closed.
            if (!mAgentWeb.getIEventHandler().back()) {
                mActivity.finish();
            }
        });
    }


    @JavascriptInterface
    public void openHome() {
        mActivity.runOnUiThread(() -> {
            // The tag string posted next must match the tag of the subscriber in the main screen,
            // otherwise the event reaches no one.
            ActivityUtils.startActivity(MainActivity.class);
            //返回主界面至首页Fragment
            EventBus.getDefault().post(new Object(), "tag_back_home");
        });
    }


    @JavascriptInterface
    public void openSelection() {
        // The account check runs on the calling bridge thread; an account that is not a merchant
        // account gets a toast instead of the screen.
        if (AppConfig.get().isB2User()) {
            mActivity.runOnUiThread(() -> ActivityUtils.startActivity(ChooseProductActivity.class));
        } else {
            ToastUtils.showShort("非商家账号不能使用");
        }
    }

    @JavascriptInterface
    public void pickerDate() {
        Timber.tag(TAG).e(String.format("pickerDate"));
        mActivity.runOnUiThread(() -> {
            Calendar startDate = Calendar.getInstance();
            // Calendar months are zero-based, so the picker allows 1 January 2000 (month 0)
            // through 31 December 2029 (month 11) and opens on today.
            startDate.set(2000, 0, 1);
            Calendar selectedDate = Calendar.getInstance();
            selectedDate.setTime(new Date());
            Calendar endDate = Calendar.getInstance();
            endDate.set(2029, 11, 31);
            // The selected date goes to the page as milliseconds since the epoch in string form.
            // The type flags show only the year, month and day columns.
            TimePickerView pvTime = new TimePickerBuilder(mActivity, (date, v) -> {//选中事件回调
                mAgentWeb.getJsAccessEntrace().quickCallJs(JS_METHOD_PICKER_DATE_RESULT, String.valueOf(date.getTime()));
            })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("", "", "", "", "", "")
                    .isCenterLabel(false)
                    .setDividerColor(mActivity.getResources().getColor(R.color.divider_color))
                    .setContentTextSize(21)
                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate)
                    .setDecorView(null)
                    .build();
            pvTime.show();
        });
    }

    @JavascriptInterface
    public void playVideo(String url) {
        Timber.tag(TAG).e("playVideo->url" + "=" + url);
        mActivity.runOnUiThread(() -> {
            // The URL is passed unchecked to PlayVideoActivity under the extra "key_video_url".
            Intent intent = new Intent(mActivity, PlayVideoActivity.class);
            intent.putExtra("key_video_url", url);
            ActivityUtils.startActivity(intent);
        });
    }

    @JavascriptInterface
    public void downloadVideo(String url) {
        Timber.tag(TAG).e(String.format("downloadVideo->url=%s", url));
        mActivity.runOnUiThread(() -> {
            // Asks for storage permission first. When a rationale is needed, the dialog lets the
            // user cancel the request or continue it, and only a grant starts the download work
            // below.
            AndPermission.with(mActivity)
                    .runtime()
                    .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                    .rationale((context, permissions, executor) -> {
                        final DialogCommon dialogCommon = new DialogCommon(mActivity);
                        dialogCommon.setCanceledOnTouchOutside(false);
                        dialogCommon.show();
                        dialogCommon.setContent("您需要同意存储权限，才能保存视频");
                        dialogCommon.setLeftBtnText("拒绝");
                        dialogCommon.setRightBtnText("确定");
                        dialogCommon.setLeftClickListener(v -> {
                            dialogCommon.dismiss();
                            executor.cancel();
                        });
                        dialogCommon.setRightClickListener(v -> {
                            dialogCommon.dismiss();
                            executor.execute();
                        });
                    })
                    .onGranted(permissions -> {
                        // Moves the checks and the download start off the UI thread onto a new
                        // thread, so the quickCallJs calls in this block are made from that
                        // thread.
                        Observable.just(1)
                                .observeOn(Schedulers.newThread())
                                .subscribe(new Consumer<Integer>() {
                                    @Override
                                    public void accept(Integer integer) throws Exception {
                                        // A null, empty or non-http(s) URL reports "error" to the
                                        // page without any request.
                                        if (TextUtils.isEmpty(url)) {
                                            mAgentWeb.getJsAccessEntrace().quickCallJs(JS_METHOD_DOWNLOAD_RESULT, "error");
                                            return;
                                        }
                                        if (!URLUtil.isNetworkUrl(url)) {
                                            mAgentWeb.getJsAccessEntrace().quickCallJs(JS_METHOD_DOWNLOAD_RESULT, "error");
                                            return;
                                        }
                                        String path = EUtils.getExternalDir(mActivity, "video");
                                        // The file name is the last path segment of the URL; for
                                        // example, ".../media/clip.mp4" gives "clip.mp4". A file
                                        // of that name already present counts as downloaded and
                                        // reports "success" without fetching.
                                        String name = FileUtils.getFileName(url);
                                        File file = new File(path, name);
                                        if (file.exists()) {
                                            mAgentWeb.getJsAccessEntrace().quickCallJs(JS_METHOD_DOWNLOAD_RESULT, "success");
                                            return;
                                        }
                                        Download.downloaFile(url, path, name, new Download.FileCallback() {
                                            @Override
                                            public void onError(String msg) {
                                                mAgentWeb.getJsAccessEntrace().quickCallJs(JS_METHOD_DOWNLOAD_RESULT, "error");
                                            }

                                            @Override
                                            public void onSuccess(final File file) {
                                                // Registers the saved file with the media scanner so
                                                // it shows up in media apps. "success" is sent to
                                                // the page right away, without waiting for the scan
                                                // callback.
                                                MediaScannerConnection.scanFile(mActivity.getApplicationContext(),
                                                        new String[]{file.getAbsolutePath()},
                                                        null,
                                                        (scannedPath, uri) -> {
                                                            if (uri != null) {
                                                                Timber.tag(TAG).e("refresh video to MediaStore success = " + uri.toString());
                                                                mActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                                                            } else {
                                                                Timber.tag(TAG).e("refresh video to MediaStore fail");
                                                            }
                                                        });
                                                mAgentWeb.getJsAccessEntrace().quickCallJs(JS_METHOD_DOWNLOAD_RESULT, "success");
                                            }

                                            @Override
                                            public void onBefore() {
                                                mAgentWeb.getJsAccessEntrace().quickCallJs(JS_METHOD_DOWNLOAD_RESULT, "start");
                                            }

                                            // Progress is not forwarded, so the page only ever
                                            // sees start, success or error.
                                            @Override
                                            public void onProgress(float progress, long total) {

                                            }
                                        });
                                    }
                                });

                    })
                    .onDenied(permissions -> {
                        AndPermission.hasAlwaysDeniedPermission(mActivity, permissions);
                    }).start();
        });
    }

    @JavascriptInterface
    public void showHideTitle(boolean isShow) {
        mActivity.runOnUiThread(() -> {
            // GONE also frees the toolbar's layout space, unlike INVISIBLE.
            if (isShow) {
                toolbar.setVisibility(View.VISIBLE);
            } else {
                toolbar.setVisibility(View.GONE);
            }
        });
    }

    @JavascriptInterface
    public void backMainView() {
        mActivity.runOnUiThread(() -> {
            ActivityUtils.startActivity(MainActivity.class);
            //返回主界面至我的Fragment
            EventBus.getDefault().post(new Object(), "tag_back_mine");
        });
    }

    /**
     * Runs synchronously on the bridge thread and returns "1" or "0" straight to the JS caller,
     * since it only reads the stored config.
     */
    @JavascriptInterface
    public String isSetPayPwd() {
        Timber.tag(TAG).e(String.format("isSetPayPwd"));
        return mAppConfig.isSetPayPwd() ? "1" : "0";
    }


    @JavascriptInterface
    public void openResetPwd() {
        Timber.tag(TAG).e(String.format("openResetPayPwd->"));
        mActivity.runOnUiThread(() -> ActivityUtils.startActivity(SettingPayPwdActivity.class));
    }

    @JavascriptInterface
    public void openQQ(String qqNumber) {
        Timber.tag(TAG).e("openQQ->qqNumber=" + qqNumber);
        mActivity.runOnUiThread(() -> {
            CommonUtils.startQQChat(qqNumber);
        });
    }

    /**
     * The host must call this when it is destroyed to undo the EventBus registration made in the
     * constructor.
     */
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

}
