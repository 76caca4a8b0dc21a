/*
 * Hosts the chat flow in one container: a fresh start shows the login fragment, and when that
 * fragment reports a started chat through onStartChat, the activity swaps in the session fragment
 * with the chat id and first message. Both screens go through goFragment, which replaces rather
 * than stacks, so back never returns to login. Back asks for confirmation before leaving, while
 * the toolbar's up arrow finishes at once.
 */
package com.brisarix.telmex.ui.chat;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisarix.telmex.R;
import com.brisarix.telmex.ui.base.BaseActivity;
import com.brisarix.telmex.ui.chat.login.ChatLoginFragment;
import com.brisarix.telmex.ui.chat.session.ChatSessionFragment;
import com.jakewharton.rxbinding2.support.v7.widget.RxToolbar;

import java.util.concurrent.TimeUnit;

public class ChatActivity extends BaseActivity implements
        ChatLoginFragment.OnStartChatListener {

    @BindView(R.id.appbar)
    Toolbar toolbar;

    @Override
    protected void initBindings() {
        // Taps within one second of the first are dropped, so a double tap calls finish only once;
        // this path skips the confirmation dialog.
        disposables.add(RxToolbar.navigationClicks(toolbar)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> finish()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        unbinder = ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

        }
        // Only a fresh start shows the login screen; a recreated activity keeps its restored
        // fragment.
        if (savedInstanceState == null) {
            goFragment(ChatLoginFragment.newInstance());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void goFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // No back stack entry is added, so the new fragment replaces the old one for good; the
        // FragmentManager applies the commit asynchronously.
        fragmentTransaction.replace(R.id.chat_container, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onStartChat(String chatId, String initialMessage) {
        goFragment(ChatSessionFragment.newInstance(chatId, initialMessage));
    }

    @Override
    public void onBackPressed() {
        // Only the positive choice leaves; the negative listener is empty, so the dialog just
        // closes and the session stays.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("¡Se cancelará la sesión al salir!, ¿Esta seguro?");
        builder.setPositiveButton("Sí", (dialog, which) -> {
            leftChat();
        });
        builder.setNegativeButton("Cancelar", (dialog, which) -> {
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private void leftChat() {
        // Runs the platform's default back behaviour, which the override above otherwise holds
        // back.
        super.onBackPressed();
    }
}
