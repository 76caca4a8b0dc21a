/*
 * Builds the navigation action from the payment-reference capture screen to the payment-outside
 * options screen, carrying five required String arguments. The static factory is the only way to
 * create ActionToPaymentOutsideOptions. Its private constructor validates each argument and stores
 * it in a map keyed by argument name. Navigation reads getActionId for the destination and
 * getArguments for the Bundle it delivers when it is given this object, and the typed getters,
 * equals, hashCode and toString all read the same map.
 */
package com.brisarix.telmex.ui.paymentsOutsideTelmex.fragments;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import com.telmex.mitelmex.R;

import java.util.HashMap;

@SuppressWarnings("unused")
public class CapturePaymentReferenceFragmentDirections {

  /**
   * The arguments go straight to the constructor, which throws IllegalArgumentException on the
   * first null it checks.
   */
  public static ActionToPaymentOutsideOptions toPaymentOutsideOptions(
      String phoneTelmex, String email, String currentBalance,
      String lastBalance, String expirationDate) {
    return new ActionToPaymentOutsideOptions(phoneTelmex, email, currentBalance, lastBalance, expirationDate);
  }

  public static class ActionToPaymentOutsideOptions implements NavDirections {
    /**
     * Raw map from argument name to value, filled only in the constructor and not changed
     * afterward, so all five keys are present in each instance.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToPaymentOutsideOptions(String phoneTelmex, String email,
        String currentBalance, String lastBalance, String expirationDate) {
      // The checks run in parameter order, so when several arguments are null the message names
      // the earliest: a null email together with a null lastBalance reports email.
      if (phoneTelmex == null) {
        throw new IllegalArgumentException("Argument \"phoneTelmex\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phoneTelmex", phoneTelmex);
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("email", email);
      if (currentBalance == null) {
        throw new IllegalArgumentException("Argument \"currentBalance\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("currentBalance", currentBalance);
      if (lastBalance == null) {
        throw new IllegalArgumentException("Argument \"lastBalance\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lastBalance", lastBalance);
      if (expirationDate == null) {
        throw new IllegalArgumentException("Argument \"expirationDate\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("expirationDate", expirationDate);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changes a caller makes to it do not reach the
      // stored arguments; the containsKey guards always pass because the constructor stores all
      // five keys.
      Bundle __result = new Bundle();
      if (arguments.containsKey("phoneTelmex")) {
        String phoneTelmex = (String) arguments.get("phoneTelmex");
        __result.putString("phoneTelmex", phoneTelmex);
      }
      if (arguments.containsKey("email")) {
        String email = (String) arguments.get("email");
        __result.putString("email", email);
      }
      if (arguments.containsKey("currentBalance")) {
        String currentBalance = (String) arguments.get("currentBalance");
        __result.putString("currentBalance", currentBalance);
      }
      if (arguments.containsKey("lastBalance")) {
        String lastBalance = (String) arguments.get("lastBalance");
        __result.putString("lastBalance", lastBalance);
      }
      if (arguments.containsKey("expirationDate")) {
        String expirationDate = (String) arguments.get("expirationDate");
        __result.putString("expirationDate", expirationDate);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // getActionId() is the navigation action id; equals, hashCode and toString all include it.
      return R.id.action_capturePaymentReferenceFragment_to_paymentOutsideOptionsFragment;
    }

    /**
     * The casts are unchecked because the map is raw, but the constructor stores only Strings, so
     * they cannot fail.
     */
    @SuppressWarnings("unchecked")
    public String getPhoneTelmex() {
      return (String) arguments.get("phoneTelmex");
    }

    @SuppressWarnings("unchecked")
    public String getEmail() {
      return (String) arguments.get("email");
    }

    @SuppressWarnings("unchecked")
    public String getCurrentBalance() {
      return (String) arguments.get("currentBalance");
    }

    @SuppressWarnings("unchecked")
    public String getLastBalance() {
      return (String) arguments.get("lastBalance");
    }

    @SuppressWarnings("unchecked")
    public String getExpirationDate() {
      return (String) arguments.get("expirationDate");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToPaymentOutsideOptions that = (ActionToPaymentOutsideOptions) object;
      // Each argument is compared first by key presence and then by value with null-aware equals,
      // stopping at the first difference; the action id is compared last.
      if (arguments.containsKey("phoneTelmex") != that.arguments.containsKey("phoneTelmex")) {
        return false;
      }
      if (getPhoneTelmex() != null ? !getPhoneTelmex().equals(that.getPhoneTelmex()) : that.getPhoneTelmex() != null) {
        return false;
      }
      if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
        return false;
      }
      if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
        return false;
      }
      if (arguments.containsKey("currentBalance") != that.arguments.containsKey("currentBalance")) {
        return false;
      }
      if (getCurrentBalance() != null ? !getCurrentBalance().equals(that.getCurrentBalance()) : that.getCurrentBalance() != null) {
        return false;
      }
      if (arguments.containsKey("lastBalance") != that.arguments.containsKey("lastBalance")) {
        return false;
      }
      if (getLastBalance() != null ? !getLastBalance().equals(that.getLastBalance()) : that.getLastBalance() != null) {
        return false;
      }
      if (arguments.containsKey("expirationDate") != that.arguments.containsKey("expirationDate")) {
        return false;
      }
      if (getExpirationDate() != null ? !getExpirationDate().equals(that.getExpirationDate()) : that.getExpirationDate() != null) {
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
      // Folds each value in the same order as equals, using the usual multiplier 31 and a start of
      // 1: a phoneTelmex of "a" gives 31*1+97=128 before email is added.
      result = 31 * result + (getPhoneTelmex() != null ? getPhoneTelmex().hashCode() : 0);
      result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
      result = 31 * result + (getCurrentBalance() != null ? getCurrentBalance().hashCode() : 0);
      result = 31 * result + (getLastBalance() != null ? getLastBalance().hashCode() : 0);
      result = 31 * result + (getExpirationDate() != null ? getExpirationDate().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The prefix is the full generated action name, so it differs from this class's simple name.
      return "ActionCapturePaymentReferenceFragmentToPaymentOutsideOptionsFragment(actionId=" + getActionId() + "){"
          + "phoneTelmex=" + getPhoneTelmex()
          + ", email=" + getEmail()
          + ", currentBalance=" + getCurrentBalance()
          + ", lastBalance=" + getLastBalance()
          + ", expirationDate=" + getExpirationDate()
          + "}";
    }
  }
}
