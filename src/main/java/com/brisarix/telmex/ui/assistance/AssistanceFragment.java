/*
 * Shows a bottom-sheet dialog that offers two help routes: a chat screen and a tweet composer
 * prefilled with a fixed text. onCreateDialog sets the content layout, binds the views to the
 * dialog and sets the toolbar title and back icon. setupClicks then subscribes click streams into
 * one shared CompositeDisposable, and onDestroyView clears those subscriptions and unbinds. The
 * views must be bound before setupClicks runs, because each stream is built from a bound view.
 * Every route dismisses the sheet before opening its target.
 */
package com.brisarix.telmex.ui.assistance;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.brisarix.telmex.ui.chat.WatsonActivity;
import com.telmex.mitelmex.R;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import toolbarevents.RxToolbar;


import data.SsidRepository;
import com.jakewharton.rxbinding2.view.RxView;

public class AssistanceFragment extends BottomSheetDialogFragment {

    /**
     * Cleared rather than disposed in onDestroyView, so the same container can still take new
     * subscriptions if the dialog is built again.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /** A new sheet; BaseActivity.goAssistanceFragment shows it. */
    public static AssistanceFragment newInstance() {
        return new AssistanceFragment();
    }
    /**
     * Null until onCreateDialog binds the views, which is why onDestroyView checks it before
     * unbinding.
     */
    private Unbinder unbinder;
    @BindView(R.id.bottomSheetToolbar)
    Toolbar toolbar;
    @BindView(R.id.btnChatAssistance)
    Button bChatAssistance;
    @BindView(R.id.btnTwitterAssistance)
    FrameLayout bTwitterAssistance;

    private void onToolbarClicked(Object unit) throws Exception {
        dismiss();
    }

    private void onChatClicked(Object unit) throws Exception {
        dismiss();
        startActivity(new Intent(getContext(), WatsonActivity.class));
    }

    private void onTwitterClicked(Object unit) throws Exception {
        dismiss();
        TweetComposer.Builder builder = new TweetComposer.Builder(getContext())
                .text(getString(R.string.twitter_text));
        builder.show();
    }

    // Opens the sheet fully expanded once the dialog is shown
    private static void styleBottomSheet(DialogInterface dialogInterface) {
        BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
        FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setFitToContents(true);
    }

    protected void setupClicks() {
        new SsidPresenter(new SsidRepository(getContext()));
        disposables.add(RxToolbar.navigationClicks(toolbar)
                .subscribe(this::onToolbarClicked));
        // throttleFirst lets the first tap in each one-second window through and drops the rest.
        // delay moves the event onto RxJava's computation scheduler, so observeOn brings it back
        // to the main thread before the sheet is dismissed and an activity is started.
        disposables.add(RxView.clicks(bChatAssistance)
                .throttleFirst(1, TimeUnit.SECONDS)
                .delay(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onChatClicked));
        disposables.add(RxView.clicks(bTwitterAssistance)
                .throttleFirst(1, TimeUnit.SECONDS)
                .delay(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTwitterClicked));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing first ends the click subscriptions before unbind sets the bound views to null.
        disposables.clear();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setContentView(R.layout.fragment_assistance);
        // Binding searches the dialog's views, so it finds the ids only after setContentView above
        // has installed the layout.
        unbinder = ButterKnife.bind(this, dialog);

        toolbar.setTitle(R.string.action_assistance);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        setupClicks();
        dialog.setOnShowListener(dialogInterface -> styleBottomSheet(dialogInterface));
        return dialog;
    }
}
