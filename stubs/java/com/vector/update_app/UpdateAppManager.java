// Stand-in for UpdateAppManager's com.vector.update_app.UpdateAppManager: checkNewApp asks the
// given HttpManager, lets the callback parse the answer and, for a new version, shows a dialog
// (built in code) whose button downloads the APK through the HttpManager, shows the progress and
// then opens the package installer. A forced update cannot be closed.
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UpdateAppManager {
    private final Activity mActivity;
    private final HttpManager mHttpManager;
    private final String mUpdateUrl;
    private final boolean mPost;
    private final boolean mIgnoreDefParams;
    private final String mTargetPath;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private UpdateAppBean mUpdateApp;

    private UpdateAppManager(Builder builder) {
        mActivity = builder.activity;
        mHttpManager = builder.httpManager;
        mUpdateUrl = builder.updateUrl;
        mPost = builder.post;
        mIgnoreDefParams = builder.ignoreDefParams;
        mTargetPath = builder.targetPath;
    }

    public void checkNewApp(final UpdateCallback callback) {
        callback.onBefore();
        Map<String, String> params = new HashMap<>();
        if (!mIgnoreDefParams) {
            try {
                params.put("version", mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0).versionName);
            } catch (Exception ignored) {
            }
        }
        HttpManager.Callback answer = new HttpManager.Callback() {
            @Override
            public void onResponse(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onAfter();
                        mUpdateApp = callback.parseJson(result);
                        if (mUpdateApp != null && mUpdateApp.isUpdate()) {
                            callback.hasNewApp(mUpdateApp, UpdateAppManager.this);
                        } else {
                            callback.noNewApp("没有新版本");
                        }
                    }
                });
            }

            @Override
            public void onError(final String error) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onAfter();
                        callback.noNewApp(error);
                    }
                });
            }
        };
        if (mPost) {
            mHttpManager.asyncPost(mUpdateUrl, params, answer);
        } else {
            mHttpManager.asyncGet(mUpdateUrl, params, answer);
        }
    }

    /** Shows the dialog for the version found by checkNewApp. */
    public void showDialogFragment() {
        if (mUpdateApp == null || mActivity == null || mActivity.isFinishing()) {
            return;
        }
        final boolean constraint = mUpdateApp.isConstraint();
        int pad = (int) (16 * mActivity.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(mActivity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(mActivity);
        title.setTextSize(18);
        title.setTextColor(Color.BLACK);
        title.setText("是否升级到" + mUpdateApp.getNewVersion() + "版本？");
        content.addView(title);
        TextView log = new TextView(mActivity);
        log.setPadding(0, pad / 2, 0, pad / 2);
        String size = TextUtils.isEmpty(mUpdateApp.getTargetSize()) ? "" : "新版本大小：" + mUpdateApp.getTargetSize() + "\n\n";
        log.setText(size + (mUpdateApp.getUpdateLog() == null ? "" : mUpdateApp.getUpdateLog()));
        content.addView(log);
        final Button upgrade = new Button(mActivity);
        upgrade.setText("升级");
        content.addView(upgrade);
        final AlertDialog dialog = new AlertDialog.Builder(mActivity).setView(content).setCancelable(!constraint).create();
        if (!constraint) {
            Button close = new Button(mActivity);
            close.setText("关闭");
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            content.addView(close);
        }
        upgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upgrade.setEnabled(false);
                download(dialog, upgrade);
            }
        });
        dialog.show();
    }

    /**
     * The download runs straight from the dialog through the HttpManager, with progress shown only
     * on the button; the library hands the download to its own DownloadService instead.
     */
    private void download(final AlertDialog dialog, final Button button) {
        String url = mUpdateApp.getApkFileUrl();
        String path = !TextUtils.isEmpty(mTargetPath) ? mTargetPath : mActivity.getExternalCacheDir().getAbsolutePath();
        String name = url.substring(url.lastIndexOf('/') + 1);
        if (TextUtils.isEmpty(name) || name.contains("?")) {
            name = "update_" + mUpdateApp.getNewVersion() + ".apk";
        }
        mHttpManager.download(url, path, name, new HttpManager.FileCallback() {
            @Override
            public void onBefore() {
                button.setText("正在下载");
            }

            @Override
            public void onProgress(float progress, long totalSize) {
                button.setText("正在下载 " + Math.round(progress * 100) + "%");
            }

            @Override
            public void onError(String error) {
                Toast.makeText(mActivity, "下载失败" + (error == null ? "" : "：" + error), Toast.LENGTH_SHORT).show();
                button.setText("升级");
                button.setEnabled(true);
            }

            @Override
            public void onResponse(File file) {
                if (!mUpdateApp.isConstraint()) {
                    dialog.dismiss();
                } else {
                    button.setText("安装");
                    button.setEnabled(true);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            install(file);
                        }
                    });
                }
                install(file);
            }
        });
    }

    /**
     * The intent always carries a file Uri; the library's install intent uses a FileProvider
     * content Uri on Android 7 and above.
     */
    private void install(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            mActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(mActivity, "无法安装：" + file.getName(), Toast.LENGTH_SHORT).show();
        }
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private boolean post;
        private boolean ignoreDefParams;
        private String targetPath;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder setPost(boolean post) {
            this.post = post;
            return this;
        }

        public Builder setIgnoreDefParams(boolean ignoreDefParams) {
            this.ignoreDefParams = ignoreDefParams;
            return this;
        }

        public Builder setTargetPath(String targetPath) {
            this.targetPath = targetPath;
            return this;
        }

        public UpdateAppManager build() {
            if (activity == null || httpManager == null || TextUtils.isEmpty(updateUrl)) {
                throw new NullPointerException("必要参数不能为空");
            }
            return new UpdateAppManager(this);
        }
    }
}
