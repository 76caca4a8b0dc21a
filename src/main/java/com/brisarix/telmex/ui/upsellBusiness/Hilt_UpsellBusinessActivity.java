/*
 * Wires UpsellBusinessActivity into Dagger Hilt. The constructor registers a listener that runs
 * inject() once a context is available, and the component it uses comes from a lazily created
 * ActivityComponentManager. After super.onCreate, the activity takes a SavedStateHandleHolder from
 * that manager, and onDestroy clears it. ViewModels are built through Hilt's activity factory,
 * which wraps the platform default.
 */
package com.brisarix.telmex.ui.upsellBusiness;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.brisarix.telmex.ui.base.BaseActivity;

public abstract class Hilt_UpsellBusinessActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Read outside the lock in getComponentManager, so it must be volatile for a fully built manager
   * to be visible to other threads.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  /**
   * Dedicated monitor so that creating the manager never contends with other locks held on this
   * activity.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Stays null until onCreate, and stays null for good when the application is not a Hilt
   * component manager.
   */
  private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Set before the component is looked up, so a second call to inject() does nothing even if the
   * first call threw during the lookup.
   */
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package, such as UpsellBusinessActivity, can extend
   * it.
   */
  Hilt_UpsellBusinessActivity() {
    super();

    initInjection();
  }

  private void initInjection() {
    // androidx fires this listener during super.onCreate, so injection finishes before
    // initSavedStateHandleHolder runs.
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  /**
   * Must run after super.onCreate, because it reads the ViewModel creation extras that the
   * activity exposes by then.
   */
  private void initSavedStateHandleHolder() {
    // When the application does not implement GeneratedComponentManager, the holder stays null; onDestroy checks for
    // that case.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
      // The extras are supplied only when the holder reports itself invalid, so a holder that is
      // already valid keeps its current extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    // Double-checked locking: the unlocked test skips synchronization once the manager exists, and
    // the locked test stops two threads from both creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the ComponentManager that holds the component for this activity.
   * Subclasses can override to provide custom implementations as needed.
   */
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // Throws ClassCastException if the component does not implement this type.
      com.microsoft.clarity.ej.c injector = ((com.microsoft.clarity.ej.c) generatedComponent());
      UpsellBusinessActivity uiActivity = ((UpsellBusinessActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
      injector.a(uiActivity);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    // The default factory is passed in so Hilt's factory can fall back to it.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
  }

  // Generated component used for injection
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Ordered after super.onCreate so that injection, triggered inside it, has already happened.
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
