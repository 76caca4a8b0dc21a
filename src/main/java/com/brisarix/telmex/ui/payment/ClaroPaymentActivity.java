/*
 * Collects a twelve-character code in three four-character text fields (f, g and h), keeps them in
 * step with the presenter's combined concept string, and submits it for payment. Text-change
 * streams feed each segment into codeForm and enable the next control once a field holds four
 * characters. When the concept reaches a segment boundary, all fields are rewritten from it, and
 * the validFlags entries let the echoed change event be skipped. Each submit emission from the
 * presenter is turned into a stream of results in submitPayment. handlePaymentResult then opens
 * ClaroPaymentConfirmationActivity with success or error extras and finishes this screen.
 */
package com.brisarix.telmex.ui.payment;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.brisarix.telmex.model.claro.ClaroPaymentBean;
import com.brisarix.telmex.ui.base.BaseActivity;
import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent;
import com.microsoft.clarity.kd.r;
import com.microsoft.clarity.sj.a;
import io.reactivex.Observable;
import com.microsoft.clarity.tj.p;
import com.microsoft.clarity.tj.u;
import com.microsoft.clarity.yb.l0;
import com.telmex.mitelmex.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.core.content.res.ResourcesCompat;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import androidx.core.app.NavUtils;

public class ClaroPaymentActivity extends BaseActivity {

    private static final String TAG = ClaroPaymentActivity.class.getSimpleName();

    /**
     * Inflated in onCreate; every handler and subscription below reads its views through it.
     */
    private r binding;
    /**
     * Holds the three segments, the concept string, the validFlags guards and the submit subject
     * that bindObservers subscribes to.
     */
    private ClaroPaymentPresenter codeForm;

    /**
     * Paste is enabled only when the primary clip is plain text whose first item is exactly 12
     * characters and also passes u.e; any other clipboard state leaves it disabled.
     */
    private void updatePasteMenuItem(ContextMenu menu) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        MenuItem item = menu.findItem(R.id.action_paste);
        // If the clipboard doesn't contain data, disable the paste menu item.
        // If it does contain data, decide if you can handle the data.
        if (!clipboard.hasPrimaryClip()) {

            item.setEnabled(false);

        } else if (!(clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN))) {
            // This disables the paste menu item, since the clipboard doesn't contain
            // plain text.
            item.setEnabled(false);
        } else {
            ClipData.Item pastedValue = clipboard.getPrimaryClip().getItemAt(0);
            CharSequence pastedText = pastedValue.getText();
            // For example, an 11- or 13-character clip disables paste whatever u.e returns.
            item.setEnabled(pastedText.toString().length() == 12 && u.e(pastedText.toString()));
        }

    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Only the paste item is handled here; the return value reports whether plain text was
        // found on the clipboard.
        if (item.getItemId() == R.id.action_paste) {
            return pasteFromClipboard();
        }
        return super.onContextItemSelected(item);
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = r.c(getLayoutInflater());
        setContentView(binding.g());
        setupToolbar(binding.b_3);
        if (getSupportActionBar() != null) {
            setTitle(R.string.title_activity_claro_payment);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        applyTitleFont();

        codeForm = new ClaroPaymentPresenter(new l0(this));
        // The "amount" extra is stored as the customer reference, and openSuccessScreen later
        // sends it on under "amount" again.
        codeForm.setCustomerReference(getIntent().getStringExtra("amount"));
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.paste_menu, menu);
        // Runs each time the menu is built, so the paste state reflects the clipboard at the
        // moment the menu opens.
        updatePasteMenuItem(menu);

    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.d.r();
    }

    @Override
    protected void onResume() {
        super.onResume();
        trackEvent("screen_view", "", "", "Realiza pago claropay", "", "");
    }

    private void showGenericError() {
        openConfirmationScreen(null, null);
    }

    private void showPaymentErrorMessage(String message) {
        openConfirmationScreen(null, message);
    }

    /**
     * The result code is RESULT_ERROR when no message is given, otherwise RESULT_ERROR_MESSAGE.
     * finish() removes this form, so back does not return to it.
     */
    private void openConfirmationScreen(String title, String message) {
        Intent intent = new Intent(this, ClaroPaymentConfirmationActivity.class);
        if (message != null) {
            intent.putExtra("message", message);
        }
        if (title != null) {
            intent.putExtra("title", title);
        }
        // For example, showGenericError sends RESULT_ERROR with no other extras. A T12 or T19
        // response sends RESULT_ERROR_MESSAGE plus a title that the confirmation screen shows
        // instead of its failed title.
        intent.putExtra("result", message == null ? ClaroPaymentConfirmationActivity.RESULT_ERROR : ClaroPaymentConfirmationActivity.RESULT_ERROR_MESSAGE);
        startActivity(intent);
        finish();
    }

    private void openSuccessScreen(String auth, String message) {
        Intent intent = new Intent(this, ClaroPaymentConfirmationActivity.class);
        intent.putExtra("result", ClaroPaymentConfirmationActivity.RESULT_SUCCESS);
        intent.putExtra("message", message);
        // The date is taken at the moment of success and formatted as day/month/year in the
        // default locale.
        intent.putExtra("date", new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date()));
        intent.putExtra("amount", codeForm.getCustomerReference());
        intent.putExtra("phone", codeForm.getToken());
        intent.putExtra("auth", auth);
        startActivity(intent);
        finish();
    }

    private void onFirstGroupChanged(CharSequence text) throws Exception {
        // A leading zero in f is stripped and f is rewritten. That setText fires another change
        // event, which runs this method again with the trimmed text, so typing "0123" leaves
        // "123".
        if (!text.toString().isEmpty() && binding.f.getText().toString().substring(0, 1).contentEquals("0")) {
            text = text.toString().substring(1, text.length());
            binding.f.setText(text);
        }
        codeForm.setFirstSegment(text);
        // g is usable only while f holds exactly four characters.
        binding.g.setEnabled(text.length() == 4);
        // Skips the change caused by refilling the fields from the full code
        if (codeForm.validFlags[0]) {
            codeForm.validFlags[0] = false;
            return;
        } else if (codeForm.getConcept().length() >= 4) {
            final int selectionPosition = binding.f.getSelectionEnd();
            final String code = codeForm.getConcept();
            codeForm.validFlags[0] = true;
            binding.f.setText(code.substring(0, 4));
            // The caret stays where it was if it lies within the first four characters; otherwise
            // focus moves on to g so typing continues there.
            if (selectionPosition < 4) {
                binding.f.setSelection(selectionPosition);
            } else {
                binding.g.requestFocus();
            }
            // For example, a 6-character concept puts two characters in g and empties h.
            binding.g.setText(code.length() >= 8 ? code.substring(4, 8) : code.length() > 4 ? code.substring(4) : "");
            binding.h.setText(code.length() > 8 ? code.substring(8) : "");
        }
        // Auto-advances to g only when the caret sits at the end of a full field, so editing in
        // the middle of f does not jump away.
        if (text.length() == binding.f.getSelectionEnd() && text.length() == 4) {
            binding.g.requestFocus();
        }
    }

    /**
     * Mirrors onFirstGroupChanged for g, using validFlags[1] and an eight-character threshold. It
     * rewrites g with characters 4-7 and h with the remainder.
     */
    private void onSecondGroupChanged(CharSequence text) throws Exception {
        codeForm.setSecondSegment(text);
        binding.h.setEnabled(text.length() == 4);
        // Skips the change caused by refilling the fields from the full code
        if (codeForm.validFlags[1]) {
            codeForm.validFlags[1] = false;
            return;
        } else if (codeForm.getConcept().length() >= 8) {
            final int selectionPosition = binding.g.getSelectionEnd();
            final String code = codeForm.getConcept();
            codeForm.validFlags[1] = true;
            binding.g.setText(code.substring(4, 8));
            if (selectionPosition < 4) {
                binding.g.setSelection(selectionPosition);
            } else {
                binding.h.requestFocus();
            }
            binding.h.setText(code.length() > 8 ? code.substring(8) : "");
        }
        if (text.length() == binding.g.getSelectionEnd() && text.length() == 4) {
            binding.h.requestFocus();
        }
    }

    /**
     * When result.b is true, only the progress dialog is shown. Any other result dismisses the
     * dialog, and result.c decides whether result.f is read as a ClaroPaymentBean.
     */
    private void handlePaymentResult(a result) throws Exception {
        if (result.b) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
            if (result.c) {
                String expected = ((ClaroPaymentBean) result.f).getAccess().getCode();
                String hash = ((ClaroPaymentBean) result.f).getResponse().getPaymentCode();
                logValue(hash);
                logValue(expected);
                // Success requires the presenter to accept the access code against the response
                // payment code. Only then do the auth value (through yb.f.c) and the description
                // go to the success screen.
                if (codeForm.isValidCode(expected, hash)) {
                    openSuccessScreen(com.microsoft.clarity.yb.f.c(((ClaroPaymentBean) result.f).getResponse().getAuth()), ((ClaroPaymentBean) result.f).getResponse().getDescriptionPayment());
                } else if (((ClaroPaymentBean) result.f).getResponse().getCode().equals("T93")) {
                    showGenericError();
                } else if (((ClaroPaymentBean) result.f).getResponse().getCode().equals("T12") || ((ClaroPaymentBean) result.f).getResponse().getCode().equals("T19")) {
                    openConfirmationScreen(getString(R.string.claro_pay_payment_processing_title), ((ClaroPaymentBean) result.f).getResponse().getDescriptionPayment());
                } else {
                    showPaymentErrorMessage(((ClaroPaymentBean) result.f).getResponse().getDescriptionPayment());
                }
            } else {
                // A result without result.c never reads result.f and goes straight to the generic
                // error.
                showGenericError();
            }
        }
    }

    /**
     * Logs the error and falls back to the generic error screen, which also finishes this
     * activity.
     */
    private void onPaymentStreamError(Throwable throwable) throws Exception {
        Timber.e(throwable, "initBindings: ");
        showGenericError();
    }

    private static boolean isSubmitAction(TextViewEditorActionEvent event) throws Exception {
        return event.actionId() == EditorInfo.IME_ACTION_DONE;
    }

    /**
     * The event is ignored; the answer is true only when the concept holds all 12 characters.
     */
    private Boolean isFullCodeEntered(TextViewEditorActionEvent event) throws Exception {
        return codeForm.getConcept().length() == 12;
    }

    /**
     * The keyboard is hidden on every DONE, but submission happens only for a complete code.
     */
    private void onCodeComplete(Boolean complete) throws Exception {
        hideSoftKeyboard(binding.h);
        if (complete) {
            codeForm.submit();
        }
    }

    private void onHelpClick(View v) {
        // The title with its spaces removed serves as the screen name for both tracking calls.
        trackButtonEvent(getTitle().toString().replaceAll(" ", ""), "Asistencia", "button_press");
        p.a(getTitle().toString().replaceAll(" ", ""), "Asistencia", "button_press", codeForm.getTrackingParams());
        trackScreen("app_paga_recibo");
    }

    /**
     * Installed on g. A delete key-down with the caret at the start of g trims f to the concept's
     * first three characters and moves the caret after them, so backspace crosses into f.
     * Returning false lets g still receive the key.
     */
    private boolean onFirstGroupKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN && binding.g.getSelectionEnd() == 0) {
            binding.f.setText(codeForm.getConcept().substring(0, 3));
            binding.f.requestFocus();
            binding.f.setSelection(3);
        }
        return false;
    }

    /**
     * The pay button c is enabled only at four characters; view p turns fully transparent then and
     * half transparent otherwise.
     */
    private void onThirdGroupChanged(CharSequence text) throws Exception {
        codeForm.setThirdSegment(text);
        binding.c.setEnabled(text.length() == 4);
        binding.p.setAlpha(text.length() == 4 ? 0.0f : 0.5f);
    }

    /**
     * Same as onFirstGroupKey, one field later: a delete at the start of h trims g to concept
     * characters 4-6 and moves the caret to g's end.
     */
    private boolean onThirdGroupKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN && binding.h.getSelectionEnd() == 0) {
            binding.g.setText(codeForm.getConcept().substring(4, 7));
            binding.g.requestFocus();
            binding.g.setSelection(3);
        }
        return false;
    }

    private void onScanButtonClick(Object click) throws Exception {
        // Navigates up to the parent activity within the same task.
        NavUtils.navigateUpFromSameTask(this);
    }

    private void onPayButtonClick(Object click) throws Exception {
        // submit() emits through the presenter's submit subject, which drives the payment stream
        // set up in bindObservers. The tracking calls run after it.
        codeForm.submit();
        trackEvent("select_content", "Realiza pago claropay", "Realiza pago claropay", "Realiza pago claropay", "button_press", "btn_pagar_claro_pay");
        trackButtonEvent("Claro_Pay_Codigo", "Claro_Pay_Codigo", "button_press");
        p.a("Claro_Pay_Codigo", "Claro_Pay_Codigo", "button_press", codeForm.getTrackingParams());

    }

    private void onFormError(Throwable throwable) throws Exception {
        Timber.e(throwable, "initBindings: ");
        showError(throwable.getMessage());
    }

    private static a toPaymentResult(Throwable throwable) throws Exception {
        // Turns a fetch error into a result built from its message. A failed request thus reaches
        // handlePaymentResult as a value instead of ending the submit stream.
        return a.a(throwable.getMessage());
    }

    /**
     * For each submit emission, a.f() is emitted first, then the bean wrapped by a.g or the
     * converted error. startWith sits after observeOn, so a.f() arrives on whichever thread the
     * submit subject emits on. The Boolean argument is not used.
     */
    private io.reactivex.ObservableSource<a> submitPayment(Boolean result) throws Exception {
        return codeForm.fetchClaroPayment()
                .map(a::g)
                .onErrorReturn(ClaroPaymentActivity::toPaymentResult)
                .observeOn(AndroidSchedulers.mainThread())
                .startWith(a.f());
    }

    @Override

    protected void bindObservers() {
        // All three fields get the paste context menu built in onCreateContextMenu.
        registerForContextMenu(binding.f);
        registerForContextMenu(binding.g);
        registerForContextMenu(binding.h);

        Observable<CharSequence> firstGroupChanges = RxTextView.textChanges(binding.f);
        disposables.add(
                firstGroupChanges.subscribe(text -> onFirstGroupChanged(text))
        );
        Observable<CharSequence> secondGroupChanges = RxTextView.textChanges(binding.g);
        disposables.add(
                secondGroupChanges.subscribe(text -> onSecondGroupChanged(text))
        );

        // The listener that crosses back into f is attached to g, because the delete it reacts to
        // starts in g.
        binding.g.setOnKeyListener((v, keyCode, event) -> ClaroPaymentActivity.this.onFirstGroupKey(v, keyCode, event));

        Observable<CharSequence> thirdGroupChanges = RxTextView.textChanges(binding.h);
        disposables.add(
                thirdGroupChanges.subscribe(text -> onThirdGroupChanged(text))
        );

        binding.h.setOnKeyListener((v, keyCode, event) -> ClaroPaymentActivity.this.onThirdGroupKey(v, keyCode, event));


        // throttleFirst drops any further clicks within one second of the first.
        disposables.add(
                com.microsoft.clarity.ck.a.b(binding.b_3)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(click -> onScanButtonClick(click))
        );

        disposables.add(
                RxView.clicks(binding.c)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(click -> onPayButtonClick(click), throwable -> onFormError(throwable))
        );

        // flatMap handles each submission independently, so two quick submits produce two fetches
        // whose results both reach handlePaymentResult.
        disposables.add(
                codeForm.getSubmitSubject()
                        .flatMap(result -> submitPayment(result))
                        .subscribe(result -> handlePaymentResult(result), throwable -> onPaymentStreamError(throwable))
        );

        // Only the DONE action on the last field counts as a submit attempt.
        disposables.add(
                RxTextView.editorActionEvents(binding.h)
                        .filter(event -> isSubmitAction(event))
                        .map(event -> isFullCodeEntered(event))
                        .subscribe(complete -> onCodeComplete(complete))
        );

        binding.d.setOnClickListener(this::onHelpClick);
    }

    /**
     * Writes characters 0-3, 4-7 and 8-11 of the clip only when all three fields are empty. It
     * returns true whenever plain text was found, even if nothing was written.
     */
    private boolean pasteFromClipboard() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        boolean pasteSucceeded = false;
        // Only plain text on the clipboard can be pasted.
        if (!(clipboard.hasPrimaryClip())) {
        } else if (!(clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN))) {
        } else {
            // Gets the clipboard as text.
            ClipData.Item pasteData = clipboard.getPrimaryClip().getItemAt(0);

            CharSequence pasteText = pasteData.getText();

            // If the text is available, splits it into the three code fields.
            if (pasteText != null) {
                Log.d(this.TAG, "texto copiado");

                // Each setText fires that field's change handler, so the presenter's segments are
                // updated in f, g, h order.
                if (binding.f.getText().length() == 0 && binding.g.getText().length() == 0 && binding.h.getText().length() == 0) {
                    binding.f.setText(pasteText.subSequence(0, 4));
                    binding.g.setText(pasteText.subSequence(4, 8));
                    binding.h.setText(pasteText.subSequence(8, 12));
                }
                pasteSucceeded = true;
            } else {
                Log.e(TAG, "Clipboard contains an invalid data type");
            }
        }
        return pasteSucceeded;
    }

    private void applyTitleFont() {
        Typeface myfont= ResourcesCompat.getFont(this, R.font.roboto_ligth);
        TextView title = findTitleView(binding.b_3);
        title.setTypeface(myfont);
    }
}
