/*
 * Lets the user type another line's number, look it up and save it. Three streams watch the number
 * field. Gaining focus shows a go-back dialog when the presenter says paying isn't allowed. The
 * IME Go action with fewer than ten characters shows an invalid-number message. Each text change
 * that reaches exactly ten characters runs presenter.lookupLine on an io thread and delivers
 * loading, success or error Resources to onLineResult on the main thread. A success saves the
 * line, refreshes the parent ReceiptFragment's view model and notifies the PayLineListener. The
 * host context must implement PayLineListener, and the parent fragment must be a ReceiptFragment.
 */
package com.brisarix.telmex.ui.receipt.balance.pages;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import butterknife.BindView;
import butterknife.ButterKnife;

import resource.Resource;

import com.google.android.material.textfield.TextInputEditText;
import com.brisarix.telmex.model.balance.BalanceBean;
import com.brisarix.telmex.ui.mainview.LineCallbacks;
import com.brisarix.telmex.ui.mainview.PayLineListener;
import com.brisarix.telmex.ui.receipt.ReceiptFragment;
import com.telmex.mitelmex.R;

import com.brisarix.telmex.utils.DialogUtils;

import com.brisarix.telmex.ui.base.BaseActivity;
import com.brisarix.telmex.ui.base.BaseFragment;


import n8.RxTextViews;
import n8.TextEvent;

import o6.ConfirmDataPresenter;

import logging.Logger2;

import retrofit2.adapter.rxjava2.HttpException;
import com.jakewharton.rxbinding2.view.RxView;

public class PayAnotherLineCardFragment extends BaseFragment {

    @BindView(R.id.tiet_cv_pay_number) TextInputEditText tietTelephone;

    /**
     * Set only through newInstance; both dialog buttons call goBack on it.
     */
    private LineCallbacks callbacks;
    /**
     * Taken from the host context in attachListener and nulled in detachListener.
     */
    private PayLineListener listener;
    /**
     * Created in createView, so the streams in bindListeners depend on createView having run.
     */
    private PayAnotherLinePresenter presenter;

    /**
     * The blocked and retry dialogs both leave through callbacks.goBack.
     */
    private void onBlockedDialogClick(DialogInterface dialog, int i) {
        callbacks.goBack();
    }

    private void onRetryDialogClick(DialogInterface dialog, int i) {
        callbacks.goBack();
    }

    /**
     * A lookup emits loading and then one result. Loading hides the keyboard and shows progress;
     * the result dismisses progress. The field is cleared after success and after error alike.
     * That clear produces an empty text change, which isFullNumber filters out, so it starts no
     * new lookup.
     */
    private void onLineResult(Resource<BalanceBean> r) throws Exception {
        if (r.loading) {
            hideKeyboard(getHostContext(), tietTelephone);
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }

        if (!r.loading) {
            if (r.success) {
                presenter.saveLine(r.data);
                ((ReceiptFragment) getParentFragment()).getViewModel().refresh();
                listener.onLineChanged(true);
            } else {
                DialogUtils.showError(getHostContext(), r.message);
            }
            tietTelephone.setText(R.string.empty_string);
        }
    }

    /**
     * Reached only for errors that escape lookupLine's onErrorReturn. An error ends the
     * textChanges subscription, so lookups stop from then on.
     */
    private static void onLookupError(Throwable throwable) throws Exception {
        Logger2.error(throwable, "initBindings: ");
    }

    /**
     * Acts only when focus is gained and the presenter refuses payment. A blocked line gets the
     * blocked message built from the secondary string; any other refusal gets the presenter's
     * error message.
     */
    private void showBlockedDialog(Boolean focused) throws Exception {
        if (focused && !presenter.canPay()) {
            if (presenter.isBlocked()) {
                DialogUtils.showConfirm(getHostContext(), presenter.getBlockedMessage(R.string.secondary_blocked_pay_other_line), true, this::onBlockedDialogClick);
            } else {
                DialogUtils.showConfirm(getHostContext(), presenter.getErrorMessage(), true, this::onRetryDialogClick);
            }
        }
    }

    private static boolean isActionGo(TextEvent e) throws Exception {
        return e.getAction() == EditorInfo.IME_ACTION_GO;
    }

    private static String textOf(TextEvent e) throws Exception {
        return e.getView().getText().toString();
    }
    /**
     * Counts characters, not digits: "55123" has length 5, so Go shows the invalid-number message.
     */
    private static Boolean isShortNumber(String t) throws Exception {
        return t.length() < 10;
    }

    /**
     * The keyboard is hidden on every Go press; the message appears only for short input.
     */
    private void showInvalidNumberError(Boolean doesIt) throws Exception {
        hideKeyboard(getHostContext(), tietTelephone);
        if (doesIt) {
            DialogUtils.showMessage(getHostContext(), R.string.error_pay_another_line);
        }
    }

    /**
     * Only exactly ten characters start a lookup; shorter or longer text starts none.
     */
    private static boolean isFullNumber(String s) throws Exception {
        return s.length() == 10;
    }

    /**
     * A 401 ends the session through the host activity and keeps the exception message. The
     * server's refusal of the number (IllegalStateException) keeps its message; every other
     * failure gets the fixed invalid-number text.
     */
    private Resource<BalanceBean> toErrorResult(Throwable t) throws Exception {
        if (t instanceof HttpException && ((HttpException) t).code() == 401) {
            ((BaseActivity) getHostContext()).onSessionExpired();
            return Resource.error(t.getMessage());
        }
        return Resource.error(t instanceof IllegalStateException ? t.getMessage() : "El número que has ingresado es incorrecto, verifica e intenta de nuevo.");
    }

    /**
     * The stream emits loading first, then success(bean), or an error Resource from toErrorResult.
     * Because onErrorReturn turns a failure into a value, a failed lookup does not end the outer
     * textChanges stream.
     */
    private io.reactivex.Observable<Resource<BalanceBean>> lookupLine(String number) throws Exception {
        return presenter.lookupLine(number)
                .map(Resource::success)
                .onErrorReturn(this::toErrorResult)
                .startWith(Resource.loading())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /** A card without callbacks (the older pager, BusinessCardsAdapter): leaving it does nothing. */
    public static PayAnotherLineCardFragment newInstance() {
        return newInstance(() -> { });
    }

    /**
     * The callbacks are kept in a field, not in the arguments bundle.
     */
    public static PayAnotherLineCardFragment newInstance(LineCallbacks callbacks) {
        final PayAnotherLineCardFragment fragment = new PayAnotherLineCardFragment();
        fragment.callbacks = callbacks;
        return fragment;
    }

    @Override
    public void attachListener(Context context) {
        super.attachListener(context);
        try {
            // A host that does not implement PayLineListener fails here, with a message naming the
            // interface.
            this.listener = (PayLineListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("must implement " + PayLineListener.class.getSimpleName());
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.item_pay_line_card, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A new presenter is built on each view creation, around a ConfirmDataPresenter for the
        // host context.
        this.presenter = new PayAnotherLinePresenter(new ConfirmDataPresenter(getHostContext()));
        return view;
    }

    @Override
    public void detachListener() {
        super.detachListener();
        listener = null;
    }

    @Override
    protected void bindListeners() {
        disposables.add(RxView.focusChanges(tietTelephone).subscribe(this::showBlockedDialog));

        disposables.add(RxTextViews.editorActions(tietTelephone)
                .filter(PayAnotherLineCardFragment::isActionGo)
                .map(PayAnotherLineCardFragment::textOf)
                .map(PayAnotherLineCardFragment::isShortNumber)
                .subscribe(this::showInvalidNumberError));

        // flatMap keeps every lookup running, so if the text reaches ten characters twice, both
        // results reach onLineResult.
        disposables.add(RxTextViews.textChanges(tietTelephone)
                .map(CharSequence::toString)
                .filter(PayAnotherLineCardFragment::isFullNumber)
                .flatMap(this::lookupLine)
                .subscribe(this::onLineResult, PayAnotherLineCardFragment::onLookupError));

        // Turns off the long-press menu on the number field.
        tietTelephone.setLongClickable(false);
    }
}
