/*
 * Checks pieces of the data layer directly, with no server involved. These are Gson parsing of
 * token replies through the app's TokenResponseTypeAdapter, the encrypt and decrypt round trip in
 * BaseRepository, and stored preferences surviving across fresh instances. The Gson instance
 * registers only that one adapter, so any other type would fall back to Gson's default handling.
 */
package com.brisarix.telmex.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.brisarix.telmex.data.preferences.SharedPreferencesManager;
import com.brisarix.telmex.data.server.typeadapters.payment.TokenResponseTypeAdapter;
import com.brisarix.telmex.model.payments.TokenResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules that the data layer rests on, through the app's own classes. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(TokenResponse.class, new TokenResponseTypeAdapter()).create();

    @Test
    public void tokenReplyBecomesBeanWithItsAccess() {
        String reply = "{\"code\":\"00\",\"description\":\"OK\",\"url\":\"https://pay.example/p/9\","
                + "\"id\":\"9\",\"access\":{\"code\":\"00\",\"token\":\"t-1\"}}";

        // The nested access object is turned into its own bean and read through getAccess.
        TokenResponse response = gson.fromJson(reply, TokenResponse.class);

        assertEquals("00", response.getCode());
        assertEquals("https://pay.example/p/9", response.getUrl());
        assertEquals("9", response.getId());
        assertEquals("t-1", response.getAccess().getToken());
    }

    @Test
    public void tokenErrorReplyKeepsCodeAndDescriptionOnly() {
        // Here access is a plain string rather than an object. The test expects url and access to
        // come back null instead of the parse failing.
        String reply = "{\"code\":\"T65\",\"description\":\"Sesión inválida\",\"access\":\"none\"}";

        TokenResponse response = gson.fromJson(reply, TokenResponse.class);

        assertEquals("T65", response.getCode());
        assertEquals("Sesión inválida", response.getDescription());
        assertNull(response.getUrl());
        assertNull(response.getAccess());
    }

    @Test
    public void encryptedTextDecryptsBackAndBadInputGivesEmpty() {
        // encrypt needs a repository instance, while decrypt is static and needs no context.
        BaseRepository repository = new BaseRepository(context);
        String encrypted = repository.encrypt("contraseña 1234");

        assertNotEquals("contraseña 1234", encrypted);
        assertEquals("contraseña 1234", BaseRepository.decrypt(encrypted));
        // Both malformed inputs come back as the empty string rather than throwing.
        assertEquals("", BaseRepository.decrypt("not encrypted at all"));
        assertEquals("", BaseRepository.decrypt("AAAA"));
    }

    @Test
    public void storedValuesAreReadBackByNewInstance() {
        // Each value is written through one instance and read through another. This shows the
        // value is stored outside the object rather than held in its fields.
        new SharedPreferencesManager(context).setString("sessionKind", "home");
        new BaseRepository(context).setFirstLaunch(false);

        SharedPreferencesManager other = new SharedPreferencesManager(context);
        assertEquals("home", other.getString("sessionKind"));
        // setFirstLaunch stores its flag under the key firstLaunch, which the plain preferences
        // manager can also see.
        assertTrue(other.hasKey("firstLaunch"));
        assertEquals(false, new BaseRepository(context).isFirstLaunch());
    }
}
