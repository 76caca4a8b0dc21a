package com.brisarix.telmex.ui.infinitummail;

import static com.brisarix.telmex.Screens.await;
import static com.brisarix.telmex.Screens.findText;
import static com.brisarix.telmex.Screens.logIn;
import static com.brisarix.telmex.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Spinner;
import android.widget.TextView;

import com.brisarix.telmex.Backend;
import com.brisarix.telmex.ui.infinitummail.deleteAccount.InfinitumMailDeleteAccountActivity;
import com.brisarix.telmex.ui.infinitummail.deleteAccount.InfinitumMailDeleteAccountSuccessActivity;
import com.brisarix.telmex.ui.infinitummail.managment.InfinitumMailManagementActivity;
import com.telmex.mitelmex.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The Infinitum mail jobs through their screens, from the accounts of the line, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InfinitumMailJobTest {

    private static final String FAMILY = "familia.lopez@netbrandmail.example";
    private static final String SHOP = "tienda.lopez@netbrandmail.example";

    @Rule
    public final Backend backend = new Backend();

    @Before
    public void logInFirst() throws Exception {
        logIn("5512345678", "Telmex2024");
    }

    /** Opens the hub and waits for the line's accounts. */
    private static InfinitumMailManagementActivity hub() throws Exception {
        InfinitumMailManagementActivity hub = Robolectric.buildActivity(InfinitumMailManagementActivity.class).setup().get();
        await(hub, () -> ((Spinner) hub.findViewById(R.id.sp_mail_accounts)).getAdapter() != null);
        return hub;
    }

    private static List<String> listed(Activity hub) {
        Spinner accounts = hub.findViewById(R.id.sp_mail_accounts);
        List<String> found = new ArrayList<>();
        for (int i = 0; accounts.getAdapter() != null && i < accounts.getAdapter().getCount(); i++) {
            found.add(String.valueOf(accounts.getAdapter().getItem(i)));
        }
        return found;
    }

    @Test
    public void listsTheAccountsOfTheLine() throws Exception {
        InfinitumMailManagementActivity hub = hub();
        assertEquals(List.of(FAMILY), listed(hub));
        assertNotNull(findText(hub.findViewById(R.id.ll_suspended_accounts), SHOP));
        assertTrue(((Spinner) hub.findViewById(R.id.sp_phone_lines)).getAdapter().getCount() >= 1);
    }

    @Test
    public void deletesAnAccount() throws Exception {
        InfinitumMailManagementActivity hub = hub();
        hub.findViewById(R.id.btn_delete_account).performClick();
        InfinitumMailDeleteAccountActivity delete = next(hub, InfinitumMailDeleteAccountActivity.class);
        assertEquals(FAMILY, ((TextView) delete.findViewById(R.id.tv_account)).getText().toString());
        delete.findViewById(R.id.btn_confirm_delete).performClick();
        InfinitumMailDeleteAccountSuccessActivity done = next(delete, InfinitumMailDeleteAccountSuccessActivity.class);
        assertNotNull(findText(done.getWindow().getDecorView(), "Tu cuenta de correo fue eliminada"));
        assertEquals(List.of(), listed(hub()));
        assertNull(backend.store().data("services").getAsJsonObject("infinitumMail").getAsJsonArray("5512345678")
                .asList().stream().filter(a -> a.getAsJsonObject().get("account").getAsString().equals(FAMILY)).findAny().orElse(null));
    }
}
