/*
 * Builds argument-carrying navigation actions for the AndroidX Navigation component. Each static
 * factory passes its values to a private constructor, which rejects null strings and then stores
 * every value under a fixed string key in a per-instance map. Later calls read that map back:
 * getArguments() copies it into a fresh Bundle under the same keys, and the typed getters, equals,
 * hashCode and toString read it through those keys. getActionId() returns a fixed R.id constant,
 * which equals and hashCode also use. The three action classes share no state, and nothing in the
 * shown code changes a map after construction.
 */
package com.brisarix.telmex.ui.newSignUp.fragments.fragments2FA;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import com.telmex.mitelmex.R;

import java.util.HashMap;

/**
 * Static factories for three navigation actions. Each returns an object holding its arguments in a
 * private map that is filled once and never changed, plus a fixed destination id returned by getActionId().
 */
public class Fragments2FADirections {

    /**
     * Any null title, description or buttonText makes the constructor throw
     * IllegalArgumentException, so no object is returned. The two flags are primitives and cannot
     * be null.
     */
    public static ActionToErrorSignInFragment actionToErrorSignInFragment(boolean useWarningIcon, String title, String description, String buttonText, boolean goToStart) {
        return new ActionToErrorSignInFragment(useWarningIcon, title, description, buttonText, goToStart);
    }

    /**
     * telmexPhone must be non-null or the constructor throws IllegalArgumentException.
     * isBusinessLine is a primitive and always has a value.
     */
    public static ActionToRegisterSuccessFragment actionToRegisterSuccessFragment(boolean isBusinessLine, String telmexPhone) {
        return new ActionToRegisterSuccessFragment(isBusinessLine, telmexPhone);
    }

    /**
     * Nine adjacent String parameters are matched by position only. If two of them are swapped at
     * a call site, such as name and lastName, the code still compiles and the values travel under
     * each other's keys. Every string is null-checked by the constructor before an object exists.
     */
    public static ActionToSignUpPersonalDataFragment actionToSignUpPersonalDataFragment(boolean isBusinessLine, String activationType, String tokenValidator, String telmexPhone, String lineOwnerName, String name, String lastName, String businessName, String phone, String email) {
        return new ActionToSignUpPersonalDataFragment(isBusinessLine, activationType, tokenValidator, telmexPhone, lineOwnerName, name, lastName, businessName, phone, email);
    }

    /**
     * A NavDirections whose arguments hold two flags and three non-null strings, all read back
     * from the private map by key.
     */
    public static class ActionToErrorSignInFragment implements NavDirections {
        /**
         * Raw map holding autoboxed Boolean values and String values. Each getter casts back to
         * the type that the constructor put under its key, so a key and its type must change
         * together in all methods.
         */
        private final HashMap arguments;

        @Override
        public Bundle getArguments() {
            // A new Bundle is built on every call, so a caller that edits the returned Bundle does
            // not change this action or later results.
            Bundle __result = new Bundle();
            if (arguments.containsKey("useWarningIcon")) {
                // The cast unboxes the Boolean that the constructor stored under this same key.
                boolean useWarningIcon = (boolean) arguments.get("useWarningIcon");
                __result.putBoolean("useWarningIcon", useWarningIcon);
            }
            if (arguments.containsKey("title")) {
                String title = (String) arguments.get("title");
                __result.putString("title", title);
            }
            if (arguments.containsKey("description")) {
                String description = (String) arguments.get("description");
                __result.putString("description", description);
            }
            if (arguments.containsKey("buttonText")) {
                String buttonText = (String) arguments.get("buttonText");
                __result.putString("buttonText", buttonText);
            }
            if (arguments.containsKey("goToStart")) {
                boolean goToStart = (boolean) arguments.get("goToStart");
                __result.putBoolean("goToStart", goToStart);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Fixed resource id from R. equals and hashCode include it, so two actions with equal
            // arguments but different ids stay distinct.
            return R.id.action_newSignInEmail2FAFragment_to_errorSignInFragment;
        }

        /**
         * Private, so the static factory is the only way in. The checks run in parameter order, so
         * when several strings are null the exception names the first one: title before
         * description before buttonText.
         */
        private ActionToErrorSignInFragment(boolean useWarningIcon, String title, String description, String buttonText, boolean goToStart) {
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            if (description == null) {
                throw new IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.");
            }
            if (buttonText == null) {
                throw new IllegalArgumentException("Argument \"buttonText\" is marked as non-null but was passed a null value.");
            }
            // Every key is put here, and the strings only after their null checks pass. The map is
            // never changed afterwards, so each instance always holds all five keys. The
            // containsKey tests in getArguments() and equals therefore always succeed.
            arguments = new HashMap();
            // The primitive is autoboxed to Boolean here, which is what the boolean casts in
            // getArguments() and getUseWarningIcon() unbox.
            arguments.put("useWarningIcon", useWarningIcon);
            arguments.put("title", title);
            arguments.put("description", description);
            arguments.put("buttonText", buttonText);
            arguments.put("goToStart", goToStart);
        }

        public boolean getUseWarningIcon() {
            // Unboxes the Boolean that the constructor always puts under this key.
            return (boolean) arguments.get("useWarningIcon");
        }

        public String getTitle() {
            return (String) arguments.get("title");
        }

        public String getDescription() {
            return (String) arguments.get("description");
        }

        public String getButtonText() {
            return (String) arguments.get("buttonText");
        }

        public boolean getGoToStart() {
            return (boolean) arguments.get("goToStart");
        }

        @Override
        public boolean equals(Object object) {
            // The identity check skips all field comparisons when an instance is compared with
            // itself.
            if (this == object) {
                return true;
            }
            // getClass() requires the exact same class rather than instanceof, so none of the
            // other two action classes, nor any other type, is ever equal to this one.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToErrorSignInFragment that = (ActionToErrorSignInFragment) object;
            // Compares key presence before values. With the constructor filling every key, both
            // sides report true and the check passes through to the value comparison.
            if (arguments.containsKey("useWarningIcon") != that.arguments.containsKey("useWarningIcon")) {
                return false;
            }
            if (getUseWarningIcon() != that.getUseWarningIcon()) {
                return false;
            }
            if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
                return false;
            }
            // Null-tolerant string comparison: equal when both are null or when equals() holds.
            // Construction rejects null titles, so in practice this is a plain equals().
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
            if (getGoToStart() != that.getGoToStart()) {
                return false;
            }
            // The action id is part of equality, so equal arguments with a different getActionId() make the
            // objects unequal. hashCode mixes in the same id to stay consistent with this.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Starts at 1 and folds each value in by multiplying by 31 in the same order as
            // equals, so equal objects give equal hashes. For example, with useWarningIcon true
            // the first step gives 31 * 1 + 1 = 32. Overflow wraps silently as Java int arithmetic
            // defines.
            int result = 1;
            result = 31 * result + (getUseWarningIcon() ? 1 : 0);
            result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
            result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
            result = 31 * result + (getButtonText() != null ? getButtonText().hashCode() : 0);
            result = 31 * result + (getGoToStart() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The label text is a fixed literal and does not follow the Java class name, so
            // renaming the class leaves this output unchanged. Each value is read through its
            // getter.
            return "ActionNewSignInEmail2FAFragmentToErrorSignInFragment(actionId=" + getActionId() + "){"
                    + "useWarningIcon=" + getUseWarningIcon()
                    + ", title=" + getTitle()
                    + ", description=" + getDescription()
                    + ", buttonText=" + getButtonText()
                    + ", goToStart=" + getGoToStart()
                    + "}";
        }
    }

    /**
     * A NavDirections carrying one flag and one non-null phone string, stored by key in its own
     * map.
     */
    public static class ActionToRegisterSuccessFragment implements NavDirections {
        /**
         * Raw map of an autoboxed Boolean and a String. The getters cast back by key, so each key
         * string must match the one that the constructor writes.
         */
        private final HashMap arguments;

        @Override
        public Bundle getArguments() {
            // Built fresh per call. The keys written here are the same strings that the
            // constructor stores, so a receiver reads the same names.
            Bundle __result = new Bundle();
            if (arguments.containsKey("isBusinessLine")) {
                boolean isBusinessLine = (boolean) arguments.get("isBusinessLine");
                __result.putBoolean("isBusinessLine", isBusinessLine);
            }
            if (arguments.containsKey("telmexPhone")) {
                String telmexPhone = (String) arguments.get("telmexPhone");
                __result.putString("telmexPhone", telmexPhone);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Constant resource id, also mixed into hashCode and compared in equals.
            return R.id.action_newSignInEmail2FAFragment_to_registerSuccessFragment;
        }

        /**
         * Reachable only through the static factory. Only the string is checked, because the flag
         * is a primitive.
         */
        private ActionToRegisterSuccessFragment(boolean isBusinessLine, String telmexPhone) {
            if (telmexPhone == null) {
                throw new IllegalArgumentException("Argument \"telmexPhone\" is marked as non-null but was passed a null value.");
            }
            // Both keys are always present after construction, so getArguments() always writes both entries.
            arguments = new HashMap();
            arguments.put("isBusinessLine", isBusinessLine);
            arguments.put("telmexPhone", telmexPhone);
        }

        /**
         * Reads the key "isBusinessLine" although the getter name drops the "is". Keep the key
         * string unchanged if either name is renamed, or getArguments() and this getter fall out of step.
         */
        public boolean getBusinessLine() {
            return (boolean) arguments.get("isBusinessLine");
        }

        /**
         * Returns the stored string, which construction guarantees is non-null.
         */
        public String getTelmexPhone() {
            return (String) arguments.get("telmexPhone");
        }

        @Override
        public boolean equals(Object object) {
            // The same-reference case returns early, before any key lookups.
            if (this == object) {
                return true;
            }
            // An exact class match is required, so an action with the same keys but of another
            // class is never equal.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToRegisterSuccessFragment that = (ActionToRegisterSuccessFragment) object;
            if (arguments.containsKey("isBusinessLine") != that.arguments.containsKey("isBusinessLine")) {
                return false;
            }
            if (getBusinessLine() != that.getBusinessLine()) {
                return false;
            }
            if (arguments.containsKey("telmexPhone") != that.arguments.containsKey("telmexPhone")) {
                return false;
            }
            // Both phones are non-null after construction, so this reduces to String.equals.
            if (getTelmexPhone() != null ? !getTelmexPhone().equals(that.getTelmexPhone()) : that.getTelmexPhone() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Example with isBusinessLine false and telmexPhone "1", whose String hash is 49. The
            // result is 31 * 1 + 0 = 31, then 31 * 31 + 49 = 1010, then 31 * 1010 + getActionId() = 31310 +
            // getActionId().
            result = 31 * result + (getBusinessLine() ? 1 : 0);
            result = 31 * result + (getTelmexPhone() != null ? getTelmexPhone().hashCode() : 0);
            // The action id is folded in last, matching the final comparison in equals.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Fixed label plus the action id and both values, each read through its getter.
            return "ActionNewSignInEmail2FAFragmentToRegisterSuccessFragment(actionId=" + getActionId() + "){"
                    + "isBusinessLine=" + getBusinessLine()
                    + ", telmexPhone=" + getTelmexPhone()
                    + "}";
        }
    }

    /**
     * A NavDirections carrying one flag and nine non-null strings for the personal-data step, all
     * kept by key in the private map.
     */
    public static class ActionToSignUpPersonalDataFragment implements NavDirections {
        /**
         * Raw map of one autoboxed Boolean and nine Strings. Each getter's cast depends on the
         * type that the constructor put under the matching key.
         */
        private final HashMap arguments;

        @Override
        public Bundle getArguments() {
            // A new Bundle every call, with one put per key in the same order the constructor
            // stores them. The order has no effect on lookups by key.
            Bundle __result = new Bundle();
            if (arguments.containsKey("isBusinessLine")) {
                boolean isBusinessLine = (boolean) arguments.get("isBusinessLine");
                __result.putBoolean("isBusinessLine", isBusinessLine);
            }
            if (arguments.containsKey("activationType")) {
                String activationType = (String) arguments.get("activationType");
                __result.putString("activationType", activationType);
            }
            if (arguments.containsKey("tokenValidator")) {
                String tokenValidator = (String) arguments.get("tokenValidator");
                __result.putString("tokenValidator", tokenValidator);
            }
            if (arguments.containsKey("telmexPhone")) {
                String telmexPhone = (String) arguments.get("telmexPhone");
                __result.putString("telmexPhone", telmexPhone);
            }
            if (arguments.containsKey("lineOwnerName")) {
                String lineOwnerName = (String) arguments.get("lineOwnerName");
                __result.putString("lineOwnerName", lineOwnerName);
            }
            if (arguments.containsKey("name")) {
                String name = (String) arguments.get("name");
                __result.putString("name", name);
            }
            if (arguments.containsKey("lastName")) {
                String lastName = (String) arguments.get("lastName");
                __result.putString("lastName", lastName);
            }
            if (arguments.containsKey("businessName")) {
                String businessName = (String) arguments.get("businessName");
                __result.putString("businessName", businessName);
            }
            if (arguments.containsKey("phone")) {
                String phone = (String) arguments.get("phone");
                __result.putString("phone", phone);
            }
            if (arguments.containsKey("email")) {
                String email = (String) arguments.get("email");
                __result.putString("email", email);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Resource id for this action. It uses a different constant from the two actions
            // above, and equals and hashCode depend on it.
            return R.id.action_newSignUpEmail2FAFragment_to_signUpPersonalDataFragment;
        }

        /**
         * Private, reached only through the factory. The null checks run in parameter order from
         * activationType to email, so with several nulls the message names the earliest one. An
         * empty string passes, because only null is rejected.
         */
        private ActionToSignUpPersonalDataFragment(boolean isBusinessLine, String activationType, String tokenValidator, String telmexPhone, String lineOwnerName, String name, String lastName, String businessName, String phone, String email) {
            if (activationType == null) {
                throw new IllegalArgumentException("Argument \"activationType\" is marked as non-null but was passed a null value.");
            }
            if (tokenValidator == null) {
                throw new IllegalArgumentException("Argument \"tokenValidator\" is marked as non-null but was passed a null value.");
            }
            if (telmexPhone == null) {
                throw new IllegalArgumentException("Argument \"telmexPhone\" is marked as non-null but was passed a null value.");
            }
            if (lineOwnerName == null) {
                throw new IllegalArgumentException("Argument \"lineOwnerName\" is marked as non-null but was passed a null value.");
            }
            if (name == null) {
                throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
            }
            if (lastName == null) {
                throw new IllegalArgumentException("Argument \"lastName\" is marked as non-null but was passed a null value.");
            }
            if (businessName == null) {
                throw new IllegalArgumentException("Argument \"businessName\" is marked as non-null but was passed a null value.");
            }
            if (phone == null) {
                throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
            }
            if (email == null) {
                throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
            }
            // All ten keys are stored together, so each getter below always finds its key, and getArguments()
            // always writes ten entries.
            arguments = new HashMap();
            // Autoboxed to Boolean, which getArguments() and getBusinessLine() unbox with a
            // boolean cast.
            arguments.put("isBusinessLine", isBusinessLine);
            arguments.put("activationType", activationType);
            arguments.put("tokenValidator", tokenValidator);
            arguments.put("telmexPhone", telmexPhone);
            arguments.put("lineOwnerName", lineOwnerName);
            arguments.put("name", name);
            arguments.put("lastName", lastName);
            arguments.put("businessName", businessName);
            arguments.put("phone", phone);
            arguments.put("email", email);
        }

        /**
         * Reads the key "isBusinessLine"; the getter name and the key differ, so only the key
         * string links this to getArguments() and the constructor.
         */
        public boolean getBusinessLine() {
            return (boolean) arguments.get("isBusinessLine");
        }

        /**
         * Each string getter returns the value stored under its own key. Construction guarantees
         * it is non-null.
         */
        public String getActivationType() {
            return (String) arguments.get("activationType");
        }

        public String getTokenValidator() {
            return (String) arguments.get("tokenValidator");
        }

        public String getTelmexPhone() {
            return (String) arguments.get("telmexPhone");
        }

        public String getLineOwnerName() {
            return (String) arguments.get("lineOwnerName");
        }

        public String getName() {
            return (String) arguments.get("name");
        }

        public String getLastName() {
            return (String) arguments.get("lastName");
        }

        public String getBusinessName() {
            return (String) arguments.get("businessName");
        }

        public String getPhone() {
            return (String) arguments.get("phone");
        }

        public String getEmail() {
            return (String) arguments.get("email");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToSignUpPersonalDataFragment that = (ActionToSignUpPersonalDataFragment) object;
            // Presence is compared before value. Because every key is stored at construction, this
            // passes for any two instances.
            if (arguments.containsKey("isBusinessLine") != that.arguments.containsKey("isBusinessLine")) {
                return false;
            }
            if (getBusinessLine() != that.getBusinessLine()) {
                return false;
            }
            if (arguments.containsKey("activationType") != that.arguments.containsKey("activationType")) {
                return false;
            }
            // Null-tolerant comparison. Since null strings are rejected at construction, this acts
            // as String.equals. The same holds for the eight string checks that follow.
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
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // The same 31-multiplier fold as above over ten values plus the id, in equals order.
            // Reordering these lines changes every hash, but the hash stays consistent with
            // equals.
            result = 31 * result + (getBusinessLine() ? 1 : 0);
            result = 31 * result + (getActivationType() != null ? getActivationType().hashCode() : 0);
            result = 31 * result + (getTokenValidator() != null ? getTokenValidator().hashCode() : 0);
            result = 31 * result + (getTelmexPhone() != null ? getTelmexPhone().hashCode() : 0);
            result = 31 * result + (getLineOwnerName() != null ? getLineOwnerName().hashCode() : 0);
            result = 31 * result + (getName() != null ? getName().hashCode() : 0);
            result = 31 * result + (getLastName() != null ? getLastName().hashCode() : 0);
            result = 31 * result + (getBusinessName() != null ? getBusinessName().hashCode() : 0);
            result = 31 * result + (getPhone() != null ? getPhone().hashCode() : 0);
            result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
            // The id is added last, so two argument-identical instances of different action ids
            // almost always hash differently.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The label is a fixed literal. All ten values appear in the string, each read through
            // its getter.
            return "ActionNewSignUpEmail2FAFragmentToSignUpPersonalDataFragment(actionId=" + getActionId() + "){"
                    + "isBusinessLine=" + getBusinessLine()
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
    }
}
