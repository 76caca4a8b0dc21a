/*
 * Provides navigation directions out of the offer detail fragment. The 2FA action is
 * argument-free. The error action validates that its code and message are non-null, keeps them in
 * a map, and writes them into a new Bundle whenever getArguments is called. Equality and hashing
 * combine both strings with the action id.
 */
package com.brisarix.telmex.ui.upsellBusiness.detailOffer;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import com.telmex.mitelmex.R;

import java.util.HashMap;
import androidx.navigation.ActionOnlyNavDirections;

public class UpsellBusinessDetailFragmentDirections {
  /**
   * Wraps only the detail-to-2FA action id; the resulting Bundle carries no arguments.
   */
  public static NavDirections actionUpsellBusiness2FaFragment() {
    return new ActionOnlyNavDirections(R.id.action_upsellBusinessDetailFragment_to_upsellBusiness2FaFragment);
  }

  /**
   * Throws IllegalArgumentException when either string is null, before any direction object
   * escapes.
   */
  public static ActionUpsellBusinessDetailFragmentToUpsellErrorBusinessFragment actionUpsellErrorBusinessFragment(
      String code, String message) {
    return new ActionUpsellBusinessDetailFragmentToUpsellErrorBusinessFragment(code, message);
  }

  public static class ActionUpsellBusinessDetailFragmentToUpsellErrorBusinessFragment implements NavDirections {
    /**
     * Both keys are present once construction succeeds, since the only writes are in the
     * constructor and a null on either side throws.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionUpsellBusinessDetailFragmentToUpsellErrorBusinessFragment(String code,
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
      // Each call returns a fresh Bundle. With code "404" and message "Not found", it holds
      // code="404" and message="Not found".
      Bundle __result = new Bundle();
      // True for every instance, because construction stores both keys.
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
      // Identifies the detail-to-error action, the edge NavController follows with these
      // arguments.
      return R.id.action_upsellBusinessDetailFragment_to_upsellErrorBusinessFragment;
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
      // getClass equality rather than instanceof, so subclass instances never compare equal to
      // this class.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionUpsellBusinessDetailFragmentToUpsellErrorBusinessFragment that = (ActionUpsellBusinessDetailFragmentToUpsellErrorBusinessFragment) object;
      // Differing key presence makes objects unequal even when both values read as null.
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
      // Checked after the arguments; an instance of this class is compared only with another of
      // the same class.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds code, message and action id with multiplier 31 from a seed of 1, agreeing with
      // equals, which compares the same three values.
      result = 31 * result + (getCode() != null ? getCode().hashCode() : 0);
      result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Includes the action id and both raw argument strings.
      return "ActionUpsellBusinessDetailFragmentToUpsellErrorBusinessFragment(actionId=" + getActionId() + "){"
          + "code=" + getCode()
          + ", message=" + getMessage()
          + "}";
    }
  }
}
