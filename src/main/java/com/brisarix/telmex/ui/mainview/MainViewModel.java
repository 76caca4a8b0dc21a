/*
 * Drives the main screen's navigation. It turns a section index, a tapped menu item or a
 * push-notification code into a MenuSection (title, new fragment, and category, label and action
 * strings) and publishes it on sectionSubject for the activity to show. currentSection records the
 * last section shown, so getSection and isNewSection can answer later. The static guest flag
 * forces the locator section. Menu data, logout and session values come from MainRepository. Push
 * codes that open payment or a web page go through the MainActivity given to setMainActivity,
 * which must be set before those codes arrive.
 */
package com.brisarix.telmex.ui.mainview;

import android.content.Intent;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.ibm.mce.sdk.api.attribute.Attribute;
import com.brisarix.telmex.R;
import com.brisarix.telmex.data.MainRepository;
import com.brisarix.telmex.model.BaseBean;
import com.brisarix.telmex.ui.base.BaseViewModel;
import com.brisarix.telmex.ui.locator.LocatorFragment;
import com.brisarix.telmex.ui.myservices.MyServicesFragment;
import com.brisarix.telmex.ui.profile.ProfileFragment;
import com.brisarix.telmex.ui.receipt.ReceiptFragment;
import com.brisarix.telmex.ui.services.ServicesFragment;
import com.brisarix.telmex.ui.shop.ShopFragment;
import com.brisarix.telmex.ui.termsofservice.WebViewActivity;
import com.brisarix.telmex.utils.GaValues;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class MainViewModel extends BaseViewModel<MainRepository> {

    /**
     * Section indexes used by goSection, getSection and currentSection. NOTIFICATIONS has an
     * index, but selecting it never stores 5 in currentSection.
     */
    public static final int RECEIPT_SECTION = 0;
    public static final int LOCATOR_SECTION = 1;
    public static final int SERVICES_SECTION = 2;
    public static final int SHOP_SECTION = 3;
    public static final int MY_SERVICES_SECTION = 4;
    public static final int NOTIFICATIONS = 5;
    public static final int PROFILE_SECTION = 6;

    /**
     * Means no section has been recorded yet; getSection maps it to RECEIPT_SECTION. The private
     * getSection(int) also uses it as the title for an unknown index.
     */
    private static final int NO_SECTION = -1;

    /**
     * Static, so setting it through setGuest changes getSection for every MainViewModel instance
     * at once.
     */
    private static boolean guest;

    /**
     * A MenuSection emitted while nobody is subscribed is lost. The screen must therefore
     * subscribe before goSection, goToMenuSection or actionSelectedPush runs.
     */
    private final Subject<MenuSection> sectionSubject;

    /**
     * Used by the payment and web-page push codes and by goWebView. It stays null until
     * setMainActivity is called.
     */
    private MainActivity mainActivity;

    private int currentSection;

    public MainViewModel(MainRepository repository) {
        super(repository);
        this.sectionSubject = PublishSubject.create();
        this.currentSection = NO_SECTION;
    }

    public static boolean isGuest() {
        return guest;
    }

    public static void setGuest(boolean guest) {
        MainViewModel.guest = guest;
    }

    public void setMainActivity(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public int getSection() {
        // Guest wins over everything. Otherwise a new model yields RECEIPT_SECTION (0), and after
        // the shop has been shown it yields SHOP_SECTION (3).
        return guest ? LOCATOR_SECTION : currentSection == NO_SECTION ? RECEIPT_SECTION : currentSection;
    }

    public boolean isNewSection(int section) {
        // Compares against the last recorded section, so asking about the current one returns
        // false. isNewSection(NOTIFICATIONS) is always true because currentSection is never set to
        // 5.
        return currentSection != section;
    }

    public Observable<List<ItemMenu>> getMenuList() {
        return repository.getMenuList();
    }

    public Observable<BaseBean> logout() {
        return repository.logout();
    }

    public List<Attribute> getPushAttributesForInactiveSession() {
        return repository.getPushAttributesForInactiveSession();
    }

    public boolean validateResponseCode(String responseCode) {
        // responseCode must be non-null. Only the exact string "00" counts as success, so "0" or "
        // 00" fail.
        return responseCode.equals("00");
    }

    public void removeUser() {
        repository.deleteCurrentUser();
    }

    public void goSection(int section) {
        // Works in two steps. The index becomes an ItemMenu holding only its title string id, then
        // the same switch used for menu taps emits the section. For example, goSection(2) gives
        // action_services, a ServicesFragment and currentSection 2.
        goToMenuSection(getSection(section));
    }

    /**
     * Publica la sección correspondiente al título del elemento de menú seleccionado.
     *
     * @param itemMenu Elemento de menú seleccionado.
     */
    public void goToMenuSection(ItemMenu itemMenu) {
        // Matches on the title string resource id, not on list position, so any ItemMenu carrying
        // one of these titles works. A title outside the list emits nothing and leaves
        // currentSection unchanged.
        switch (itemMenu.getItemTitle()) {
            case R.string.action_receipt:
                // The emission happens before currentSection is updated. A subscriber that calls
                // getSection synchronously inside onNext therefore still sees the previous
                // section.
                sectionSubject.onNext(new MenuSection(itemMenu.getItemTitle(), ReceiptFragment.newInstance(), "MenuIzquierdo", "ReciboTelmex", "button_press"));
                currentSection = RECEIPT_SECTION;
                break;
            case R.string.action_maps:
                sectionSubject.onNext(new MenuSection(itemMenu.getItemTitle(), LocatorFragment.newInstance(), "MenuIzquierdo", "Localiza", "button_press"));
                currentSection = LOCATOR_SECTION;
                break;
            case R.string.action_shop:
                sectionSubject.onNext(new MenuSection(itemMenu.getItemTitle(), ShopFragment.newInstance(), "MenuIzquierdo", "TiendaTelmex", "button_press"));
                currentSection = SHOP_SECTION;
                break;
            case R.string.action_profile:
                sectionSubject.onNext(new MenuSection(itemMenu.getItemTitle(), ProfileFragment.newInstance(), "MenuIzquierdo", "MiCuenta", "button_press"));
                currentSection = PROFILE_SECTION;
                break;
            case R.string.action_notifications:
                // Notifications emits an empty plain Fragment and leaves currentSection unchanged,
                // so the section shown before stays the recorded one.
                sectionSubject.onNext(new MenuSection(itemMenu.getItemTitle(), new Fragment(), "MenuIzquierdo", "Notifications", "button_press"));
                break;
            case R.string.action_my_services:
                sectionSubject.onNext(new MenuSection(itemMenu.getItemTitle(), MyServicesFragment.newInstance(), "MenuIzquierdo", "MisServicios", "button_press"));
                currentSection = MY_SERVICES_SECTION;
                break;
            case R.string.action_services:
                sectionSubject.onNext(new MenuSection(itemMenu.getItemTitle(), ServicesFragment.newInstance(), "MenuIzquierdo", "ServiciosTelmex", "button_press"));
                currentSection = SERVICES_SECTION;
                break;
            case R.string.action_connect_wifi:
                // The WiFi entry also emits an empty Fragment with its own category and label
                // strings, and does not change currentSection.
                sectionSubject.onNext(new MenuSection(itemMenu.getItemTitle(), new Fragment(), "WiFi", "WiFi", "button_press"));
                break;
        }
    }


    /**
     * Obtiene el elemento de menú correspondiente al índice de sección.
     *
     * @param sectionIndex Índice de la sección.
     * @return Elemento de menú con el título de la sección.
     */
    private ItemMenu getSection(int sectionIndex) {
        // Starts at -1 so that an index outside the seven constants produces an ItemMenu whose
        // title matches no case in goToMenuSection; nothing is then emitted.
        int sectionTitle = NO_SECTION;
        switch (sectionIndex) {
            case RECEIPT_SECTION:
                sectionTitle = R.string.action_receipt;
                break;
            case LOCATOR_SECTION:
                sectionTitle = R.string.action_maps;
                break;
            case SERVICES_SECTION:
                sectionTitle = R.string.action_services;
                break;
            case SHOP_SECTION:
                sectionTitle = R.string.action_shop;
                break;
            case MY_SERVICES_SECTION:
                sectionTitle = R.string.action_my_services;
                break;
            case NOTIFICATIONS:
                sectionTitle = R.string.action_notifications;
                break;
            case PROFILE_SECTION:
                sectionTitle = R.string.action_profile;
                break;
        }
        // Icon 0 and not selected, because goToMenuSection reads only the title.
        return new ItemMenu(sectionTitle, 0, false);
    }

    public Subject<MenuSection> getSectionSubject() {
        return sectionSubject;
    }

    public void actionSelectedPush(String push) {

        // Read for every push code, but only the AV, TAE and PM cases and their N_ forms compare
        // it with "home". Any other value selects the business URL templates.
        String sesionKind = repository.getSessionKind();

        // Each "N_" code takes the same path as its unprefixed code. The exception is the services
        // fragments, which receive the prefixed code itself as their push tag. An unrecognised
        // code falls to default and does nothing.
        switch (push) {
            /**
             * Redirección a la selección de la tienda
             */
            case "TT":
                // Push-driven sections use the same titles, fragments and strings as the menu path
                // in goToMenuSection, but skip the index-to-ItemMenu step.
                sectionSubject.onNext(new MenuSection(R.string.action_shop, ShopFragment.newInstance(), "MenuIzquierdo", "TiendaTelmex", "button_press"));
                currentSection = SHOP_SECTION;
                break;
            case "N_TT":
                sectionSubject.onNext(new MenuSection(R.string.action_shop, ShopFragment.newInstance(), "MenuIzquierdo", "TiendaTelmex", "button_press"));
                currentSection = SHOP_SECTION;
                break;
            /**
             * Redirección a la selección de Localiza
             */
            case "LC":
                sectionSubject.onNext(new MenuSection(R.string.action_maps, LocatorFragment.newInstance(), "MenuIzquierdo", "Localiza", "button_press"));
                currentSection = LOCATOR_SECTION;
                break;
            case "N_LC":
                sectionSubject.onNext(new MenuSection(R.string.action_maps, LocatorFragment.newInstance(), "MenuIzquierdo", "Localiza", "button_press"));
                currentSection = LOCATOR_SECTION;
                break;
            /**
             * Redirección a la selección de Servicios
             */
            case "ST":
                sectionSubject.onNext(new MenuSection(R.string.action_services, ServicesFragment.newInstance(), "MenuIzquierdo", "ServiciosTelmex", "button_press"));
                currentSection = SERVICES_SECTION;
                break;
            case "MF":
                // The push code is passed to the new ServicesFragment through setPushTag so the
                // fragment receives the code that opened it. ST and N_ST send no tag.
                ServicesFragment mfServicesFragment = ServicesFragment.newInstance();
                mfServicesFragment.setPushTag(push);
                sectionSubject.onNext(new MenuSection(R.string.action_services, mfServicesFragment, "MenuIzquierdo", "ServiciosTelmex", "button_press"));
                currentSection = SERVICES_SECTION;
                break;
            case "CV":
                ServicesFragment cvServicesFragment = ServicesFragment.newInstance();
                cvServicesFragment.setPushTag(push);
                sectionSubject.onNext(new MenuSection(R.string.action_services, cvServicesFragment, "MenuIzquierdo", "ServiciosTelmex", "button_press"));
                currentSection = SERVICES_SECTION;
                break;
            /**
             *  Mi cuenta
             */
            case "MC":
                sectionSubject.onNext(new MenuSection(R.string.action_profile, ProfileFragment.newInstance(), "MenuIzquierdo", "MiCuenta", "button_press"));
                currentSection = PROFILE_SECTION;
                break;
            case "N_MC":
                sectionSubject.onNext(new MenuSection(R.string.action_profile, ProfileFragment.newInstance(), "MenuIzquierdo", "MiCuenta", "button_press"));
                currentSection = PROFILE_SECTION;
                break;
            /**
             * Redirección al pago del recibo
             */
            case "PR":
                // Payment opens through the activity rather than sectionSubject, passing true for
                // resultLauncher. currentSection is still set to RECEIPT_SECTION, so getSection
                // reports the receipt afterwards.
                mainActivity.goPayment(true);
                currentSection = RECEIPT_SECTION;
                break;
            case "N_PR":
                mainActivity.goPayment(true);
                currentSection = RECEIPT_SECTION;
                break;
            /**
             * Uso para upsell
             * */
            case "AV":

                // Fills the home or business upsell template with the current phone and the
                // current user's email. repository.getCurrentUser() must return a user at this
                // point.
                String urlUpSell = sesionKind.equals("home") ? mainActivity.getString(R.string.service_url_upsell_home, repository.getCurrentPhone(), repository.getCurrentUser().getEmail()) : mainActivity.getString(R.string.service_url_upsell_business, repository.getCurrentPhone(), repository.getCurrentUser().getEmail());

                goWebView(urlUpSell);
                break;
            case "N_AV":

                String urlNUpSell = sesionKind.equals("home") ? mainActivity.getString(R.string.service_url_upsell_home, repository.getCurrentPhone(), repository.getCurrentUser().getEmail()) : mainActivity.getString(R.string.service_url_upsell_business, repository.getCurrentPhone(), repository.getCurrentUser().getEmail());

                goWebView(urlNUpSell);
                break;
            case "N_ST":
                sectionSubject.onNext(new MenuSection(R.string.action_services, ServicesFragment.newInstance(), "MenuIzquierdo", "ServiciosTelmex", "button_press"));
                currentSection = SERVICES_SECTION;
                break;
            case "IM":
                ServicesFragment imServicesFragment = ServicesFragment.newInstance();
                imServicesFragment.setPushTag(push);
                sectionSubject.onNext(new MenuSection(R.string.action_services, imServicesFragment, "MenuIzquierdo", "ServiciosTelmex", "button_press"));
                currentSection = SERVICES_SECTION;
                break;
            case "N_IM":
                ServicesFragment nimServicesFragment = ServicesFragment.newInstance();
                nimServicesFragment.setPushTag(push);
                sectionSubject.onNext(new MenuSection(R.string.action_services, nimServicesFragment, "MenuIzquierdo", "ServiciosTelmex", "button_press"));
                currentSection = SERVICES_SECTION;
                break;
            case "N_MF":
                ServicesFragment nmfServicesFragment = ServicesFragment.newInstance();
                nmfServicesFragment.setPushTag(push);
                sectionSubject.onNext(new MenuSection(R.string.action_services, nmfServicesFragment, "MenuIzquierdo", "ServiciosTelmex", "button_press"));
                currentSection = SERVICES_SECTION;
                break;
            case "N_CV":
                ServicesFragment ncvServicesFragment = ServicesFragment.newInstance();
                ncvServicesFragment.setPushTag(push);
                sectionSubject.onNext(new MenuSection(R.string.action_services, ncvServicesFragment, "MenuIzquierdo", "ServiciosTelmex", "button_press"));
                currentSection = SERVICES_SECTION;
                break;
            case "TAE":
                // The session username and the stored password are both Base64-encoded by the
                // repository before being formatted into the home or business TAE template.
                String urlTae = sesionKind.equals("home") ? mainActivity.getString(R.string.service_url_tae_home, repository.encodeBase64(repository.getSessionUsername()), repository.encodeBase64(repository.getUserPassword())) : mainActivity.getString(R.string.service_url_tae_business, repository.encodeBase64(repository.getSessionUsername()), repository.encodeBase64(repository.getUserPassword()));
                goWebView(urlTae);
                break;
            case "N_TAE":
                String urlNTae = sesionKind.equals("home") ? mainActivity.getString(R.string.service_url_tae_home, repository.encodeBase64(repository.getSessionUsername()), repository.encodeBase64(repository.getUserPassword())) : mainActivity.getString(R.string.service_url_tae_business, repository.encodeBase64(repository.getSessionUsername()), repository.encodeBase64(repository.getUserPassword()));

                goWebView(urlNTae);
                break;
            case "PM":
                // Only the home template takes an argument, the session id. The business template
                // is used without arguments.
                String urlPM = sesionKind.equals("home") ? mainActivity.getString(R.string.service_url_ssid_home, repository.getSessionId()) : mainActivity.getString(R.string.service_url_ssid_business);
                goWebView(urlPM);
                break;
            case "N_PM":
                String urlNPM = sesionKind.equals("home") ? mainActivity.getString(R.string.service_url_ssid_home, repository.getSessionId()) : mainActivity.getString(R.string.service_url_ssid_business);
                goWebView(urlNPM);
                break;
            default:
                break;
        }

    }

    /**
     * Opens the URL in WebViewActivity through the extras urltoshow, title and IS_FROM_PUSH.
     * FLAG_ACTIVITY_NEW_TASK is added. mainActivity must be set first, since it is both the Intent
     * context and the caller of startActivity.
     */
    private void goWebView(@NonNull String urlToShow) {
        Intent intent = new Intent(mainActivity, WebViewActivity.class);
        intent.putExtra("urltoshow", urlToShow);
        intent.putExtra("title", "Telmex");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("IS_FROM_PUSH", true);
        mainActivity.startActivity(intent);
    }

    /**
     * Limits int values annotated with it to the seven section constants. Source retention means
     * this is checked by tooling only, never at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({RECEIPT_SECTION, LOCATOR_SECTION, SERVICES_SECTION, SHOP_SECTION, MY_SERVICES_SECTION, NOTIFICATIONS, PROFILE_SECTION})
    public @interface MenuSections {
    }

    /**
     * One menu entry: a title string id, an icon drawable id and a selected flag. goToMenuSection
     * and goSection rely only on the title.
     */
    public static class ItemMenu {

        @StringRes
        private final
        int itemTitle;

        @DrawableRes
        private final
        int itemIcon;

        /**
         * The only mutable field, so selection can change without rebuilding the entry.
         */
        private boolean selected;

        public ItemMenu(@StringRes int itemTitle, @DrawableRes int itemIcon, boolean selected) {
            this.itemTitle = itemTitle;
            this.itemIcon = itemIcon;
            this.selected = selected;
        }

        public static ItemMenu element(@StringRes int itemTitle, @DrawableRes int itemIcon, boolean selected) {
            return new ItemMenu(itemTitle, itemIcon, selected);
        }

        /**
         * A spacer entry with title 0 and icon 0. Passed to goToMenuSection, it emits nothing
         * because 0 matches none of the string resource cases.
         */
        public static ItemMenu space() {
            return new ItemMenu(0, 0, false);
        }

        @StringRes
        public int getItemTitle() {
            return itemTitle;
        }

        @DrawableRes
        public int getItemIcon() {
            return itemIcon;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public String toString() {
            return "ItemMenu{" +
                    "itemTitle='" + itemTitle + '\'' +
                    ", itemIcon=" + itemIcon +
                    ", selected=" + selected +
                    '}';
        }
    }

    /**
     * A non-static inner class, so each instance is tied to the MainViewModel that created it. It
     * pairs a section's title and fragment with three strings typed by the GaValues category,
     * label and action annotations.
     */
    public class MenuSection {

        @StringRes
        private final int sectionTitle;

        @NonNull
        private final Fragment sectionFragment;

        @GaValues.EventCategory
        private final String gaCategory;

        @GaValues.EventLabels
        private final String gaLabel;

        @GaValues.EventActions
        private final String gaAction;

        public MenuSection(int sectionTitle, @NonNull Fragment sectionFragment, @GaValues.EventCategory String gaCategory, @GaValues.EventLabels String gaLabel, @GaValues.EventActions String gaAction) {
            this.sectionTitle = sectionTitle;
            this.sectionFragment = sectionFragment;
            this.gaCategory = gaCategory;
            this.gaLabel = gaLabel;
            this.gaAction = gaAction;
        }

        @StringRes
        public int getSectionTitle() {
            return sectionTitle;
        }

        @NonNull
        public Fragment getSectionFragment() {
            return sectionFragment;
        }

        @GaValues.EventCategory
        public String getGaCategory() {
            return gaCategory;
        }

        @GaValues.EventLabels
        public String getGaLabel() {
            return gaLabel;
        }

        @GaValues.EventActions
        public String getGaAction() {
            return gaAction;
        }
    }
}
