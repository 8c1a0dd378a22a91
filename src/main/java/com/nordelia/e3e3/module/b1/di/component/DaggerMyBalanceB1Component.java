/*
 * Assembles the objects MyBalanceB1Activity needs and sets its presenter. A Builder collects a
 * MyBalanceB1Module and an AppComponent. initialize() links the providers so that the model
 * factory draws the repository manager, Gson and Application from the AppComponent, the module
 * adapts that model and supplies the view, and the presenter factory adds the four field
 * dependencies. Once first requested, the DoubleCheck wrappers hold the model, contract model,
 * view and presenter, so one component serves a single presenter, which matches the presenter's
 * @ActivityScope. inject() is the only method that pulls the chain.
 */
package com.nordelia.e3e3.module.b1.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.nordelia.e3e3.module.b1.contract.MyBalanceB1Contract;
import com.nordelia.e3e3.module.b1.di.module.MyBalanceB1Module;
import com.nordelia.e3e3.module.b1.di.module.MyBalanceB1Module_ProvideMyBalanceB1ModelFactory;
import com.nordelia.e3e3.module.b1.di.module.MyBalanceB1Module_ProvideMyBalanceB1ViewFactory;
import com.nordelia.e3e3.module.b1.model.MyBalanceB1Model;
import com.nordelia.e3e3.module.b1.model.MyBalanceB1Model_Factory;
import com.nordelia.e3e3.module.b1.presenter.MyBalanceB1Presenter;
import com.nordelia.e3e3.module.b1.presenter.MyBalanceB1Presenter_Factory;
import com.nordelia.e3e3.module.b1.ui.activity.MyBalanceB1Activity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Written by hand in the form Dagger 2.16 generates (annotation processing is off in this build).
 */
public final class DaggerMyBalanceB1Component implements MyBalanceB1Component {
  /**
   * The repository manager, Gson and Application wrappers are the model factory's three inputs.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * Cached, so the model that the module wraps is built at most once per component.
   */
  private Provider<MyBalanceB1Model> myBalanceB1ModelProvider;

  /**
   * The module's provider method is handed the cached model provider, and its result is cached
   * again. That result is what the presenter's constructor receives as its model and passes on to
   * its super class.
   */
  private Provider<MyBalanceB1Contract.Model> provideMyBalanceB1ModelFactoryProvider;

  /**
   * The view the module supplies is fetched once and becomes the presenter's root view.
   */
  private Provider<MyBalanceB1Contract.View> provideMyBalanceB1ViewFactoryProvider;

  /**
   * Feeds mErrorHandler, which initData passes to its OnErrorConsumer.
   */
  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Holds the one presenter this component ever hands out.
   */
  private Provider<MyBalanceB1Presenter> myBalanceB1PresenterProvider;

  /**
   * Reached only through Builder.build(), so both builder inputs are non-null here.
   */
  private DaggerMyBalanceB1Component(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider must be assigned before a later line passes its field, because Java copies the
   * field's current value at that moment. The model provider needs the first three wrappers, the
   * contract model provider needs the model provider, and the presenter provider needs all the
   * others, so it stays last.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // No object is made here, because DoubleCheck calls the wrapped factory only on its first
    // get().
    this.myBalanceB1ModelProvider = DoubleCheck.provider(MyBalanceB1Model_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideMyBalanceB1ModelFactoryProvider = DoubleCheck.provider(MyBalanceB1Module_ProvideMyBalanceB1ModelFactory.create(builder.myBalanceB1Module, myBalanceB1ModelProvider));
    this.provideMyBalanceB1ViewFactoryProvider = DoubleCheck.provider(MyBalanceB1Module_ProvideMyBalanceB1ViewFactory.create(builder.myBalanceB1Module));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // The presenter factory constructs the presenter with the model and view, then writes the four
    // fields through the static setters of MyBalanceB1Presenter_MembersInjector.
    this.myBalanceB1PresenterProvider = DoubleCheck.provider(MyBalanceB1Presenter_Factory.create(provideMyBalanceB1ModelFactoryProvider, provideMyBalanceB1ViewFactoryProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Two inject calls on one component give both activities the same presenter, so a new presenter
   * needs a new component.
   */
  @Override
  public void inject(MyBalanceB1Activity activity) {
    injectMyBalanceB1Activity(activity);
  }

  /**
   * The first call builds the full chain. BaseActivity_MembersInjector.injectMPresenter receives
   * the cached presenter, and the argument is returned unchanged.
   */
  private MyBalanceB1Activity injectMyBalanceB1Activity(MyBalanceB1Activity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, myBalanceB1PresenterProvider.get());
    return instance;
  }

  /**
   * Holds the two required inputs until build(). The setters reject null at once, and build()
   * rejects any input that was never set.
   */
  public static final class Builder {
    private MyBalanceB1Module myBalanceB1Module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Example: builder().appComponent(c).build() without a module throws IllegalStateException
     * whose message names MyBalanceB1Module.
     */
    public MyBalanceB1Component build() {
      if (myBalanceB1Module == null) {
        throw new IllegalStateException(MyBalanceB1Module.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyBalanceB1Component(this);
    }

    public Builder myBalanceB1Module(MyBalanceB1Module myBalanceB1Module) {
      this.myBalanceB1Module = Preconditions.checkNotNull(myBalanceB1Module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each AppComponent wrapper asks the AppComponent anew on every get() and caches nothing itself.
   * If the accessor returns null, it throws NullPointerException with the given message.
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
   * Shared by the model factory and the presenter factory, and the presenter stores it in
   * mApplication.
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
   * Read only when the model factory builds the model.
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
   * Reaches the presenter's mImageLoader, which onDestroy clears.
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
   * Read only when the model factory builds the model.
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
   * Its value ends up in the presenter's mErrorHandler.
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
