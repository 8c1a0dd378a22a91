/*
 * Wires the presenter for a SettingPayPwdActivity from a SettingPayPwdModule and the services of a
 * parent AppComponent. The Builder collects both inputs and checks them. initialize then chains
 * providers: the concrete model feeds the module's contract Model binding, and that binding, the
 * module's View binding and four app services feed the presenter. The presenter is the only thing
 * set on the activity. It is built on the first inject call and reused for as long as this
 * component lives.
 */
package com.nordelia.e3e3.module.comm.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.nordelia.e3e3.module.comm.contract.SettingPayPwdContract;
import com.nordelia.e3e3.module.comm.di.module.SettingPayPwdModule;
import com.nordelia.e3e3.module.comm.di.module.SettingPayPwdModule_ProvideSettingPayPwdModelFactory;
import com.nordelia.e3e3.module.comm.di.module.SettingPayPwdModule_ProvideSettingPayPwdViewFactory;
import com.nordelia.e3e3.module.comm.model.SettingPayPwdModel;
import com.nordelia.e3e3.module.comm.model.SettingPayPwdModel_Factory;
import com.nordelia.e3e3.module.comm.presenter.SettingPayPwdPresenter;
import com.nordelia.e3e3.module.comm.presenter.SettingPayPwdPresenter_Factory;
import com.nordelia.e3e3.module.comm.ui.activity.SettingPayPwdActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Written by hand in the form Dagger 2.16 generates (annotation processing is off in this build).
 */
public final class DaggerSettingPayPwdComponent implements SettingPayPwdComponent {
  /**
   * Passes through to AppComponent.repositoryManager() on every get(), with no caching of its own.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * Cached concrete model. Only the contract Model binding reads it.
   */
  private Provider<SettingPayPwdModel> settingPayPwdModelProvider;

  /**
   * What the presenter actually receives: the module's answer for the contract Model, built from
   * the cached concrete model.
   */
  private Provider<SettingPayPwdContract.Model> provideSettingPayPwdModelFactoryProvider;

  /**
   * Comes from the module alone. It takes no other provider.
   */
  private Provider<SettingPayPwdContract.View> provideSettingPayPwdViewFactoryProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Holds the only object this component injects. It is handed the contract bindings plus the four
   * app-level providers.
   */
  private Provider<SettingPayPwdPresenter> settingPayPwdPresenterProvider;

  /**
   * Private; Builder.build() is the only caller, and it runs only after both inputs pass its
   * checks.
   */
  private DaggerSettingPayPwdComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order is significant: each factory receives the field values as they stand at that line. So
   * the concrete model must be set before the contract Model line, and every input must be set
   * before the presenter line. Only provider objects are created here.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // The model is built from the repository manager, Gson and the application. DoubleCheck keeps
    // it to one instance per component.
    this.settingPayPwdModelProvider = DoubleCheck.provider(SettingPayPwdModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Depends on the module instance captured in the builder, so the module must outlive this
    // component's first get().
    this.provideSettingPayPwdModelFactoryProvider = DoubleCheck.provider(SettingPayPwdModule_ProvideSettingPayPwdModelFactory.create(builder.settingPayPwdModule, settingPayPwdModelProvider));
    this.provideSettingPayPwdViewFactoryProvider = DoubleCheck.provider(SettingPayPwdModule_ProvideSettingPayPwdViewFactory.create(builder.settingPayPwdModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Six arguments in the factory's order: contract Model, View, error handler, application,
    // image loader, app manager.
    this.settingPayPwdPresenterProvider = DoubleCheck.provider(SettingPayPwdPresenter_Factory.create(provideSettingPayPwdModelFactoryProvider, provideSettingPayPwdViewFactoryProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Called by the activity to have its presenter field filled.
   */
  @Override
  public void inject(SettingPayPwdActivity activity) {
    injectSettingPayPwdActivity(activity);
  }

  /**
   * The first call triggers creation of the presenter and, through its providers, the model. Later
   * calls on the same component receive that same presenter.
   */
  private SettingPayPwdActivity injectSettingPayPwdActivity(SettingPayPwdActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, settingPayPwdPresenterProvider.get());
    return instance;
  }

  /**
   * A null passed to a setter fails at once with a NullPointerException. A setter never called
   * makes build() throw an IllegalStateException instead.
   */
  public static final class Builder {
    private SettingPayPwdModule settingPayPwdModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public SettingPayPwdComponent build() {
      // Checks run module first, so when both inputs are missing the message names
      // SettingPayPwdModule.
      if (settingPayPwdModule == null) {
        throw new IllegalStateException(SettingPayPwdModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingPayPwdComponent(this);
    }

    /**
     * Returns the builder so calls can be chained, for example
     * builder().appComponent(app).settingPayPwdModule(m).build().
     */
    public Builder settingPayPwdModule(SettingPayPwdModule settingPayPwdModule) {
      this.settingPayPwdModule = Preconditions.checkNotNull(settingPayPwdModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Provider over appComponent.appManager(), read only by the presenter factory.
   */
  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // Throws a NullPointerException with this message if the app component returns null. The
      // check happens on each uncached call.
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Application provider, given to both the model factory and the presenter factory.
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
   * Gson provider, read only while building the model.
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
   * Image loader provider, passed straight to the presenter factory.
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
   * Repository manager provider, read only while building the model.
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
   * Error handler provider, passed to the presenter factory.
   */
  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // The null check applies on every call because nothing here is cached; only the DoubleCheck
      // wrappers above hold results.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
