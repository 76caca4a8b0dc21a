package com.brisarix.telmex.ui.upsellBusiness.confirmation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.microsoft.clarity.fn.q;
import com.microsoft.clarity.hj.e;
import com.microsoft.clarity.ol.c;
import com.microsoft.clarity.ql.d;
import com.microsoft.clarity.yd.b;

/**
 * Base of UpsellBusinessConfirmationFragment. The binding function is passed straight to the
 * superclass.
 */
public abstract class Hilt_UpsellBusinessConfirmationFragment<VB extends com.microsoft.clarity.v3.a> extends b implements com.microsoft.clarity.ql.b {
  private ContextWrapper baseContext;

  private boolean parentContextFlag;

  private volatile c componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_UpsellBusinessConfirmationFragment(q<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> listener) {
    // A raw cast lets the VB-bounded wildcard fit the superclass constructor.
    super((q) listener);
  }

  private void initializeContext() {
    // The wrapper is computed once and kept across detach. onAttach(Activity) compares later
    // attaches against it.
    if (baseContext == null) {
      baseContext = c.b(super.getContext(), this);
      parentContextFlag = com.microsoft.clarity.kl.a.a(super.getContext());
    }
  }

  public final c getComponentManager() {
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
  protected c createComponentManager() {
    return new c(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      e injector = ((e) k());
      UpsellBusinessConfirmationFragment uiFragment = ((UpsellBusinessConfirmationFragment) d.a(this));
      injector.a(uiFragment);
    }
  }

  @Override
  public Context getContext() {
    // Returns null only before the first attach when the flag is false. After that it keeps
    // returning the cached wrapper.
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
    // Both onAttach overloads call inject. The injected flag lets the injector run only once.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive the wrapper built from this inflater, not the plain host context.
    return inflater.cloneInContext(c.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = baseContext;
    // Fails only when a wrapper already exists and the new activity is not the one it wraps.
    com.microsoft.clarity.ql.c.c(wrappedContext == null || c.d(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }
}
