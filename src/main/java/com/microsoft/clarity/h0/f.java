package com.microsoft.clarity.h0;

import android.app.Activity;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;

/**
 * androidx.biometric's {@code BiometricPrompt} under its shortened name, over the platform's
 * prompt (API 28 and up): {@link #b(d)} shows the system's biometric dialog and reports to the
 * {@link a} callback on the executor. Error codes are androidx's: 13 when the user taps the
 * negative button, otherwise the platform's (3 timeout, 7 lockout, 9 permanent lockout,
 * 10 cancelled by the user, 11 none enrolled, 12 no hardware).
 */
public class f {

    public static final int ERROR_HW_NOT_PRESENT = 12;
    public static final int ERROR_NEGATIVE_BUTTON = 13;

    /** {@code AuthenticationCallback}: a() error, b() a biometric not recognised, c() success. */
    public abstract static class a {

        /** {@code onAuthenticationError}: the prompt ended without a login. */
        public void a(int errorCode, CharSequence errString) {
        }

        /** {@code onAuthenticationFailed}: a biometric was read but not recognised; the prompt stays. */
        public void b() {
        }

        /** {@code onAuthenticationSucceeded}. */
        public void c(b result) {
        }
    }

    /** {@code AuthenticationResult}. */
    public static class b {
    }

    /** {@code PromptInfo}: the texts of the prompt. */
    public static class d {

        /** {@code PromptInfo.Builder}: d() title, b() subtitle, c() negative button, a() build. */
        public static class a {
            private CharSequence title;
            private CharSequence subtitle;
            private CharSequence negativeText;

            public a d(CharSequence title) {
                this.title = title;
                return this;
            }

            public a b(CharSequence subtitle) {
                this.subtitle = subtitle;
                return this;
            }

            public a c(CharSequence negativeText) {
                this.negativeText = negativeText;
                return this;
            }

            public d a() {
                if (title == null || negativeText == null) {
                    throw new IllegalArgumentException("A title and a negative button text are required");
                }
                return new d(title, subtitle, negativeText);
            }
        }

        final CharSequence title;
        final CharSequence subtitle;
        final CharSequence negativeText;

        d(CharSequence title, CharSequence subtitle, CharSequence negativeText) {
            this.title = title;
            this.subtitle = subtitle;
            this.negativeText = negativeText;
        }
    }

    private final Activity activity;
    private final Executor executor;
    private final a callback;

    public f(Activity activity, Executor executor, a callback) {
        this.activity = activity;
        this.executor = executor;
        this.callback = callback;
    }

    /** {@code authenticate}: shows the prompt. */
    public void b(d info) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            executor.execute(() -> callback.a(ERROR_HW_NOT_PRESENT, "Biometric prompt not available"));
            return;
        }
        BiometricPrompt.Builder builder = new BiometricPrompt.Builder(activity)
                .setTitle(info.title)
                .setNegativeButton(info.negativeText, executor,
                        (dialog, which) -> callback.a(ERROR_NEGATIVE_BUTTON, info.negativeText));
        if (info.subtitle != null) {
            builder.setSubtitle(info.subtitle);
        }
        builder.build().authenticate(new CancellationSignal(), executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                callback.a(errorCode, errString);
            }

            @Override
            public void onAuthenticationFailed() {
                callback.b();
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                callback.c(new b());
            }
        });
    }
}
