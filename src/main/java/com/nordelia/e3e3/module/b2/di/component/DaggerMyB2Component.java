/*
 * Wires MyB2Fragment to its presenter, an ImageLoader and two adapters. Builder.build() demands a
 * MyB2Module and an AppComponent, and initialize then builds a provider chain: bridges to the
 * model, the module to the contract Model and View, the ImageLoader to GridAdapter, and everything
 * into the presenter factory. Model, contract, adapter and presenter providers are memoized with
 * DoubleCheck, so each object is created once per component on first get(). The ImageLoader bridge
 * is not memoized and asks the AppComponent each time. inject fills four fields in a fixed order.
 */
package com.nordelia.e3e3.module.b2.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.nordelia.e3e3.module.b2.contract.MyB2Contract;
import com.nordelia.e3e3.module.b2.di.module.MyB2Module;
import com.nordelia.e3e3.module.b2.di.module.MyB2Module_ProvideMyB2ModelFactory;
import com.nordelia.e3e3.module.b2.di.module.MyB2Module_ProvideMyB2ViewFactory;
import com.nordelia.e3e3.module.b2.model.MyB2Model;
import com.nordelia.e3e3.module.b2.model.MyB2Model_Factory;
import com.nordelia.e3e3.module.b2.presenter.MyB2Presenter;
import com.nordelia.e3e3.module.b2.presenter.MyB2Presenter_Factory;
import com.nordelia.e3e3.module.b2.ui.adapter.MyB2Adapter;
import com.nordelia.e3e3.module.b2.ui.adapter.MyB2Adapter_Factory;
import com.nordelia.e3e3.module.b2.ui.fragment.MyB2Fragment;
import com.nordelia.e3e3.module.b2.ui.fragment.MyB2Fragment_MembersInjector;
import com.nordelia.e3e3.module.comm.ui.adapter.home.GridAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.GridAdapter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Written by hand in the form Dagger 2.16 generates (annotation processing is off in this build).
 */
public final class DaggerMyB2Component implements MyB2Component {
  /**
   * These three bridges feed the model factory. They store only the AppComponent and query it on
   * every get().
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * Memoized concrete model, given to the module's model provider as its source.
   */
  private Provider<MyB2Model> myB2ModelProvider;

  private Provider<MyB2Contract.Model> provideMyB2ModelFactoryProvider;

  /**
   * Built from the module with no other inputs.
   */
  private Provider<MyB2Contract.View> provideMyB2ViewFactoryProvider;

  /**
   * The error handler and app manager bridges are used only by the presenter factory. The image
   * loader bridge also feeds GridAdapter and the fragment directly.
   */
  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Memoized. The same provider goes to the presenter factory and to the fragment's MyB2Adapter
   * field.
   */
  private Provider<MyB2Adapter> myB2AdapterProvider;

  /**
   * Memoized GridAdapter shared by the presenter factory and the fragment's adapter field, so both
   * get the same object.
   */
  private Provider<GridAdapter> gridAdapterProvider;

  private Provider<MyB2Presenter> myB2PresenterProvider;

  /**
   * Private. Instances come only from Builder.build() once both inputs are present.
   */
  private DaggerMyB2Component(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments follow the dependency order. For example, gridAdapterProvider reads
   * imageLoaderProvider, so swapping those two lines would hand null to GridAdapter_Factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.myB2ModelProvider = DoubleCheck.provider(MyB2Model_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideMyB2ModelFactoryProvider = DoubleCheck.provider(MyB2Module_ProvideMyB2ModelFactory.create(builder.myB2Module, myB2ModelProvider));
    this.provideMyB2ViewFactoryProvider = DoubleCheck.provider(MyB2Module_ProvideMyB2ViewFactory.create(builder.myB2Module));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // The MyB2Adapter factory takes no inputs.
    this.myB2AdapterProvider = DoubleCheck.provider(MyB2Adapter_Factory.create());
    this.gridAdapterProvider = DoubleCheck.provider(GridAdapter_Factory.create(imageLoaderProvider));
    // Assigned last because it needs eight providers, including both adapters, that are assigned
    // above.
    this.myB2PresenterProvider = DoubleCheck.provider(MyB2Presenter_Factory.create(provideMyB2ModelFactoryProvider, provideMyB2ViewFactoryProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, myB2AdapterProvider, gridAdapterProvider));
  }

  @Override
  public void inject(MyB2Fragment fragment) {
    injectMyB2Fragment(fragment);
  }

  /**
   * Sets the presenter, then the ImageLoader, then MyB2Adapter, then GridAdapter, and returns the
   * same instance. The ImageLoader comes straight from the uncached bridge, so it is whatever the
   * AppComponent returns at this call. The other three are the component's cached objects.
   */
  private MyB2Fragment injectMyB2Fragment(MyB2Fragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, myB2PresenterProvider.get());
    MyB2Fragment_MembersInjector.injectMImageLoader(instance, imageLoaderProvider.get());
    MyB2Fragment_MembersInjector.injectMMyB2Adapter(instance, myB2AdapterProvider.get());
    MyB2Fragment_MembersInjector.injectMAdapter(instance, gridAdapterProvider.get());
    return instance;
  }

  /**
   * Stores the two required inputs. Setters return the builder for chaining and overwrite on
   * repeat calls.
   */
  public static final class Builder {
    private MyB2Module myB2Module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is tested before the AppComponent, so with both unset the IllegalStateException
     * names MyB2Module.
     */
    public MyB2Component build() {
      if (myB2Module == null) {
        throw new IllegalStateException(MyB2Module.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyB2Component(this);
    }

    /**
     * A null argument throws NullPointerException here rather than at build().
     */
    public Builder myB2Module(MyB2Module myB2Module) {
      this.myB2Module = Preconditions.checkNotNull(myB2Module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each get() calls the AppComponent accessor again. A null return becomes a NullPointerException
   * with this message.
   */
  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The Application goes to the model factory and the presenter factory.
   */
  private static class com_jess_arms_di_component_AppComponent_application implements Provider<Application> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Gson is used only by the model factory.
   */
  private static class com_jess_arms_di_component_AppComponent_gson implements Provider<Gson> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_gson(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The ImageLoader goes to GridAdapter, the presenter factory and the fragment's own field.
   */
  private static class com_jess_arms_di_component_AppComponent_imageLoader implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_imageLoader(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The repository manager feeds only the model factory.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The error handler reaches only the presenter factory.
   */
  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
