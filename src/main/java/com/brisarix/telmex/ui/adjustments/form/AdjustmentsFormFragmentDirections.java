package com.brisarix.telmex.ui.adjustments.form;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import com.telmex.mitelmex.R;

/**
 * Navigation directions from the clarification form: to its success screen with the folio and
 * line, and to its error screen.
 */
public class AdjustmentsFormFragmentDirections {

  public static NavDirections actionAdjustmentsFormFragmentToAdjustmentsSuccessFragment(String folio, String phone) {
    Bundle arguments = new Bundle();
    arguments.putString("folio", folio);
    arguments.putString("phone", phone);
    return new Action(R.id.action_adjustmentsFormFragment_to_adjustmentsSuccessFragment, arguments);
  }

  /** The error screen's title, message, button text, optional view, the server's code and the step that failed. */
  public static NavDirections actionAdjustmentsFormFragmentToErrorGeneralFragment(String title, String message,
      String buttonText, boolean showOptionalView, String code, String flowType) {
    Bundle arguments = new Bundle();
    arguments.putString("title", title);
    arguments.putString("message", message);
    arguments.putString("buttonText", buttonText);
    arguments.putBoolean("showOptionalView", showOptionalView);
    arguments.putString("code", code);
    arguments.putString("flowType", flowType);
    return new Action(R.id.action_adjustmentsFormFragment_to_errorGeneralFragment, arguments);
  }

  private static final class Action implements NavDirections {
    private final int actionId;
    private final Bundle arguments;

    private Action(int actionId, Bundle arguments) {
      this.actionId = actionId;
      this.arguments = arguments;
    }

    @Override
    public Bundle getArguments() {
      return new Bundle(arguments);
    }

    @Override
    public int getActionId() {
      return actionId;
    }
  }
}
