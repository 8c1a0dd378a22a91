/*
 * Lets the user choose which tools appear on the home screen. A header grid holds up to eight
 * "common" AppFun items with status "status_delete", and the outer list holds the rest with status
 * "status_add"; both are loaded from LitePal for the current user and sorted by oderid. The
 * options menu item switches edit mode on and off. While editing, tapping an item moves it between
 * the two adapters and changes its status, and the common grid can be reordered by dragging.
 * Leaving edit mode numbers both lists by position, posts the common list on EventBus and rewrites
 * the user's rows on a new thread. Outside edit mode, a tap runs the item's own action.
 */
package com.go2.a3e3e.ui.fragment.b1;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.go2.a3e3e.App;
import com.go2.a3e3e.R;
import com.go2.a3e3e.entity.AppFun;
import com.go2.a3e3e.entity.UserInfoBean;
import com.go2.a3e3e.manager.UserManager;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.adapter.AppFunAdapter;
import com.go2.a3e3e.ui.base.BaseFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;
import org.simple.eventbus.EventBus;

public class FunctionManagerFragment extends BaseFragment {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * mCommonAdapter feeds the header grid of home-screen tools and mOtherAdapter feeds the outer
     * list; in edit mode, items move between the two.
     */
    AppFunAdapter mCommonAdapter = new AppFunAdapter();
    AppFunAdapter mOtherAdapter = new AppFunAdapter();

    /**
     * Mode flag read by both click listeners: false means a tap runs the tool, true means a tap
     * moves it to the other list.
     */
    boolean isEdit;
    /**
     * Created in initView but given to mCommonAdapter only when edit mode starts, so dragging
     * works only while editing and only in the common grid.
     */
    ItemTouchHelper itemTouchHelper;
    RecyclerView commonRecyclerView;


    @Override
    protected int getLayoutId() {
        return R.layout.public_recycler_view;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.public_single_menu, menu);
        // The item starts with the "not editing" title; each toggle in onOptionsItemSelected swaps
        // the title.
        menu.findItem(R.id.menuItem).setTitle("编辑");
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.menuItem) {
            // Leaving edit mode: it freezes the order, numbers both lists, notifies subscribers
            // and persists.
            if (isEdit) {
                isEdit = false;
                mCommonAdapter.setEdit(isEdit);
                mOtherAdapter.setEdit(isEdit);
                item.setTitle("编辑");
                // Dragging stops together with edit mode, so the positions numbered below match
                // what is on screen.
                mCommonAdapter.disableDragItem();
                final List<AppFun> commList = mCommonAdapter.getData();
                // The order id is the list position, so [A, B, C] gets 0, 1, 2; initView reads
                // this back through "oderid asc".
                for (int i = 0; i < commList.size(); i++) {
                    commList.get(i).setOderId(i);
                }
                mCommonAdapter.notifyDataSetChanged();
                //保存常用功能编辑
                final List<AppFun> otherList = mOtherAdapter.getData();
                // The other list is also numbered from 0; the two lists are told apart by status,
                // not by the range of their order ids.
                for (int i = 0; i < otherList.size(); i++) {
                    otherList.get(i).setOderId(i);
                }
                mOtherAdapter.notifyDataSetChanged();
                // Subscribers under this tag get the renumbered common list before the database
                // write starts, so they do not wait for it.
                EventBus.getDefault().post(commList, "action_edit_utils");
                // The save runs off the UI thread, and subscribe() has no callbacks, so nothing
                // reports back when it ends.
                Observable.create(new ObservableOnSubscribe<List<AppFun>>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<List<AppFun>> emitter) throws Exception {
                        List<AppFun> allList = new ArrayList<>();
                        allList.addAll(commList);
                        allList.addAll(otherList);
                        UserInfoBean user = UserManager.getInstance().getUserInfo();
                        // markAsDeleted resets the saved state of these in-memory objects, so
                        // saveAll below inserts them as new rows rather than updating old ones.
                        LitePal.markAsDeleted(allList);
                        // Deleting every row for this user before saving leaves the table holding
                        // exactly the two current lists, with their new statuses and order ids.
                        LitePal.deleteAll(AppFun.class, "userid=?", user.getUserId());
                        LitePal.saveAll(allList);
                    }
                }).subscribeOn(Schedulers.newThread()).subscribe();

            } else {
                // Entering edit mode turns on dragging in the common grid and redraws both
                // adapters so they show edit mode.
                item.setTitle("完成");
                isEdit = true;
                mCommonAdapter.enableDragItem(itemTouchHelper);
                mCommonAdapter.setEdit(isEdit);
                mCommonAdapter.notifyDataSetChanged();
                mOtherAdapter.setEdit(isEdit);
                mOtherAdapter.notifyDataSetChanged();
            }
            // Returning true marks the menu click as handled here.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void initView() {
        setCustomTitle("首页工具编辑");

        //常用功能
        View headView = LayoutInflater.from(getAppContext()).inflate(R.layout.header_function_manager, null);
        commonRecyclerView = ButterKnife.findById(headView, R.id.commonRecyclerView);
        commonRecyclerView.setLayoutManager(new GridLayoutManager(getAppContext(), 4));
        commonRecyclerView.addItemDecoration(CommonUtils.getGridOffsetItemDecoration());

        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mCommonAdapter);
        itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        // The touch helper is attached only to the common grid; the outer list cannot be dragged.
        itemTouchHelper.attachToRecyclerView(commonRecyclerView);

        UserInfoBean user = UserManager.getInstance().getUserInfo();
        // Common tools are capped at 8 by limit(8), which matches the 8-item check that applies
        // when an item is added in edit mode.
        List<AppFun> commList = LitePal.where("userid=? and status=?", user.getUserId(), "status_delete")
                .order("oderid asc").limit(8).find(AppFun.class);
        mCommonAdapter.replaceData(commList);
        mCommonAdapter.bindToRecyclerView(commonRecyclerView);

        //其他编辑
        mRecyclerView.setLayoutManager(new GridLayoutManager(getAppContext(), 4));
        mRecyclerView.addItemDecoration(CommonUtils.getGridOffsetItemDecoration());
        // The header is added before bindToRecyclerView, so it is in place when the outer list
        // first lays out.
        mOtherAdapter.addHeaderView(headView);

        // The remaining tools have no cap and use the same sort by order id.
        List<AppFun> otherList = LitePal.where("userid=? and status=?", user.getUserId(), "status_add").order("oderid asc").find(AppFun.class);
        mOtherAdapter.replaceData(otherList);
        mOtherAdapter.bindToRecyclerView(mRecyclerView);

    }

    @Override
    protected void registerListener() {
        mCommonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AppFun appMenu = mCommonAdapter.getItem(position);
                if (!isEdit) {
                    appMenu.exeClick(mActivity);
                } else {
                    // The new status and position are kept only in memory until edit mode is
                    // exited, which triggers the save.
                    appMenu.setStatus("status_add");
                    mCommonAdapter.remove(position);
                    mOtherAdapter.addData(appMenu);
                }
            }
        });

        mOtherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AppFun appMenu = mOtherAdapter.getItem(position);
                if (!isEdit) {
                    appMenu.exeClick(mActivity);
                } else {
                    // With 8 common items already present, a tap shows the toast and nothing
                    // moves, so the list never grows past 8.
                    if (mCommonAdapter.getData().size() >= 8) {
                        App.toast("首页工具最多添加8个");
                        return;
                    }
                    appMenu.setStatus("status_delete");
                    mOtherAdapter.remove(position);
                    mCommonAdapter.addData(appMenu);
                }
            }
        });

    }

    @Override
    protected void fillData() {
        super.fillData();

    }


}
