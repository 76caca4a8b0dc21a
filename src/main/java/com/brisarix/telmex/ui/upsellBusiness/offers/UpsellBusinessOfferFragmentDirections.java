/*
 * Builds the navigation actions that leave the upsell business offer screen. One goes to an error
 * screen and carries a code string and a message string. The other goes to a detail screen and
 * carries no arguments. The error action keeps its arguments in a map, copies them into a fresh
 * Bundle for the navigation library, and bases equality and hashing on both arguments plus the
 * action id.
 */
package com.brisarix.telmex.ui.upsellBusiness.offers;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import com.telmex.mitelmex.R;

import java.util.HashMap;
import androidx.navigation.ActionOnlyNavDirections;

public class UpsellBusinessOfferFragmentDirections {
  /**
   * Both strings must be non-null, or the constructor throws IllegalArgumentException.
   */
  public static ActionToUpsellErrorBusiness actionToUpsellErrorBusiness(String code,
      String message) {
    return new ActionToUpsellErrorBusiness(code, message);
  }

  public static NavDirections actionToUpsellBusinessDetail() {
    // ActionOnlyNavDirections carries only the action id, with no arguments.
    return new ActionOnlyNavDirections(R.id.action_upsellBusinessOfferFragment_to_upsellBusinessDetailFragment);
  }

  public static class ActionToUpsellErrorBusiness implements NavDirections {
    /**
     * Raw map keyed by argument name. Once constructed it holds both keys, because the constructor
     * throws before returning if either value is null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToUpsellErrorBusiness(String code, String message) {
      if (code == null) {
        throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("code", code);
      if (message == null) {
        throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("message", message);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on every call, so callers can change it without affecting this
      // action.
      Bundle __result = new Bundle();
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

    @Override
    public int getActionId() {
      return R.id.action_upsellBusinessOfferFragment_to_upsellErrorBusinessFragment;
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
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToUpsellErrorBusiness that = (ActionToUpsellErrorBusiness) object;
      // Checks key presence first, then compares the values null-safely, then compares the action
      // id.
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
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // A 31-based fold over code, message and action id. With both strings null, result goes 1,
      // then 31, then 961, and ends as 29791 + actionId.
      int result = 1;
      result = 31 * result + (getCode() != null ? getCode().hashCode() : 0);
      result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionUpsellBusinessOfferFragmentToUpsellErrorBusinessFragment(actionId=" + getActionId() + "){"
          + "code=" + getCode()
          + ", message=" + getMessage()
          + "}";
    }
  }
}
