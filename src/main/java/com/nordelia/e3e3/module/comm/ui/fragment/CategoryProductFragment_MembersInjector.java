/*
 * Dagger members injector for CategoryProductFragment. It keeps one provider per injected field
 * and, on each injectMembers call, asks every provider for a value and writes it into the
 * fragment. The presenter goes through the base fragment's injector, while the static helpers here
 * set the three adapters. Those helpers write the fragment's fields directly, which is why they
 * are package-visible rather than private.
 */
package com.nordelia.e3e3.module.comm.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.nordelia.e3e3.module.comm.presenter.CategoryProductPresenter;
import com.nordelia.e3e3.module.comm.ui.adapter.ListAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.ProductCategoryAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.GridAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class CategoryProductFragment_MembersInjector implements MembersInjector<CategoryProductFragment> {
  private final Provider<CategoryProductPresenter> mPresenterProvider;

  private final Provider<GridAdapter> mGridAdapterProvider;

  private final Provider<ListAdapter> mListAdapterProvider;

  private final Provider<ProductCategoryAdapter> mCategoryAdapterProvider;

  /**
   * Stores the providers only; no value is requested until injectMembers runs.
   */
  public CategoryProductFragment_MembersInjector(
      Provider<CategoryProductPresenter> mPresenterProvider,
      Provider<GridAdapter> mGridAdapterProvider,
      Provider<ListAdapter> mListAdapterProvider,
      Provider<ProductCategoryAdapter> mCategoryAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mGridAdapterProvider = mGridAdapterProvider;
    this.mListAdapterProvider = mListAdapterProvider;
    this.mCategoryAdapterProvider = mCategoryAdapterProvider;
  }

  /**
   * Static factory used by the component to build this injector with the same four providers.
   */
  public static MembersInjector<CategoryProductFragment> create(
      Provider<CategoryProductPresenter> mPresenterProvider,
      Provider<GridAdapter> mGridAdapterProvider,
      Provider<ListAdapter> mListAdapterProvider,
      Provider<ProductCategoryAdapter> mCategoryAdapterProvider) {
    return new CategoryProductFragment_MembersInjector(mPresenterProvider, mGridAdapterProvider, mListAdapterProvider, mCategoryAdapterProvider);
  }

  @Override
  public void injectMembers(CategoryProductFragment instance) {
    // The presenter is set first, then the grid, list and category adapters, each taken from its
    // provider at this moment.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMGridAdapter(instance, mGridAdapterProvider.get());
    injectMListAdapter(instance, mListAdapterProvider.get());
    injectMCategoryAdapter(instance, mCategoryAdapterProvider.get());
  }

  /**
   * Assigns the field directly; the static helpers let other code inject a single field without a
   * full injector.
   */
  public static void injectMGridAdapter(CategoryProductFragment instance,
      GridAdapter mGridAdapter) {
    instance.mGridAdapter = mGridAdapter;
  }

  public static void injectMListAdapter(CategoryProductFragment instance,
      ListAdapter mListAdapter) {
    instance.mListAdapter = mListAdapter;
  }

  public static void injectMCategoryAdapter(CategoryProductFragment instance,
      ProductCategoryAdapter mCategoryAdapter) {
    instance.mCategoryAdapter = mCategoryAdapter;
  }
}
