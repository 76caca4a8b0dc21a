/*
 * Builds the navigation action from the payment-outside options screen to the new credit-card
 * payment screen, carrying phoneTelmex, amountToPay and url as required Strings. The static
 * factory is the only entry point. The private constructor checks each value for null and stores
 * it in a map keyed by name, and getArguments, the getters, equals, hashCode and toString all read
 * that map. Navigation uses getActionId to pick the destination and getArguments for the Bundle it
 * delivers.
 */
package com.brisarix.telmex.ui.paymentsOutsideTelmex.fragments;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import com.telmex.mitelmex.R;

import java.util.HashMap;

@SuppressWarnings("unused")
public class PaymentOutsideOptionsFragmentDirections {

  public static ActionToNewPaymentOutsideCreditCard toNewPaymentOutsideCreditCard(
      String phoneTelmex, String amountToPay, String url) {
    // Throws IllegalArgumentException if any argument is null, checking phoneTelmex, then
    // amountToPay, then url.
    return new ActionToNewPaymentOutsideCreditCard(phoneTelmex, amountToPay, url);
  }

  public static class ActionToNewPaymentOutsideCreditCard implements NavDirections {
    /**
     * Written only by the constructor, so all three keys are always present and their values never
     * change.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToNewPaymentOutsideCreditCard(String phoneTelmex,
        String amountToPay, String url) {
      if (phoneTelmex == null) {
        throw new IllegalArgumentException("Argument \"phoneTelmex\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phoneTelmex", phoneTelmex);
      if (amountToPay == null) {
        throw new IllegalArgumentException("Argument \"amountToPay\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("amountToPay", amountToPay);
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Each call returns a fresh Bundle with the same three keys, so a caller that edits it
      // leaves this action unchanged.
      Bundle __result = new Bundle();
      if (arguments.containsKey("phoneTelmex")) {
        String phoneTelmex = (String) arguments.get("phoneTelmex");
        __result.putString("phoneTelmex", phoneTelmex);
      }
      if (arguments.containsKey("amountToPay")) {
        String amountToPay = (String) arguments.get("amountToPay");
        __result.putString("amountToPay", amountToPay);
      }
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __result.putString("url", url);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The id names the navigation-graph action that leads to the credit-card screen; equals,
      // hashCode and toString include it.
      return R.id.action_paymentOutsideOptionsFragment_to_newPaymentOutsideCreditCardFragment2;
    }

    @SuppressWarnings("unchecked")
    public String getPhoneTelmex() {
      return (String) arguments.get("phoneTelmex");
    }

    @SuppressWarnings("unchecked")
    public String getAmountToPay() {
      return (String) arguments.get("amountToPay");
    }

    @SuppressWarnings("unchecked")
    public String getUrl() {
      return (String) arguments.get("url");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToNewPaymentOutsideCreditCard that = (ActionToNewPaymentOutsideCreditCard) object;
      // For each argument in constructor order, compares key presence and then the null-aware
      // value, and finally the action id.
      if (arguments.containsKey("phoneTelmex") != that.arguments.containsKey("phoneTelmex")) {
        return false;
      }
      if (getPhoneTelmex() != null ? !getPhoneTelmex().equals(that.getPhoneTelmex()) : that.getPhoneTelmex() != null) {
        return false;
      }
      if (arguments.containsKey("amountToPay") != that.arguments.containsKey("amountToPay")) {
        return false;
      }
      if (getAmountToPay() != null ? !getAmountToPay().equals(that.getAmountToPay()) : that.getAmountToPay() != null) {
        return false;
      }
      if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
        return false;
      }
      if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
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
      // Uses the same fields as equals, so equal actions hash alike: with phoneTelmex "a" and
      // amountToPay "b", the first two steps give 31+97=128, then 31*128+98=4066.
      result = 31 * result + (getPhoneTelmex() != null ? getPhoneTelmex().hashCode() : 0);
      result = 31 * result + (getAmountToPay() != null ? getAmountToPay().hashCode() : 0);
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The prefix is the full generated action name, including the trailing 2 of the action id,
      // rather than this class's name.
      return "ActionPaymentOutsideOptionsFragmentToNewPaymentOutsideCreditCardFragment2(actionId=" + getActionId() + "){"
          + "phoneTelmex=" + getPhoneTelmex()
          + ", amountToPay=" + getAmountToPay()
          + ", url=" + getUrl()
          + "}";
    }
  }
}
