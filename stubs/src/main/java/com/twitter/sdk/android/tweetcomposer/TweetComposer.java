/*
 * Stand-in for the Twitter SDK's tweet composer (com.twitter.sdk.android:tweet-composer, not
 * served here), with only what the app calls: a Builder with the tweet's text that opens the
 * composer. Like the SDK without the Twitter app installed, show() opens the web intent for a new
 * tweet (https://twitter.com/intent/tweet?text=...) in whatever app handles it.
 */
package com.twitter.sdk.android.tweetcomposer;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class TweetComposer {

    private TweetComposer() {
    }

    public static class Builder {

        private final Context context;
        private String text = "";

        public Builder(Context context) {
            if (context == null) {
                throw new IllegalArgumentException("Context must not be null.");
            }
            this.context = context;
        }

        public Builder text(String text) {
            if (text == null) {
                throw new IllegalArgumentException("text must not be null.");
            }
            this.text = text;
            return this;
        }

        /** The web intent for a new tweet with the text. */
        public Intent createWebIntent() {
            Uri uri = Uri.parse("https://twitter.com/intent/tweet").buildUpon()
                    .appendQueryParameter("text", text)
                    .build();
            return new Intent(Intent.ACTION_VIEW, uri);
        }

        /** Opens the composer; nothing happens when no app can open it. */
        public void show() {
            Intent intent = createWebIntent();
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
                // No browser: the SDK shows nothing either.
            }
        }
    }
}
