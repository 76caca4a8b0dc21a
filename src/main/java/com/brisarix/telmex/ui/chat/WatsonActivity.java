/*
 * Shows a chat web page in a WebView that fills the screen under a toolbar titled "Regresar".
 * onCreate inflates the layout, styles the toolbar title through the page helper and configures
 * the WebView. It then reads the "section" extra, asks the helper for the URL that section maps
 * to, and loads it. Pressing back first runs a script in the page and then leaves. Clicks
 * delivered by a.b on the toolbar close the screen, and they open the upsell screen first when the
 * section was "app_upsell".
 */
package com.brisarix.telmex.ui.chat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.brisarix.telmex.ui.base.BaseActivity;
import com.brisarix.telmex.ui.upsell.UpsellActivity;
import com.microsoft.clarity.be.b;
import com.microsoft.clarity.ck.a;
import com.microsoft.clarity.kd.g3;
import com.microsoft.clarity.sc.e;
import com.telmex.mitelmex.R;

import java.util.concurrent.TimeUnit;
import androidx.core.content.res.ResourcesCompat;

public class WatsonActivity extends BaseActivity {

    private g3 binding;

    private b pageHelper;

    private String section = "";

    private void openUpsell() {
        Intent upsellIntent = new Intent(this, UpsellActivity.class);
        startActivity(upsellIntent);
    }

    /**
     * The signal itself is ignored; only the section read in onCreate decides the path. For
     * "app_upsell", UpsellActivity is started before finish(), so closing hands the user to the
     * upsell screen instead of the previous one.
     */
    private void onCloseSignal(Object signal) throws Exception {
        if (section.equals("app_upsell")) {
            openUpsell();
            finish();
        } else {
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        // The script looks up the element with id 'frame' in the parent document and calls
        // closeChat() in its window. The inner try/catch swallows any script error, so a page
        // without that frame or function leaves back navigation unaffected.
        binding.e.loadUrl("javascript:try{var iframe_chat = window.parent.document.getElementById('frame');iframe_chat.contentWindow.closeChat()}catch(e){}");
        super.onBackPressed();
    }

    @SuppressLint("SetJavaScriptEnabled") //Silence lint issue
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        binding = g3.c(getLayoutInflater());
        setContentView(binding.g());

        pageHelper = new b(new e(this));

        setSupportActionBar(binding.c);

        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        setTitle("Regresar");

        pageHelper.g(binding.c).setTypeface(ResourcesCompat.getFont(this, R.font.roboto_ligth));
        pageHelper.g(binding.c).setGravity(Gravity.CENTER_VERTICAL);


        // File access stays off while JavaScript and DOM storage are on. Initial scale 1 with
        // overview mode and a wide viewport lets the page lay itself out at screen width.
        binding.e.getSettings().setAllowFileAccess(false);
        binding.e.getSettings().setJavaScriptEnabled(true);
        binding.e.setInitialScale(1);
        binding.e.getSettings().setLoadWithOverviewMode(true);
        binding.e.getSettings().setUseWideViewPort(true);
        binding.e.getSettings().setDomStorageEnabled(true);

        // The extra is stored in the field, not just used locally, because onCloseSignal compares
        // it later; it must be read before the URL is built since the helper derives the URL from
        // it.
        section = getIntent().getStringExtra("section");
        Log.i("Watson", "Contexto: " + section);
        String url = pageHelper.h(section);
        Log.i("Watson", "Url: " + url);
        binding.e.loadUrl(url);

        binding.b_3.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * throttleFirst passes the first close signal and drops any others that arrive within the next
     * second, so a double tap does not run onCloseSignal twice. The subscription goes into
     * disposables.
     */
    @Override
    protected void bindCloseClicks() {
        //noinspection Convert2MethodRef
        disposables.add(
            a.b(binding.c)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(signal -> {
                    onCloseSignal(signal);
                })
        );
    }

}
