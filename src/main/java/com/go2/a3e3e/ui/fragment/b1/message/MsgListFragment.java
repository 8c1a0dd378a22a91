/*
 * Builds the supplier's message-category list by hand inside a LinearLayout instead of using an
 * adapter. initView creates the inflater and then posts to the last-message endpoint. The callback
 * inflates one row per returned category, with a thin divider above each row. Each row's click
 * opens either the enquiry screen or a NoticeDetailFragment, given that category's name and key.
 * An empty, missing or failed response hides the whole container.
 */
package com.go2.a3e3e.ui.fragment.b1.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SizeUtils;
import com.go2.a3e3e.R;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.activity.b1.message.EnquiryMsgListActivity;
import com.go2.a3e3e.ui.base.BaseFragment;
import com.go2.http.callback.JSONCallBack;
import com.lzy.okgo.model.Response;

public class MsgListFragment extends BaseFragment {

    @BindView(R.id.llContent)
    LinearLayout llContent;

    /**
     * Created in initView before the request is sent, because the callback uses it to inflate
     * every row.
     */
    LayoutInflater             mInflater;

    @Override
    protected void initView() {
        mInflater = LayoutInflater.from(getAppContext());
        enterFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_message;
    }

    private void enterFragment() {
        String url = CommonUtils.getUrl("/app/supplier/message/last-message");
        HttpRequest httpRequest = new HttpRequest(this, url);
        httpRequest.setAutoGetToken(true);
        // Cached data is forwarded to onSuccess, so the list can render from cache before the
        // network reply arrives.
        httpRequest.setCallback(new JSONCallBack() {
            @Override
            public void onCacheSuccess(Response<JSONObject> response) {
                super.onCacheSuccess(response);
                onSuccess(response);
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONArray data = response.body().getJSONArray("data");
                if (data != null && data.size() != 0) {
                    llContent.setVisibility(View.VISIBLE);
                    // onSuccess can run for a cached response and then a network response, so
                    // existing rows are removed first to keep categories from appearing twice.
                    llContent.removeAllViews();
                    // Insertion position in llContent; it advances by two per category because
                    // each pass adds a row and a divider.
                    int index = 0;
                    for (int i = 0; i < data.size(); i++) {
                        final JSONObject jsonObject = data.getJSONObject(i);
                        View itemView = mInflater.inflate(R.layout.layout_notice_item, llContent, false);
                        // jsonObject is final and local to this pass, so the listener reads this
                        // row's category rather than the last one in the loop.
                        itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The "enquiry" category has its own screen; every other key opens
                                // the generic notice detail, which sends the key as the message
                                // type when it queries its list.
                                if ("enquiry".equals(jsonObject.getString("key"))) {
                                    startActivity(EnquiryMsgListActivity.class);
                                } else {

                                    Bundle bundle = new Bundle();
                                    bundle.putString(NoticeDetailFragment.KEY_TITLE,jsonObject.getString("name"));
                                    bundle.putString(NoticeDetailFragment.KEY_MESSAGE_TYPE,jsonObject.getString("key"));
                                    CommonUtils.startCommon1BActivity(getAppContext(), NoticeDetailFragment.class, bundle);
                                }
                            }
                        });
                        TextView tvTitle = itemView.findViewById(R.id.tvTitle);
                        TextView tvDes = itemView.findViewById(R.id.tvDes);
                        TextView tvDate = itemView.findViewById(R.id.tvDate);
                        ImageView ivHead = itemView.findViewById(R.id.ivHead);
                        String key = jsonObject.getString("key");
                        // Keys other than these three leave the icon that the row layout provides.
                        if ("system".equals(key)) {
                            ivHead.setImageResource(R.drawable.msg_xitong);
                        } else if ("order".equals(key)) {
                            ivHead.setImageResource(R.drawable.msg_dingdan);
                        } else if ("enquiry".equals(key)) {
                            ivHead.setImageResource(R.drawable.msg_xundan);
                        }
                        tvTitle.setText(jsonObject.getString("name"));
                        tvDate.setText(jsonObject.getString("create_time"));
                        // An empty or missing message shows a fixed placeholder text instead of a
                        // blank line.
                        if (TextUtils.isEmpty(jsonObject.getString("message"))) {
                            tvDes.setText("暂无消息");
                        } else {
                            tvDes.setText(jsonObject.getString("message"));
                        }

                        llContent.addView(itemView, index);
                        View view = new View(getAppContext());

                        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                SizeUtils.dp2px(1)));
                        view.setBackgroundColor(getResources().getColor(R.color.divider_color));
                        // Adding the divider at the same index pushes the row one slot down, so
                        // the divider sits above it. Trace: the first pass adds the row at 0 and
                        // then the divider at 0, giving divider,row. index becomes 2, and the
                        // second pair lands after them as divider,row,divider,row.
                        llContent.addView(view, index);
                        index = index + 1 + 1;
                    }
                } else {
                    llContent.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
                // A failed request hides the container.
                llContent.setVisibility(View.GONE);
            }
        });
        httpRequest.exeAsyncPost();
    }
}
