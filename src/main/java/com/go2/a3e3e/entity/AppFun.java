/*
 * Stores one item of the manufacturer's function menu as a local LitePal row, tagged with its
 * user, and opens the matching screen when the item is tapped. iconName doubles as the function
 * code: exeClick maps each known code either to an Activity or to a fragment hosted through
 * CommonUtils. A null or unknown code does nothing. status and oderId are set through setters and
 * saved by LitePal together with the other fields.
 */
package com.go2.a3e3e.entity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.go2.a3e3e.listener.IExecute;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.activity.b1.MaterialManagerActivity;
import com.go2.a3e3e.ui.activity.b1.ad.AdOrderFinishMainActivity;
import com.go2.a3e3e.ui.activity.b1.ad.AdOrderMainActivity;
import com.go2.a3e3e.ui.activity.b1.merchant.MerchantRankingActivity;
import com.go2.a3e3e.ui.fragment.b1.newstyle.NewStyleFragment1B;
import com.go2.a3e3e.ui.fragment.b1.product.DownProductFragment;
import com.go2.a3e3e.ui.fragment.b1.product.ProductDownLogFragment1B;
import com.go2.a3e3e.ui.fragment.b1.product.ProductListFragment;
import com.go2.a3e3e.ui.fragment.b1.product.ProductPublishLogFragment1B;
import com.go2.a3e3e.ui.fragment.b1.product.ViolationProductFragment;
import com.go2.a3e3e.ui.fragment.b1.vip.VipDownLogFragment1B;
import com.go2.a3e3e.ui.fragment.b1.vip.VipListFragment1B;
import com.nordelia.e3e3.app.AppConfig;
import com.nordelia.e3e3.common.EUtils;

import org.litepal.crud.LitePalSupport;

/**
 * 厂商功能菜单项，按用户保存在本地
 */
public class AppFun extends LitePalSupport implements IExecute {

    /**
     * Owner of the row, so each user keeps a separate set of menu items.
     */
    private String userId;
    private String name;
    /**图标名，也是功能代码，如 util_sx*/
    private String iconName;
    /**
     * It has only a setter here; LitePal stores it as a column with the other fields.
     */
    private int oderId;
    /**"status_add" 未添加，"status_delete" 已添加*/
    private String status;

    /**
     * iconName and status stay null until they are set, and exeClick ignores the tap while
     * iconName is null.
     */
    public AppFun(String userId, String name) {
        this.userId = userId;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public void setOderId(int oderId) {
        this.oderId = oderId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * 打开图标对应的功能（TabFactory.genAppFunItem 里的功能代码）
     */
    @Override
    public void exeClick(Context context) {
        // A switch on a null String throws NullPointerException, so this guard must stay before
        // the switch.
        if (iconName == null) {
            return;
        }
        switch (iconName) {
            case "util_sx":
                CommonUtils.startCommon1BActivity(context, NewStyleFragment1B.class);
                break;
            case "util_hy":
                CommonUtils.startCommon1BActivity(context, VipListFragment1B.class);
                break;
            case "util_gg":
                context.startActivity(new Intent(context, AdOrderMainActivity.class));
                break;
            case "util_dg":
                context.startActivity(new Intent(context, AdOrderFinishMainActivity.class));
                break;
            case "util_pm":
                // The ranking refresh needs an Activity; when tapped with a plain Context, such as
                // the application context, the item does nothing. It passes this item's name, null
                // and false.
                if (context instanceof Activity) {
                    CommonUtils.refreshRank((Activity) context, name, null, false);
                }
                break;
            case "util_sp":
                // The product list receives this item's name under ProductListFragment.KEY_TITLE,
                // so a renamed menu item shows its own name as the title.
                Bundle bundle = new Bundle();
                bundle.putString(ProductListFragment.KEY_TITLE, name);
                CommonUtils.startCommon1BActivity(context, ProductListFragment.class, bundle);
                break;
            case "util_wgsp":
                CommonUtils.startCommon1BActivity(context, ViolationProductFragment.class);
                break;
            case "util_xjsp":
                CommonUtils.startCommon1BActivity(context, DownProductFragment.class);
                break;
            case "util_dpzy":
                // Opens the store home of the logged-in user, taken from AppConfig rather than
                // from this row's userId.
                EUtils.startStoreHome(context, AppConfig.get().getUserId());
                break;
            case "util_wlsq":
                context.startActivity(new Intent(context, MaterialManagerActivity.class));
                break;
            case "util_pmb":
                context.startActivity(new Intent(context, MerchantRankingActivity.class));
                break;
            case "util_xzjl":
                CommonUtils.startCommon1BActivity(context, ProductDownLogFragment1B.class);
                break;
            case "util_fbjl":
                CommonUtils.startCommon1BActivity(context, ProductPublishLogFragment1B.class);
                break;
            // There is no default branch, so a code missing from this switch is ignored silently.
            case "util_xztj":
                CommonUtils.startCommon1BActivity(context, VipDownLogFragment1B.class);
                break;
        }
    }
}
