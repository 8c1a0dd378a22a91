/*
 * Shows a search screen that lists saved keyword history under a header of preset hot searches
 * while the input is empty, and fetches suggestion words from the server as the user types. Each
 * text change cancels the previous request by its tag, stores the new text in mCurKeyWord under
 * lock, and posts mRunnable to a background Handler thread. The runnable sends a POST whose
 * callback fills the list only if the input still matches the word that was sent. Tapping a hot
 * search or list item, or pressing the editor action, saves the keyword to LitePal when it is not
 * already stored and opens the product results screen. mHandler is created in fillData and its
 * looper is quit in onDestroy.
 */
package com.go2.a3e3e.ui.activity.b1;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.go2.a3e3e.R;
import com.go2.a3e3e.entity.SearchKeyword;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.activity.FindProductMainActivity;
import com.go2.a3e3e.ui.base.BaseActivity;
import com.go2.a3e3e.ui.widgets.decoration.GridOffsetsItemDecoration;
import com.go2.http.callback.JSONCallBack;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.Arrays;
import java.util.List;

import org.litepal.LitePal;

/**
 * @关键词 联想搜索
 */
public class SearchThinkActivity extends BaseActivity implements TextView.OnEditorActionListener {

    @BindView(R.id.etInput)
    EditText etInput;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * A zero-length array used only as a monitor. The text watcher on the UI thread and mRunnable
     * on the handler thread lock on it, so a keyword update and the building of a request never
     * interleave.
     */
    byte[] lock = new byte[0];
    View headerView;
    RecyclerView hotRecycler;

    /**
     * Filled from a string-array resource in initHotSearch and shown as a three-column grid inside
     * headerView.
     */
    BaseQuickAdapter<String, BaseViewHolder> hotSearchAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_hot_search) {
        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tvHotSearch, item);
        }
    };

    /**
     * Holds either history keywords or server suggestions. Both are plain strings, and a click on
     * either is treated as the search keyword.
     */
    BaseQuickAdapter<String, BaseViewHolder> mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_result) {
        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tvTitle, item);
        }
    };

    /**
     * Volatile because it is written on the UI thread and read on the handler thread. The same
     * value is given to HttpRequest and to cancelTag, so the next text change can cancel the
     * request made for the previous text.
     */
    volatile String mCurKeyWord;


    /**
     * Must be set before the first text change, because onTextChanged uses it without a null
     * check.
     */
    Handler mHandler;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_think_keyword;
    }

    @Override
    protected boolean isUseDefaultHeader() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads history on return while the input is empty, so a keyword saved before leaving
        // shows up; typed text keeps its suggestions.
        if (TextUtils.isEmpty(etInput.getText())) {
            getSearchHistory();
        }
    }

    @Override
    protected void onDestroy() {
        // Quitting the looper ends the HandlerThread, and any mRunnable still queued never runs.
        if (null != mHandler && null != mHandler.getLooper()) {
            mHandler.getLooper().quit();
        }
        super.onDestroy();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        etInput.setOnEditorActionListener(this);

        // The header is added to mAdapter so it scrolls with the list. setHeaderAndEmpty keeps it
        // visible while the list has no items.
        headerView = LayoutInflater.from(this).inflate(R.layout.header_search_global, null);
        hotRecycler = headerView.findViewById(R.id.hotRecycler);

        mAdapter.addHeaderView(headerView);
        mAdapter.setHeaderAndEmpty(true);

        hotRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        GridOffsetsItemDecoration itemDecoration = CommonUtils.getGridOffsetItemDecoration10();
        itemDecoration.setOffsetLast(false);
        hotRecycler.addItemDecoration(itemDecoration);
        hotSearchAdapter.bindToRecyclerView(hotRecycler);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(CommonUtils.getHorizontalDividerItemDecoration());
        mAdapter.bindToRecyclerView(mRecyclerView);

        getSearchHistory();
    }

    private void getSearchHistory() {
        // Shows the 20 most recent keywords, newest first. An empty result clears the current list.
        List<SearchKeyword> list = LitePal.order("date desc").limit(20).find(SearchKeyword.class);
        if (null != list && !list.isEmpty()) {
            mAdapter.getData().clear();
            for (SearchKeyword item : list) {
                mAdapter.getData().add(item.getKeyword());
            }
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }

        // Returns to the top so the newest entry is in view after a reload.
        mRecyclerView.scrollToPosition(0);
    }


    @Override
    protected void registerListener() {
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false after hiding the keyboard lets the RecyclerView still handle the
                // touch for scrolling and clicks.
                KeyboardUtils.hideSoftInput(etInput);
                return false;
            }
        });

        hotSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                KeyboardUtils.hideSoftInput(etInput);

                Class<SearchKeyword> cls = SearchKeyword.class;
                String item = hotSearchAdapter.getItem(position);
                // A row is saved only if none with this keyword exists. Picking an old keyword
                // again leaves its date unchanged, so it keeps its place in the history order.
                if (!LitePal.isExist(cls, "keyword=?", item)) {
                    SearchKeyword keyword = new SearchKeyword();
                    keyword.setKeyword(item);
                    keyword.setDate(System.currentTimeMillis());
                    keyword.save();
                }
                startSearchProduct(item);
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                KeyboardUtils.hideSoftInput(etInput);

                Class<SearchKeyword> cls = SearchKeyword.class;
                String item = mAdapter.getItem(position);
                if (!LitePal.isExist(cls, "keyword=?", item)) {
                    SearchKeyword keyword = new SearchKeyword();
                    keyword.setKeyword(item);
                    keyword.setDate(System.currentTimeMillis());
                    keyword.save();
                }
                //跳转到产品搜索结果页
                startSearchProduct(item);
            }
        });

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: the input goes from "a" to "ab". The request for "a" is cancelled,
                // mCurKeyWord becomes "ab", the header is removed, the spinner shows, and a fresh
                // runnable is queued. When the input is cleared, the header comes back, history
                // reloads and the spinner hides.
                synchronized (lock) {
                    if (!TextUtils.isEmpty(mCurKeyWord)) {
                        OkGo.getInstance().cancelTag(mCurKeyWord);
                    }

                    mCurKeyWord = s.toString();

                    if (!TextUtils.isEmpty(mCurKeyWord)) {
                        mAdapter.removeHeaderView(headerView);
                        progressBar.setVisibility(View.VISIBLE);
                        // Removing the pending runnable before posting means fast typing queues
                        // only one request, for the latest text. A runnable that has already
                        // started still sends its own request.
                        mHandler.removeCallbacks(mRunnable);
                        mHandler.post(mRunnable);
                    } else {
                        // Checking the header count keeps headerView from being added twice when
                        // the input is cleared again.
                        if (0 == mAdapter.getHeaderLayoutCount()) {
                            mAdapter.addHeaderView(headerView);
                        }
                        getSearchHistory();
                        mHandler.removeCallbacks(mRunnable);
                        progressBar.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void startSearchProduct(String key) {
        //跳转到产品搜索结果页
        Bundle bundle = new Bundle();
        // The keyword is passed as both the title and the search keyword of the results screen.
        bundle.putBoolean("key_is_show_back", true);
        bundle.putString("key_title", key);
        bundle.putString("key_type", "3");
        bundle.putString("key_keyword", key);
        startActivity(FindProductMainActivity.class, bundle);
    }

    @Override
    protected void fillData(Bundle savedInstanceState) {
        initHotSearch();
        // The background thread handles only the suggestion runnable. It is created here, after
        // initView has registered the text listener.
        HandlerThread thread = new HandlerThread("search_global");
        thread.start();
        mHandler = new Handler(thread.getLooper());
    }

    private void initHotSearch() {
        // Hot searches come from a fixed resource array, not from the server.
        String[] arrays = getResources().getStringArray(R.array.hot_search_global);
        hotSearchAdapter.setNewData(Arrays.asList(arrays));
        hotSearchAdapter.notifyDataSetChanged();
    }


    @OnClick({R.id.tvCancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                finish();
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Cancels the suggestion request still tagged with the current word when the screen
        // closes.
        if (!TextUtils.isEmpty(mCurKeyWord)) {
            OkGo.getInstance().cancelTag(mCurKeyWord);
        }
    }

    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (lock) {
                // The input may have been cleared between posting and running. In that case only
                // the spinner is hidden, on the UI thread.
                if (TextUtils.isEmpty(mCurKeyWord)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setVisibility(View.GONE);
                        }
                    });
                    return;
                }

                // This snapshot of the word is compared with the live input in onSuccess.
                final String requestKeyWord = mCurKeyWord;
                String url = CommonUtils.getUrl("/app/common/product/think-word");
                HttpParams params = new HttpParams();
                params.put("thinkWord", mCurKeyWord);

                HttpRequest request = new HttpRequest(mCurKeyWord, url, params);
                request.setCallback(new JSONCallBack() {
                    @Override
                    public void onCacheSuccess(Response<JSONObject> response) {
                        super.onCacheSuccess(response);
                    }

                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        // etInput is null once the views are unbound, so a late response is
                        // dropped.
                        if (null == etInput) {
                            return;
                        }
                        String text = etInput.getText().toString();
                        // Drops stale responses. For example, a reply for "ab" that arrives after
                        // the input has become "abc" is ignored.
                        if (!text.equals(requestKeyWord)) {
                            return;
                        }
                        JSONObject json = response.body();
                        JSONArray array = json.getJSONArray("data");
                        // A non-empty data array replaces the list. A missing or empty array
                        // clears it.
                        if (null != array && array.size() > 0) {
                            mAdapter.getData().clear();
                            for (int i = 0; i < array.size(); i++) {
                                String string = array.getString(i);
                                mAdapter.getData().add(string);
                            }
                            mAdapter.notifyDataSetChanged();
                            mAdapter.disableLoadMoreIfNotFullPage();
                        } else {
                            mAdapter.setNewData(null);
                        }
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        mAdapter.setNewData(null);
                    }

                    @Override
                    public void onFinish() {
                        progressBar.setVisibility(View.GONE);
                    }
                });
                // The request is sent asynchronously, so the lock is released straight away and
                // the callbacks run later.
                request.exeAsyncPost();
            }
        }
    };


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // With empty input the action is consumed and nothing happens.
        if (TextUtils.isEmpty(mCurKeyWord)) {
            return true;
        }

        KeyboardUtils.hideSoftInput(etInput);

        //跳转到产品搜索结果页
        Class<SearchKeyword> cls = SearchKeyword.class;
        // Any editor action id starts the search. It uses mCurKeyWord rather than reading the text
        // again.
        if (!LitePal.isExist(cls, "keyword=?", mCurKeyWord)) {
            SearchKeyword keyword = new SearchKeyword();
            keyword.setKeyword(mCurKeyWord);
            keyword.setDate(System.currentTimeMillis());
            keyword.save();
        }

        startSearchProduct(mCurKeyWord);

        return true;
    }
}
