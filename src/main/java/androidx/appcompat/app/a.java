package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * appcompat's {@link AlertDialog} under its shortened name: {@link a_2} is its Builder, with the
 * shortened names of the builder calls the web page screens make.
 */
public final class a {

    private a() {
    }

    /** {@link AlertDialog.Builder}: n = setTitle, g = setMessage, l = setPositiveButton, q = show. */
    public static final class a_2 {

        private final AlertDialog.Builder builder;

        public a_2(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public a_2 n(int titleId) {
            builder.setTitle(titleId);
            return this;
        }

        public a_2 g(int messageId) {
            builder.setMessage(messageId);
            return this;
        }

        public a_2 l(int textId, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(textId, listener);
            return this;
        }

        public AlertDialog q() {
            return builder.show();
        }
    }
}
