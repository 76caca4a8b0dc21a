/*
 * Builds the navigation actions that leave the direct debit management screen. Each static factory
 * returns a NavDirections object holding one action resource id and one required string argument.
 * The navigation component reads getActionId to choose the destination and getArguments for the
 * Bundle handed to it, with the value under the key "description" or "card". A direction never
 * changes after it is built, and equals and hashCode both use the argument and the action id, so
 * two directions built from equal strings are interchangeable.
 */
package com.brisarix.telmex.ui.directDebit.manage.fragments;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.telmex.mitelmex.R;

import java.util.HashMap;

public class ManageDirectDebitFragmentDirections {
    /**
     * Throws IllegalArgumentException for a null description; the error screen receives the text
     * under "description".
     */
    public static ToManageDirectDebitErrorFragment actionManageDirectDebitFragmentToDirectDebitErrorFragment(String description) {
        return new ToManageDirectDebitErrorFragment(description);
    }

    /**
     * Same null rule as the error action; the success screen receives the card string under
     * "card".
     */
    public static ToManageDirectDebitSuccessFragment actionManageDirectDebitFragmentToDirectDebitSuccessFragment(String card) {
        return new ToManageDirectDebitSuccessFragment(card);
    }

    public static class ToManageDirectDebitErrorFragment implements NavDirections {
        /**
         * Maps argument name to value; only the private constructor writes to it, so every
         * instance holds exactly one entry.
         */
        private final HashMap arguments = new HashMap();

        private ToManageDirectDebitErrorFragment(String description) {
            if (description == null) {
                throw new IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("description", description);
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is built on each call, so changing a returned Bundle leaves this
            // direction unchanged; the containsKey guard always passes because the constructor
            // always stores the value.
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("description")) {
                bundle.putString("description", (String) this.arguments.get("description"));
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_manageDirectDebitFragment_to_manageDirectDebitErrorFragment;
        }

        public String getDescription() {
            return (String) this.arguments.get("description");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToManageDirectDebitErrorFragment that = (ToManageDirectDebitErrorFragment) object;
            // Both instances always hold the key, so this check never decides the result; the
            // string comparison below and the action id do.
            if (this.arguments.containsKey("description") != that.arguments.containsKey("description")) {
                return false;
            }
            if (getDescription() != null) {
                if (!getDescription().equals(that.getDescription())) {
                    return false;
                }
            } else if (that.getDescription() != null) {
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

            // Uses the usual 31-multiplier scheme over the same fields as equals. For description
            // "x" (hash 120), result2 = 31*1 + 120 = 151 and the return is 31*151 + actionId =
            // 4681 + actionId.
            int result2 = (31 * result) + (getDescription() != null ? getDescription().hashCode() : 0);
            return (31 * result2) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionManageDirectDebitFragmentToManageDirectDebitErrorFragment(actionId=" + getActionId() + "){description=" + getDescription() + "}";
        }
    }

    public static class ToManageDirectDebitSuccessFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Reached only through the static factory, which passes the card straight through; null is
         * rejected here.
         */
        private ToManageDirectDebitSuccessFragment(String card) {
            if (card == null) {
                throw new IllegalArgumentException("Argument \"card\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("card", card);
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("card")) {
                bundle.putString("card", (String) this.arguments.get("card"));
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_manageDirectDebitFragment_to_manageDirectDebitSuccessFragment;
        }

        public String getCard() {
            return (String) this.arguments.get("card");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToManageDirectDebitSuccessFragment that = (ToManageDirectDebitSuccessFragment) object;
            // As in the error action, the key is always present on both sides, so the card
            // equality and the action id decide.
            if (this.arguments.containsKey("card") != that.arguments.containsKey("card")) {
                return false;
            }
            if (getCard() != null) {
                if (!getCard().equals(that.getCard())) {
                    return false;
                }
            } else if (that.getCard() != null) {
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

            // Same scheme as the error action, with the card string in place of the description;
            // an empty card contributes 0, the same as a null one.
            int result2 = (31 * result) + (getCard() != null ? getCard().hashCode() : 0);
            return (31 * result2) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionManageDirectDebitFragmentToManageDirectDebitSuccessFragment(actionId=" + getActionId() + "){card=" + getCard() + "}";
        }
    }
}
