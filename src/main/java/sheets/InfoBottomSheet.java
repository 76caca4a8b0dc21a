/*
 * Shows a bottom sheet built from constructor values and routes its two buttons to an
 * ActionListener. The values sit in final fields and are read only in onCreateView. The
 * no-argument constructor leaves the listener null, and onCreate then dismisses at once, so a
 * sheet recreated without its values closes instead of showing. Each button dismisses the sheet
 * before calling the listener.
 */
package sheets;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telmex.mitelmex.R;

/**
 * A notice sheet: an icon, a title (hidden when empty), a message written in HTML and one action.
 * The action calls {@link ActionListener#onPay()}, the close button {@link ActionListener#onExit()};
 * both close the sheet.
 */
public class InfoBottomSheet extends BottomSheetDialogFragment {

    /** What the sheet's buttons do. */
    public interface ActionListener {

        void onExit();

        void onPay();
    }

    private final int icon;
    private final String action;
    private final String title;
    private final String message;
    private final ActionListener listener;

    public InfoBottomSheet() {
        this(0, null, null, null, true, null);
    }

    /**
     * cancelable goes straight to setCancelable: with false, back presses and outside taps leave
     * the sheet open, so only the two buttons close it.
     */
    public InfoBottomSheet(int icon, String action, String title, String message, boolean cancelable,
                           ActionListener listener) {
        this.icon = icon;
        this.action = action;
        this.title = title;
        this.message = message;
        this.listener = listener;
        setCancelable(cancelable);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener == null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_info, container, false);
        ImageView ivIcon = view.findViewById(R.id.iv_info_sheet_icon);
        ivIcon.setImageResource(icon);
        TextView tvTitle = view.findViewById(R.id.tv_info_sheet_title);
        tvTitle.setText(title);
        // A null or empty title is set to GONE, so it takes no space and the message moves up.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        TextView tvMessage = view.findViewById(R.id.tv_info_sheet_message);
        // The message is parsed as HTML, so markup such as bold tags shows as styling, not as
        // literal text.
        tvMessage.setText(Html.fromHtml(message));
        Button bAction = view.findViewById(R.id.b_info_sheet_action);
        bAction.setText(action);
        // The action button calls onPay, while the close icon below calls onExit.
        bAction.setOnClickListener(v -> {
            dismiss();
            listener.onPay();
        });
        view.findViewById(R.id.iv_info_sheet_close).setOnClickListener(v -> {
            dismiss();
            listener.onExit();
        });
        return view;
    }
}
