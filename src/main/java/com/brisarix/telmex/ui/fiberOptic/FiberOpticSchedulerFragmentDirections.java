/*
 * Builds the navigation action from the fiber-optic scheduler fragment to its success fragment,
 * carrying six strings. newAction hands them to a private constructor that rejects any null and
 * stores them in one map. getArguments copies them into a Bundle under the same keys. equals,
 * hashCode and toString read the values back through the getters and include the action id.
 */
package com.brisarix.telmex.ui.fiberOptic;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import com.telmex.mitelmex.R;

import java.util.HashMap;

public class FiberOpticSchedulerFragmentDirections {

  /**
   * This is the only way to build the action, and arguments go to the constructor by position.
   * Swapping two String arguments at a call site compiles but swaps their values.
   */
  public static FiberOpticSchedulerToSuccessAction newAction(
      String email,
      String cellphone,
      String dateSchedule,
      String times,
      String idGuide,
      String idReservation) {
    return new FiberOpticSchedulerToSuccessAction(email, cellphone, dateSchedule, times, idGuide, idReservation);
  }

  /**
   * Holds six required String arguments in a raw map. The key strings double as the Bundle keys,
   * so renaming one changes what getArguments() emits. Casts in the getters hold because only Strings are
   * ever stored.
   */
  public static class FiberOpticSchedulerToSuccessAction implements NavDirections {
    /**
     * Raw HashMap keyed by the argument names; each value is a non-null String once construction
     * completes.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Checks and stores each value in turn, throwing IllegalArgumentException at the first null.
     * The object is then never returned, so a partly filled map is never seen.
     */
    @SuppressWarnings("unchecked")
    private FiberOpticSchedulerToSuccessAction(String email, String cellphone,
        String dateSchedule, String times, String idGuide,
        String idReservation) {
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("email", email);
      if (cellphone == null) {
        throw new IllegalArgumentException("Argument \"cellphone\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cellphone", cellphone);
      if (dateSchedule == null) {
        throw new IllegalArgumentException("Argument \"dateSchedule\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dateSchedule", dateSchedule);
      if (times == null) {
        throw new IllegalArgumentException("Argument \"times\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("times", times);
      if (idGuide == null) {
        throw new IllegalArgumentException("Argument \"idGuide\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idGuide", idGuide);
      if (idReservation == null) {
        throw new IllegalArgumentException("Argument \"idReservation\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idReservation", idReservation);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // The constructor requires all six keys, so every containsKey check passes and the Bundle
      // always holds six strings.
      Bundle __result = new Bundle();
      if (this.arguments.containsKey("email")) {
        String email = (String) this.arguments.get("email");
        __result.putString("email", email);
      }
      if (this.arguments.containsKey("cellphone")) {
        String cellphone = (String) this.arguments.get("cellphone");
        __result.putString("cellphone", cellphone);
      }
      if (this.arguments.containsKey("dateSchedule")) {
        String dateSchedule = (String) this.arguments.get("dateSchedule");
        __result.putString("dateSchedule", dateSchedule);
      }
      if (this.arguments.containsKey("times")) {
        String times = (String) this.arguments.get("times");
        __result.putString("times", times);
      }
      if (this.arguments.containsKey("idGuide")) {
        String idGuide = (String) this.arguments.get("idGuide");
        __result.putString("idGuide", idGuide);
      }
      if (this.arguments.containsKey("idReservation")) {
        String idReservation = (String) this.arguments.get("idReservation");
        __result.putString("idReservation", idReservation);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This fixed resource id is the same for every instance, yet equals and hashCode still
      // include it.
      return R.id.action_fiberOpticSchedulerFragment_to_fiberOpticSchedulerSuccessFragment;
    }

    /**
     * None of these getters returns null for a constructed object, because the constructor rejects
     * null for every key.
     */
    @SuppressWarnings("unchecked")
    public String getEmail() {
      return (String) arguments.get("email");
    }

    @SuppressWarnings("unchecked")
    public String getCellphone() {
      return (String) arguments.get("cellphone");
    }

    @SuppressWarnings("unchecked")
    public String getDateSchedule() {
      return (String) arguments.get("dateSchedule");
    }

    @SuppressWarnings("unchecked")
    public String getTimes() {
      return (String) arguments.get("times");
    }

    @SuppressWarnings("unchecked")
    public String getIdGuide() {
      return (String) arguments.get("idGuide");
    }

    @SuppressWarnings("unchecked")
    public String getIdReservation() {
      return (String) arguments.get("idReservation");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Uses getClass rather than instanceof, so only this exact class can be equal.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      FiberOpticSchedulerToSuccessAction that = (FiberOpticSchedulerToSuccessAction) object;
      // Each field is compared first by key presence and then by value. With all six keys always
      // set, presence always agrees, so equality comes down to the six strings matching.
      if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
        return false;
      }
      if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
        return false;
      }
      if (arguments.containsKey("cellphone") != that.arguments.containsKey("cellphone")) {
        return false;
      }
      if (getCellphone() != null ? !getCellphone().equals(that.getCellphone()) : that.getCellphone() != null) {
        return false;
      }
      if (arguments.containsKey("dateSchedule") != that.arguments.containsKey("dateSchedule")) {
        return false;
      }
      if (getDateSchedule() != null ? !getDateSchedule().equals(that.getDateSchedule()) : that.getDateSchedule() != null) {
        return false;
      }
      if (arguments.containsKey("times") != that.arguments.containsKey("times")) {
        return false;
      }
      if (getTimes() != null ? !getTimes().equals(that.getTimes()) : that.getTimes() != null) {
        return false;
      }
      if (arguments.containsKey("idGuide") != that.arguments.containsKey("idGuide")) {
        return false;
      }
      if (getIdGuide() != null ? !getIdGuide().equals(that.getIdGuide()) : that.getIdGuide() != null) {
        return false;
      }
      if (arguments.containsKey("idReservation") != that.arguments.containsKey("idReservation")) {
        return false;
      }
      if (getIdReservation() != null ? !getIdReservation().equals(that.getIdReservation()) : that.getIdReservation() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds the six values and the action id with a 31 multiplier, the same fields equals
      // compares. Starting from 1, an email of "a" (hash 97) gives 31 × 1 + 97 = 128 before
      // cellphone is folded in.
      int result = 1;
      result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
      result = 31 * result + (getCellphone() != null ? getCellphone().hashCode() : 0);
      result = 31 * result + (getDateSchedule() != null ? getDateSchedule().hashCode() : 0);
      result = 31 * result + (getTimes() != null ? getTimes().hashCode() : 0);
      result = 31 * result + (getIdGuide() != null ? getIdGuide().hashCode() : 0);
      result = 31 * result + (getIdReservation() != null ? getIdReservation().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists the action id and then all six values in constructor order.
      return "ActionFiberOpticSchedulerFragmentToFiberOpticSchedulerSuccessFragment(actionId=" + getActionId() + "){"
          + "email=" + getEmail()
          + ", cellphone=" + getCellphone()
          + ", dateSchedule=" + getDateSchedule()
          + ", times=" + getTimes()
          + ", idGuide=" + getIdGuide()
          + ", idReservation=" + getIdReservation()
          + "}";
    }
  }
}
