/*
 * Hilt base for UpsellBusinessConfirmationFragment. onAttach wraps the host context once, then
 * runs inject(), which casts the component from a lazily created FragmentComponentManager and
 * calls it with this fragment. getContext and onGetLayoutInflater return Hilt wrappers rather than
 * the bare host context. ViewModels come through Hilt's fragment factory, which falls back to the
 * default factory.
 */
package com.brisarix.telmex.ui.upsellBusiness.confirmation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function3;
import com.microsoft.clarity.hj.e;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import com.microsoft.clarity.yd.b;

public abstract class Hilt_UpsellBusinessConfirmationFragment<VB extends com.microsoft.clarity.v3.a> extends b<VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Built once, from the first context the superclass reports, and never rebuilt.
   */
  private ContextWrapper baseContext;

  /**
   * Decides whether getContext keeps returning the old wrapper after detach.
   */
  private boolean parentContextFlag;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Passes the function from inflater, parent and boolean to VB straight to the superclass; the
   * raw cast only drops the generic bounds.
   */
  Hilt_UpsellBusinessConfirmationFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> listener) {
    super((Function3) listener);
  }

  /**
   * Runs its body only while baseContext is null. Later attaches reuse the first wrapper and the
   * first flag value.
   */
  private void initializeContext() {
    if (baseContext == null) {
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      parentContextFlag = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * The unlocked null test avoids locking after creation, and the locked re-test prevents two
   * managers from being created.
   */
  public final FragmentComponentManager getComponentManager() {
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
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Fragment.onAttach(Context) also invokes the Activity overload, so both overloads reach this
   * method; the flag keeps it to one run.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      // A component that does not implement this type causes a ClassCastException here.
      e injector = ((e) generatedComponent());
      UpsellBusinessConfirmationFragment uiFragment = ((UpsellBusinessConfirmationFragment) UnsafeCasts.unsafeCast(this));
      injector.a(uiFragment);
    }
  }

  /**
   * Detached with the flag false returns null; detached with the flag true returns the wrapper
   * from the last attach; attached returns the wrapper.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !parentContextFlag) {
      return null;
    }
    initializeContext();
    return baseContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    // Wraps the default factory, which stays the fallback.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
  }

  // Generated component used for injection
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Sets up the context wrapper first, so getContext() during injection yields the wrapper.
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater uses a wrapper, so views inflated by this fragment see a Hilt context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = baseContext;
    // Passes on the first attach, when the wrapper is null, and on re-attach to the same activity;
    // any other activity raises IllegalStateException.
    dagger.hilt.internal.Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }
}
