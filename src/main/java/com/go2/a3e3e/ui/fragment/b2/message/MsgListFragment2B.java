/*
 * Shows the latest message of each message type as a summary list and opens the detailed list for
 * a type when its row is tapped. One request with type "last" fills llContent with an inflated row
 * per entry and a one-dp divider per row. Cached and network responses both pass through
 * onSuccess, which clears old rows first, so the later result replaces the earlier one. A missing
 * or empty data set, or a failed request, hides the whole container.
 */
package com.go2.a3e3e.ui.fragment.b2.message;

import android.os.Bundle;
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
import com.go2.a3e3e.ui.base.BaseFragment;
import com.go2.http.callback.JSONCallBack;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class MsgListFragment2B extends BaseFragment {
    @BindView(R.id.llContent)
    LinearLayout llContent;

    LayoutInflater mInflater;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_message;
    }

    @Override
    protected void initView() {
        // The inflater is kept so a row can be inflated for each entry in onSuccess.
        mInflater = LayoutInflater.from(this.getAppContext());

        enterFragment();

        String api = CommonUtils.getUrl("/app/seller/seller/message-list");
        HttpParams params = new HttpParams();
        // No paging parameters are sent, unlike the detail screen; the whole summary arrives in
        // one response.
        params.put("type", "last");

        HttpRequest request = new HttpRequest(this, api, params);
        request.setAutoGetToken(true);
        request.setCallback(new JSONCallBack() {
            @Override
            public void onCacheSuccess(Response<JSONObject> response) {
                super.onCacheSuccess(response);
                // Cached data is drawn at once; the network result redraws the same container
                // afterwards.
                onSuccess(response);
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject jData = response.body().getJSONObject("data");

                if(jData == null){
                    llContent.setVisibility(View.GONE);
                    return;
                }

                JSONArray jArray = jData.getJSONArray("data");

                if(jArray == null || jArray.size() == 0){
                    llContent.setVisibility(View.GONE);
                    return;
                }

                // Removing the old rows stops the network response from duplicating rows already
                // drawn from the cache.
                llContent.removeAllViews();
                llContent.setVisibility(View.VISIBLE);

                int index = 0;
                for (int i = 0; i < jArray.size(); i++) {
                    final JSONObject jObject = jArray.getJSONObject(i);
                    View view = mInflater.inflate(R.layout.layout_notice_item, llContent, false);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            // The row's "type" text becomes the detail screen's title and its
                            // "messageType" becomes the filter sent with each page request there.
                            bundle.putString(MsgDetailFragment.KEY_TITLE, jObject.getString("type"));
                            bundle.putString(MsgDetailFragment.KEY_MESSAGE_TYPE, jObject.getString("messageType"));
                            CommonUtils.startCommon1BActivity(getAppContext(), MsgDetailFragment.class, bundle);
                        }
                    });
                    TextView tvTitle = view.findViewById(R.id.tvTitle);
                    TextView tvDes = view.findViewById(R.id.tvDes);
                    TextView tvDate = view.findViewById(R.id.tvDate);
                    ImageView ivHead = view.findViewById(R.id.ivHead);

                    String messageType = jObject.getString("messageType");
                    // Any other messageType keeps whatever image the inflated layout already has.
                    if("corpnews".equals(messageType)){
                        ivHead.setImageResource(R.drawable.b2_msg_gongyinshang);
                    }else if("corplog".equals(messageType)){
                        ivHead.setImageResource(R.drawable.b2_msg_huoyuan);
                    }else if("official".equals(messageType)){
                        ivHead.setImageResource(R.drawable.b2_msg_3e3e);
                    }

                    tvTitle.setText(jObject.getString("type"));
                    tvDes.setText(jObject.getString("content"));
                    tvDate.setText(jObject.getString("message_create_time"));

                    // Traced for two entries: the first row goes to 0, then the divider at 0
                    // pushes it to 1; index becomes 2, the second row goes to 2 and its divider to
                    // 2. The order is divider, row, divider, row, and each insert lands at the
                    // end.
                    llContent.addView(view, index);

                    // The divider is inserted at the same index, so it ends up above the item
                    View view1 = new View(getAppContext());
                    // Full width and one dp tall, converted to pixels for the current screen
                    // density.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(1));
                    view1.setLayoutParams(params);
                    view1.setBackgroundColor(getResources().getColor(R.color.divider_color));
                    llContent.addView(view1, index);
                    index += 2;
                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
                // On failure the section is hidden rather than left showing earlier rows.
                llContent.setVisibility(View.GONE);
            }
        });

        request.exeAsyncPost();
    }

    private void enterFragment() {

    }
}
