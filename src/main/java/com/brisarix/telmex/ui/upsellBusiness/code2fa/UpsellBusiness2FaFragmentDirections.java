/*
 * Holds navigation directions for the two actions that leave the 2FA fragment. The confirmation
 * action carries no arguments. The error action requires a non-null code and message, stores them
 * under the keys "code" and "message", and copies them into a fresh Bundle on each getArguments
 * call. Its equals and hashCode both depend on those two strings and the action id.
 */
package com.brisarix.telmex.ui.upsellBusiness.code2fa;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import com.telmex.mitelmex.R;

import java.util.HashMap;
import androidx.navigation.ActionOnlyNavDirections;

public class UpsellBusiness2FaFragmentDirections {
  /**
   * Returns an argument-free direction that holds only the action id for the confirmation screen.
   */
  public static NavDirections actionUpsellBusinessConfirmationFragment() {
    return new ActionOnlyNavDirections(R.id.action_upsellBusiness2FaFragment_to_upsellBusinessConfirmationFragment);
  }

  /**
   * Throws IllegalArgumentException if code or message is null, so no direction is built with a
   * missing argument.
   */
  public static ActionUpsellBusiness2FaFragmentToUpsellErrorBusinessFragment actionUpsellErrorBusinessFragment(
      String code, String message) {
    return new ActionUpsellBusiness2FaFragmentToUpsellErrorBusinessFragment(code, message);
  }

  public static class ActionUpsellBusiness2FaFragmentToUpsellErrorBusinessFragment implements NavDirections {
    /**
     * A raw map keyed by argument name. After construction it holds both "code" and "message",
     * because the constructor is the only writer and it throws on either null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionUpsellBusiness2FaFragmentToUpsellErrorBusinessFragment(String code,
        String message) {
      if (code == null) {
        throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("code", code);
      if (message == null) {
        throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("message", message);
    }

    // Arguments bundle of this navigation action
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Builds a new Bundle on every call. For code "E1" and message "Failed", the Bundle holds
      // code="E1" and message="Failed".
      Bundle __result = new Bundle();
      // The presence checks always pass here, because the constructor stores both keys.
      if (arguments.containsKey("code")) {
        String code = (String) arguments.get("code");
        __result.putString("code", code);
      }
      if (arguments.containsKey("message")) {
        String message = (String) arguments.get("message");
        __result.putString("message", message);
      }
      return __result;
    }

    // Id of this navigation action
    @Override
    public int getActionId() {
      // Points at the 2FA-to-error action, so a NavController navigates along that edge with the
      // Bundle above.
      return R.id.action_upsellBusiness2FaFragment_to_upsellErrorBusinessFragment;
    }

    @SuppressWarnings("unchecked")
    public String getCode() {
      return (String) arguments.get("code");
    }

    @SuppressWarnings("unchecked")
    public String getMessage() {
      return (String) arguments.get("message");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // The exact class comparison means an instance of a subclass never equals an instance of
      // this class.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionUpsellBusiness2FaFragmentToUpsellErrorBusinessFragment that = (ActionUpsellBusiness2FaFragmentToUpsellErrorBusinessFragment) object;
      // Key presence is compared before values, so a key absent on one side counts as different
      // even if both getters return null.
      if (arguments.containsKey("code") != that.arguments.containsKey("code")) {
        return false;
      }
      if (getCode() != null ? !getCode().equals(that.getCode()) : that.getCode() != null) {
        return false;
      }
      if (arguments.containsKey("message") != that.arguments.containsKey("message")) {
        return false;
      }
      if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) {
        return false;
      }
      // Compared last, after both arguments.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Chained as 31*(31*(31+h(code))+h(message))+actionId. Objects that are equal share all
      // three inputs, so they hash the same.
      result = 31 * result + (getCode() != null ? getCode().hashCode() : 0);
      result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id and both arguments; the message text appears as passed.
      return "ActionUpsellBusiness2FaFragmentToUpsellErrorBusinessFragment(actionId=" + getActionId() + "){"
          + "code=" + getCode()
          + ", message=" + getMessage()
          + "}";
    }
  }
}
