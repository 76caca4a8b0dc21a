/*
 * Connects Hilt's chain of components by hand. SingletonC is owned by the application and hands
 * out one e instance, built lazily on first use. The retained, activity, fragment and view-model
 * components each keep only a reference back to SingletonC. Hilt reaches an activity component
 * through ActivityRetainedC's builder, a fragment component through ActivityC's builder, and view
 * models through the factory that ActivityC assembles from ViewModelC's map. Every builder ignores
 * the activity, fragment, handle or lifecycle passed to it, so no component here holds per-screen
 * state.
 */
package com.brisarix.telmex.application;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.brisarix.telmex.ui.upsellBusiness.UpsellBusinessActivity;
import com.brisarix.telmex.ui.upsellBusiness.code2fa.UpsellBusiness2FaFragment;
import com.brisarix.telmex.ui.upsellBusiness.code2fa.UpsellBusiness2faViewModel;
import com.brisarix.telmex.ui.upsellBusiness.confirmation.UpsellBusinessConfirmationFragment;
import com.brisarix.telmex.ui.upsellBusiness.detailOffer.UpsellBusinessDetailFragment;
import com.brisarix.telmex.ui.upsellBusiness.detailOffer.UpsellBusinessDetailViewModel;
import com.brisarix.telmex.ui.upsellBusiness.offers.UpsellBusinessOfferFragment;
import com.brisarix.telmex.ui.upsellBusiness.offers.UpsellBusinessOfferViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The components Hilt's processor generates for TelmexApp, written out: the application's
 * component holds the business upsell repository; an activity's and a fragment's component inject
 * the Hilt screens (they have no injected fields) and give Hilt's view model factory the view
 * models it builds, each with that repository.
 */
public final class TelmexApp_HiltComponents {

    /**
     * Private so that the class only groups the component types and is never instantiated.
     */
    private TelmexApp_HiltComponents() {
    }

    /** The application's component. */
    public static final class SingletonC implements GeneratedComponent,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
            FragmentGetContextFix.FragmentGetContextFixEntryPoint {

        private final Application application;
        /**
         * Null until repository() first runs; after that it holds the one instance that every view
         * model built by ViewModelC receives.
         */
        private com.microsoft.clarity.hd.e repository;

        public SingletonC(Application application) {
            this.application = application;
        }

        /**
         * Synchronized so that two threads asking at the same moment get the same instance;
         * without the lock, both could see null and each build its own.
         */
        synchronized com.microsoft.clarity.hd.e repository() {
            if (repository == null) {
                repository = new com.microsoft.clarity.hd.e(application);
            }
            return repository;
        }

        /**
         * Each call returns a new builder whose build makes a fresh ActivityRetainedC tied to this
         * singleton; the SavedStateHandleHolder passed in is dropped.
         */
        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedComponentBuilder() {
                @Override
                public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                    return this;
                }

                @Override
                public ActivityRetainedComponent build() {
                    return new ActivityRetainedC(SingletonC.this);
                }
            };
        }

        /**
         * An empty set means no binding sets this flag, so Hilt applies its default behaviour for
         * a fragment's getContext.
         */
        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            return Collections.emptySet();
        }
    }

    /** The component that outlives an activity's configuration changes. */
    static final class ActivityRetainedC implements ActivityRetainedComponent, GeneratedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

        private final SingletonC singleton;
        /**
         * Created with the component, so the lifecycle handed to Hilt lasts exactly as long as
         * this ActivityRetainedC is kept.
         */
        private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

        ActivityRetainedC(SingletonC singleton) {
            this.singleton = singleton;
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // The activity passed in is dropped, and every ActivityC built shares the same
            // SingletonC, so all activities reach the same e instance.
            return new ActivityComponentBuilder() {
                @Override
                public ActivityComponentBuilder activity(Activity activity) {
                    return this;
                }

                @Override
                public ActivityComponent build() {
                    return new ActivityC(singleton);
                }
            };
        }
    }

    /** An activity's component; also the fragments' one, which differs only in what it injects. */
    static class ActivityC implements ActivityComponent, GeneratedComponent,
            DefaultViewModelFactories.ActivityEntryPoint,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint, com.microsoft.clarity.ej.c {

        final SingletonC singleton;

        ActivityC(SingletonC singleton) {
            this.singleton = singleton;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Builds a throwaway ViewModelC only to read its map's keys; the providers are not
            // run, so no view model and no e instance is created at this point.
            Map<Class<?>, Boolean> keys = new HashMap<>();
            for (Class<?> type : new ViewModelC(singleton).getHiltViewModelMap().keySet()) {
                // Every class in ViewModelC's map is marked true here, so adding a view model to
                // that map is enough for it to appear in this key set.
                keys.put(type, true);
            }
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keys,
                    new ViewModelComponentBuilder() {
                        @Override
                        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                            return this;
                        }

                        @Override
                        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                            return this;
                        }

                        @Override
                        public ViewModelComponent build() {
                            // Each view model request builds a new ViewModelC; the handle and
                            // lifecycle given to this builder are dropped, so none of these view
                            // models receives a SavedStateHandle.
                            return new ViewModelC(singleton);
                        }
                    });
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentComponentBuilder() {
                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    return this;
                }

                @Override
                public FragmentComponent build() {
                    return new FragmentC(singleton);
                }
            };
        }

        /**
         * The body is empty, so nothing is set on the activity when Hilt injects it.
         */
        @Override
        public void a(UpsellBusinessActivity activity) {
        }
    }

    /** A fragment's component. */
    static final class FragmentC extends ActivityC implements FragmentComponent,
            DefaultViewModelFactories.FragmentEntryPoint, com.microsoft.clarity.lj.j,
            com.microsoft.clarity.jj.g, com.microsoft.clarity.gj.b, com.microsoft.clarity.hj.e {

        /**
         * Extends ActivityC so that a fragment component offers the same view-model factory and
         * fragment builder, bound to the same singleton.
         */
        FragmentC(SingletonC singleton) {
            super(singleton);
        }

        /**
         * Like the activity's method, each fragment injection here has an empty body and sets
         * nothing.
         */
        @Override
        public void a(UpsellBusinessOfferFragment fragment) {
        }

        @Override
        public void a(UpsellBusinessDetailFragment fragment) {
        }

        @Override
        public void a(UpsellBusiness2FaFragment fragment) {
        }

        @Override
        public void a(UpsellBusinessConfirmationFragment fragment) {
        }
    }

    /** A view model's component: the view models Hilt's factory builds, by class. */
    static final class ViewModelC implements ViewModelComponent, GeneratedComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint {

        private final SingletonC singleton;

        ViewModelC(SingletonC singleton) {
            this.singleton = singleton;
        }

        @Override
        public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
            Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
            // Each provider calls repository(), so every view model of these four classes shares
            // one e instance; for example, two UpsellBusinessOfferViewModel objects from two
            // screens get the same object.
            map.put(UpsellBusinessOfferViewModel.class, () -> new UpsellBusinessOfferViewModel(singleton.repository()));
            map.put(UpsellBusinessDetailViewModel.class, () -> new UpsellBusinessDetailViewModel(singleton.repository()));
            map.put(UpsellBusiness2faViewModel.class, () -> new UpsellBusiness2faViewModel(singleton.repository()));
            map.put(com.microsoft.clarity.hj.f.class, () -> new com.microsoft.clarity.hj.f(singleton.repository()));
            return map;
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            // No view model here takes assisted arguments, so the assisted map is empty.
            return Collections.emptyMap();
        }
    }
}
