/*
 * Collects the user's name, email, phone and opening message and asks the view model to start a
 * chat session. The view model is built in onCreate, and initBindings wires three flows onto it.
 * Stored credentials prefill the form, and live validation of the three fields toggles the start
 * button. Throttled button clicks run startChat, whose Loading, Success and Error states show the
 * loader, show a toast, or hand the session to the host through OnStartChatListener. The host
 * reference is taken in onAttach and cleared in onDetach.
 */
package com.brisarix.telmex.ui.chat.login;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.core.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisarix.telmex.R;
import com.brisarix.telmex.data.chat.ChatRepositoryImpl;
import com.brisarix.telmex.ui.base.BaseFragment;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class ChatLoginFragment extends BaseFragment {

    @BindView(R.id.til_username)
    TextInputLayout tilUsername;
    @BindView(R.id.tiet_username)
    TextInputEditText etUsername;
    @BindView(R.id.til_email)
    TextInputLayout tilEmail;
    @BindView(R.id.tiet_email)
    TextInputEditText etEmail;
    @BindView(R.id.tiet_telephone_number)
    TextInputEditText etTelephone;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.b_start_chat_session)
    Button bStartChatSession;

    private ChatLoginViewModel viewModel;

    private OnStartChatListener onStartChatListener;

    /**
     * Implemented by the host activity; it receives the session id taken from the server response
     * and the text typed in the message box.
     */
    public interface OnStartChatListener {
        void onStartChat(String chatId, String initialMessage);
    }

    public static ChatLoginFragment newInstance() {
        return new ChatLoginFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the listener fails at attach time rather than when a
            // chat starts.
            onStartChatListener = (OnStartChatListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("must implement " +
                    OnStartChatListener.class.getSimpleName());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_login, container, false);
        unbinder = ButterKnife.bind(this, view);
        setTypefaces();
        return view;
    }

    @Override
    public void onDetach() {
        // Cleared so that a result arriving after detach finds null and is skipped in
        // showChatSession instead of reaching an activity that is gone.
        onStartChatListener = null;
        super.onDetach();
    }

    @Override
    protected void initBindings() {
        // A logged-in user gets the stored name, email and phone; otherwise the form gets three
        // empty strings, which also leave the button disabled.
        disposables.add(viewModel.getUserCredentials()
                .subscribe(this::setupChatData,
                        throwable -> Timber.e(throwable, "initBindings: ")));
        // The button follows validation; an empty email or phone disables it.
        disposables.add(viewModel.credentialsTextChanges(
                RxTextView.textChanges(etUsername),
                RxTextView.textChanges(etEmail),
                RxTextView.textChanges(etTelephone))
                .subscribe(bStartChatSession::setEnabled,
                        throwable -> Timber.e(throwable, "initBindings: ")));
        // Taps within two seconds of the first are dropped; taps further apart each start their
        // own request, since flatMap runs them side by side, e.g. taps at 0 s and 2.5 s give two
        // startChat calls.
        disposables.add(RxView.clicks(bStartChatSession)
                .throttleFirst(2, TimeUnit.SECONDS)
                .map(aVoid -> new ChatUserCredentials(etUsername.getText().toString(),
                        etEmail.getText().toString(), etTelephone.getText().toString()))
                .flatMap(viewModel::startChat)
                .subscribe(sessionState -> {
                    // Each request emits Loading first, then one Success or Error; any other state
                    // string matches no case and is ignored.
                    switch (sessionState.getState()) {
                        case "Success":
                            showChatSession(sessionState.getData(), etMessage.getText().toString());
                            break;
                        case "Error":
                            showError(sessionState.getMessage());
                            break;
                        case "Loading":
                            loader.show();
                            break;
                    }
                }, throwable -> Timber.e(throwable, "Error trying to init chat session")));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here because initBindings reads viewModel; the repository gets the hosting
        // activity as its Context.
        viewModel = new ChatLoginViewModel(new ChatRepositoryImpl(getActivity()));
    }

    private void setupChatData(ChatUserCredentials chatUserCredentials) {
        etUsername.setText(chatUserCredentials.getUsername());
        etEmail.setText(chatUserCredentials.getEmail());
        etTelephone.setText(chatUserCredentials.getPhone());
        // Stored credentials are locked against editing and focus moves straight to the message
        // box; otherwise the fields stay editable.
        if (chatUserCredentials.isLogged()) {
            etUsername.setEnabled(false);
            etEmail.setEnabled(false);
            etTelephone.setEnabled(false);
            etMessage.requestFocus();
        } else {
            etUsername.setEnabled(true);
            etEmail.setEnabled(true);
            etTelephone.setEnabled(true);
        }
    }

    private void setTypefaces() {
        tilUsername.setTypeface(ResourcesCompat.getFont(getActivity(), R.font.proxima_nova_bold));
        tilEmail.setTypeface(ResourcesCompat.getFont(getActivity(), R.font.proxima_nova_bold));
    }

    private void showChatSession(String sessionId, String initialMessage) {
        loader.dismiss();
        if (onStartChatListener != null) {
            onStartChatListener.onStartChat(sessionId, initialMessage);
        }
    }

    public void showError(String errorMessage) {
        loader.dismiss();
        Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
    }
}
