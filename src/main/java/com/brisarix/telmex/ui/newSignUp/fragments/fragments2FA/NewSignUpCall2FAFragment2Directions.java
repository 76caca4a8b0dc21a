/*
 * Builds navigation requests that lead from one sign-up step to either a personal-data screen or
 * an error screen, each carrying a fixed set of typed arguments. The two static factory methods
 * are the only way to create the two request classes, because their constructors are private. Each
 * constructor rejects null strings and stores every value in a private map keyed by argument name.
 * AndroidX Navigation then reads getActionId for the route and getArguments for a Bundle copied
 * from that map. Equality, hashing and toString all use the same map values plus the action id, so
 * two requests with equal arguments compare equal and hash alike.
 */
package com.brisarix.telmex.ui.newSignUp.fragments.fragments2FA;

import android.os.Bundle;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;
import com.telmex.mitelmex.R;

import java.util.HashMap;

/**
 * Holds only static factories and the two nested request types; it keeps no state of its own.
 */
public class NewSignUpCall2FAFragment2Directions {
    /**
     * Passes all ten values unchanged to the private constructor, so a null in any of the nine
     * String parameters raises IllegalArgumentException here, before any navigation can start.
     * isBusinessLine is a primitive and cannot be null.
     */
    @NonNull
    public static ActionToSignUpPersonalDataFragment actionToSignUpPersonalDataFragment(boolean isBusinessLine, @NonNull String activationType, @NonNull String tokenValidator, @NonNull String telmexPhone, @NonNull String lineOwnerName, @NonNull String name, @NonNull String lastName, @NonNull String businessName, @NonNull String phone, @NonNull String email) {
        return new ActionToSignUpPersonalDataFragment(isBusinessLine, activationType, tokenValidator, telmexPhone, lineOwnerName, name, lastName, businessName, phone, email);
    }

    /**
     * Builds the request for the error route. title, description and buttonText must be non-null,
     * while the two flags are primitives and are always stored.
     */
    @NonNull
    public static ActionToErrorSignInFragment actionToErrorSignInFragment(boolean useWarningIcon, @NonNull String title, @NonNull String description, @NonNull String buttonText, boolean goToStart) {
        return new ActionToErrorSignInFragment(useWarningIcon, title, description, buttonText, goToStart);
    }

    /**
     * Request for the personal-data route. Its state lives only in the map below, which the
     * constructor fills once; no method here writes to the map afterwards, so an instance's values
     * stay as constructed.
     */
    public static class ActionToSignUpPersonalDataFragment implements NavDirections {
        /**
         * Raw map from argument name to boxed value. The same key strings are used as Bundle keys
         * and in equals, so renaming an argument means changing every occurrence together.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Copies each stored value into a new Bundle under its own name, using putBoolean for the
         * flag and putString for the strings. A fresh Bundle is built on every call, so changes a
         * caller makes to it never reach this object's map.
         */
        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // The constructor puts all ten keys, so every containsKey test here passes for any
            // instance, and the Bundle always ends up with ten entries.
            if (arguments.containsKey("isBusinessLine")) {
                // The cast unboxes the stored Boolean. That value was autoboxed from the primitive
                // constructor argument, so it is never null.
                boolean isBusinessLine = (boolean) arguments.get("isBusinessLine");
                __outBundle.putBoolean("isBusinessLine", isBusinessLine);
            }
            if (arguments.containsKey("activationType")) {
                String activationType = (String) arguments.get("activationType");
                __outBundle.putString("activationType", activationType);
            }
            if (arguments.containsKey("tokenValidator")) {
                String tokenValidator = (String) arguments.get("tokenValidator");
                __outBundle.putString("tokenValidator", tokenValidator);
            }
            if (arguments.containsKey("telmexPhone")) {
                String telmexPhone = (String) arguments.get("telmexPhone");
                __outBundle.putString("telmexPhone", telmexPhone);
            }
            if (arguments.containsKey("lineOwnerName")) {
                String lineOwnerName = (String) arguments.get("lineOwnerName");
                __outBundle.putString("lineOwnerName", lineOwnerName);
            }
            if (arguments.containsKey("name")) {
                String name = (String) arguments.get("name");
                __outBundle.putString("name", name);
            }
            if (arguments.containsKey("lastName")) {
                String lastName = (String) arguments.get("lastName");
                __outBundle.putString("lastName", lastName);
            }
            if (arguments.containsKey("businessName")) {
                String businessName = (String) arguments.get("businessName");
                __outBundle.putString("businessName", businessName);
            }
            if (arguments.containsKey("phone")) {
                String phone = (String) arguments.get("phone");
                __outBundle.putString("phone", phone);
            }
            if (arguments.containsKey("email")) {
                String email = (String) arguments.get("email");
                __outBundle.putString("email", email);
            }
            return __outBundle;
        }

        /**
         * Constant route id for this request. It does not depend on any argument, so every
         * instance of this class reports the same value.
         */
        @Override
        public int getActionId() {
            return R.id.action_newSignUpCall2FAFragment2_to_signUpPersonalDataFragment;
        }

        /**
         * Unboxes the stored Boolean. The key is always present after construction, so the
         * unboxing never meets a null.
         */
        @NonNull
        public boolean isBusinessLine() {
            return (boolean) arguments.get("isBusinessLine");
        }

        /**
         * Each String getter reads the map directly, with no copy or default value. The
         * constructor null-checked every value, so each one comes back exactly as it was passed
         * in.
         */
        @NonNull
        public String getActivationType() {
            return (String) arguments.get("activationType");
        }

        @NonNull
        public String getTokenValidator() {
            return (String) arguments.get("tokenValidator");
        }

        @NonNull
        public String getTelmexPhone() {
            return (String) arguments.get("telmexPhone");
        }

        @NonNull
        public String getLineOwnerName() {
            return (String) arguments.get("lineOwnerName");
        }

        @NonNull
        public String getName() {
            return (String) arguments.get("name");
        }

        @NonNull
        public String getLastName() {
            return (String) arguments.get("lastName");
        }

        @NonNull
        public String getBusinessName() {
            return (String) arguments.get("businessName");
        }

        @NonNull
        public String getPhone() {
            return (String) arguments.get("phone");
        }

        @NonNull
        public String getEmail() {
            return (String) arguments.get("email");
        }

        /**
         * Compares the arguments in constructor order and returns false at the first difference.
         * For each argument it first checks that both maps hold the key, then compares the value.
         * A key missing on one side and present on the other is therefore unequal, even if both
         * getters would return null.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // Using getClass rather than instanceof means only objects of exactly this class can
            // be equal. An ActionToErrorSignInFragment is never equal to this one, even with
            // overlapping values.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionToSignUpPersonalDataFragment that = (ActionToSignUpPersonalDataFragment) object;
            if (arguments.containsKey("isBusinessLine") != that.arguments.containsKey("isBusinessLine")) {
                return false;
            }
            if (isBusinessLine() != that.isBusinessLine()) {
                return false;
            }
            if (arguments.containsKey("activationType") != that.arguments.containsKey("activationType")) {
                return false;
            }
            // Null-aware comparison: the values match if both are null or if equals holds. Because
            // of the constructor checks, the null branch is not reached for a constructed
            // instance, but it keeps the comparison from throwing.
            if (getActivationType() != null ? !getActivationType().equals(that.getActivationType()) : that.getActivationType() != null) {
                return false;
            }
            if (arguments.containsKey("tokenValidator") != that.arguments.containsKey("tokenValidator")) {
                return false;
            }
            if (getTokenValidator() != null ? !getTokenValidator().equals(that.getTokenValidator()) : that.getTokenValidator() != null) {
                return false;
            }
            if (arguments.containsKey("telmexPhone") != that.arguments.containsKey("telmexPhone")) {
                return false;
            }
            if (getTelmexPhone() != null ? !getTelmexPhone().equals(that.getTelmexPhone()) : that.getTelmexPhone() != null) {
                return false;
            }
            if (arguments.containsKey("lineOwnerName") != that.arguments.containsKey("lineOwnerName")) {
                return false;
            }
            if (getLineOwnerName() != null ? !getLineOwnerName().equals(that.getLineOwnerName()) : that.getLineOwnerName() != null) {
                return false;
            }
            if (arguments.containsKey("name") != that.arguments.containsKey("name")) {
                return false;
            }
            if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
                return false;
            }
            if (arguments.containsKey("lastName") != that.arguments.containsKey("lastName")) {
                return false;
            }
            if (getLastName() != null ? !getLastName().equals(that.getLastName()) : that.getLastName() != null) {
                return false;
            }
            if (arguments.containsKey("businessName") != that.arguments.containsKey("businessName")) {
                return false;
            }
            if (getBusinessName() != null ? !getBusinessName().equals(that.getBusinessName()) : that.getBusinessName() != null) {
                return false;
            }
            if (arguments.containsKey("phone") != that.arguments.containsKey("phone")) {
                return false;
            }
            if (getPhone() != null ? !getPhone().equals(that.getPhone()) : that.getPhone() != null) {
                return false;
            }
            if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
                return false;
            }
            if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
                return false;
            }
            // Always equal between two instances of this class, since getActionId() returns a constant; it
            // is kept so the action id takes part in equality.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Folds each value in constructor order with the usual multiply-by-31 step, then adds the
         * action id. It uses the same values equals compares, so equal instances get equal hashes.
         * Booleans contribute 1 or 0 and null strings contribute 0; int arithmetic wraps silently
         * on overflow.
         */
        @Override
        public int hashCode() {
            int result = 1;
            // Worked start: result begins at 1, so isBusinessLine true gives 31*1+1 = 32 and false
            // gives 31. An activationType of "A" (hash 65) then gives 31*32+65 = 1057 in the true
            // case.
            result = 31 * result + (isBusinessLine() ? 1 : 0);
            result = 31 * result + (getActivationType() != null ? getActivationType().hashCode() : 0);
            result = 31 * result + (getTokenValidator() != null ? getTokenValidator().hashCode() : 0);
            result = 31 * result + (getTelmexPhone() != null ? getTelmexPhone().hashCode() : 0);
            result = 31 * result + (getLineOwnerName() != null ? getLineOwnerName().hashCode() : 0);
            result = 31 * result + (getName() != null ? getName().hashCode() : 0);
            result = 31 * result + (getLastName() != null ? getLastName().hashCode() : 0);
            result = 31 * result + (getBusinessName() != null ? getBusinessName().hashCode() : 0);
            result = 31 * result + (getPhone() != null ? getPhone().hashCode() : 0);
            result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Lists the action id and then every argument in constructor order, reading through the
         * getters. The text therefore shows all values exactly as stored, including
         * tokenValidator, phone and email.
         */
        @Override
        public String toString() {
            return "ActionNewSignUpCall2FAFragment2ToSignUpPersonalDataFragment(actionId=" + getActionId() + "){"
                    + "isBusinessLine=" + isBusinessLine()
                    + ", activationType=" + getActivationType()
                    + ", tokenValidator=" + getTokenValidator()
                    + ", telmexPhone=" + getTelmexPhone()
                    + ", lineOwnerName=" + getLineOwnerName()
                    + ", name=" + getName()
                    + ", lastName=" + getLastName()
                    + ", businessName=" + getBusinessName()
                    + ", phone=" + getPhone()
                    + ", email=" + getEmail()
                    + "}";
        }

        /**
         * Private, so the static factory above is the only way to create an instance. It stores
         * isBusinessLine first, then checks and stores each String in parameter order. The first
         * null aborts with an IllegalArgumentException naming that argument, and the exception
         * leaves the constructor, so the half-filled object is never returned.
         */
        private ActionToSignUpPersonalDataFragment(boolean isBusinessLine, @NonNull String activationType, @NonNull String tokenValidator, @NonNull String telmexPhone, @NonNull String lineOwnerName, @NonNull String name, @NonNull String lastName, @NonNull String businessName, @NonNull String phone, @NonNull String email) {
            // No null check is needed here, because a primitive boolean always autoboxes to a
            // non-null Boolean.
            arguments.put("isBusinessLine", isBusinessLine);
            if (activationType == null) {
                throw new IllegalArgumentException("Argument \"activationType\" is marked as non-null but was passed a null value.");
            }
            arguments.put("activationType", activationType);
            if (tokenValidator == null) {
                throw new IllegalArgumentException("Argument \"tokenValidator\" is marked as non-null but was passed a null value.");
            }
            arguments.put("tokenValidator", tokenValidator);
            if (telmexPhone == null) {
                throw new IllegalArgumentException("Argument \"telmexPhone\" is marked as non-null but was passed a null value.");
            }
            arguments.put("telmexPhone", telmexPhone);
            if (lineOwnerName == null) {
                throw new IllegalArgumentException("Argument \"lineOwnerName\" is marked as non-null but was passed a null value.");
            }
            arguments.put("lineOwnerName", lineOwnerName);
            if (name == null) {
                throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
            }
            arguments.put("name", name);
            if (lastName == null) {
                throw new IllegalArgumentException("Argument \"lastName\" is marked as non-null but was passed a null value.");
            }
            arguments.put("lastName", lastName);
            if (businessName == null) {
                throw new IllegalArgumentException("Argument \"businessName\" is marked as non-null but was passed a null value.");
            }
            arguments.put("businessName", businessName);
            if (phone == null) {
                throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
            }
            arguments.put("phone", phone);
            if (email == null) {
                throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
            }
            arguments.put("email", email);
        }

    }
    /**
     * Request for the error route, built the same way as the class above. It has five arguments: a
     * boolean at each end and three non-null strings between them.
     */
    public static class ActionToErrorSignInFragment implements NavDirections {
        /**
         * Holds the five values by name. The keys match the Bundle keys written below and the
         * names compared in equals.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Builds a new five-entry Bundle on every call. Every containsKey test passes for any
         * instance, since the constructor stores every key.
         */
        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("useWarningIcon")) {
                boolean useWarningIcon = (boolean) arguments.get("useWarningIcon");
                __outBundle.putBoolean("useWarningIcon", useWarningIcon);
            }
            if (arguments.containsKey("title")) {
                String title = (String) arguments.get("title");
                __outBundle.putString("title", title);
            }
            if (arguments.containsKey("description")) {
                String description = (String) arguments.get("description");
                __outBundle.putString("description", description);
            }
            if (arguments.containsKey("buttonText")) {
                String buttonText = (String) arguments.get("buttonText");
                __outBundle.putString("buttonText", buttonText);
            }
            // goToStart is written with putBoolean, like useWarningIcon, so the Bundle holds two
            // booleans and three strings.
            if (arguments.containsKey("goToStart")) {
                boolean goToStart = (boolean) arguments.get("goToStart");
                __outBundle.putBoolean("goToStart", goToStart);
            }
            return __outBundle;
        }

        /**
         * Fixed id of the route to the error screen. It is independent of the arguments and shared
         * by every instance.
         */
        @Override
        public int getActionId() {
            return R.id.action_newSignUpCall2FAFragment2_to_errorSignInFragment;
        }

        /**
         * Unboxes the stored flag. The constructor always stores it, so no null reaches the cast.
         */
        @NonNull
        public boolean isUseWarningIcon() {
            return (boolean) arguments.get("useWarningIcon");
        }

        @NonNull
        public String getTitle() {
            return (String) arguments.get("title");
        }

        @NonNull
        public String getDescription() {
            return (String) arguments.get("description");
        }

        @NonNull
        public String getButtonText() {
            return (String) arguments.get("buttonText");
        }

        @NonNull
        public boolean isGoToStart() {
            return (boolean) arguments.get("goToStart");
        }

        /**
         * Follows the same pattern as the personal-data request: for each argument in constructor
         * order, key presence is checked first, then the value. The primitive flags are compared
         * with != and the strings with a null-aware equals.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionToErrorSignInFragment that = (ActionToErrorSignInFragment) object;
            if (arguments.containsKey("useWarningIcon") != that.arguments.containsKey("useWarningIcon")) {
                return false;
            }
            if (isUseWarningIcon() != that.isUseWarningIcon()) {
                return false;
            }
            if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
                return false;
            }
            if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
                return false;
            }
            if (arguments.containsKey("description") != that.arguments.containsKey("description")) {
                return false;
            }
            if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null) {
                return false;
            }
            if (arguments.containsKey("buttonText") != that.arguments.containsKey("buttonText")) {
                return false;
            }
            if (getButtonText() != null ? !getButtonText().equals(that.getButtonText()) : that.getButtonText() != null) {
                return false;
            }
            if (arguments.containsKey("goToStart") != that.arguments.containsKey("goToStart")) {
                return false;
            }
            // goToStart is the last argument compared, so two requests that differ only in this
            // flag run every earlier check before returning false.
            if (isGoToStart() != that.isGoToStart()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Worked example: with useWarningIcon true, result is 31*1+1 = 32, and a title of "A"
         * (hash 65) gives 31*32+65 = 1057. The remaining strings, goToStart and the action id are
         * folded in the same way.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (isUseWarningIcon() ? 1 : 0);
            result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
            result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
            result = 31 * result + (getButtonText() != null ? getButtonText().hashCode() : 0);
            result = 31 * result + (isGoToStart() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Shows the action id, then the five arguments in constructor order as read through the
         * getters.
         */
        @Override
        public String toString() {
            return "ActionNewSignUpCall2FAFragment2ToErrorSignInFragment(actionId=" + getActionId() + "){"
                    + "useWarningIcon=" + isUseWarningIcon()
                    + ", title=" + getTitle()
                    + ", description=" + getDescription()
                    + ", buttonText=" + getButtonText()
                    + ", goToStart=" + isGoToStart()
                    + "}";
        }

        /**
         * Private, so it is reached only through actionToErrorSignInFragment. The strings are
         * checked in the order title, description, buttonText, and the first null throws an
         * IllegalArgumentException naming it. The two flags need no check because they are
         * primitives.
         */
        private ActionToErrorSignInFragment(boolean useWarningIcon, @NonNull String title, @NonNull String description, @NonNull String buttonText, boolean goToStart) {
            arguments.put("useWarningIcon", useWarningIcon);
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            arguments.put("title", title);
            if (description == null) {
                throw new IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.");
            }
            arguments.put("description", description);
            if (buttonText == null) {
                throw new IllegalArgumentException("Argument \"buttonText\" is marked as non-null but was passed a null value.");
            }
            arguments.put("buttonText", buttonText);
            // goToStart is stored only after all three string checks pass. A failed check aborts
            // construction anyway, so the order of the puts has no visible effect.
            arguments.put("goToStart", goToStart);
        }

    }
}
