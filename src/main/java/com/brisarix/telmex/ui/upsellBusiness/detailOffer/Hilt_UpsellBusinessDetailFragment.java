package com.brisarix.telmex.ui.upsellBusiness.detailOffer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.microsoft.clarity.fn.q;
import com.microsoft.clarity.jj.g;

/**
 * Base of UpsellBusinessDetailFragment. The binding type is fixed to v3.a, so the class takes no
 * type parameter.
 */
public abstract class Hilt_UpsellBusinessDetailFragment extends com.microsoft.clarity.yd.b implements com.microsoft.clarity.ql.b {
  private ContextWrapper baseContext;

  private boolean parentContextFlag;

  private volatile com.microsoft.clarity.ol.c componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_UpsellBusinessDetailFragment(q<? super LayoutInflater, ? super ViewGroup, ? super Boolean, com.microsoft.clarity.v3.a> listener) {
    // No cast is needed because the listener type already matches the superclass.
    super(listener);
  }

  private void initializeContext() {
    // The wrapper and flag are set on the first call only and are never reset, even after detach.
    if (baseContext == null) {
      baseContext = com.microsoft.clarity.ol.c.b(super.getContext(), this);
      parentContextFlag = com.microsoft.clarity.kl.a.a(super.getContext());
    }
  }

  public final com.microsoft.clarity.ol.c getComponentManager() {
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
   * Creates the component manager. This can be overridden to return a different
   *   component manager if necessary.
   */
  protected com.microsoft.clarity.ol.c createComponentManager() {
    return new com.microsoft.clarity.ol.c(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      g injector = ((g) k());
      UpsellBusinessDetailFragment uiFragment = ((UpsellBusinessDetailFragment) com.microsoft.clarity.ql.d.a(this));
      injector.a(uiFragment);
    }
  }

  @Override
  public Context getContext() {
    // Returns null only before the first attach when the flag is false. Otherwise it returns the
    // cached wrapper.
    if (super.getContext() == null && !parentContextFlag) {
      return null;
    }
    initializeContext();
    return baseContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    return com.microsoft.clarity.nl.a.b(this, defaultFactory);
  }

  // Generated component used for injection
  @Override
  public final Object k() {
    return getComponentManager().k();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    // Both onAttach overloads reach this point. The injected flag keeps the injector from running
    // a second time.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater gives inflated views the wrapper as their context.
    return inflater.cloneInContext(com.microsoft.clarity.ol.c.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = baseContext;
    // Passes on the first attach or on a reattach to the same activity. A different activity fails
    // it.
    com.microsoft.clarity.ql.c.c(wrappedContext == null || com.microsoft.clarity.ol.c.d(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }
}
