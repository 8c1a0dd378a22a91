/*
 * Static helpers that the app's screens call for common jobs. The URL builders pick a development
 * or production base address from a boolean resource and join it with a path. The launchers start
 * the generic fragment-host activities, product detail, web, merchant home, dialer, external share
 * screens, camera and crop. Other helpers show customer-service dialogs and build RecyclerView
 * spacing decorations. The one multi-step flow is refreshRank, which checks the refresh permission
 * in AppConfig, the product's state, the balance against the fee and a stored per-user "don't ask
 * again" flag before it calls ProductModel.refreshRank behind a loading dialog.
 */
package com.go2.a3e3e.tools;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.GridLayout;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.flyco.dialog.widget.NormalDialog;
import com.go2.a3e3e.App;
import com.go2.a3e3e.R;
import com.go2.a3e3e.entity.Product;
import com.go2.a3e3e.model.ProductModel;
import com.go2.a3e3e.ui.activity.ProductDetailActivity;
import com.go2.a3e3e.ui.activity.WebActivity;
import com.go2.a3e3e.ui.activity.b1.CommonActivity1B;
import com.go2.a3e3e.ui.activity.b1.merchant.MerchantHomeActivity;
import com.go2.a3e3e.ui.activity.b2.CommonActivity2B;
import com.go2.a3e3e.ui.fragment.b1.product.ProductListFragment;
import com.go2.a3e3e.ui.widgets.decoration.GridOffsetsItemDecoration;
import com.go2.a3e3e.ui.widgets.decoration.LinearOffsetsItemDecoration;
import com.go2.a3e3e.ui.widgets.decoration.divider.HorizontalDividerItemDecoration;
import com.go2.tool.listener.HttpCallBack;
import com.go2.tool.listener.IResultCallBack;
import com.go2.tool.listener.Result;
import com.nordelia.commonres.dialog.LoadingDialog;
import com.nordelia.commonsdk.utils.DirHelper;
import com.nordelia.commonsdk.utils.Utils;
import com.nordelia.e3e3.app.AppConfig;
import com.nordelia.e3e3.common.Constant;
import com.nordelia.e3e3.entity.TextInfo;
import com.nordelia.e3e3.entity.local.UserData;
import com.nordelia.e3e3.util.TextConfig;
import com.nordelia.e3e3.widget.DialogRefreshRank;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.litepal.LitePal;

/**
 * Holds no instance state: every method is static and reads only its arguments and app-wide
 * singletons such as App, AppConfig and TextConfig.
 */
public class CommonUtils {

    private static final String TAG = "CommonUtils";


    /**
     * Resolves a path against the main server: R.bool.is_dev_environment chooses between the dev
     * and production base strings, and Utils.getFullUrl joins the chosen base with url;
     * showJsInterface also uses it, with an empty path, to learn the server's origin.
     */
    public static String getUrl(String url) {
        Resources resources = App.getApp().getResources();
        if (resources.getBoolean(R.bool.is_dev_environment)) {
            return Utils.getFullUrl(resources.getString(R.string.dev_url_base), url);
        } else {
            return Utils.getFullUrl(resources.getString(R.string.url_base), url);
        }
    }

    /**
     * Gives the page at url the JS object as window.go2 only when url is on the app's own server
     * (the same scheme, host and port as getUrl); a page anywhere else loses it.
     */
    public static void showJsInterface(WebView view, String url, Object jsInterface) {
        // Only the scheme, host and port of this parsed base are compared below, so whatever path
        // the base string carries does not affect the match.
        Uri own = Uri.parse(getUrl(""));
        // A null url is parsed as an empty string, so the comparisons below need no separate null
        // check.
        Uri uri = Uri.parse(url == null ? "" : url);
        if (TextUtils.equals(own.getScheme(), uri.getScheme()) && TextUtils.equals(own.getHost(), uri.getHost())
                && own.getPort() == uri.getPort()) {
            view.addJavascriptInterface(jsInterface, Constant.JS_INTERFACE_NAME);
        } else {
            // The interface is removed on every non-matching load, so an object added for an
            // earlier page of the same WebView does not stay visible after it navigates away.
            view.removeJavascriptInterface(Constant.JS_INTERFACE_NAME);
        }
    }

    /**
     * Same dev/production switch as getUrl, but over the login server's base strings.
     */
    public static String getUrlLogin(String url) {
        Resources resources = App.getApp().getResources();
        if (resources.getBoolean(R.bool.is_dev_environment)) {
            return Utils.getFullUrl(resources.getString(R.string.dev_url_login), url);
        } else {
            return Utils.getFullUrl(resources.getString(R.string.url_login), url);
        }
    }

    /**
     * Same dev/production switch as getUrl, but over the image-upload server's base strings.
     */
    public static String getUrlUploadImg(String url) {
        Resources resources = App.getApp().getResources();
        if (resources.getBoolean(R.bool.is_dev_environment)) {
            return Utils.getFullUrl(resources.getString(R.string.dev_url_upload_img), url);
        } else {
            return Utils.getFullUrl(resources.getString(R.string.url_upload_img), url);
        }
    }

    /**
     * 关闭APP
     */
    public static void closeApp() {
        // Every activity is finished first, then closeProcess ends the process.
        ActivityUtils.finishAllActivities();
        closeProcess();
    }

    /**
     * 结束进程
     */
    private static void closeProcess() {
        try {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the generic host CommonActivity1B, which receives the fragment's class name under
     * "key_fragment_class"; FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the
     * application, start it.
     */
    public static void startCommon1BActivity(Context context, Class fragmentCls) {
        Intent intent = new Intent(context, CommonActivity1B.class);
        intent.putExtra("key_fragment_class", fragmentCls.getName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startCommon1BActivity(Context context, Class fragmentCls, Bundle bundle) {
        Intent intent = new Intent(context, CommonActivity1B.class);
        intent.putExtra("key_fragment_class", fragmentCls.getName());
        // putExtras copies every bundle entry into the same intent after the class name is set, so
        // a "key_fragment_class" key inside the bundle would replace it.
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * No FLAG_ACTIVITY_NEW_TASK here, because a result request launched into a new task hands the
     * caller an immediate cancelled result; onActivityResult receives requestCode.
     */
    public static void startCommon1BForResult(Activity activity, Class fragmentCls, int requestCode) {
        Intent intent = new Intent(activity, CommonActivity1B.class);
        intent.putExtra("key_fragment_class", fragmentCls.getName());
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as the three-argument form, with the bundle's entries merged into the intent after the
     * class name.
     */
    public static void startCommon1BForResult(Activity activity, Class fragmentCls, int requestCode, Bundle bundle) {
        Intent intent = new Intent(activity, CommonActivity1B.class);
        intent.putExtra("key_fragment_class", fragmentCls.getName());
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same pattern as the 1B launchers, but it targets CommonActivity2B.
     */
    public static void startCommon2BActivity(Context context, Class fragmentCls) {
        Intent intent = new Intent(context, CommonActivity2B.class);
        intent.putExtra("key_fragment_class", fragmentCls.getName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startCommon2BActivity(Context context, Class fragmentCls, Bundle bundle) {
        Intent intent = new Intent(context, CommonActivity2B.class);
        intent.putExtra("key_fragment_class", fragmentCls.getName());
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Result variant for CommonActivity2B; it leaves out NEW_TASK for the same reason as
     * startCommon1BForResult.
     */
    public static void startCommon2BForResult(Activity activity, Class fragmentCls, int requestCode) {
        Intent intent = new Intent(activity, CommonActivity2B.class);
        intent.putExtra("key_fragment_class", fragmentCls.getName());
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startCommon2BForResult(Activity activity, Class fragmentCls, int requestCode, Bundle bundle) {
        Intent intent = new Intent(activity, CommonActivity2B.class);
        intent.putExtra("key_fragment_class", fragmentCls.getName());
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Null-tolerant dispatch: a missing callback means the caller does not care, so the result is
     * dropped.
     */
    public static void onCallBack(Result result, IResultCallBack resultCallBack) {
        if (resultCallBack == null) {
            return;
        }
        resultCallBack.onResult(result);
    }

    /**
     * Lets network code signal start without checking for a null listener; onFinishCallBack below
     * does the same for the end of a request.
     */
    public static void onStartCallBack(HttpCallBack resultCallBack) {
        if (resultCallBack == null) {
            return;
        }
        resultCallBack.onStart();
    }

    public static void onFinishCallBack(HttpCallBack resultCallBack) {
        if (resultCallBack == null) {
            return;
        }
        resultCallBack.onFinish();
    }

    /**
     * drawable转bitmap
     *
     * @param drawable
     * @return
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // Precondition: the drawable needs a positive intrinsic size, because Bitmap.createBitmap
        // rejects the -1 that size-less drawables report.
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // Any opacity other than OPAQUE (translucent, transparent or unknown) keeps an alpha
        // channel at 4 bytes per pixel; a fully opaque drawable uses RGB_565 at 2 bytes per pixel,
        // so a 100x100 icon takes 20,000 bytes instead of 40,000.
        Bitmap.Config config =
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        Canvas canvas = new Canvas(bitmap);
        // The bounds must cover the whole bitmap; otherwise the drawable paints into whatever
        // bounds it already had and may land partly or wholly outside the canvas.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Shows the customer-service number as the dialog text; the first button only closes it, and
     * the second closes it and opens the dialer with the same number.
     */
    public static void dialogCallCustomMobile(final Activity activity) {
        NormalDialog dialog = new NormalDialog(activity);
        dialog.title("拨打客服热线").titleTextSize(18).style(NormalDialog.STYLE_TWO)
                .btnTextColor(activity.getResources().getColor(R.color.blue_2b),
                        activity.getResources().getColor(R.color.blue_2b))
                .content(getText(activity)).style(NormalDialog.STYLE_TWO).setOnBtnClickL(
                () -> dialog.dismiss(),
                () -> {
                    dialog.dismiss();
                    callCustomerService(activity);
                });
        dialog.show();
    }

    /**
     * Prefers the server-supplied text config's phone number and falls back to the bundled string
     * resource when the config, or its phone value, is null or empty.
     */
    public static String getText(Context context) {
        TextInfo textInfo = TextConfig.getInstance(context).getTextInfo();
        if (textInfo == null || textInfo.getCustomerService_phone() == null || textInfo.getCustomerService_phone().isEmpty()) {
            return context.getString(R.string.txt_customer_service_mobile);
        } else {
            return textInfo.getCustomerService_phone();
        }
    }

    public static void callCustomerService(Context context) {
        // ACTION_DIAL only fills the number into the dialer and waits for the user, so no
        // call-phone permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getText(context)));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 商品详情
     *
     * @param context
     * @param productId
     */
    public static void startProductInfo(Context context, String productId) {
        // Builds "<base>/app/common/product/appshow?product_id=<id>"; for productId "42" the query
        // becomes "?product_id=42", and ProductDetailActivity receives the whole string as
        // "key_url".
        String baseUrl = CommonUtils.getUrl("/app/common/product/appshow");
        StringBuffer stringBuffer = new StringBuffer().append(baseUrl)
                .append("?")
                .append("product_id=")
                .append(productId);
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("key_url", stringBuffer.toString());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 商品详情
     *
     * @param context
     * @param productId
     */
    public static void startProductInfo(Context context, String productId, String... froms) {
        String baseUrl = CommonUtils.getUrl("/app/common/product/appshow");
        StringBuffer url = new StringBuffer();
        url.append(baseUrl);
        url.append("?");
        url.append("product_id=");
        url.append(productId);
        // Sources are joined with dashes under a single from parameter: ("home", "banner") adds
        // "&from=home-banner"; an empty array adds nothing.
        if (froms != null && froms.length > 0) {
            url.append("&from=");
            for (int i = 0; i < froms.length; i++) {
                if (i > 0) {
                    url.append("-");
                }
                url.append(froms[i]);
            }
        }

        Log.e("------------url", url.toString());

        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("key_url", url.toString());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 通过url打开web
     *
     * @param context
     * @param url
     */
    public static void startWebActivity(Context context, String url) {
        // Hands the url to WebActivity unchanged, with no base prefix; callers that want a server
        // page pass getUrl(...) themselves.
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("key_url", url);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 分享给微信好友，只支持单个图片
     *
     * @param context
     * @param imageFile
     */
    public static void shareToFriend(Context context, File imageFile) {
        // Does nothing when the file is null or not on disk, so callers get no signal that nothing
        // was shared.
        if (imageFile == null || !imageFile.exists()) {
            return;
        }
        final Intent intent = new Intent();
        // The explicit component points at one activity of package com.tencent.mm, so no chooser
        // appears; nothing here checks that the package is present before startActivity.
        intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
        intent.setAction(Intent.ACTION_SEND);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setType("image/*");
        // Grants read access on the content Uri from UriUtils.file2Uri, so the receiving app can
        // open the image it is handed.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri uri = UriUtils.file2Uri(imageFile);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        context.startActivity(intent);
    }

    /**
     * 分享到微信朋友圈
     *
     * @param context
     * @param content 内容
     * @param files   图片列表
     */
    public static boolean shareToWexinSns(Context context, String content, File... files) {
        // Returns false when no files are given or none of them exists. Missing or null entries
        // are skipped, so three files with one missing share two images, and true means only that
        // the intent was started.
        if (files == null || files.length <= 0) {
            return false;
        }
        ArrayList<Uri> imageUris = new ArrayList<>();
        for (File file : files) {
            if (file == null || !file.exists()) {
                continue;
            }
            imageUris.add(UriUtils.file2Uri(file));
        }
        if (imageUris.isEmpty()) {
            return false;
        }
        final Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        if (!TextUtils.isEmpty(content)) {
            // The caption travels in the "Kdescription" extra, and only when non-empty, so a blank
            // caption leaves the target screen's text field untouched.
            intent.putExtra("Kdescription", content);
        }
        context.startActivity(intent);
        return true;
    }

    /**
     * 服务器返回提示
     *
     * @param result
     */
    public static void toast(JSONObject result, String tip) {
        // Shows the server's "msg" field when present and non-empty; otherwise, including a null
        // result, the caller's fallback tip is shown.
        if (result == null) {
            App.toast(tip);
        } else {
            String msg = result.getString("msg");
            if (TextUtils.isEmpty(msg)) {
                App.toast(tip);
            } else {
                App.toast(msg);
            }
        }
    }

    /**
     * The output path is named after the current time in milliseconds under the temp directory.
     * The camera writes to it, so the returned file has content only after requestCode 123 comes
     * back successful. If no camera activity can be started, the error is printed and the path is
     * still returned.
     */
    public static File takePicture(Activity activity) {
        File file = new File(DirHelper.getPathTemp(), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, UriUtils.file2Uri(file));
        try {
            activity.startActivityForResult(intent, 123);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Requests a square crop (aspect 1:1) scaled to outputSize on both sides, written to a fresh
     * timestamped temp file; the caller matches requestCode 124 in onActivityResult and then reads
     * the returned file.
     */
    public static File startCutPic(Activity activity, Uri uri, int outputSize) {
        File file = new File(DirHelper.getPathTemp(), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, UriUtils.file2Uri(file));
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", outputSize);
        intent.putExtra("outputY", outputSize);
        activity.startActivityForResult(intent, 124);
        return file;
    }

    /**
     * The three divider builders differ only in the size passed to the builder (.8, 5 or 10), all
     * in the shared divider colour.
     */
    public static HorizontalDividerItemDecoration getHorizontalDividerItemDecoration() {
        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(App.getApp());
        return builder.size(.8f).colorResId(R.color.divider_color).build();
    }

    public static HorizontalDividerItemDecoration getHorizontalDividerItemDecoration5() {
        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(App.getApp());
        return builder.size(5).colorResId(R.color.divider_color).build();
    }

    public static HorizontalDividerItemDecoration getHorizontalDividerItemDecoration10() {
        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(App.getApp());
        return builder.size(10).colorResId(R.color.divider_color).build();
    }

    /**
     * Vertical grid spacing, the same on both axes, with offsets on the outer edges and after the
     * last item; the 5 and 10 variants change only the offset value.
     */
    public static GridOffsetsItemDecoration getGridOffsetItemDecoration() {
        GridOffsetsItemDecoration itemDecoration = new GridOffsetsItemDecoration(GridLayout.VERTICAL);
        itemDecoration.setVerticalItemOffsets(.8f);
        itemDecoration.setHorizontalItemOffsets(.8f);
        itemDecoration.setOffsetEdge(true);
        itemDecoration.setOffsetLast(true);
        return itemDecoration;
    }

    public static GridOffsetsItemDecoration getGridOffsetItemDecoration5() {
        GridOffsetsItemDecoration itemDecoration = new GridOffsetsItemDecoration(GridLayout.VERTICAL);
        itemDecoration.setVerticalItemOffsets(5);
        itemDecoration.setHorizontalItemOffsets(5);
        itemDecoration.setOffsetEdge(true);
        itemDecoration.setOffsetLast(true);
        return itemDecoration;
    }

    public static GridOffsetsItemDecoration getGridOffsetItemDecoration10() {
        GridOffsetsItemDecoration itemDecoration = new GridOffsetsItemDecoration(GridLayout.VERTICAL);
        itemDecoration.setVerticalItemOffsets(10);
        itemDecoration.setHorizontalItemOffsets(10);
        itemDecoration.setOffsetEdge(true);
        itemDecoration.setOffsetLast(true);
        return itemDecoration;
    }

    /**
     * The Horizontal-named variants pass GridLayout.VERTICAL to the decoration, the Vertical-named
     * ones pass GridLayout.HORIZONTAL, and all of them switch off edge and last-item offsets, so
     * spacing appears only between items.
     */
    public static LinearOffsetsItemDecoration getHorizontalLinearOffsetsItemDecoration() {
        LinearOffsetsItemDecoration itemDecoration = new LinearOffsetsItemDecoration(GridLayout.VERTICAL);
        itemDecoration.setItemOffsets(.8f);
        itemDecoration.setOffsetEdge(false);
        itemDecoration.setOffsetLast(false);
        return itemDecoration;
    }

    public static LinearOffsetsItemDecoration getHorizontalLinearOffsetsItemDecoration5() {
        LinearOffsetsItemDecoration itemDecoration = new LinearOffsetsItemDecoration(GridLayout.VERTICAL);
        itemDecoration.setItemOffsets(5);
        itemDecoration.setOffsetEdge(false);
        itemDecoration.setOffsetLast(false);
        return itemDecoration;
    }

    public static LinearOffsetsItemDecoration getHorizontalLinearOffsetsItemDecoration10() {
        LinearOffsetsItemDecoration itemDecoration = new LinearOffsetsItemDecoration(GridLayout.VERTICAL);
        itemDecoration.setItemOffsets(10);
        itemDecoration.setOffsetEdge(false);
        itemDecoration.setOffsetLast(false);
        return itemDecoration;
    }

    /**
     * Same settings as the Horizontal-named group apart from the orientation constant; the 5 and
     * 10 variants below change only the offset value.
     */
    public static LinearOffsetsItemDecoration getVerticalLinearOffsetsItemDecoration() {
        LinearOffsetsItemDecoration itemDecoration = new LinearOffsetsItemDecoration(GridLayout.HORIZONTAL);
        itemDecoration.setItemOffsets(.8f);
        itemDecoration.setOffsetEdge(false);
        itemDecoration.setOffsetLast(false);
        return itemDecoration;
    }

    public static LinearOffsetsItemDecoration getVerticalLinearOffsetsItemDecoration5() {
        LinearOffsetsItemDecoration itemDecoration = new LinearOffsetsItemDecoration(GridLayout.HORIZONTAL);
        itemDecoration.setItemOffsets(5);
        itemDecoration.setOffsetEdge(false);
        itemDecoration.setOffsetLast(false);
        return itemDecoration;
    }

    public static LinearOffsetsItemDecoration getVerticalLinearOffsetsItemDecoration10() {
        LinearOffsetsItemDecoration itemDecoration = new LinearOffsetsItemDecoration(GridLayout.HORIZONTAL);
        itemDecoration.setItemOffsets(10);
        itemDecoration.setOffsetEdge(false);
        itemDecoration.setOffsetLast(false);
        return itemDecoration;
    }

    /**
     * 跳转QQ聊天
     *
     * @param qqAccount
     */
    public static void startQQChat(String qqAccount) {

        // An empty account shows a toast and stops before the install check.
        if (TextUtils.isEmpty(qqAccount)) {
            App.toast("无QQ号码");
            return;
        }
        // Checking the package first avoids launching a scheme URI that no installed app would
        // handle.
        if (!AppUtils.isAppInstalled("com.tencent.mobileqq")) {
            ToastUtils.showShort("您还没有安装QQ");
            return;
        }
        // The account is inserted into the chat URI as given, with no escaping;
        // ActivityUtils.startActivity then starts it with NEW_TASK set.
        String url = String.format("mqqwpa://im/chat?chat_type=wpa&uin=%s", qqAccount);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Counts a package as installed only when it has a launcher intent, so an installed package
     * with no launchable activity returns false.
     */
    public static boolean isInstallApp(final String pkgName) {
        if (TextUtils.isEmpty(pkgName)) return false;
        return App
                .getApp()
                .getPackageManager()
                .getLaunchIntentForPackage(pkgName) != null;
    }

    /**
     * Returns null both for an empty package name and for a package the PackageManager cannot
     * find.
     */
    public static String getAppVersionName(final String pkgName) {
        if (TextUtils.isEmpty(pkgName)) return null;
        try {
            PackageManager pm = App.getApp().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(pkgName, 0);
            return pi == null ? null : pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Uses -1 as the not-found value, both for an empty name and for an unknown package, since a
     * real version code is not negative.
     */
    public static int getAppVersionCode(final String pkgName) {
        if (TextUtils.isEmpty(pkgName)) return -1;
        try {
            PackageManager pm = App.getApp().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(pkgName, 0);
            return pi == null ? -1 : pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 进入商家主页
     */
    public static void startMerchantHome(Context context, String userId) {
        // MerchantHomeActivity reads the merchant's user id from "key_supplier_user_id".
        Intent intent = new Intent(context, MerchantHomeActivity.class);
        intent.putExtra("key_supplier_user_id", userId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 未认证提示
     *
     * @param activity
     */
    public static void dialogNoAuth(Activity activity) {
        // The cancel button only closes the dialog; the other button closes it and dials customer
        // service. dialogOuterSupplier1 and dialogOuterSupplier2 have the same shape and change
        // only the message resource and the button label.
        NormalDialog dialog = new NormalDialog(activity);
        dialog.content(activity.getString(R.string.tip_refresh_rank))
                .style(NormalDialog.STYLE_TWO)
                .isTitleShow(false)
                .btnText("取消", "联系客服认证");
        dialog.setOnBtnClickL(
                () -> dialog.dismiss(),
                () -> {
                    dialog.dismiss();
                    callCustomerService(activity);
                }
        );
        dialog.show();
    }

    /**
     * 联系客服提示
     *
     * @param activity
     */
    public static void dialogOuterSupplier1(Activity activity) {
        NormalDialog dialog = new NormalDialog(activity);
        dialog.content(activity.getString(R.string.tip_outer_refresh_rank_1))
                .style(NormalDialog.STYLE_TWO)
                .isTitleShow(false)
                .btnText("取消", "联系客服");
        dialog.setOnBtnClickL(
                () -> dialog.dismiss(),
                () -> {
                    dialog.dismiss();
                    callCustomerService(activity);
                }
        );
        dialog.show();

    }

    /**
     * 联系客服提示
     *
     * @param activity
     */
    public static void dialogOuterSupplier2(Activity activity) {
        NormalDialog dialog = new NormalDialog(activity);
        dialog.content(activity.getString(R.string.tip_outer_refresh_rank_2))
                .style(NormalDialog.STYLE_TWO)
                .isTitleShow(false)
                .btnText("取消", "联系客服");
        dialog.setOnBtnClickL(
                () -> dialog.dismiss(),
                () -> {
                    dialog.dismiss();
                    callCustomerService(activity);
                }
        );
        dialog.show();
    }

    /**
     * When isMyPub is false, no refresh happens: the product list opens with title instead. For
     * the user's own product, the checks run in this order: permission, product state, hidden
     * flag, balance, confirmation. The request itself is sent either from the confirmation dialog
     * or directly.
     */
    public static void refreshRank(Activity activity, String title, Product product, boolean isMyPub) {

        AppConfig appConfig = AppConfig.get();
        // AppConfig.isCanRefresh gates everything, including the product-list branch, so an
        // unpermitted user only ever sees a toast.
        if (!appConfig.isCanRefresh()) {
            // 未通过初级认证，提示
            TextInfo textInfo = TextConfig.getInstance(activity).getTextInfo();
            // Server text wins when present; the hard-coded message is used only when the config
            // or its field is null or empty.
            if (textInfo == null || textInfo.getCanRefresh_ranking() == null || textInfo.getCanRefresh_ranking().isEmpty()) {
                ToastUtils.showLong("只有通过初级认证缴纳诚信金的目标市场商家才可刷排名");
            } else {
                ToastUtils.showLong(textInfo.getCanRefresh_ranking());
            }
            return;
        }

        if (isMyPub) {
            // A state of "0" or "-1" falls to the else branch and shows the same tip as a hidden
            // product.
            if (!"0".equals(product.getState()) && !"-1".equals(product.getState())) {
                if ("1".equals(product.getIs_hide())) {
                    ToastUtils.showShort(R.string.tip_outer_refresh_rank_2);
                    return;
                }
                // The refresh goes ahead when it is free (fee <= 0) or the balance covers the fee:
                // with a fee of 2, a balance of 5 proceeds, while a balance of 1.5 opens the
                // failure dialog showing "1.50"-style formatted balance.
                if (appConfig.getRefreshFee() <= 0 || appConfig.getBalance() >= appConfig.getRefreshFee()) {
                    // Only paid refreshes can ask for confirmation; a free one skips straight to
                    // the direct request.
                    if (appConfig.getRefreshFee() > 0) {
                        // The AtomicReference is a mutable holder the click lambda may capture,
                        // because the lambda must replace a missing UserData record and a plain
                        // local variable would have to stay effectively final.
                        AtomicReference<UserData> userData = new AtomicReference<>(LitePal.where("userid=?", appConfig.getUserId()).findFirst(UserData.class));
                        // The confirmation appears when the user has no stored record yet or has
                        // not chosen to skip the reminder.
                        if (userData.get() == null || !userData.get().isNotTipRefreshRank()) {
                            DialogRefreshRank dialogRefreshRank = new DialogRefreshRank(activity);
                            dialogRefreshRank.getTvTipContent().setText(String.format("本次刷排名需要消耗%s元，扣款成功后不退还，确认刷排名吗？", Utils.formatDecimal2(appConfig.getRefreshFee())));
                            dialogRefreshRank.getTvConfirm().setOnClickListener(v -> {
                                dialogRefreshRank.dismiss();
                                // The first confirmation creates the user's record, so the
                                // checkbox choice persists, and a later call with the box ticked
                                // goes straight to the direct request.
                                if (userData.get() == null) {
                                    userData.set(new UserData(appConfig.getUserId()));
                                }
                                userData.get().setNotTipRefreshRank(dialogRefreshRank.isSelect());
                                userData.get().save();

                                // The loading dialog is closed in onResult whatever the outcome;
                                // this code does not inspect the result itself.
                                LoadingDialog.show(activity);
                                ProductModel productModel = new ProductModel(activity);
                                productModel.refreshRank(product.getId(), new HttpCallBack() {

                                    @Override
                                    public void onResult(Result result) {
                                        LoadingDialog.dismiss();
                                    }
                                });
                            });
                            // The width is applied through the window's layout attributes after
                            // show(), making the dialog span the full screen width.
                            dialogRefreshRank.show();
                            Window dialogWindow = dialogRefreshRank.getWindow();
                            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                            lp.width = ScreenUtils.getScreenWidth();
                            dialogWindow.setAttributes(lp);
                            // Returning here keeps the direct request below from also firing; the
                            // request now runs only from the confirm click.
                            return;
                        }
                    }
                    // Reached for free refreshes and for users who turned off the reminder, so no
                    // dialog stands between the call and the request.
                    LoadingDialog.show(activity);
                    ProductModel productModel = new ProductModel(activity);
                    productModel.refreshRank(product.getId(), new HttpCallBack() {

                        @Override
                        public void onResult(Result result) {
                            LoadingDialog.dismiss();
                        }
                    });
                } else {
                    // A single-button notice whose message resource is formatted with the current
                    // balance to two decimals.
                    NormalDialog dialog = new NormalDialog(activity);
                    dialog.isTitleShow(false)
                            .content(String.format(activity.getString(R.string.tip_refresh_rank_fail), Utils.formatDecimal2(appConfig.getBalance())))
                            .contentGravity(Gravity.LEFT)
                            .style(NormalDialog.STYLE_ONE)
                            .btnNum(1)
                            .btnText("知道了")
                            .btnTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.blue_2b))
                            .setOnBtnClickL(() -> dialog.dismiss());
                    dialog.show();
                }
            } else {
                ToastUtils.showShort(R.string.tip_outer_refresh_rank_2);
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("key_title", title);
            CommonUtils.startCommon1BActivity(activity, ProductListFragment.class, bundle);
        }
    }

    /**
     * 拷贝内容到剪切板
     *
     * @param content
     */
    public static void copyText(CharSequence content) {
        // Uses the utility library's application context, so this works without an Activity; the
        // clip label is the fixed "text".
        ClipboardManager cmb = (ClipboardManager) com.blankj.utilcode.util.Utils.getApp().getSystemService(Context
                .CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("text", content);
        cmb.setPrimaryClip(clipData);
    }

    /**
     * Input that does not look like a mobile number comes back unchanged; a match keeps the first
     * three and last four characters: "13812345678" becomes "138****5678".
     */
    public static String getMobilePart(String content) {
        if (!RegexUtils.isMobileSimple(content)) {
            return content;
        }

        try {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(content.substring(0, 3));
            stringBuffer.append("****");
            // Characters 4 to 7 are replaced by the four asterisks, so the masked string has the
            // same length as an 11-digit input.
            stringBuffer.append(content.substring(7, content.length()));
            return stringBuffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return content;
        }
    }
}
