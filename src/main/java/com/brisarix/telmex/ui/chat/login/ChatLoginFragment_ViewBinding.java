/*
 * Connects ChatLoginFragment's view fields to the inflated layout. The constructor looks up each
 * view by id in the given root and stores it on the fragment, and unbind clears those fields
 * again. The fragment keeps the object from its bind call as its unbinder, so unbind undoes what
 * onCreateView set up.
 */
package com.brisarix.telmex.ui.chat.login;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisarix.telmex.R;

public class ChatLoginFragment_ViewBinding implements Unbinder {
  private ChatLoginFragment target;

  @UiThread
  public ChatLoginFragment_ViewBinding(ChatLoginFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the given
    // class, and the message names the field.
    target.tilUsername = Utils.findRequiredViewAsType(source, R.id.til_username, "field 'tilUsername'", TextInputLayout.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.tiet_username, "field 'etUsername'", TextInputEditText.class);
    target.tilEmail = Utils.findRequiredViewAsType(source, R.id.til_email, "field 'tilEmail'", TextInputLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.tiet_email, "field 'etEmail'", TextInputEditText.class);
    target.etTelephone = Utils.findRequiredViewAsType(source, R.id.tiet_telephone_number, "field 'etTelephone'", TextInputEditText.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    target.bStartChatSession = Utils.findRequiredViewAsType(source, R.id.b_start_chat_session, "field 'bStartChatSession'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatLoginFragment target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilUsername = null;
    target.etUsername = null;
    target.tilEmail = null;
    target.etEmail = null;
    target.etTelephone = null;
    target.etMessage = null;
    target.bStartChatSession = null;
  }
}
