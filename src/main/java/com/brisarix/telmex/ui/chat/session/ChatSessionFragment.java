/*
 * Runs one live chat session screen. onCreate reads the session id and optional first message from
 * the arguments, builds the view model on a repository, and keeps the screen on. initBindings
 * reads the bound views, so they must be bound first. It then wires three streams: typing toggles
 * the send button and the writing flag; a send tap shows the message at once and posts it; a
 * once-per-second status poll drives the typing indicator, agent messages and session label. Typed
 * and polled messages share messagesAdapter, and only the poll lives in chatDisposable, which
 * onDestroyView and showError clear.
 */
package com.brisarix.telmex.ui.chat.session;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisarix.telmex.R;
import com.brisarix.telmex.data.chat.ChatRepositoryImpl;
import com.brisarix.telmex.data.chat.SessionState;
import com.brisarix.telmex.data.chat.rest.model.response.ChatSessionInfo;
import com.brisarix.telmex.data.chat.rest.model.response.ChatSessionStatus;
import com.brisarix.telmex.data.chat.rest.model.response.Message;
import com.brisarix.telmex.ui.base.BaseFragment;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class ChatSessionFragment extends BaseFragment {

    private static final String TAG = ChatSessionFragment.class.getSimpleName();

    private static final String CHAT_SESSION_ID = "chatSessionId";
    private static final String INITIAL_MESSAGE = "initialMessage";

    /**
     * Both values go into the arguments; onCreate reads them back with "" as the default, so a
     * null initialMessage means no first message is sent.
     */
    public static ChatSessionFragment newInstance(String chatSessionId, String initialMessage) {
        ChatSessionFragment fragment = new ChatSessionFragment();
        Bundle args = new Bundle();
        args.putString(CHAT_SESSION_ID, chatSessionId);
        args.putString(INITIAL_MESSAGE, initialMessage);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * These fields are filled by ChatSessionFragment_ViewBinding and set back to null when it
     * unbinds.
     */
    @BindView(R.id.tv_session_info)
    TextView tvSessionInfo;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.tv_send_message)
    TextView tvSendMessage;
    @BindView(R.id.rv_chat_messages)
    RecyclerView rvMessages;
    @BindView(R.id.v_is_typing)
    View vIsTyping;

    private ChatSessionViewModel viewModel;

    /**
     * Created in onCreate rather than with the view, so messages typed here and texts polled from
     * the agent stay in it if the view is rebuilt.
     */
    private ChatMessagesAdapter messagesAdapter;

    @Override
    protected void initBindings() {
        // skipInitialValue keeps opening the screen from sending a flag. Trimming makes
        // whitespace-only text count as empty. distinctUntilChanged makes only empty/non-empty
        // changes reach the server: typing "h" then "hi" sends one set-flag call.
        disposables.add(
                RxTextView.textChanges(etMessage)
                        .skipInitialValue()
                        .map(message -> message.toString().trim().isEmpty())
                        .distinctUntilChanged()
                        .flatMap(
                                isMessageEmpty -> {
                                    // Send is enabled only while the trimmed text is non-blank.
                                    tvSendMessage.setEnabled(!isMessageEmpty);
                                    return viewModel.setUserWritingFlag(!isMessageEmpty);
                                })
                        .subscribe(
                                sessionState -> {
                                },
                                throwable -> Log.e(TAG, "onCreateView: ", throwable)));

        // After a tap is taken, further taps within 2 seconds are dropped, so a double tap sends
        // once.
        disposables.add(
                RxView.clicks(tvSendMessage)
                        .throttleFirst(2, TimeUnit.SECONDS)
                        .map(
                                ignored -> {
                                    // The text is read before the field is cleared below. Clearing
                                    // it also fires the text stream above, which disables send and
                                    // clears the writing flag.
                                    String s = etMessage.getText().toString().trim();

                                    // Type 1 marks a message typed here. Its timestamp is local
                                    // time when sent, in the "dd-MMM-yy HH:mm:ss" pattern.
                                    Message msg = new Message(
                                            1, etMessage.getText().toString().trim(), new SimpleDateFormat("dd-MMM-yy HH:mm:ss", Locale.getDefault()).format(new Date()));
                                    etMessage.setText(null);
                                    // The message is shown before the server replies. sendMessage
                                    // turns request failures into an error state, so this stream
                                    // keeps running.
                                    messagesAdapter.addMessage(msg);
                                    // The refresh is queued on the list's message queue rather
                                    // than run inside this map step.
                                    rvMessages.post(() -> messagesAdapter.notifyDataSetChanged());
                                    return s;
                                })
                        .flatMap(viewModel::sendMessage)
                        .subscribe(
                                sessionState -> {
                                },
                                throwable ->
                                        Timber.e(throwable, "Error trying to send chat message")));

        // Poll the chat session status once per second
        chatDisposable.add(
        Observable.interval(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread())
                .flatMap(
                        time ->
                                viewModel
                                        .loadSessionStatus()
                                        .doOnError(
                                                throwable ->
                                                        Timber.e(
                                                                throwable,
                                                                "Error trying to get current chat status"))
                                        .onErrorResumeNext(Observable.empty()))
                                        .subscribe(
                                                sessionStatusState -> {
                                                    // The view model delivers on the main thread, so
                                                    // views can be updated here. States other than
                                                    // "Success" and "Error" are ignored.
                                                    String state = sessionStatusState.getState();
                                                    Log.e("ChatSession", state);

                                                    switch (state) {

                                                        case "Success":

                                                            // The typing indicator follows the flag on every
                                                            // successful poll.
                                                            isTyping(sessionStatusState.getData().getIsTyping());

                                                            handleMessageUpdates(sessionStatusState);

                                                            break;

                                                        case "Error":

                                                            // showError also stops the poll and closes the
                                                            // screen.
                                                            showError(sessionStatusState.getMessage());

                                                            break;
                                                    }
                                                },
                                                throwable ->
                                                        Timber.e(
                                                                throwable,
                                                                "Error trying to get current chat status")));
    }

    /**
     * Holds only the status poll. clear() rather than dispose() leaves it reusable.
     */
    public CompositeDisposable chatDisposable = new CompositeDisposable();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // getString falls back to "" when the key is absent or holds null.
        String chatSessionId = args.getString(CHAT_SESSION_ID, "");
        String initialMessage = args.getString(INITIAL_MESSAGE, "");

        messagesAdapter = new ChatMessagesAdapter();
        viewModel = new ChatSessionViewModel(new ChatRepositoryImpl(getActivity()));
        viewModel.setChatSessionId(chatSessionId);
        // Sends the first message at once if it is non-empty, before any view exists.
        viewModel.setInitialMessage(initialMessage);

        // The flag is set on the host activity's window, so it applies to the whole activity.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the poll so no tick touches views after they are unbound.
        chatDisposable.clear();
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_session, container, false);

        unbinder = ButterKnife.bind(this, view);

        // reverseLayout is true, so adapter position 0 is drawn at the bottom of the list.
        rvMessages.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, true));
        rvMessages.addItemDecoration(new MessagesItemDecoration());
        rvMessages.setAdapter(messagesAdapter);

        return view;
    }

    private void showChatSessionInfo(ChatSessionInfo sessionInfo) {

        Timber.i("Session info: %s", sessionInfo);
    }

    /**
     * Shows the message, stops polling, then finishes the host activity.
     */
    public void showError(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        chatDisposable.clear();

        getActivity().finish();
    }

    /**
     * Only a flag of exactly 1 shows the indicator; every other value hides it.
     */
    private void isTyping(int flag){

        if (flag == 1) {
            vIsTyping.setVisibility(View.VISIBLE);

        } else {
            vIsTyping.setVisibility(View.GONE);
        }

    }

    private void showCurrentSessionStatus(ChatSessionStatus chatSessionStatus) {

        vIsTyping.setVisibility(chatSessionStatus.isTyping() ? View.VISIBLE : View.GONE);
    }

    /**
     * Handles status code 1 (agent attending, with agent nickname and any new texts), 2 (waiting
     * for an agent) and 6 (session ended, screen closes). Other codes only make the label visible.
     */
    private void handleMessageUpdates(SessionState<ChatSessionStatus> sessionStatusState){

        if(sessionStatusState.getData().getState() == 1){

            tvSessionInfo.setText("Te esta atendiendo: " + sessionStatusState.getData().getAgentNickName());

            if(sessionStatusState.getData().getText().size() >0) {
                List<String> myArray = sessionStatusState.getData().getText();

                // Each text becomes a type 0 message stamped with the local time it was received,
                // not a server time.
                for (String data: myArray){
                    Message msg = new Message(
                            0, data, new SimpleDateFormat("dd-MMM-yy HH:mm:ss", Locale.getDefault()).format(new Date()));
                    messagesAdapter.addMessage(msg);

                }

                // One refresh covers the whole batch; an empty list skips both the loop and the
                // refresh.
                rvMessages.post(() -> messagesAdapter.notifyDataSetChanged());

            }

        }else if(sessionStatusState.getData().getState() == 2){

            tvSessionInfo.setText("Espera en lo que un Agente ingrese a atender tu petici\u00f3n");

        }else if(sessionStatusState.getData().getState() == 6){
            Toast.makeText(getActivity(), R.string.ended_chat_session, Toast.LENGTH_LONG).show();
            getActivity().finish();
        }


        // Runs for every status code, including unmatched ones, so the label shows once the first
        // successful poll arrives.
        tvSessionInfo.setVisibility(View.VISIBLE);
    }


}
