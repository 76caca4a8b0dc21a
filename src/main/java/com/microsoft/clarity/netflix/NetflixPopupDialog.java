package com.microsoft.clarity.netflix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.telmex.mitelmex.R;

/**
 * Netflix pop-up of the upsell screen. Its type (chosen by the screen from the line's speed,
 * direct debit state and Netflix code) sets the text and the action:
 * TYPE_UNDERSTOOD only informs that direct debit brings Netflix; TYPE_DIRECT_DEBIT opens the
 * direct debit screen; TYPE_HIRE opens the Netflix plan sheet; TYPE_INCREASE_NOW asks again for
 * the faster packages; TYPE_ACTIVATE_PROMOTION activates the package's Netflix promotion.
 */
public class NetflixPopupDialog {

    private final AlertDialog dialog;
    private final String type;
    private final boolean netflixDirect;
    private final NetflixPopupListener listener;

    /**
     * @param netflixDirect true when the upsell screen was opened for Netflix alone: the pop-up
     *                      then can't be dismissed by tapping outside it
     */
    public NetflixPopupDialog(Context context, String type, boolean netflixDirect, NetflixPopupListener listener) {
        this.type = type == null ? "" : type;
        this.netflixDirect = netflixDirect;
        this.listener = listener;

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_netflix_popup, null);
        TextView title = view.findViewById(R.id.tv_netflix_popup_title);
        TextView message = view.findViewById(R.id.tv_netflix_popup_message);
        Button action = view.findViewById(R.id.btn_netflix_popup_action);
        View close = view.findViewById(R.id.tv_netflix_popup_close);

        switch (this.type) {
            case "TYPE_DIRECT_DEBIT":
                title.setText(R.string.netflix_popup_direct_debit_title);
                message.setText(R.string.netflix_popup_direct_debit_message);
                action.setText(R.string.netflix_popup_direct_debit_button);
                break;
            case "TYPE_HIRE":
                title.setText(R.string.netflix_popup_hire_title);
                message.setText(R.string.netflix_popup_hire_message);
                action.setText(R.string.netflix_popup_hire_button);
                break;
            case "TYPE_INCREASE_NOW":
                title.setText(R.string.netflix_popup_increase_title);
                message.setText(R.string.netflix_popup_increase_message);
                action.setText(R.string.netflix_popup_increase_button);
                break;
            case "TYPE_ACTIVATE_PROMOTION":
                title.setText(R.string.netflix_popup_activate_title);
                message.setText(R.string.netflix_popup_activate_message);
                action.setText(R.string.netflix_popup_activate_button);
                break;
            case "TYPE_UNDERSTOOD":
            default:
                title.setText(R.string.netflix_popup_understood_title);
                message.setText(R.string.netflix_popup_understood_message);
                action.setText(R.string.netflix_popup_understood_button);
                break;
        }
        // The informative pop-up has a single button, so it needs no close link.
        close.setVisibility(this.type.equals("TYPE_UNDERSTOOD") ? View.GONE : View.VISIBLE);

        dialog = new AlertDialog.Builder(context).setView(view).setCancelable(!netflixDirect).create();
        action.setOnClickListener(this::onAction);
        close.setOnClickListener(v -> dialog.dismiss());
    }

    public String getType() {
        return type;
    }

    public boolean isNetflixDirect() {
        return netflixDirect;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    private void onAction(View view) {
        dialog.dismiss();
        if (listener == null) {
            return;
        }
        switch (type) {
            case "TYPE_DIRECT_DEBIT":
                listener.onManageDirectDebit();
                break;
            case "TYPE_HIRE":
                listener.showNetflixTypeSheet();
                break;
            case "TYPE_INCREASE_NOW":
                listener.refreshOffers();
                break;
            case "TYPE_ACTIVATE_PROMOTION":
                listener.onActivatePromotion();
                break;
            default:
                break;
        }
    }
}
