package injection;

import com.brisarix.telmex.application.TelmexApp;
import com.brisarix.telmex.model.UserBean;
import com.google.gson.Gson;

/** Hands the services list the session it shows the services for. */
public final class Injection {

    private Injection() {
    }

    public static Session provideSession() {
        return new Session();
    }

    /** The signed-in session, read from the stored session user. */
    public static final class Session {

        /** A secondary user's session: the account's holder blocks its services. */
        public boolean isRestricted() {
            String json = TelmexApp.sharedPreferencesManager.getString("sessionUser");
            UserBean user = json == null ? null : new Gson().fromJson(json, UserBean.class);
            return user != null && "secundario".equalsIgnoreCase(user.getRol());
        }
    }
}
