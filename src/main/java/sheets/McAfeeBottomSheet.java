package sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telmex.mitelmex.R;

/**
 * The McAfee products sheet of the services section: Antivirus ("SVAI2") or Seguridad Total
 * ("SVAI3"); the chosen product's code goes to the listener and the sheet closes.
 */
public class McAfeeBottomSheet extends BottomSheetDialogFragment {

    /** Told the code of the product chosen; what it returns is not used. */
    public interface ProductListener {

        Object onProduct(String product);
    }

    private final ProductListener listener;

    public McAfeeBottomSheet() {
        this(null);
    }

    public McAfeeBottomSheet(ProductListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener == null) {
            dismiss();
        }
    }

    /** Shows the sheet ({@code show} under its shortened name). */
    public void A2(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_mcafee, container, false);
        view.findViewById(R.id.b_mcafee_sheet_antivirus).setOnClickListener(v -> choose("SVAI2"));
        view.findViewById(R.id.b_mcafee_sheet_total_security).setOnClickListener(v -> choose("SVAI3"));
        return view;
    }

    private void choose(String product) {
        dismiss();
        listener.onProduct(product);
    }
}
