package com.microsoft.clarity.dj;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telmex.mitelmex.R;

/**
 * Notice bottom sheet (shortened name) of the upsell offer screen: a payment promise, an overdue
 * balance or a blocked service stops the hire. It shows an icon, a title, an HTML description and,
 * when asked, the support number to call; its action and its close link go to the listener
 * ({@link a#a()} and {@link a#onCancel()}).
 */
public class d extends BottomSheetDialogFragment {

    /** What the sheet's two actions do. */
    public interface a {
        /** The sheet's action button. */
        void a();

        /** The close link (or the sheet being cancelled). */
        void onCancel();
    }

    private int icon;
    private String actionText = "";
    private String title = "";
    private String description = "";
    private boolean showPhone;
    private a listener;

    /** Needed by the fragment manager when it restores the sheet; the sheet then only closes. */
    public d() {
    }

    /**
     * @param showPhone whether the support number is shown (tapping it dials it)
     */
    public d(int icon, String actionText, String title, String description, boolean showPhone, a listener) {
        this.icon = icon;
        this.actionText = actionText;
        this.title = title;
        this.description = description;
        this.showPhone = showPhone;
        this.listener = listener;
    }

    /** Shows the sheet (shortened name of show). */
    public void P(@NonNull FragmentManager manager, @Nullable String tag) {
        show(manager, tag);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the two actions close it, so the listener always hears how it was closed.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_bottom_sheet_notice, container, false);
        ImageView iconView = view.findViewById(R.id.iv_notice_icon);
        if (icon != 0) {
            iconView.setImageResource(icon);
        }
        ((TextView) view.findViewById(R.id.tv_notice_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_notice_description))
                .setText(Html.fromHtml(description == null ? "" : description.replace("\n", "<br>"), Html.FROM_HTML_MODE_LEGACY));
        TextView phone = view.findViewById(R.id.tv_notice_phone);
        phone.setVisibility(showPhone ? View.VISIBLE : View.GONE);
        phone.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + getString(R.string.support_phone)))));
        Button action = view.findViewById(R.id.btn_notice_action);
        action.setText(actionText);
        action.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.a();
            }
        });
        view.findViewById(R.id.tv_notice_cancel).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        return view;
    }
}
