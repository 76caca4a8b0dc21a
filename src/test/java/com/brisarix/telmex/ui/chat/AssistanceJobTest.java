/*
 * Checks the two ways help opens from a screen reached after login. The screen's own help button
 * opens the web chat with that screen's context. The assistance sheet opens either the chat with
 * the home context or a tweet intent. Both tests start from the screen returned by tae(), and the
 * chat page is read as the last url loaded into the WebView's shadow.
 */
package com.brisarix.telmex.ui.chat;

import static com.brisarix.telmex.Screens.await;
import static com.brisarix.telmex.Screens.logIn;
import static com.brisarix.telmex.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.brisarix.telmex.Backend;
import com.brisarix.telmex.ui.mainview.MainActivity;
import com.brisarix.telmex.ui.tae.TaeActivity;
import com.telmex.mitelmex.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Assistance from a screen after a login: its help button's web chat, and the chat-or-tweet sheet. */
@RunWith(RobolectricTestRunner.class)
public class AssistanceJobTest {

    @Rule
    public final Backend backend = new Backend();

    private static String chatPage(WatsonActivity chat) {
        return shadowOf((WebView) chat.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    private static TaeActivity tae() throws Exception {
        MainActivity main = logIn("5512345678", "Telmex2024");
        main.openTae();
        return next(main, TaeActivity.class);
    }

    @Test
    public void aScreensHelpButton_opensTheWebChatOfItsSection() throws Exception {
        TaeActivity tae = tae();
        tae.findViewById(R.id.btn_action).performClick();
        WatsonActivity chat = next(tae, WatsonActivity.class);
        assertEquals("app_tae", chat.getIntent().getStringExtra("section"));
        // The url must end with the context and user query. The url is also the assertion's
        // message, so a failure shows it.
        assertTrue(chatPage(chat), chatPage(chat).endsWith("?contexto=app_tae&usuario=5512345678"));
    }

    @Test
    public void theAssistanceSheet_opensTheChatOrATweet() throws Exception {
        TaeActivity tae = tae();
        tae.goAssistanceFragment();
        await(tae, () -> ShadowDialog.getLatestDialog() != null);
        Dialog first = ShadowDialog.getLatestDialog();
        first.findViewById(R.id.btnChatAssistance).performClick();
        WatsonActivity chat = next(tae, WatsonActivity.class);
        // The sheet's chat button sends the home context, not the current screen's.
        assertTrue(chatPage(chat), chatPage(chat).endsWith("?contexto=app_home&usuario=5512345678"));

        tae.goAssistanceFragment();
        // Waits for a new sheet instance, distinct from the first, before tapping its tweet
        // button.
        await(tae, () -> ShadowDialog.getLatestDialog() != first);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.btnTwitterAssistance).performClick();
        Intent[] tweet = new Intent[1];
        await(tae, () -> (tweet[0] = shadowOf(tae).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, tweet[0].getAction());
        assertTrue(tweet[0].getDataString(), tweet[0].getDataString().startsWith("https://twitter.com/intent/tweet?text="));
        // Tapping the tweet button also dismisses the sheet.
        assertTrue(!sheet.isShowing());
    }
}
