package com.microsoft.clarity.fh;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telmex.mitelmex.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The sign-up phone code screen's "no recibí el código" sheet (shortened name): the user picks
 * "RESEND_CODE" (send the code again) or "CALL_SUPPORT" (call the support line); the choice is
 * handed to the callback and the sheet closes. {@link #P} shows it.
 */
public class m extends BottomSheetDialogFragment {

    public static final String RESEND_CODE = "RESEND_CODE";
    public static final String CALL_SUPPORT = "CALL_SUPPORT";

    @Nullable
    private final Function1<? super String, Unit> onOption;

    /** Only for the fragment manager's re-creation; a re-created sheet just closes. */
    public m() {
        this(null);
    }

    public m(@Nullable Function1<? super String, Unit> onOption) {
        this.onOption = onOption;
    }

    /** Whether the sheet offers the call to support. */
    protected boolean offersSupportCall() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.content_bottom_sheet_resend_code, container, false);
        root.findViewById(R.id.iv_close_bottom).setOnClickListener(v -> dismiss());
        root.findViewById(R.id.btn_resend_code).setOnClickListener(v -> choose(RESEND_CODE));
        View support = root.findViewById(R.id.btn_call_support);
        support.setVisibility(offersSupportCall() ? View.VISIBLE : View.GONE);
        support.setOnClickListener(v -> choose(CALL_SUPPORT));
        return root;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (onOption == null) {
            dismissAllowingStateLoss();
        }
    }

    private void choose(String option) {
        dismiss();
        if (onOption != null) {
            onOption.invoke(option);
        }
    }

    /** Shows the sheet (BottomSheetDialogFragment.show). */
    public void P(@NonNull FragmentManager manager, @Nullable String tag) {
        show(manager, tag);
    }
}
