/*
 * Binds the five views of the chat session layout to a ChatSessionFragment's fields, then clears
 * them again. The constructor looks up each id in the inflated view. A required view that is
 * missing fails with an exception naming the field. unbind() nulls the same fields and can succeed
 * only once.
 */
package com.brisarix.telmex.ui.chat.session;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisarix.telmex.R;

public class ChatSessionFragment_ViewBinding implements Unbinder {

  private ChatSessionFragment target;

  @UiThread
  public ChatSessionFragment_ViewBinding(ChatSessionFragment target, View source) {
    this.target = target;

    target.tvSessionInfo = Utils.findRequiredViewAsType(source, R.id.tv_session_info, "field 'tvSessionInfo'", TextView.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    target.tvSendMessage = Utils.findRequiredViewAsType(source, R.id.tv_send_message, "field 'tvSendMessage'", TextView.class);
    target.rvMessages = Utils.findRequiredViewAsType(source, R.id.rv_chat_messages, "field 'rvMessages'", RecyclerView.class);
    // Bound as a plain View with no type check, since only its visibility is used.
    target.vIsTyping = Utils.findRequiredView(source, R.id.v_is_typing, "field 'vIsTyping'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatSessionFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSessionInfo = null;
    target.etMessage = null;
    target.tvSendMessage = null;
    target.rvMessages = null;
    target.vIsTyping = null;
  }
}
