/*
 * Menu screen of five tool entries, each opening a fixed web address in WebActivity; onClick is
 * bound to all five views by ButterKnife.
 */
package com.go2.a3e3e.ui.activity.b2;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.go2.a3e3e.R;
import com.go2.a3e3e.ui.activity.WebActivity;
import com.go2.a3e3e.ui.base.BaseActivity;

public class NecessaryToolsActivity extends BaseActivity {
    @Override
    protected void initView(Bundle savedInstanceState) {
        setCustomTitle("必备工具");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_necessary_tools;
    }

    /**
     * Every case builds a new Bundle with one string under "key_url" and starts WebActivity with
     * it; an id listed here without a matching case would be wired but do nothing.
     */
    @OnClick({R.id.tvDaShuJu, R.id.tvToolsBox, R.id.tvZhiJi, R.id.tvFreeRobot, R.id.tvProfessionRobot})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvDaShuJu: //大数据
                Bundle dataCubeBundle = new Bundle();
                dataCubeBundle.putString("key_url", "http://www.shop.example/manage/data_cube/index?flag=1");
                startActivity(WebActivity.class, dataCubeBundle);
                break;
            case R.id.tvToolsBox: //工具箱
                Bundle toolBoxBundle = new Bundle();
                toolBoxBundle.putString("key_url", "http://shuaishou.com/products/ToolBox/");
                startActivity(WebActivity.class, toolBoxBundle);
                break;
            case R.id.tvZhiJi:
                Bundle zhiJiBundle = new Bundle();
                zhiJiBundle.putString("key_url", "http://www.zhibi365.com/");
                startActivity(WebActivity.class, zhiJiBundle);
                break;
            case R.id.tvFreeRobot: //免费机器人
                Bundle freeRobotBundle = new Bundle();
                freeRobotBundle.putString("key_url", "http://oss.xiaoduotech.com/xiaoduo-go2.exe");
                startActivity(WebActivity.class, freeRobotBundle);
                break;
            case R.id.tvProfessionRobot: //专业机器人
                Bundle professionRobotBundle = new Bundle();
                professionRobotBundle.putString("key_url", "https://fuwu.taobao.com/ser/detail.html?spm=a1z13.1113643.0.0.NHcNCW&service_code=FW_GOODS-1000112788&tracelog=search");
                startActivity(WebActivity.class, professionRobotBundle);
                break;
        }
    }
}
