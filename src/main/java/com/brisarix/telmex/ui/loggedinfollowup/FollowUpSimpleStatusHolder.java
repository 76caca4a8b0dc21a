/*
 * Fills one follow-up card. The constructor inflates a status layout and binds its views. bind
 * writes the item's folio, description and status into those views, shows or hides the reschedule
 * row, and then attaches the layout to the container inherited from BaseHolder. Taps on the call,
 * chat and reschedule buttons become throttled click streams whose subscriptions go into
 * disposables and forward to the FollowUpActions callbacks. bind relies on the views the
 * constructor has already bound.
 */
package com.brisarix.telmex.ui.loggedinfollowup;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.disposables.CompositeDisposable;
import com.telmex.mitelmex.R;

import followup.FollowUpItem;

import java.util.concurrent.TimeUnit;
import com.jakewharton.rxbinding2.view.RxView;

public class FollowUpSimpleStatusHolder extends BaseHolder {
    /**
     * Holds the three click subscriptions made in bind so they can be disposed of together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @BindView(R.id.tv_folio)
    TextView tvFollowUpFolio;

    @BindView(R.id.tv_folio_state)
    TextView tvFollowUpFolioStatus;

    @BindView(R.id.tv_folio_description)
    TextView tvFollowUpFolioDescription;

    @BindView(R.id.b_call)
    Button bCall;

    @BindView(R.id.b_chat)
    Button bChat;

    @BindView(R.id.tv_reschedule_label)
    TextView tvRescheduleLabel;

    @BindView(R.id.b_reschedule)
    Button bReschedule;

    private View rootView;

    public FollowUpSimpleStatusHolder(CardView view) {
        super(view);
        // Inflated with attachToRoot false, so the layout is not added yet; bind adds it to
        // container after the views are filled.
        rootView = LayoutInflater.from(context)
                .inflate(R.layout.content_follow_up_status, view, false);

        ButterKnife.bind(this, rootView);
    }

    public void bind(FollowUpItem item, FollowUpActions actions){
        tvFollowUpFolio.setText(context.getString(R.string.follow_up_folio_template, item.getFolio()));
        tvFollowUpFolioDescription.setText(item.getDescription());
        tvFollowUpFolioStatus.setText(context.getString(R.string.follow_up_folio_state_template, item.getStatus()));

        // The label and button are toggled as a pair, and GONE rather than INVISIBLE means the
        // hidden row takes no space.
        if(item.isReschedulable()) {
            tvRescheduleLabel.setVisibility(View.VISIBLE);
            bReschedule.setVisibility(View.VISIBLE);
        }else{
            tvRescheduleLabel.setVisibility(View.GONE);
            bReschedule.setVisibility(View.GONE);
        }

        // throttleFirst passes the first tap and drops any further taps for one second, so taps at
        // 0 ms and 400 ms call actions.call() only once.
        disposables.add(RxView.clicks(bCall)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> onCallClicked(actions, o)));

        disposables.add(RxView.clicks(bChat)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> onChatClicked(actions, item, o)));

        disposables.add(RxView.clicks(bReschedule)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> onRescheduleClicked(actions, o)));

        container.addView(rootView);
    }

    private static void onCallClicked(FollowUpActions actions, Object o) throws Exception {
        actions.call();
    }

    /**
     * Chooses the chat code by exact, case-sensitive match on the status: "TERMINADO" gives
     * "APP_QUEJA_LIQUIDADA", while "Terminado" or any other status gives "APP_QUEJA_ABIERTA".
     */
    private static void onChatClicked(FollowUpActions actions, FollowUpItem item, Object o) throws Exception {
        actions.openChat(item.getStatus()
                .contentEquals("TERMINADO") ? "APP_QUEJA_LIQUIDADA" : "APP_QUEJA_ABIERTA");
    }

    private static void onRescheduleClicked(FollowUpActions actions, Object o) throws Exception {
        actions.reschedule();
    }

    /**
     * Callbacks the owner passes to bind; each is called from the click subscription of its own
     * button.
     */
    public interface FollowUpActions {
        void reschedule();

        void call();

        void openChat(String actionCode);
    }
}
