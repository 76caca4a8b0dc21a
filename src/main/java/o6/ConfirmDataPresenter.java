package o6;

import android.content.Context;

import com.brisarix.telmex.data.PaymentRepository;
import com.brisarix.telmex.ui.receipt.balance.pages.PayAnotherLineCardViewModel;

/**
 * The payment data of a line about to be paid (the card that pays another line): its balance,
 * looked up by number, and the balance kept as the one to pay (PayAnotherLineCardViewModel over the
 * payment repository).
 */
public class ConfirmDataPresenter extends PayAnotherLineCardViewModel {

    private final Context context;

    public ConfirmDataPresenter(Context context) {
        super(new PaymentRepository(context));
        this.context = context;
    }

    /** A text of the app. */
    public String getString(int resId) {
        return context.getString(resId);
    }
}
