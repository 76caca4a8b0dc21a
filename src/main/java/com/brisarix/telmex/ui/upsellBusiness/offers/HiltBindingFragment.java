/*
 * Connects a view-binding fragment to Hilt injection. It lazily builds one
 * FragmentComponentManager, wraps the fragment's context and layout inflater with that manager,
 * and injects the fragment once when it attaches, through the generated component. Both onAttach
 * overloads call initContext before inject, so the wrapper exists before injection runs. The
 * manager, wrapper and injected flag stay on the instance across re-attaches, which is why the
 * Activity overload checks that a re-attach uses the same activity.
 */
package com.brisarix.telmex.ui.upsellBusiness.offers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function3;
import com.microsoft.clarity.lj.j;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltBindingFragment<VB extends com.microsoft.clarity.v3.a> extends com.microsoft.clarity.yd.b<VB>
        implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /** The component manager created from {@link #createComponentManager()}. */
  private volatile FragmentComponentManager componentManager;
  /** The lock for creating the component manager. */
  private final Object componentLock = new Object();

  /**
   * Set by the first inject call so that later attaches skip injection.
   */
  private boolean injected = false;

    HiltBindingFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
        super(bindingInflater);
    }

  private ContextWrapper contextWrapper;

  private boolean contextInjected;

  /**
   * The wrapper is built only once, and the fix flag is read at that same moment, so both reflect
   * the context of the first attach.
   */
  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Double-checked locking: the volatile field lets the unlocked null check see a fully built
   * manager, and the lock stops two threads from each creating one.
   */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }

    return componentManager;
  }

  /**
   * Creates the ComponentManager. This can be overridden to create a different ComponentManager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

    protected void inject() {

        // The flag is set before the component call, so a failing cast or injection leaves it true
        // and is not retried.
        if (!injected) {

            injected = true;

            // The result of dagger.hilt.internal.UnsafeCasts.unsafeCast(this) is cast to
            // UpsellBusinessOfferFragment, so any other type fails here with ClassCastException.
            j componentGenerated = ((j) generatedComponent());

            componentGenerated.a(((UpsellBusinessOfferFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));

        }

    }

  @Override
  public Context getContext() {
    // Before the first initContext runs, a detached fragment returns null. Once the wrapper
    // exists, a null base context still returns null unless the fix flag was true, in which case
    // the cached wrapper is returned.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory is layered over the default one, which is passed in as its fallback.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  /**
   * Ensure the LayoutInflater is cloned within the component manager's context
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning leaves the platform inflater untouched, while views this fragment inflates get the
    // component-aware context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // contextWrapper is null only on the first attach. After that, the wrapper's activity must be
    // the one now being attached.
    dagger.hilt.internal.Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
