/*
 * Runs the product search entry screen: a text box plus two chip grids, one for saved past
 * keywords and one for hot keywords. The presenter is asked for both lists and answers through
 * showSearchHistory and showHotSearch, which rebuild the grids. Pressing the editor action with
 * text in the box, or tapping any chip, goes through startSearchResult. That method stores the
 * keyword and opens SearchProductResultActivity under request code 10. A RESULT_OK reply puts its
 * key_word extra back in the box; any other result clears it.
 */
package com.nordelia.e3e3.module.comm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.roundview.RoundTextView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.nordelia.commonres.view.SquareGridLayout;
import com.nordelia.commonsdk.ui.AbsActivity;
import com.nordelia.e3e3.R;
import com.nordelia.e3e3.entity.SearchKeyWord;
import com.nordelia.e3e3.entity.local.SearchProductHistory;
import com.nordelia.e3e3.module.comm.contract.SearchProductHistoryContract;
import com.nordelia.e3e3.module.comm.di.component.DaggerSearchProductHistoryComponent;
import com.nordelia.e3e3.module.comm.di.module.SearchProductHistoryModule;
import com.nordelia.e3e3.module.comm.presenter.SearchProductHistoryPresenter;

import java.util.List;

public class SearchProductHistoryActivity extends AbsActivity<SearchProductHistoryPresenter>
        implements SearchProductHistoryContract.View, TextView.OnEditorActionListener {

    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.llHistory)
    View llHistory;
    @BindView(R.id.llHotSearch)
    View llHotSearch;

    @BindView(R.id.gridHistory)
    SquareGridLayout gridHistory;
    @BindView(R.id.gridHotSearch)
    SquareGridLayout gridHotSearch;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSearchProductHistoryComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .searchProductHistoryModule(new SearchProductHistoryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.product_search_product_history_activity;
    }

    @Override
    public void initDataExt(@Nullable Bundle savedInstanceState) {
        etSearch.setOnEditorActionListener(this);
        mPresenter.getSearchHistory();
        mPresenter.getHotSearch();
    }


    @Override
    public void showMessage(@NonNull String message) {
        if (TextUtils.isEmpty(message)) return;
        ToastUtils.showShort(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick(R.id.tvCancel)
    public void btnFinish(){
        killMyself();
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showSearchHistory(List<SearchProductHistory> productHistories) {
        // Null or empty hides the whole section and returns before the grid is cleared, so chips
        // from an earlier call stay in the grid but out of sight.
        if(null == productHistories || productHistories.isEmpty()){
            llHistory.setVisibility(View.GONE);
            return;
        }
        llHistory.setVisibility(View.VISIBLE);
        // Clearing first keeps repeated loads, such as the one in every onResume, from stacking
        // duplicate chips.
        gridHistory.removeAllViews();
        for (SearchProductHistory productHistory : productHistories){
            RoundTextView roundTextView = (RoundTextView) getLayoutInflater().inflate(R.layout.common_hot_search_item, null);
            roundTextView.setText(productHistory.getKeyWord());
            // The entity rides on the chip as its tag so the click handler can read back which
            // keyword was tapped.
            roundTextView.setTag(productHistory);
            gridHistory.addView(roundTextView);
            roundTextView.setOnClickListener(v -> {
                SearchProductHistory searchProductHistory = (SearchProductHistory) v.getTag();
                startSearchResult(searchProductHistory.getKeyWord());
            });
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the history each time the screen comes back, so a keyword saved by
        // startSearchResult before leaving shows up as a chip on return.
        mPresenter.getSearchHistory();
    }

    @Override
    public void showHotSearch(List<SearchKeyWord> searchKeyWords) {
        if(null == searchKeyWords || searchKeyWords.isEmpty()){
            llHotSearch.setVisibility(View.GONE);
            return;
        }
        llHotSearch.setVisibility(View.VISIBLE);
        gridHotSearch.removeAllViews();
        for (SearchKeyWord keyWord : searchKeyWords){
            RoundTextView roundTextView = (RoundTextView) getLayoutInflater().inflate(R.layout.common_hot_search_item, null);
            // The chip shows keyword_name, while a tap searches with the separate keyword field of
            // the same entry.
            roundTextView.setText(keyWord.getKeyword_name());
            roundTextView.setTag(keyWord);
            gridHotSearch.addView(roundTextView);
            roundTextView.setOnClickListener(v -> {
                SearchKeyWord searchKeyWord = (SearchKeyWord) v.getTag();
                startSearchResult(searchKeyWord.getKeyword());
            });
        }

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if(v.getId() != R.id.etSearch) return false;

        String keyWord = etSearch.getText().toString();
        // Any action id is accepted. Blank or whitespace-only input shows a message and still
        // returns true, so the action is consumed without a search.
        if(StringUtils.isTrimEmpty(keyWord)){
            showMessage("请输入搜索关键字");
            return true;
        }
        startSearchResult(keyWord);
        return true;
    }

    private void startSearchResult(String key){
        // Every search path ends here: the keyboard is hidden, the keyword is stored with the
        // current time, then the result screen opens.
        KeyboardUtils.hideSoftInput(etSearch);
        SearchProductHistory searchProductHistory = new SearchProductHistory();
        searchProductHistory.setKeyWord(key);
        searchProductHistory.setTime(System.currentTimeMillis());
        // The keyword=? condition with key as its argument matches the save against any stored
        // entry with the same keyword.
        searchProductHistory.saveOrUpdate("keyword=?", key);

        Intent intent = new Intent(this, SearchProductResultActivity.class);
        // The result screen reads this extra as key_keyword and replies under a different name,
        // key_word; request code 10 is what onActivityResult checks.
        intent.putExtra("key_keyword", key);
        startActivityForResult(intent,10);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Example: search for shoes, then tap the search bar on the result screen. That returns
        // RESULT_OK with key_word shoes, so the box shows shoes with the cursor at index 5, its
        // end.
        if(RESULT_OK == resultCode){
            if (10 == requestCode){//回来的
                String keyWord = intent.getStringExtra("key_word");
                etSearch.setText(keyWord);
                etSearch.setSelection(keyWord.length());
            }
        }else {
            // Leaving the result screen by its keyword row finishes without setting a result,
            // which arrives as RESULT_CANCELED and empties the box; this branch runs for any
            // request code.
            etSearch.setText("");
        }
    }
}
