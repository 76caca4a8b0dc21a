/*
 * Walks through a full native chat session. It fills the start form, waits for the agent's reply
 * that polling brings in, sends a second message, checks the server's record of the session, and
 * leaves through the confirmation dialog. Each reply quotes the customer's text, so each wait
 * looks for that exact quoted line in the view tree.
 */
package com.brisarix.telmex.ui.chat;

import static com.brisarix.telmex.Screens.await;
import static com.brisarix.telmex.Screens.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brisarix.telmex.Backend;
import com.google.gson.JsonObject;
import com.telmex.mitelmex.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The native chat: log in to the chat, write, the agent's answers come by polling, leave the session. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobTest {

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void aChatSession_getsTheAgentsAnswersByPollingAndCloses() throws Exception {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        await(chat, () -> chat.findViewById(R.id.b_start_chat_session) != null);
        ((EditText) chat.findViewById(R.id.tiet_username)).setText("Ana López");
        ((EditText) chat.findViewById(R.id.tiet_email)).setText("ana.lopez@correo.example");
        ((EditText) chat.findViewById(R.id.tiet_telephone_number)).setText("5512345678");
        ((EditText) chat.findViewById(R.id.et_message)).setText("No tengo internet");
        // With all four fields filled, the start button is enabled.
        assertTrue(chat.findViewById(R.id.b_start_chat_session).isEnabled());
        chat.findViewById(R.id.b_start_chat_session).performClick();

        // The reply quotes the first message, so seeing it shows that a poll has delivered an
        // answer.
        await(chat, () -> findText(chat.getWindow().getDecorView(), "Mariana: recibí tu mensaje \"No tengo internet\"") != null);
        assertEquals("Te esta atendiendo: Mariana", ((TextView) chat.findViewById(R.id.tv_session_info)).getText().toString());

        ((EditText) chat.findViewById(R.id.et_message)).setText("¿Cuándo viene el técnico?");
        chat.findViewById(R.id.tv_send_message).performClick();
        await(chat, () -> findText(chat.getWindow().getDecorView(), "Mariana: recibí tu mensaje \"¿Cuándo viene el técnico?\"") != null);
        assertTrue(findText(chat.getWindow().getDecorView(), "¿Cuándo viene el técnico?") != null);
        JsonObject sessions = backend.store().data("chat").getAsJsonObject("sessions");
        // Only one session is expected, so the first entry is taken.
        JsonObject session = sessions.entrySet().iterator().next().getValue().getAsJsonObject();
        assertEquals("Ana López", session.get("name").getAsString());
        // Four messages are expected: the two the user sent and the two answers.
        assertEquals(4, session.getAsJsonArray("messages").size());

        // Back asks for confirmation first. The positive button ends the session, and the activity
        // then finishes.
        chat.onBackPressed();
        AlertDialog leave = (AlertDialog) ShadowDialog.getLatestDialog();
        leave.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(chat, chat::isFinishing);
        assertTrue(chat.isFinishing());
    }
}
