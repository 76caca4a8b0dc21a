/*
 * Builds the two navigation actions that can leave the confirmation screen. One goes to an error
 * screen and carries an int code and a message. The other goes to the two-factor code screen and
 * carries a selected product, a send target, an email and a cell phone. Each action is made only
 * through its static factory, because the constructors are private. Each action validates its
 * arguments and keeps them in a raw map. The same map feeds getArguments, the typed getters,
 * equals, hashCode and toString.
 */
package com.brisarix.telmex.ui.mcafee.confirmation;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import com.telmex.mitelmex.R;

import java.util.HashMap;

public class McAfeeConfirmDirections {

  public static ToMcAfeeErrorAction actionToMcAfeeError(int errorCode,
      String errorMessage) {
    return new ToMcAfeeErrorAction(errorCode, errorMessage);
  }

  public static ToMcAfeeCode2FAAction actionToMcAfeeCode2FA(String selectedProduct,
      String sendedTo, String email, String cellPhone) {
    return new ToMcAfeeCode2FAAction(selectedProduct, sendedTo, email, cellPhone);
  }

  @SuppressWarnings("unused")
  public static class ToMcAfeeErrorAction implements NavDirections {
    /**
     * Holds errorCode as a boxed Integer and errorMessage as a String. The constructor puts both
     * keys every time.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToMcAfeeErrorAction(int errorCode, String errorMessage) {
      // The int is autoboxed into the map with no check, so any value, including 0 or a negative,
      // is accepted. Only the message is checked for null, and a null message throws
      // IllegalArgumentException.
      this.arguments.put("errorCode", errorCode);
      if (errorMessage == null) {
        throw new IllegalArgumentException("Argument \"errorMessage\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("errorMessage", errorMessage);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("errorCode")) {
        // Unboxing here cannot hit null because the constructor always stores errorCode. The value
        // goes into the Bundle as an int, not a String, so a reader must fetch it with the int
        // getter.
        int errorCode = (Integer) arguments.get("errorCode");
        __result.putInt("errorCode", errorCode);
      }
      if (arguments.containsKey("errorMessage")) {
        String errorMessage = (String) arguments.get("errorMessage");
        __result.putString("errorMessage", errorMessage);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_mcAfeeConfirmFragment_to_mcAfeeErrorFragment;
    }

    @SuppressWarnings("unchecked")
    public int getErrorCode() {
      // Unboxes the stored Integer. This relies on the key having been set in the constructor; a
      // missing key would make the unboxing throw.
      return (Integer) arguments.get("errorCode");
    }

    public String getErrorMessage() {
      return (String) arguments.get("errorMessage");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToMcAfeeErrorAction that = (ToMcAfeeErrorAction) object;
      if (arguments.containsKey("errorCode") != that.arguments.containsKey("errorCode")) {
        return false;
      }
      // The code is compared as a primitive int, so no null case is needed, unlike the message
      // check that follows.
      if (getErrorCode() != that.getErrorCode()) {
        return false;
      }
      if (arguments.containsKey("errorMessage") != that.arguments.containsKey("errorMessage")) {
        return false;
      }
      if (getErrorMessage() != null ? !getErrorMessage().equals(that.getErrorMessage()) : that.getErrorMessage() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The int code feeds the hash directly. For example, code 404, a message hash of 7 and
      // action id 9 give 31*(31*(31*1+404)+7)+9 = 31*(13485+7)+9 = 31*13492+9 = 418261.
      result = 31 * result + getErrorCode();
      result = 31 * result + (getErrorMessage() != null ? getErrorMessage().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The result reads like
      // ActionMcAfeeConfirmFragmentToMcAfeeErrorFragment(actionId=...){errorCode=404,
      // errorMessage=...}, taking the values through the getters.
      return "ActionMcAfeeConfirmFragmentToMcAfeeErrorFragment(actionId=" + getActionId() + "){"
        + "errorCode=" + getErrorCode()
        + ", errorMessage=" + getErrorMessage()
        + "}";
    }
  }

  @SuppressWarnings("unused")
  public static class ToMcAfeeCode2FAAction implements NavDirections {
    /**
     * Holds four strings under the keys selectedProduct, sendedTo, email and cellPhone. The
     * constructor sets all four.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToMcAfeeCode2FAAction(String selectedProduct, String sendedTo,
        String email, String cellPhone) {
      // The arguments are checked in declaration order, and the first null throws
      // IllegalArgumentException. An empty string passes, since only null is rejected.
      if (selectedProduct == null) {
        throw new IllegalArgumentException("Argument \"selectedProduct\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedProduct", selectedProduct);
      if (sendedTo == null) {
        throw new IllegalArgumentException("Argument \"sendedTo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sendedTo", sendedTo);
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("email", email);
      if (cellPhone == null) {
        throw new IllegalArgumentException("Argument \"cellPhone\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cellPhone", cellPhone);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Copies the four strings into a new Bundle, using the same keys as the map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("selectedProduct")) {
        String selectedProduct = (String) arguments.get("selectedProduct");
        __result.putString("selectedProduct", selectedProduct);
      }
      if (arguments.containsKey("sendedTo")) {
        String sendedTo = (String) arguments.get("sendedTo");
        __result.putString("sendedTo", sendedTo);
      }
      if (arguments.containsKey("email")) {
        String email = (String) arguments.get("email");
        __result.putString("email", email);
      }
      if (arguments.containsKey("cellPhone")) {
        String cellPhone = (String) arguments.get("cellPhone");
        __result.putString("cellPhone", cellPhone);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_mcAfeeConfirmFragment_to_mcAfeeCode2FAFragment;
    }

    @SuppressWarnings("unchecked")
    public String getSelectedProduct() {
      return (String) arguments.get("selectedProduct");
    }

    @SuppressWarnings("unchecked")
    public String getSendedTo() {
      return (String) arguments.get("sendedTo");
    }

    @SuppressWarnings("unchecked")
    public String getEmail() {
      return (String) arguments.get("email");
    }

    @SuppressWarnings("unchecked")
    public String getCellPhone() {
      return (String) arguments.get("cellPhone");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToMcAfeeCode2FAAction that = (ToMcAfeeCode2FAAction) object;
      // Each argument is compared in two steps: first key presence, then value with a null-aware
      // equals. The action id is compared last. Since every instance holds all four keys, the
      // presence checks always agree for instances built here.
      if (arguments.containsKey("selectedProduct") != that.arguments.containsKey("selectedProduct")) {
        return false;
      }
      if (getSelectedProduct() != null ? !getSelectedProduct().equals(that.getSelectedProduct()) : that.getSelectedProduct() != null) {
        return false;
      }
      if (arguments.containsKey("sendedTo") != that.arguments.containsKey("sendedTo")) {
        return false;
      }
      if (getSendedTo() != null ? !getSendedTo().equals(that.getSendedTo()) : that.getSendedTo() != null) {
        return false;
      }
      if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
        return false;
      }
      if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
        return false;
      }
      if (arguments.containsKey("cellPhone") != that.arguments.containsKey("cellPhone")) {
        return false;
      }
      if (getCellPhone() != null ? !getCellPhone().equals(that.getCellPhone()) : that.getCellPhone() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Folds the four string hashes and the action id with multiplier 31, in the same order as
      // equals. A null value would add 0.
      int result = 1;
      result = 31 * result + (getSelectedProduct() != null ? getSelectedProduct().hashCode() : 0);
      result = 31 * result + (getSendedTo() != null ? getSendedTo().hashCode() : 0);
      result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
      result = 31 * result + (getCellPhone() != null ? getCellPhone().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id followed by all four arguments in constructor order, for logging and
      // debugging.
      return "ActionMcAfeeConfirmFragmentToMcAfeeCode2FAFragment(actionId=" + getActionId() + "){"
        + "selectedProduct=" + getSelectedProduct()
        + ", sendedTo=" + getSendedTo()
        + ", email=" + getEmail()
        + ", cellPhone=" + getCellPhone()
        + "}";
    }
  }
}
