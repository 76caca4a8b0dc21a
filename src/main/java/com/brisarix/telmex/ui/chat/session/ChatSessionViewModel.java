/*
 * Wraps ChatRepository calls as Observables of SessionState for the chat session screen. Each call
 * maps a repository result to SessionState.success. A failure becomes SessionState.error carrying
 * the throwable's message, so subscribers get an error state instead of an onError. Results are
 * delivered on the Android main thread, so callers can touch views directly. The session id is
 * passed straight to the repository and kept there, not in this class.
 */
package com.brisarix.telmex.ui.chat.session;

import com.brisarix.telmex.data.chat.ChatRepository;
import com.brisarix.telmex.data.chat.SessionState;
import com.brisarix.telmex.data.chat.rest.model.response.ChatSessionInfo;
import com.brisarix.telmex.data.chat.rest.model.response.ChatSessionStatus;
import com.brisarix.telmex.data.chat.rest.model.response.ResponseWrapper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ChatSessionViewModel {

  private ChatRepository repository;

  public ChatSessionViewModel(ChatRepository repository) {
    this.repository = repository;
  }

  public void setChatSessionId(String chatSessionId) {

    repository.setChatSessionId(chatSessionId);
  }

  /**
   * defaultMessage must be non-null, since isEmpty() is called on it. The send is subscribed with
   * no handlers, so its outcome is never observed, and failures still arrive as an error state.
   */
  public void setInitialMessage(String defaultMessage) {

    if (!defaultMessage.isEmpty()) {

      sendMessage(defaultMessage).subscribe();
    }
  }

  /**
   * true calls setWritingFlag and false calls clearWritingFlag. Both branches share the same
   * success/error mapping and main-thread delivery.
   */
  public Observable<SessionState<ResponseWrapper>> setUserWritingFlag(boolean isUserWriting) {

    return isUserWriting ?
            repository
                    .setWritingFlag()
                    .map(SessionState::success)
                    .onErrorReturn(t -> SessionState.error(t.getMessage()))
                    .observeOn(AndroidSchedulers.mainThread()) :
            repository
                    .clearWritingFlag()
                    .map(SessionState::success)
                    .onErrorReturn(t -> SessionState.error(t.getMessage()))
                    .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Posts one message. Each subscription makes a new repository request, and the fragment
   * subscribes once per accepted send tap.
   */
  public Observable<SessionState<ResponseWrapper>> sendMessage(String message) {

    return repository
        .sendMessage(message)
        .map(SessionState::success)
        .onErrorReturn(t -> SessionState.error(t.getMessage()))
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<SessionState<ChatSessionInfo>> loadSessionInfo() {

    return repository
            .loadSessionInfo()
            .map(SessionState::success)
            .onErrorReturn(t -> SessionState.error(t.getMessage()))
            .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Called on every poll tick. An error state reaches the fragment's "Error" case, which ends the
   * screen.
   */
  public Observable<SessionState<ChatSessionStatus>> loadSessionStatus(){

    return repository
            .loadSessionStatus()
            .map(SessionState::success)
            .onErrorReturn(t -> SessionState.error(t.getMessage()))
            .observeOn(AndroidSchedulers.mainThread());
  }
}
