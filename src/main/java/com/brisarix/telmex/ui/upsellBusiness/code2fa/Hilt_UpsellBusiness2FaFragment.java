/*
 * Hilt base for UpsellBusiness2FaFragment. On attach it builds a ContextWrapper around the host
 * context once and then runs inject() once, looking up a component that a lazily created
 * FragmentComponentManager supplies. getContext and the layout inflater hand out Hilt-wrapped
 * contexts instead of the raw host context. ViewModels come from Hilt's fragment factory, which
 * wraps the default one.
 */
package com.brisarix.telmex.ui.upsellBusiness.code2fa;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function3;

public abstract class Hilt_UpsellBusiness2FaFragment<VB extends com.microsoft.clarity.v3.a> extends com.microsoft.clarity.yd.b<VB>
    implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Created on the first initializeContext call and never replaced, so it keeps pointing at the
   * first host.
   */
  private ContextWrapper baseContext;

  /**
   * Read by getContext to decide whether a detached fragment still returns its old wrapper.
   */
  private boolean parentContextFlag;

  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * The raw cast passes the function from inflater, parent and boolean to VB unchanged to the
   * superclass constructor.
   */
  Hilt_UpsellBusiness2FaFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> listener) {
    super((Function3) listener);
  }

  /**
   * Does nothing after the first call. Both the wrapper and the flag are derived from the context
   * the superclass reports at that moment.
   */
  private void initializeContext() {
    if (baseContext == null) {
      baseContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      parentContextFlag = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Double-checked locking on a volatile field: the manager is created at most once per fragment
   * instance.
   */
  public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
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
  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  /**
   * Both onAttach overloads call this, and the flag makes the second call a no-op.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      // If the component does not implement this type, a ClassCastException is thrown.
      com.microsoft.clarity.gj.b injector = ((com.microsoft.clarity.gj.b) generatedComponent());
      UpsellBusiness2FaFragment uiFragment = ((UpsellBusiness2FaFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
      injector.a(uiFragment);
    }
  }

  /**
   * Once detached, super.getContext() is null. With the flag false this returns null; with the
   * flag true it returns the wrapper built on an earlier attach.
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
    // Hilt's fragment factory takes the default factory as its fallback.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
  }

  // Generated component used for injection
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onAttach(Context context) {
    // The wrapper exists before inject() runs, so getContext() called during injection returns it
    // rather than the raw host.
    super.onAttach(context);
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the returned inflater get a Hilt context wrapper in place of the host
    // context.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = baseContext;
    // A later attach to a different activity fails here with IllegalStateException. A first attach
    // passes because the wrapper is still null.
    dagger.hilt.internal.Preconditions.checkState(wrappedContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }
}
