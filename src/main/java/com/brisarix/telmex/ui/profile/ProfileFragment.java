/*
 * Shows the user's profile and password fields on one screen and sends changes through
 * ProfileViewModel. subscribeToEvents first sets the toolbar on the host. It then loads profile
 * data into the fields and wires reactive streams. Text changes turn the update button and its
 * shader on or off. Leaving each password field runs a check that can clear the field and show a
 * dialog. Throttled button taps build an UpdateProfileEvent and send it. Each update reaches
 * onUpdateResult as a Resource stream: loading first, then success or error. The views and
 * presenter are set in onCreateView, so the streams need that to have run.
 */
package com.brisarix.telmex.ui.profile;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brisarix.telmex.ui.mainview.ToolbarHost;
import com.telmex.mitelmex.R;

import com.brisarix.telmex.ui.base.BaseFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.brisarix.telmex.data.ProfileRepository;

import resource.Resource;
import com.brisarix.telmex.utils.DialogUtils;
import com.microsoft.clarity.analytics.ScreenTracker;
import com.brisarix.telmex.ui.profile.events.ChangePasswordEvent;
import com.brisarix.telmex.ui.profile.events.UpdateProfileEvent;
import com.brisarix.telmex.ui.profile.events.UpdateUserEvent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

public class ProfileFragment extends BaseFragment {

    @BindView(R.id.appbar) Toolbar toolbar;
    @BindView(R.id.til_name) TextInputLayout tilName;
    @BindView(R.id.til_lastname) TextInputLayout tilLastName;
    @BindView(R.id.til_business_name) TextInputLayout tilBusiness;
    @BindView(R.id.til_email) TextInputLayout tilEmail;
    @BindView(R.id.til_telephone_number) TextInputLayout tilTelephoneNumber;
    @BindView(R.id.til_mobile_number) TextInputLayout tilMobileNumber;
    @BindView(R.id.til_current_password) TextInputLayout tilCurrentPassword;
    @BindView(R.id.til_new_password) TextInputLayout tilNewPassword;
    @BindView(R.id.til_confirm_new_password) TextInputLayout tilConfirmNewPassword;
    @BindView(R.id.tiet_name) TextInputEditText tietName;
    @BindView(R.id.tiet_lastname) TextInputEditText tietLastName;
    @BindView(R.id.tiet_business_name) TextInputEditText tietBusiness;
    @BindView(R.id.tiet_email) TextInputEditText tietEmail;
    @BindView(R.id.tiet_telephone_number) TextInputEditText tietTelephoneNumber;
    @BindView(R.id.tiet_mobile_number) TextInputEditText tietMobileNumber;
    @BindView(R.id.tiet_current_password) TextInputEditText tietCurrentPassword;
    @BindView(R.id.tiet_new_password) TextInputEditText tietNewPassword;
    @BindView(R.id.tiet_confirm_new_password) TextInputEditText tietConfirmNewPassword;
    @BindView(R.id.b_update) Button bUpdatePassword;
    @BindView(R.id.v_profile_shader) View shader;

    /**
     * The host activity, cast in onAttach and set to null in S0. setToolbar in subscribeToEvents
     * fails if this is null.
     */
    private ToolbarHost listener;
    /**
     * Created anew every time the view is created. All loading, validation, hashing, logging and
     * saving go through it.
     */
    private ProfileViewModel presenter;

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);

        try {
            listener = (ToolbarHost) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("must implement " + ToolbarHost.class.getSimpleName());
        }
    }

    @Override
    public void K0(Bundle savedInstanceState) {

        // After the superclass step, this reports the screen name "MiCuenta".
        super.K0(savedInstanceState);

        trackScreen("MiCuenta");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        unbinder = ButterKnife.bind(this, view);

        presenter = new ProfileViewModel(new ProfileRepository(getActivity()));

        applyFieldTypeface();

        return view;
    }

    /**
     * Returns the dialog without showing it, so callers must call show(). The positive button has
     * a null listener, which only dismisses the dialog.
     */
    public AlertDialog showErrorDialog(int error){
        return new AlertDialog.Builder(getActivity())
                .setMessage(error)
                .setPositiveButton(R.string.b_accept, null)
                .create();
    }

    @Override
    public void S0() {

        // After the superclass step, the host reference is dropped so the fragment stops holding
        // the activity.
        super.S0();

        listener = null;
    }

    /**
     * Copies the raw text of the three password fields, without trimming. An untouched field gives
     * an empty string.
     */
    public ChangePasswordEvent buildPasswordRequest() {

        return new ChangePasswordEvent(
                tietCurrentPassword.getText().toString(),
                tietNewPassword.getText().toString(),
                tietConfirmNewPassword.getText().toString()
        );
    }

    public UpdateProfileEvent buildRequest(){
        // Both parts are always built, even when the password fields are empty. Deciding which
        // parts to send is left to the presenter.
        return new UpdateProfileEvent(buildUserDataRequest(), buildPasswordRequest());
    }

    public UpdateUserEvent buildUserDataRequest() {

        // Two of the seven constructor slots get empty strings. The business field's text is not
        // read here.
        return new UpdateUserEvent(
                tietName.getText().toString(),
                tietLastName.getText().toString(),
                "",
                tietMobileNumber.getText().toString(),
                tietEmail.getText().toString(),
                "",
                tietTelephoneNumber.getText().toString()
        );
    }

    @Override
    public void h1() {

        // After the superclass step, the window resizes for the keyboard while keeping it hidden
        // by default. i1 switches back to panning.
        super.h1();

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void i1() {

        super.i1();

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Every subscription goes into disposables so that all of them can be released together.
     */
    @Override protected void subscribeToEvents() {

        // The toolbar is handed to the host before anything else. This needs listener, which is
        // set in onAttach.
        listener.setToolbar(toolbar);

        // A load failure is logged and shown as a message. The form is then never filled, and the
        // button-state streams are never bound.
        disposables.add(presenter.getProfileViewData()
                .subscribe(
                        this::onProfileLoaded,
                        throwable -> {
                            onProfileError(throwable);
                            DialogUtils.showMessage(getActivity(), throwable.getMessage());
                        }
                ));

        // throttleFirst drops taps within one second of an accepted tap. For example, taps at 0.0
        // s, 0.4 s and 1.2 s send requests at 0.0 s and 1.2 s. flatMap lets a new request start
        // while an earlier one is still running.
        disposables.add(RxView.clicks(bUpdatePassword)
                .throttleFirst(1, TimeUnit.SECONDS)
                .map(this::buildUpdateRequest)
                .flatMap(this::updateProfile)
                .subscribe(
                        this::onUpdateResult,
                        this::onUpdateError
                ));

        // skipInitialValue ignores the focus state reported at subscription, and only a focus loss
        // (false) continues. The text is then checked, and a dialog is shown when it has fewer
        // than 4 characters.
        disposables.add(RxView.focusChanges(tietCurrentPassword)
                .skipInitialValue().filter(ProfileFragment::negateCurrentPasswordFocus)
                .map(this::validateCurrentPasswordLength)
                .filter(ProfileFragment::isTrue)
                .subscribe(this::showCurrentPasswordError));

        // When the new password field loses focus and validatePwd returns false, the field is
        // cleared and a dialog is shown.
        disposables.add(RxView.focusChanges(tietNewPassword)
                .skipInitialValue().filter(ProfileFragment::negateNewPasswordFocus)
                .map(this::validateNewPassword)
                .filter(ProfileFragment::negateNewPasswordValid)
                .subscribe(this::onNewPasswordInvalid));

        // When the confirmation field loses focus with text that differs from the new password,
        // only the confirmation is cleared.
        disposables.add(RxView.focusChanges(tietConfirmNewPassword)
                .skipInitialValue().filter(ProfileFragment::negateConfirmFocus)
                .map(this::validatePasswordMatch)
                .filter(ProfileFragment::negateConfirmValid)
                .subscribe(this::onConfirmPasswordMismatch));

        // Handler() posts to the current thread's looper. The screen event is sent 500 ms after
        // subscribing.
        new Handler().postDelayed(ProfileFragment::trackProfileScreen, 500);
    }

    private void onProfileLoaded(ProfileViewData data) throws Exception {

        // Fields are filled before the streams are bound. The profile text streams start with each
        // field's current text, so the first comparison sees the loaded values, not empty ones.
        fillProfileFields(data);

        // isHome is passed as onlyEditable. A home profile therefore leaves the business field out
        // of the compared values, matching its hidden layout.
        bindFormValidity(data.isHome());
    }

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    private static void onProfileError(Throwable throwable) throws Exception {

        Timber.e(throwable, "initBindings: getProfileViewDataError");
    }

    private void showCurrentPasswordError(Boolean empty) throws Exception {

        // The argument is ignored. This is reached only when the length check returned true.
        showErrorDialog(R.string.signin_error_current_password).show();
    }

    private static boolean negateNewPasswordFocus(Boolean hasFocus) throws Exception {

        return !hasFocus;
    }

    private Boolean validateNewPassword(Boolean hasFocus) throws Exception {

        return presenter.validatePwd(tietNewPassword.getText().toString());
    }

    private static boolean negateNewPasswordValid(Boolean valid) throws Exception {

        return !valid;
    }

    private void onNewPasswordInvalid(Boolean valid) throws Exception {

        // Clearing the field also emits a text change, which feeds the password stream used for
        // the button state.
        tietNewPassword.setText(R.string.empty_string);
        showErrorDialog(R.string.signin_error_password).show();
    }

    private static boolean negateConfirmFocus(Boolean hasFocus) throws Exception {

        return !hasFocus;
    }

    private Boolean validatePasswordMatch(Boolean hasFocus) throws Exception {

        return presenter.doesPasswordMatch(
                tietNewPassword.getText().toString(),
                tietConfirmNewPassword.getText().toString()
        );
    }

    private static boolean negateConfirmValid(Boolean match) throws Exception {

        return !match;
    }

    private void onConfirmPasswordMismatch(Boolean match) throws Exception {

        tietConfirmNewPassword.setText(R.string.empty_string);
        showErrorDialog(R.string.signin_error_different_passwords).show();
    }

    /**
     * Static, so the delayed Handler task keeps no reference to the fragment.
     */
    private static void trackProfileScreen() {

        new ScreenTracker("ProfileScreen", false).send();
    }

    private UpdateProfileEvent buildUpdateRequest(Object ob) throws Exception {

        // The click payload is ignored. The request is built from whatever the fields hold at the
        // moment of the tap.
        return buildRequest();
    }

    /**
     * Turns a failure into an error Resource, so the click stream keeps running. Without
     * onErrorReturn, the error would reach onUpdateError and end the button subscription.
     */
    private static Resource toErrorResult(Throwable throwable) throws Exception {

        return Resource.error(throwable.getMessage());
    }

    private ObservableSource<Resource> updateProfile(UpdateProfileEvent request) throws Exception {

        // startWith makes loading the first item, before any response. observeOn comes before
        // doOnError, so the error message is shown on the main thread.
        return presenter.updateProfile(request)
                .map(Resource::success)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> DialogUtils.showMessage(getActivity(), throwable.getMessage()))
                .onErrorReturn(ProfileFragment::toErrorResult)
                .startWith(Resource.loading());
    }

    private void onUpdateResult(Resource result) throws Exception {

        // A loading item logs the button press and shows the progress dialog. Any later item
        // dismisses it. An error Resource does nothing else here, because its message was already
        // shown in updateProfile.
        if(result.loading) {
            trackEvent("MiCuenta","Actualizar","button_press");
            progressDialog.show();
        }
        else progressDialog.dismiss();

        if((!result.loading)&&(result.success)) {

            ProfileViewModel.ProfileDataResponse data = (ProfileViewModel.ProfileDataResponse) result.data;

            // Three cases: both parts present, user data only, or password only. When neither is
            // present (a single update that failed) the error is shown.
            if(data.profileBean!=null&&data.passwordBean!=null) {
                // The combined update counts as a success only when both parts return code "00".
                // Only then is the new password saved.
                if (data.profileBean.getCode().equals("00") && data.passwordBean.getCode().equals("00")) {
                    presenter.logEvent("updateProfileSuccess");
                    presenter.savePassword(tietNewPassword.getText().toString());
                }
                else presenter.logEvent("updateProfileFailure");
                finishAction();
            }
            else if(data.profileBean!=null) {
                // In the user-data-only case, the server description is logged along with the
                // outcome, whether it succeeded or failed.
                if (data.profileBean.getCode().equals("00"))
                    presenter.logEventWithDescription("updateUserDataSuccess", data.profileBean.getDescription());
                else presenter.logEventWithDescription("updateUserDataFailure", data.profileBean.getDescription());
                finishAction();
            }
            else if (data.passwordBean == null) {
                DialogUtils.showError(getActivity(), null);
            }
            else {
                // In the password-only case, the typed new password is saved on code "00". On any
                // other code, the failure is logged with its description.
                if (data.passwordBean.getCode().equals("00")) {
                    presenter.logEvent("updatePasswordSuccess");
                    presenter.savePassword(tietNewPassword.getText().toString());
                }
                else presenter.logEventWithDescription("updatePasswordFailure", data.passwordBean.getDescription());
                finishAction();
            }
        }
    }

    private void onUpdateError(Throwable throwable) throws Exception {

        Timber.e(throwable,"initBindings: ");
        DialogUtils.showMessage(getActivity(), throwable.getMessage());
    }

    private static boolean negateCurrentPasswordFocus(Boolean focus) throws Exception {

        return !focus;
    }

    /**
     * The Boolean argument is the focus value and is not used. The result is true when the text is
     * too short. For example, "abc" gives 3 < 4, which is true, and the dialog appears. "abcd"
     * gives 4 < 4, which is false.
     */
    private Boolean validateCurrentPasswordLength(Boolean valid) throws Exception {

        return tietCurrentPassword.getText().toString().length() < 4;
    }

    private static boolean isTrue(Boolean bool) throws Exception {

        return bool;
    }

    private void updateButtonState(Boolean value) throws Exception {

        // Enabled fades the shader to alpha 0 over 300 ms. Disabled fades it to 0.5.
        shader.animate().alpha(value ? 0 : 0.5f).setDuration(300).start();
        bUpdatePassword.setEnabled(value);
    }

    private void setEditableMode(boolean editable) {

        // Called with !isHome. For a home profile, editable is false, so the business layout is
        // hidden and email stays focusable and clickable. Otherwise the business layout is shown
        // and email input is blocked.
        tilBusiness.setVisibility(editable ? View.VISIBLE : View.GONE);
        tietEmail.setCursorVisible(!editable);
        tietEmail.setClickable(!editable);
        tietEmail.setFocusable(!editable);
        tietEmail.setFocusableInTouchMode(!editable);
    }

    private void fillProfileFields(final ProfileViewData data) {

        tietName.setText(data.getName());
        tietLastName.setText(data.getLastname());
        tietEmail.setText(data.getEmail());
        tietTelephoneNumber.setText(data.getPhone());
        tietMobileNumber.setText(data.getMobile());
        tietBusiness.setText(data.getBusiness());

        setEditableMode(!data.isHome());
    }

    private List<Observable<String>> passwordFieldChanges() {

        // skipInitialValue means each field emits only after a real edit. combineLatest over these
        // three therefore emits nothing until all three have been edited. That is why the password
        // stream in bindFormValidity starts with false.
        List<Observable<String>> passwordFields = new ArrayList<>();

        passwordFields.add(RxTextView.textChanges(tietCurrentPassword).skipInitialValue().map(CharSequence::toString));
        passwordFields.add(RxTextView.textChanges(tietNewPassword).skipInitialValue().map(CharSequence::toString));
        passwordFields.add(RxTextView.textChanges(tietConfirmNewPassword).skipInitialValue().map(CharSequence::toString));

        return passwordFields;
    }

    private List<Observable<String>> profileFieldChanges(boolean onlyEditable) {

        // These streams do not skip the initial value, so combineLatest emits right away with the
        // current texts. The list order (name, last name, email, telephone, optional business,
        // mobile) is the order in which the values reach getProfileHash.
        List<Observable<String>> profileFields = new ArrayList<>();

        profileFields.add(RxTextView.textChanges(tietName).map(CharSequence::toString));
        profileFields.add(RxTextView.textChanges(tietLastName).map(CharSequence::toString));
        profileFields.add(RxTextView.textChanges(tietEmail).map(CharSequence::toString));
        profileFields.add(RxTextView.textChanges(tietTelephoneNumber).map(CharSequence::toString));
        if(!onlyEditable) profileFields.add(RxTextView.textChanges(tietBusiness).map(CharSequence::toString));
        profileFields.add(RxTextView.textChanges(tietMobileNumber).map(CharSequence::toString));

        return profileFields;
    }

    private void bindFormValidity(boolean onlyEditable) {

        // Each change to any profile field recomputes the hash from all listed values and asks the
        // presenter whether it differs.
        Observable<Boolean> profile =
                Observable.combineLatest(profileFieldChanges(onlyEditable), presenter::getProfileHash)
                        .map(presenter::hasProfileHashChanged);

        Observable<Boolean> password =
                Observable.combineLatest(passwordFieldChanges(), presenter::getPasswordHash)
                        .map(presenter::hasPasswordHashChanged)
                        .startWith(false);

        // The button is enabled or disabled by presenter.enableUpdateButton, using the latest
        // profile flag and password flag. Nothing emits until the profile stream has emitted once.
        disposables.add(
                Observable.combineLatest(profile, password, presenter::enableUpdateButton)
                        .subscribe(this::updateButtonState)
        );
    }

    public void applyFieldTypeface() {
        // Each line loads the font again through getActivity, so this needs the fragment to be
        // attached.
        tilName.setTypeface(ResourcesCompat.getFont(getActivity(), R.font.roboto_bold));
        tilLastName.setTypeface(ResourcesCompat.getFont(getActivity(), R.font.roboto_bold));
        tilBusiness.setTypeface(ResourcesCompat.getFont(getActivity(), R.font.roboto_bold));
        tilEmail.setTypeface(ResourcesCompat.getFont(getActivity(), R.font.roboto_bold));
        tilTelephoneNumber.setTypeface(ResourcesCompat.getFont(getActivity(), R.font.roboto_bold));
        tilMobileNumber.setTypeface(ResourcesCompat.getFont(getActivity(), R.font.roboto_bold));
        tilCurrentPassword.setTypeface(ResourcesCompat.getFont(getActivity(), R.font.roboto_bold));
        tilNewPassword.setTypeface(ResourcesCompat.getFont(getActivity(), R.font.roboto_bold));
        tilConfirmNewPassword.setTypeface(ResourcesCompat.getFont(getActivity(), R.font.roboto_bold));
    }
}
