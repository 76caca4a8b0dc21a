/*
 * Hilt base for UpsellBusinessDetailFragment, with its binding type fixed to
 * FragmentUpsellBusinessDetailBinding. Attaching builds a Hilt ContextWrapper around the host once
 * and then injects once, using the component from a FragmentComponentManager created lazily under
 * a lock. getContext and the layout inflater expose the wrapper instead of the raw host context.
 * ViewModel creation goes through Hilt's fragment factory, layered over the default factory.
 */
package com.brisarix.telmex.ui.upsellBusiness.detailOffer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function3;
import com.microsoft.clarity.jj.g;

public abstract class Hilt_UpsellBusinessDetailFragment extends com.microsoft.clarity.yd.b<com.brisarix.telmex.databinding.FragmentUpsellBusinessDetailBinding> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Holds the wrapper around the first host context seen. Later attaches reuse it, and the
   * onAttach(Activity) check compares against it.
   */
  private ContextWrapper baseContext;

  /**
   * Captured together with the wrapper. It controls what getContext returns after detach.
   */
  private boolean parentContextFlag;

  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * No cast is needed here, because the function's result type already matches the concrete
   * binding class.
   */
  Hilt_UpsellBusinessDetailFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, com.brisarix.telmex.databinding.FragmentUpsellBusinessDetailBinding> listener) {
    super(listener);
  }

  /**
   * Guarded by the null check, so the wrapper and the flag are computed once, from the context
   * reported at first attach.
   */
  private void initializeContext() {
    if (baseContext == null) {
      baseContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      parentContextFlag = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Double-checked locking: the volatile read makes the fast path safe, and the synchronized block
   * ensures a single manager instance.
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
   * Reached from both onAttach overloads during a single attach; injected stops the second pass.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      // Throws ClassCastException if the component does not implement this type.
      g injector = ((g) generatedComponent());
      UpsellBusinessDetailFragment uiFragment = ((UpsellBusinessDetailFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
      injector.a(uiFragment);
    }
  }

  /**
   * After detach, returns null when the flag is false and the stale wrapper when it is true; while
   * attached, returns the wrapper.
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
    // The returned factory falls back to the default one it wraps.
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
    // Runs before inject() so that any getContext() call made during injection returns the
    // wrapper.
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with a wrapper makes views inflated here receive a Hilt context rather than the bare
    // host.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = baseContext;
    // Attaching to a second, different activity throws IllegalStateException. The first attach
    // passes because the wrapper is still null.
    dagger.hilt.internal.Preconditions.checkState(wrappedContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }
}
