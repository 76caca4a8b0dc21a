/*
 * Builds the four navigation actions that lead away from this screen. Each is a NavDirections
 * object that a Jetpack Navigation NavController can follow. A static factory passes its arguments
 * to a private constructor. The constructor rejects any null string with IllegalArgumentException
 * before storing anything, then puts every argument into a private map. getArguments() copies that
 * map into a fresh Bundle, and getActionId() returns a fixed resource id. The typed getters,
 * equals, hashCode and toString all read back the same map. The map is private and written only by
 * the constructor, so an action never changes after it is built.
 */
package com.brisarix.telmex.ui.newSignUp.fragments.fragments2FA;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import com.telmex.mitelmex.R;

import java.util.HashMap;

/**
 * Factory methods for the four actions whose ids start with action_newSignInPhone2FAFragment_to_.
 * Each action holds its arguments under fixed string keys, and getArguments() copies them into a Bundle under
 * those same keys. Renaming a key here breaks any reader that looks it up by the old name.
 */
@SuppressWarnings("ALL")
public class NewSignInPhone2FAFragmentDirections {
  /**
   * Returns a new error-screen action. The two flags accept any value, but a null title,
   * description or buttonText makes the constructor throw IllegalArgumentException, so the caller
   * never receives an object.
   */
  public static ToErrorSignInAction toErrorSignInFragment(boolean useWarningIcon,
      String title, String description, String buttonText,
      boolean goToStart) {
    return new ToErrorSignInAction(useWarningIcon, title, description, buttonText, goToStart);
  }

  /**
   * Takes twelve arguments and passes them to the constructor in the same order. All ten strings
   * must be non-null. If more than one is null, the exception names the first one found, checking
   * in parameter order from activationType through password.
   */
  public static ToNewSignInEmail2FAAction toNewSignInEmail2FAFragment(boolean isBusinessLine,
      String activationType, String tokenValidator,
      String telmexPhone, String lineOwnerName, String name,
      String lastName, String businessName, String phone,
      String email, boolean goToPersonalData, String password) {
    return new ToNewSignInEmail2FAAction(isBusinessLine, activationType, tokenValidator, telmexPhone, lineOwnerName, name, lastName, businessName, phone, email, goToPersonalData, password);
  }

  /**
   * Builds the smallest action, with one flag and one phone string. Only the string is checked for
   * null.
   */
  public static ToRegisterSuccessAction toRegisterSuccessFragment(boolean isBusinessLine,
      String telmexPhone) {
    return new ToRegisterSuccessAction(isBusinessLine, telmexPhone);
  }

  /**
   * Takes the same first ten arguments as toNewSignInEmail2FAFragment, under the same key names,
   * but leaves out goToPersonalData and password. For those shared arguments, the Bundles of both
   * actions have identical keys and types.
   */
  public static ToSignUpPersonalDataAction toSignUpPersonalDataFragment(boolean isBusinessLine,
      String activationType, String tokenValidator,
      String telmexPhone, String lineOwnerName, String name,
      String lastName, String businessName, String phone,
      String email) {
    return new ToSignUpPersonalDataAction(isBusinessLine, activationType, tokenValidator, telmexPhone, lineOwnerName, name, lastName, businessName, phone, email);
  }

/**
 * Carries five arguments: one icon flag, three display strings and one goToStart flag. The private
 * constructor is the only code that writes the map, and it stores all five keys, so every instance
 * has all five present.
 */
@SuppressWarnings("unchecked")
  public static class ToErrorSignInAction implements NavDirections {
    /**
     * Raw map from argument key to boxed value. The same strings are reused as Bundle keys in getArguments().
     * Every key is written once in the constructor and never changed afterwards.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from toErrorSignInFragment. All null checks run before any
     * put, so a rejected call throws without building a half-filled map. If two strings are null,
     * only the first in the order title, description, buttonText is reported.
     */
    private ToErrorSignInAction(boolean useWarningIcon, String title,
        String description, String buttonText, boolean goToStart) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      if (description == null) {
        throw new IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.");
      }
      if (buttonText == null) {
        throw new IllegalArgumentException("Argument \"buttonText\" is marked as non-null but was passed a null value.");
      }
      // The raw map holds only objects, so the primitive flags are autoboxed to Boolean here. The
      // getters and getArguments() unbox them again.
      arguments.put("useWarningIcon", useWarningIcon);
      arguments.put("title", title);
      arguments.put("description", description);
      arguments.put("buttonText", buttonText);
      arguments.put("goToStart", goToStart);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // Builds a new Bundle on each call. Changes a caller makes to it never reach this action's
      // map or any later call's result.
      Bundle __result = new Bundle();
      // For instances made by the constructor, every containsKey test in this method is true, so
      // the Bundle always gets all five entries. The guard only matters for an absent key, which
      // would be skipped rather than unboxed from null.
      if (arguments.containsKey("useWarningIcon")) {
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
      // The id names an action in the navigation graph. NavController looks it up from the current
      // destination when navigating with this object.
      return R.id.action_newSignInPhone2FAFragment_to_errorSignInFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getUseWarningIcon() {
      // The cast unboxes the stored Boolean. It never meets null, because the constructor always
      // stores this key from a primitive.
      return (boolean) arguments.get("useWarningIcon");
    }

    @SuppressWarnings("unchecked")
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    public String getDescription() {
      return (String) arguments.get("description");
    }

    @SuppressWarnings("unchecked")
    public String getButtonText() {
      return (String) arguments.get("buttonText");
    }

    @SuppressWarnings("unchecked")
    public boolean getGoToStart() {
      return (boolean) arguments.get("goToStart");
    }

    /**
     * Two actions are equal when they have the same class, the same key presence, equal values for
     * every key, and the same getActionId(). Strings are compared with equals, and null equals only null.
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      // A same-instance shortcut, so a.equals(a) is true without reading either map.
      if (this == object) {
          return true;
      }
      // Uses getClass equality rather than instanceof. An action of another class never matches,
      // even with the same argument values, and null falls through to the final false.
      if (object != null && getClass() == object.getClass()) {
        ToErrorSignInAction that = (ToErrorSignInAction) object;
        // Key presence is compared before values, so two instances differ if one lacks a key the
        // other has. For constructed instances both sides always have every key, and this test
        // passes.
        if (arguments.containsKey("useWarningIcon") != that.arguments.containsKey("useWarningIcon")) {
          return false;
        }
        // The flags are compared as primitives with !=. The strings below use equals, so two
        // distinct String objects with the same text count as equal.
        if (getUseWarningIcon() != that.getUseWarningIcon()) {
          return false;
        }
        if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
          return false;
        }
        // If this title is null, only a null title on the other side matches; otherwise
        // String.equals decides. The constructor rejects null titles, so constructed instances
        // only take the String.equals branch.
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
        // getActionId() is constant for the class. After the class match above, this check can never fail by
        // itself.
        if (getActionId() != that.getActionId()) {
          return false;
        }
        return true;
      }
      return false;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Each flag adds 1 for true or 0 for false before the next multiply by 31. For example,
      // useWarningIcon true gives 31*1+1 = 32 after this step.
      result = 31 * result + (getUseWarningIcon() ? 1 : 0);
      // String.hashCode depends only on the text, so two actions that are equal under equals get
      // equal hash codes here too.
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
      result = 31 * result + (getButtonText() != null ? getButtonText().hashCode() : 0);
      result = 31 * result + (getGoToStart() ? 1 : 0);
      // Adds the action id last, matching the final check in equals.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists the action id, then every argument in declaration order. Flags print as true or
      // false and strings as their text.
      return "ActionNewSignInPhone2FAFragmentToErrorSignInFragment(actionId=" + getActionId() + "){"
          + "useWarningIcon=" + getUseWarningIcon()
          + ", title=" + getTitle()
          + ", description=" + getDescription()
          + ", buttonText=" + getButtonText()
          + ", goToStart=" + getGoToStart()
          + "}";
    }
  }

/**
 * Carries twelve arguments, two flags and ten strings. As with the other actions, the constructor
 * stores every key and nothing removes one afterwards.
 */
@SuppressWarnings("unchecked")
  public static class ToNewSignInEmail2FAAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Private, reached only through toNewSignInEmail2FAFragment. The ten string checks run in
     * parameter order before any put, so a single null stops construction with an exception naming
     * that argument. The two flags are never checked.
     */
    private ToNewSignInEmail2FAAction(boolean isBusinessLine, String activationType,
        String tokenValidator, String telmexPhone, String lineOwnerName,
        String name, String lastName, String businessName,
        String phone, String email, boolean goToPersonalData,
        String password) {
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
      if (password == null) {
        throw new IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.");
      }
      // The keys written here are exactly the ones getArguments(), the getters, equals and hashCode read
      // back. Adding an argument means touching all of them.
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
      arguments.put("goToPersonalData", goToPersonalData);
      arguments.put("password", password);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // Copies all twelve entries into a new Bundle under the same keys the constructor used.
      // Flags go in with putBoolean and strings with putString, so a reader must use the matching
      // typed getter.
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
      if (arguments.containsKey("goToPersonalData")) {
        boolean goToPersonalData = (boolean) arguments.get("goToPersonalData");
        __result.putBoolean("goToPersonalData", goToPersonalData);
      }
      if (arguments.containsKey("password")) {
        String password = (String) arguments.get("password");
        __result.putString("password", password);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Fixed for this class. equals, hashCode and toString all include it.
      return R.id.action_newSignInPhone2FAFragment_to_newSignInEmail2FAFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsBusinessLine() {
      // Unboxes the stored Boolean. The constructor always stores this key, so the cast never
      // meets null.
      return (boolean) arguments.get("isBusinessLine");
    }

    @SuppressWarnings("unchecked")
    public String getActivationType() {
      return (String) arguments.get("activationType");
    }

    @SuppressWarnings("unchecked")
    public String getTokenValidator() {
      return (String) arguments.get("tokenValidator");
    }

    @SuppressWarnings("unchecked")
    public String getTelmexPhone() {
      return (String) arguments.get("telmexPhone");
    }

    @SuppressWarnings("unchecked")
    public String getLineOwnerName() {
      return (String) arguments.get("lineOwnerName");
    }

    @SuppressWarnings("unchecked")
    public String getName() {
      return (String) arguments.get("name");
    }

    @SuppressWarnings("unchecked")
    public String getLastName() {
      return (String) arguments.get("lastName");
    }

    @SuppressWarnings("unchecked")
    public String getBusinessName() {
      return (String) arguments.get("businessName");
    }

    @SuppressWarnings("unchecked")
    public String getPhone() {
      return (String) arguments.get("phone");
    }

    @SuppressWarnings("unchecked")
    public String getEmail() {
      return (String) arguments.get("email");
    }

    @SuppressWarnings("unchecked")
    public boolean getGoToPersonalData() {
      return (boolean) arguments.get("goToPersonalData");
    }

    @SuppressWarnings("unchecked")
    public String getPassword() {
      return (String) arguments.get("password");
    }

    /**
     * Compares presence and value for each of the twelve keys in declaration order, then getActionId(). It
     * returns false at the first difference.
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Only another instance of exactly this class can match. Anything else, including null,
      // reaches the final false.
      if (object != null && getClass() == object.getClass()) {
        ToNewSignInEmail2FAAction that = (ToNewSignInEmail2FAAction) object;
        // Each key below is tested twice, first for presence and then for value. Flags use != and
        // strings use the null-safe equals form.
        if (arguments.containsKey("isBusinessLine") != that.arguments.containsKey("isBusinessLine")) {
          return false;
        }
        if (getIsBusinessLine() != that.getIsBusinessLine()) {
          return false;
        }
        if (arguments.containsKey("activationType") != that.arguments.containsKey("activationType")) {
          return false;
        }
        // Every string is non-null after construction, so this reduces to comparing the two
        // activationType values by content.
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
        if (arguments.containsKey("goToPersonalData") != that.arguments.containsKey("goToPersonalData")) {
          return false;
        }
        if (getGoToPersonalData() != that.getGoToPersonalData()) {
          return false;
        }
        if (arguments.containsKey("password") != that.arguments.containsKey("password")) {
          return false;
        }
        // The password is compared by content with String.equals, the same way as the other
        // strings.
        if (getPassword() != null ? !getPassword().equals(that.getPassword()) : that.getPassword() != null) {
          return false;
        }
        // Always equal once the classes match, since getActionId() is constant per class.
        if (getActionId() != that.getActionId()) {
          return false;
        }
        return true;
      }
      return false;
    }

    /**
     * Folds twelve fields plus getActionId() with multiplier 31, so the int wraps on overflow. The wrap is
     * harmless because only equality of hash codes matters.
     */
    @Override
    public int hashCode() {
      int result = 1;
      // For two actions equal under equals, every term below matches, so their hash codes also
      // match. The order of terms follows the field order used in equals.
      result = 31 * result + (getIsBusinessLine() ? 1 : 0);
      result = 31 * result + (getActivationType() != null ? getActivationType().hashCode() : 0);
      result = 31 * result + (getTokenValidator() != null ? getTokenValidator().hashCode() : 0);
      result = 31 * result + (getTelmexPhone() != null ? getTelmexPhone().hashCode() : 0);
      result = 31 * result + (getLineOwnerName() != null ? getLineOwnerName().hashCode() : 0);
      result = 31 * result + (getName() != null ? getName().hashCode() : 0);
      result = 31 * result + (getLastName() != null ? getLastName().hashCode() : 0);
      result = 31 * result + (getBusinessName() != null ? getBusinessName().hashCode() : 0);
      result = 31 * result + (getPhone() != null ? getPhone().hashCode() : 0);
      result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
      result = 31 * result + (getGoToPersonalData() ? 1 : 0);
      result = 31 * result + (getPassword() != null ? getPassword().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Builds one string with the action id, followed by all twelve argument values in
      // declaration order.
      return "ActionNewSignInPhone2FAFragmentToNewSignInEmail2FAFragment(actionId=" + getActionId() + "){"
          + "isBusinessLine=" + getIsBusinessLine()
          + ", activationType=" + getActivationType()
          + ", tokenValidator=" + getTokenValidator()
          + ", telmexPhone=" + getTelmexPhone()
          + ", lineOwnerName=" + getLineOwnerName()
          + ", name=" + getName()
          + ", lastName=" + getLastName()
          + ", businessName=" + getBusinessName()
          + ", phone=" + getPhone()
          + ", email=" + getEmail()
          + ", goToPersonalData=" + getGoToPersonalData()
          + ", password=" + getPassword()
          + "}";
    }
  }

/**
 * Carries two arguments: a flag and a phone string.
 */
@SuppressWarnings("unchecked")
  public static class ToRegisterSuccessAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Private, reached only through toRegisterSuccessFragment. The string is checked before either
     * key is stored, and the flag needs no check.
     */
    private ToRegisterSuccessAction(boolean isBusinessLine, String telmexPhone) {
      if (telmexPhone == null) {
        throw new IllegalArgumentException("Argument \"telmexPhone\" is marked as non-null but was passed a null value.");
      }
      // Both keys are always stored, so getArguments() always emits both entries.
      arguments.put("isBusinessLine", isBusinessLine);
      arguments.put("telmexPhone", telmexPhone);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // The result always holds exactly two entries: a boolean from putBoolean and a string from
      // putString, under the keys stored by the constructor.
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
      // Fixed for this class. equals, hashCode and toString all include it.
      return R.id.action_newSignInPhone2FAFragment_to_registerSuccessFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsBusinessLine() {
      // Unboxes the stored flag. The key is always present, so this never unboxes null.
      return (boolean) arguments.get("isBusinessLine");
    }

    @SuppressWarnings("unchecked")
    public String getTelmexPhone() {
      return (String) arguments.get("telmexPhone");
    }

    /**
     * Equal when the flag, telmexPhone (compared with String.equals) and getActionId() all match.
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Exact class match, so this returns true only for another ToRegisterSuccessAction. Null and
      // other types fall through to false.
      if (object != null && getClass() == object.getClass()) {
        ToRegisterSuccessAction that = (ToRegisterSuccessAction) object;
        // For constructed instances both keys are always present, so the presence tests pass and
        // only the values decide.
        if (arguments.containsKey("isBusinessLine") != that.arguments.containsKey("isBusinessLine")) {
          return false;
        }
        if (getIsBusinessLine() != that.getIsBusinessLine()) {
          return false;
        }
        if (arguments.containsKey("telmexPhone") != that.arguments.containsKey("telmexPhone")) {
          return false;
        }
        // The phone string is non-null after construction, so this compares the two strings by
        // content.
        if (getTelmexPhone() != null ? !getTelmexPhone().equals(that.getTelmexPhone()) : that.getTelmexPhone() != null) {
          return false;
        }
        // The action id is constant for the class. Once the class check above passes, this test
        // always passes too.
        if (getActionId() != that.getActionId()) {
          return false;
        }
        return true;
      }
      return false;
    }

    /**
     * Worked example: with isBusinessLine true, the first step gives 31*1+1 = 32. Adding
     * telmexPhone's hash h gives 32*31+h = 992+h. The last step gives 31*(992+h)+getActionId() =
     * 30752+31h+getActionId(), wrapping within int.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIsBusinessLine() ? 1 : 0);
      result = 31 * result + (getTelmexPhone() != null ? getTelmexPhone().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the action id, then the flag and the phone string, in the order they were stored.
      return "ActionNewSignInPhone2FAFragmentToRegisterSuccessFragment(actionId=" + getActionId() + "){"
          + "isBusinessLine=" + getIsBusinessLine()
          + ", telmexPhone=" + getTelmexPhone()
          + "}";
    }
  }

/**
 * Carries ten arguments, one flag and nine strings. Its keys are the same as the first ten keys of
 * ToNewSignInEmail2FAAction.
 */
@SuppressWarnings("unchecked")
  public static class ToSignUpPersonalDataAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Private, reached only through toSignUpPersonalDataFragment. The nine string checks run in
     * parameter order before any put, so the first null throws and no key is stored. The flag is
     * not checked.
     */
    private ToSignUpPersonalDataAction(boolean isBusinessLine, String activationType,
        String tokenValidator, String telmexPhone,
        String lineOwnerName, String name, String lastName,
        String businessName, String phone, String email) {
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
      // The stored keys must match those read by getArguments(), the getters, equals and hashCode.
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

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // Emits exactly ten entries for each constructed instance, since every guarded key is always
      // present.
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
      // Fixed for this class, and the last term of both equals and hashCode.
      return R.id.action_newSignInPhone2FAFragment_to_signUpPersonalDataFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsBusinessLine() {
      // Unboxes the stored Boolean. The key is always present, so the cast never meets null.
      return (boolean) arguments.get("isBusinessLine");
    }

    @SuppressWarnings("unchecked")
    public String getActivationType() {
      return (String) arguments.get("activationType");
    }

    @SuppressWarnings("unchecked")
    public String getTokenValidator() {
      return (String) arguments.get("tokenValidator");
    }

    @SuppressWarnings("unchecked")
    public String getTelmexPhone() {
      return (String) arguments.get("telmexPhone");
    }

    @SuppressWarnings("unchecked")
    public String getLineOwnerName() {
      return (String) arguments.get("lineOwnerName");
    }

    @SuppressWarnings("unchecked")
    public String getName() {
      return (String) arguments.get("name");
    }

    @SuppressWarnings("unchecked")
    public String getLastName() {
      return (String) arguments.get("lastName");
    }

    @SuppressWarnings("unchecked")
    public String getBusinessName() {
      return (String) arguments.get("businessName");
    }

    @SuppressWarnings("unchecked")
    public String getPhone() {
      return (String) arguments.get("phone");
    }

    @SuppressWarnings("unchecked")
    public String getEmail() {
      return (String) arguments.get("email");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Exact class match. An instance of any other action class, even with identical values, is
      // never equal.
      if (object != null && getClass() == object.getClass()) {
        ToSignUpPersonalDataAction that = (ToSignUpPersonalDataAction) object;
        if (arguments.containsKey("isBusinessLine") != that.arguments.containsKey("isBusinessLine")) {
          return false;
        }
        if (getIsBusinessLine() != that.getIsBusinessLine()) {
          return false;
        }
        if (arguments.containsKey("activationType") != that.arguments.containsKey("activationType")) {
          return false;
        }
        // The constructor rejects null strings, so this and the following string tests compare the
        // stored values by content.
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
        // Constant for the class. After the class match above, this test cannot fail on its own.
        if (getActionId() != that.getActionId()) {
          return false;
        }
        return true;
      }
      return false;
    }

    /**
     * Uses the same fields and order as equals, ending with getActionId().
     */
    @Override
    public int hashCode() {
      int result = 1;
      // The flag adds 1 for true or 0 for false. For example, isBusinessLine false leaves result
      // at 31*1+0 = 31 after this step.
      result = 31 * result + (getIsBusinessLine() ? 1 : 0);
      result = 31 * result + (getActivationType() != null ? getActivationType().hashCode() : 0);
      result = 31 * result + (getTokenValidator() != null ? getTokenValidator().hashCode() : 0);
      result = 31 * result + (getTelmexPhone() != null ? getTelmexPhone().hashCode() : 0);
      result = 31 * result + (getLineOwnerName() != null ? getLineOwnerName().hashCode() : 0);
      result = 31 * result + (getName() != null ? getName().hashCode() : 0);
      result = 31 * result + (getLastName() != null ? getLastName().hashCode() : 0);
      result = 31 * result + (getBusinessName() != null ? getBusinessName().hashCode() : 0);
      result = 31 * result + (getPhone() != null ? getPhone().hashCode() : 0);
      result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
      // Adds the action id as the last term, the same way as in the other three actions.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the action id, then all ten arguments in declaration order.
      return "ActionNewSignInPhone2FAFragmentToSignUpPersonalDataFragment(actionId=" + getActionId() + "){"
          + "isBusinessLine=" + getIsBusinessLine()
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
