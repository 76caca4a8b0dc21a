/*
 * Shows a single response screen. O0 inflates the layout, binds its views and builds an
 * EmergentResponsePresenter. initBindings then subscribes to that presenter's responses, which
 * fill the icon, title and message area, and to throttled taps on the accept button. Accepting
 * closes the screen through the activity's back handling before telling the presenter. h1 and i1
 * change the soft input mode of the hosting activity's window, so their effect reaches beyond this
 * fragment.
 */
package com.brisarix.telmex.ui.mainview;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.microsoft.clarity.providers.ResourceProvider;
import com.brisarix.telmex.ui.base.BaseFragment;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisarix.telmex.ui.emergentresponse.EmergentResponsePresenter;
import com.telmex.mitelmex.R;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;
import com.jakewharton.rxbinding2.view.RxView;

public class EmergentFragment extends BaseFragment {
    @BindView(R.id.b_response_accept)
    Button bResponse;

    @BindView(R.id.iv_response_icon)
    ImageView ivIcon;

    @BindView(R.id.tv_response_title)
    TextView tvTitle;

    @BindView(R.id.fl_message_container)
    FrameLayout flMessageContainer;

    /**
     * Created in O0; initBindings and onAcceptClicked dereference it, so both need O0 to have run
     * first.
     */
    private EmergentResponsePresenter presenter;

    /**
     * Each emitted item adds its message view to flMessageContainer without removing earlier ones,
     * so two emissions leave two message views in the container.
     */
    private void showResponse(EmergentResponsePresenter.ResponseItem data) throws Exception {
        Timber.d("initBindings: "+ data);
        ivIcon.setImageResource(data.getIconResId());
        tvTitle.setText(data.getTitle());
        flMessageContainer.addView(data.getMessageView());
    }

    /**
     * goBack runs before the presenter is notified, so the screen is already being popped when
     * onResponseAccepted executes.
     */
    private void onAcceptClicked(Object o) throws Exception {
        goBack();
        presenter.onResponseAccepted();
    }

    public static EmergentFragment newInstance() {
        return new EmergentFragment();
    }

    public void goBack(){
        requireActivity().onBackPressed();
    }


    @Override
    public void H0(Context context) {
        super.H0(context);
    }

    @Override
    public void K0(Bundle savedInstanceState) {
        super.K0(savedInstanceState);
    }

    @Override
    public View O0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View fragmentView = inflater.inflate(R.layout.fragment_emergent, container, false);


        unbinder = ButterKnife.bind(this, fragmentView);

        // Built on every O0 call, so a recreated view gets a fresh presenter tied to the current
        // activity.
        presenter = new EmergentResponsePresenter(new ResourceProvider(getActivity()), new com.microsoft.clarity.vb.a(getActivity().getApplication()), getActivity());

        return fragmentView;
    }

    @Override
    public void S0() {
        super.S0();
    }

    @Override
    public void h1() {
        super.h1();
        // The mode is set on the window from getActivity(), not on the fragment, so it holds until i1
        // switches to ADJUST_PAN; the keyboard stays hidden in both.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void i1() {
        super.i1();
        // Both flags are set together because setSoftInputMode replaces the whole mode rather than
        // adding to it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected void initBindings() {
        disposables.add(presenter.observeResponse()
                .subscribe(this::showResponse));

        // The one-second throttleFirst window keeps a quick double tap from calling goBack and
        // onResponseAccepted twice.
        disposables.add(RxView.clicks(bResponse)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onAcceptClicked));
    }
}
