/*
 * Runs the supplier search entry screen: a text box over a grid of saved supplier keywords,
 * reloaded from the presenter each time the screen resumes. Pressing the editor action with text,
 * or tapping a chip, goes through startSearchResult. That method stores the keyword with a
 * timestamp and opens SearchSupplierResultActivity under request code 10. A RESULT_OK reply puts
 * its key_word extra back in the box; any other result clears it.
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
import com.nordelia.e3e3.entity.local.SearchSupplierHistory;
import com.nordelia.e3e3.module.comm.contract.SearchSupplierHistoryContract;
import com.nordelia.e3e3.module.comm.di.component.DaggerSearchSupplierHistoryComponent;
import com.nordelia.e3e3.module.comm.di.module.SearchSupplierHistoryModule;
import com.nordelia.e3e3.module.comm.presenter.SearchSupplierHistoryPresenter;

import java.util.List;

public class SearchSupplierHistoryActivity extends AbsActivity<SearchSupplierHistoryPresenter>
        implements SearchSupplierHistoryContract.View, TextView.OnEditorActionListener {

    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.llHistory)
    View llHistory;

    @BindView(R.id.gridHistory)
    SquareGridLayout gridHistory;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSearchSupplierHistoryComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .searchSupplierHistoryModule(new SearchSupplierHistoryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.service_search_supplier_history;
    }

    @Override
    public void initDataExt(@Nullable Bundle savedInstanceState) {
        // History is not loaded here; onResume does it, including when the screen is first shown.
        etSearch.setOnEditorActionListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running on each resume picks up keywords saved by startSearchResult before the result
        // screen was opened.
        mPresenter.getSearchHistory();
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

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if(v.getId() != R.id.etSearch) return false;

        String keyWord = etSearch.getText().toString();
        // Whitespace-only input just shows a message; returning true still consumes the action.
        if(StringUtils.isTrimEmpty(keyWord)){
            showMessage("请输入搜索关键字");
            return true;
        }
        startSearchResult(keyWord);
        return true;
    }

    private void startSearchResult(String key){
        KeyboardUtils.hideSoftInput(etSearch);
        SearchSupplierHistory searchProductHistory = new SearchSupplierHistory();
        searchProductHistory.setKeyWord(key);
        searchProductHistory.setTime(System.currentTimeMillis());
        // The keyword=? condition with key as its argument matches the save against any stored
        // entry with the same keyword.
        searchProductHistory.saveOrUpdate("keyword=?", key);

        Intent intent = new Intent(this, SearchSupplierResultActivity.class);
        // SearchSupplierResultActivity reads this through its KEY_KEYWORD constant, which has the
        // same value.
        intent.putExtra("key_keyword", key);
        startActivityForResult(intent,10);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showSearchHistory(List<SearchSupplierHistory> productHistories) {
        // Null or empty hides the section and returns before clearing, so old chips stay in the
        // grid out of sight.
        if(null == productHistories || productHistories.isEmpty()){
            llHistory.setVisibility(View.GONE);
            return;
        }
        llHistory.setVisibility(View.VISIBLE);
        // Clearing first keeps the reload on every resume from stacking duplicate chips.
        gridHistory.removeAllViews();
        for (SearchSupplierHistory productHistory : productHistories){
            RoundTextView roundTextView = (RoundTextView) getLayoutInflater().inflate(R.layout.common_hot_search_item, null);
            roundTextView.setText(productHistory.getKeyWord());
            // Each chip carries its entity as the tag so the click handler can read back the
            // keyword.
            roundTextView.setTag(productHistory);
            gridHistory.addView(roundTextView);
            roundTextView.setOnClickListener(v -> {
                SearchSupplierHistory searchProductHistory = (SearchSupplierHistory) v.getTag();
                startSearchResult(searchProductHistory.getKeyWord());
            });
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Example: returning from a search for pump through the result screen's search bar sets
        // the box to pump with the cursor at index 4. Finishing from the keyword row gives
        // RESULT_CANCELED and clears the box, whatever the request code.
        if(RESULT_OK == resultCode){
            if (10 == requestCode){//回来的
                String keyWord = intent.getStringExtra("key_word");
                etSearch.setText(keyWord);
                etSearch.setSelection(keyWord.length());
            }
        }else {
            etSearch.setText("");
        }
    }

    @OnClick(R.id.tvCancel)
    public void btnFinish(){
        killMyself();
    }

}
