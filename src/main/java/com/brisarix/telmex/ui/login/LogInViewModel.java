package com.brisarix.telmex.ui.login;

import androidx.annotation.StringDef;

import com.brisarix.telmex.data.BaseRepository;
import com.brisarix.telmex.data.LogInRepository;
import com.brisarix.telmex.data.server.TelmexException;
import com.brisarix.telmex.model.ProfileBean;
import com.brisarix.telmex.model.UserBean;
import com.brisarix.telmex.ui.base.BaseViewModel;
import com.brisarix.telmex.ui.mainview.MainActivity;
import com.brisarix.telmex.ui.recoverpassword.ForgotPasswordActivity;
import com.brisarix.telmex.ui.signin.SignInActivity;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class LogInViewModel extends BaseViewModel<LogInRepository> {

    public static final String HOME_SECTION = "homeSection";
    public static final String HOME_SECTION_GUEST = "homeSectionGuest";
    public static final String FORGOT_PASSWORD_SECTION = "forgotPasswordSection";
    public static final String SIGN_IN_SECTION = "singInSection";


    private static final String NO_SECTION = "empty";

    private final PublishSubject<ScreenData> screenDataPublishSubject = PublishSubject.create();

    private boolean digitsOnly;
    private String username;
    private String password;
    private UserBean userBean;

    public LogInViewModel(LogInRepository repository) {
        super(repository);
    }

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({HOME_SECTION, HOME_SECTION_GUEST, FORGOT_PASSWORD_SECTION, SIGN_IN_SECTION})
    public @interface LoginSections {
    }


    public PublishSubject<ScreenData> getScreenDataPublishSubject() {
        return screenDataPublishSubject;
    }

    /**
     * <p>Devuelve un {@link Observable} con los datos de sesión obtenidos en la petición de
     * inicio de sesión</p>
     *
     * @param loginEvent Usuario y contraseña para iniciar sesión.
     * @return {@link Observable} con información de la sesión.
     */
    public Observable<ProfileBean> login(LoginEvent loginEvent) {
        return doLoginRequest(loginEvent).flatMap(this::getUserProfile);
    }

    /**
     * Realiza petición a crudo para inicio de sesión.
     *
     * @param loginEvent Usaurio y contraseña.
     * @return {@link Observable} con información de la sesión.
     */
    private Observable<UserBean> doLoginRequest(LoginEvent loginEvent) {
        Observable<UserBean> observable;

        username = loginEvent.username;
        password = loginEvent.password;
        digitsOnly = isDigitsOnly(username);

        if (digitsOnly || isEmail(username)) {
            observable = digitsOnly ? repository.loginHome(loginEvent) : repository.loginBusiness(loginEvent);
        } else {
            password = null;
            username = null;
            observable = Observable.error(new TelmexException("¡Los datos de acceso que ingresaste son incorrectos! Por favor, verifícalos y vuelve a intentarlo."));
        }

        return observable;
    }

    /**
     * <p>Realiza petición a crudo de los datos del usuario.</p>
     *
     * @return {@link Observable} con datos del usuario.
     */
    private Observable<ProfileBean> getUserProfile(UserBean userBeanResponse) {
        Observable<ProfileBean> observable;
        if (validateResponseCode(userBeanResponse.getCode())) {
            if(userBeanResponse.isHome()){
                userBeanResponse.setActivation(BaseRepository.decrypt(userBeanResponse.getActivation()));
                userBeanResponse.setEmail(BaseRepository.decrypt(userBeanResponse.getEmail()));
                userBeanResponse.setName(BaseRepository.decrypt(userBeanResponse.getName()));
                userBeanResponse.setSurname(BaseRepository.decrypt(userBeanResponse.getSurname()));
                userBeanResponse.setLastName(BaseRepository.decrypt(userBeanResponse.getLastName()));
                userBeanResponse.setInfinitum(BaseRepository.decrypt(userBeanResponse.getInfinitum()));
                userBeanResponse.setMessage(BaseRepository.decrypt(userBeanResponse.getMessage()));
                List<String> phoneLines = new ArrayList<>();
                phoneLines.add(username);
                userBeanResponse.setPhoneLines(phoneLines);
            }

            repository.saveUser(userBeanResponse);
            repository.savePassword(password);
            userBean = userBeanResponse;

            observable = digitsOnly ? repository.getUserProfileHome() : repository.getUserProfileBusiness();
        } else {
            observable = Observable.error(new TelmexException(userBeanResponse.getDescription()));
        }
        return observable;
    }

    /**
     * Validación de código de respuesta.
     *
     * @param code Código recibido del servidor.
     * @return true para respuesta exitosa, false en caso contrario.
     */
    public boolean validateResponseCode(String code) {
        return code.equals("00");
    }

    /**
     * Determina la sección a la que se debe redirigir al usuario después de haber intentado
     * iniciar sesión.
     *
     * @param section Sección a la que se debe redirigir al usuario.
     */
    public void getNextScreen(@LoginSections String section) {
        switch (section) {
            case HOME_SECTION:
                screenDataPublishSubject.onNext(new ScreenData(MainActivity.class, true, false));
                break;
            case HOME_SECTION_GUEST:
                screenDataPublishSubject.onNext(new ScreenData(MainActivity.class, false, true));
                break;
            case SIGN_IN_SECTION:
                screenDataPublishSubject.onNext(new ScreenData(SignInActivity.class, false));
                break;
            case FORGOT_PASSWORD_SECTION:
                screenDataPublishSubject.onNext(new ScreenData(ForgotPasswordActivity.class, false));
                break;
        }
    }

    /**
     * Actualiza el usuario con los datos del perfil y lo guarda en el repositorio.
     *
     * @param profileBean Perfil del usuario.
     */
    public void saveUser(ProfileBean profileBean) {
        userBean.updateUserBean(profileBean);
        repository.saveUser(userBean);
    }

    public class ScreenData {

        private final Class screen;
        private final boolean shouldFinishActivity;
        private final boolean guest;

        public ScreenData(Class screen, boolean shouldFinishActivity, boolean guest) {
            this.screen = screen;
            this.shouldFinishActivity = shouldFinishActivity;
            this.guest = guest;
        }

        public ScreenData(Class screen, boolean shouldFinishActivity) {
            this.screen = screen;
            this.shouldFinishActivity = shouldFinishActivity;
            this.guest = false;
        }

        public Class getScreen() {
            return screen;
        }

        public boolean shouldFinishActivity() {
            return shouldFinishActivity;
        }

        public boolean isGuest() {
            return guest;
        }

    }
}
