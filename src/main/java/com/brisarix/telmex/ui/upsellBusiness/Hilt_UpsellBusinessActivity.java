package com.brisarix.telmex.ui.upsellBusiness;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.brisarix.telmex.ui.base.BaseActivity;

/**
 * Base of UpsellBusinessActivity. Injection is registered here but runs only once the activity's
 * context becomes available, never inside the constructor.
 */
public abstract class Hilt_UpsellBusinessActivity extends BaseActivity implements com.microsoft.clarity.ql.b {
  private volatile com.microsoft.clarity.ol.a componentManager;

  private final Object componentManagerLock = new Object();

  private com.microsoft.clarity.ol.d savedStateHandleHolder;

  private boolean injected = false;

  Hilt_UpsellBusinessActivity() {
    super();

    initInjection();
  }

  private void initInjection() {
    addOnContextAvailableListener(new com.microsoft.clarity.s.b() {
          @Override
          public void a(Context context) {
            inject();
          }
        });
  }

  private void initSavedStateHandleHolder() {
    // When the application does not implement ql.b, the holder stays null; onDestroy checks for
    // that case.
    if (getApplication() instanceof com.microsoft.clarity.ql.b) {
      savedStateHandleHolder = getComponentManager().b();
      if (savedStateHandleHolder.b()) {
        savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final com.microsoft.clarity.ol.a getComponentManager() {
    // Double-checked locking. The volatile field lets the unlocked read see a fully built
    // instance, and the lock makes createComponentManager run at most once.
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
  protected com.microsoft.clarity.ol.a createComponentManager() {
    return new com.microsoft.clarity.ol.a(this);
  }

  protected void inject() {
    // The flag keeps the injector from running twice on one instance if inject is called again.
    if (!injected) {
      injected = true;
      com.microsoft.clarity.ej.c injector = ((com.microsoft.clarity.ej.c) k());
      UpsellBusinessActivity uiActivity = ((UpsellBusinessActivity) com.microsoft.clarity.ql.d.a(this));
      injector.a(uiActivity);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    return com.microsoft.clarity.nl.a.a(this, defaultFactory);
  }

  // Generated component used for injection
  @Override
  public final Object k() {
    return getComponentManager().k();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so injection has already happened by this point.
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }
}
