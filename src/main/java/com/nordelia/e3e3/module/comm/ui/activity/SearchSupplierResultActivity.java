/*
 * Shows the supplier results for the keyword it was started with, loading a result fragment into
 * flContent. It reports back to the calling history screen when the user leaves.
 */
package com.nordelia.e3e3.module.comm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.nordelia.commonsdk.ui.AbsActivity;
import com.nordelia.e3e3.R;
import com.nordelia.e3e3.module.comm.ui.fragment.SearchSupplierResultFragment;

public class SearchSupplierResultActivity extends AbsActivity {

    /**
     * Must match the extra name SearchSupplierHistoryActivity uses when starting this screen.
     */
    public static final String KEY_KEYWORD = "key_keyword";
    @BindView(R.id.tvSearch)
    TextView tvSearch;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.service_search_supplier_result_activity;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initDataExt(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String keyword = intent.getStringExtra(KEY_KEYWORD);
        tvSearch.setText(keyword);

        SearchSupplierResultFragment searchResultFragment = findFragment(SearchSupplierResultFragment.class);
        // Loaded only when none exists yet, so a recreated activity keeps a single fragment.
        if(null == searchResultFragment){
            loadRootFragment(R.id.flContent, SearchSupplierResultFragment.newInstance(keyword));
        }
    }

    @OnClick(R.id.llSearchBar)
    public void btnClickSearchBar(){
        Intent intent = new Intent();
        // The caller reads this under key_word and restores it into its box.
        intent.putExtra("key_word", tvSearch.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.llKeyWord)
    public void btnClickKeyWord(){
        // Finishing without a result makes the caller clear its search box.
        finish();
    }
}
