package com.brisarix.telmex.ui.mainview;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brisarix.telmex.model.BaseBean;
import com.microsoft.clarity.databinding.FragmentSectionBinding;
import com.microsoft.clarity.main.MainInteractor;
import com.telmex.mitelmex.R;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * Base of the small sections the main screen shows (home, services, account...): one layout with
 * the section's toolbar, a heading, a message, rows and an action button. On every resume the
 * toolbar is handed to the host (when it takes toolbars, {@link com.microsoft.clarity.lg.i}) and
 * {@link #onSectionShown()} fills the section, usually from the backend through
 * {@link #load(Observable, Consumer)}.
 */
public abstract class MainSectionFragment extends com.microsoft.clarity.yd.a {

    protected FragmentSectionBinding binding;
    protected MainInteractor interactor;
    private com.microsoft.clarity.lg.i toolbarHost;

    /** The toolbar's title; the host reads it back when it takes the toolbar. */
    protected abstract String sectionTitle();

    /** Fills the section; runs on every resume, after the toolbar is handed over. */
    protected abstract void onSectionShown();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        toolbarHost = context instanceof com.microsoft.clarity.lg.i ? (com.microsoft.clarity.lg.i) context : null;
        interactor = new MainInteractor(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        toolbarHost = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSectionBinding.inflate(inflater, container, false);
        binding.toolbar.setTitle(sectionTitle());
        return binding.getRoot();
    }

    @Override
    protected void H() {
        if (toolbarHost != null) {
            toolbarHost.G(binding.toolbar);
        }
        onSectionShown();
    }

    /**
     * Runs a backend request while the loading dialog shows; its reply goes to onData on the main
     * thread, a failure shows the generic error in the message. The subscription ends on pause.
     */
    protected <T> void load(Observable<T> request, Consumer<T> onData) {
        e_3.show();
        d_3.add(request
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(e_3::dismiss)
                .subscribe(onData, this::showLoadError));
    }

    /** True for a reply the backend accepted ("00"); otherwise its description is shown. */
    protected boolean isAccepted(BaseBean reply) {
        if (reply != null && "00".equals(reply.getCode())) {
            return true;
        }
        binding.message.setText(reply == null || reply.getDescription() == null
                ? getString(R.string.main_section_error) : reply.getDescription());
        return false;
    }

    protected void showLoadError(Throwable error) {
        Timber.e(error, sectionTitle());
        binding.message.setText(R.string.main_section_error);
    }

    /** Removes the rows a previous resume added. */
    protected void clearRows() {
        binding.rows.removeAllViews();
    }

    /** Adds a row of text; a non-null listener makes it tappable. */
    protected TextView addRow(CharSequence text, @Nullable View.OnClickListener listener) {
        TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_section_row, binding.rows, false);
        row.setText(text);
        if (listener != null) {
            row.setOnClickListener(listener);
        }
        binding.rows.addView(row);
        return row;
    }

    /** Shows the action button with its text and what it does. */
    protected void showAction(CharSequence text, View.OnClickListener listener) {
        binding.action.setText(text);
        binding.action.setVisibility(View.VISIBLE);
        binding.action.setOnClickListener(listener);
    }
}
