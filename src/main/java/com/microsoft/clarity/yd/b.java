package com.microsoft.clarity.yd;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function3;

/**
 * Base fragment (shortened name) of the screens that are built from a view binding: the screen
 * hands the binding's inflate function (inflater, container, attach to container) to the
 * constructor; the view is inflated in onCreateView and the binding is kept until onDestroyView.
 * The Hilt base fragments of the business upsell flow extend it.
 */
public abstract class b<VB extends com.microsoft.clarity.v3.a> extends Fragment {

    private final Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB>
            bindingInflater;

    @Nullable
    private VB binding;

    protected b(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB>
                        bindingInflater) {
        this.bindingInflater = bindingInflater;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = bindingInflater.invoke(inflater, container, false);
        return binding.g();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /** The binding of the current view; throws outside onCreateView..onDestroyView. */
    public VB getBinding() {
        if (binding == null) {
            throw new IllegalStateException("The binding is only available while the view exists");
        }
        return binding;
    }

    /** Same as {@link #getBinding()}. */
    public VB x() {
        return getBinding();
    }
}
