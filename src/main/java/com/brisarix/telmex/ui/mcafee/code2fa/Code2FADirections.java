/*
 * Builds the navigation action that leads from the two-factor code screen to the success screen,
 * carrying a selected product and a management URL. The action's constructor is private, so the
 * static factory is the only way to get one. The constructor rejects nulls and stores both strings
 * in a map. The navigation library reads the action id and the Bundle from getArguments. equals,
 * hashCode and toString all work from the same stored values.
 */
package com.brisarix.telmex.ui.mcafee.code2fa;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import com.telmex.mitelmex.R;

import java.util.HashMap;

public class Code2FADirections {

  public static ToMcAfeeSuccessAction actionToMcAfeeSuccess(String selectedProduct,
      String urlManagement) {
    return new ToMcAfeeSuccessAction(selectedProduct, urlManagement);
  }

  @SuppressWarnings("unused")
  public static class ToMcAfeeSuccessAction implements NavDirections {
    /**
     * Raw map keyed by argument name. The constructor always fills both keys, so every containsKey
     * check below is true for instances made here.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToMcAfeeSuccessAction(String selectedProduct,
        String urlManagement) {
      // Each argument is checked just before it is stored. A null throws IllegalArgumentException,
      // so the constructor never hands back an action with a key missing.
      if (selectedProduct == null) {
        throw new IllegalArgumentException("Argument \"selectedProduct\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedProduct", selectedProduct);
      if (urlManagement == null) {
        throw new IllegalArgumentException("Argument \"urlManagement\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("urlManagement", urlManagement);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Copies each stored string into a fresh Bundle under the same key it has in the map, so the
      // Bundle is rebuilt on every call.
      Bundle __result = new Bundle();
      if (arguments.containsKey("selectedProduct")) {
        String selectedProduct = (String) arguments.get("selectedProduct");
        __result.putString("selectedProduct", selectedProduct);
      }
      if (arguments.containsKey("urlManagement")) {
        String urlManagement = (String) arguments.get("urlManagement");
        __result.putString("urlManagement", urlManagement);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_mcAfeeCode2FAFragment_to_mcAfeeSuccessFragment;
    }

    @SuppressWarnings("unchecked")
    public String getSelectedProduct() {
      return (String) arguments.get("selectedProduct");
    }

    public String getUrlManagement() {
      return (String) arguments.get("urlManagement");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToMcAfeeSuccessAction that = (ToMcAfeeSuccessAction) object;
      // Key presence is compared before the values, so an absent key and a stored null would count
      // as different. Two actions are equal only when both strings and the action id match.
      if (arguments.containsKey("selectedProduct") != that.arguments.containsKey("selectedProduct")) {
        return false;
      }
      if (getSelectedProduct() != null ? !getSelectedProduct().equals(that.getSelectedProduct()) : that.getSelectedProduct() != null) {
        return false;
      }
      if (arguments.containsKey("urlManagement") != that.arguments.containsKey("urlManagement")) {
        return false;
      }
      if (getUrlManagement() != null ? !getUrlManagement().equals(that.getUrlManagement()) : that.getUrlManagement() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Uses the 31-multiplier hash over the same fields that equals uses. For example, string
      // hashes 2 and 3 with action id 5 give 31*(31*(31*1+2)+3)+5 = 31*1026+5 = 31811.
      int result = 1;
      result = 31 * result + (getSelectedProduct() != null ? getSelectedProduct().hashCode() : 0);
      result = 31 * result + (getUrlManagement() != null ? getUrlManagement().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMcAfeeCode2FAFragmentToMcAfeeSuccessFragment(actionId=" + getActionId() + "){"
        + "selectedProduct=" + getSelectedProduct()
        + ", urlManagement=" + getUrlManagement()
        + "}";
    }
  }
}
