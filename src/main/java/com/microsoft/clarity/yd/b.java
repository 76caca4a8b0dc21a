package com.microsoft.clarity.yd;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brisarix.telmex.ui.custom.TelmexLoader;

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

    /** The screen's loading dialog, made when the screen is created. */
    @Nullable
    private Dialog dialog;

    protected b(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB>
                        bindingInflater) {
        this.bindingInflater = bindingInflater;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialog = TelmexLoader.instance(requireContext());
    }

    /** The loading dialog; null before the screen is created. */
    @Nullable
    public Dialog getDialog() {
        return dialog;
    }

    /** Same as {@link #getDialog()}. */
    @Nullable
    public Dialog loadingDialog() {
        return dialog;
    }

    /** Opens the assistance chat on a section, e.g. "actualiza_cfdi" (the tax data), as the activity does. */
    public void updateTaxData(String section) {
        ((com.brisarix.telmex.ui.base.BaseActivity) requireActivity()).openAssistance(section);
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
