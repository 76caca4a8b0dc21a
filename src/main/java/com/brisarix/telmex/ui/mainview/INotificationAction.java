/*
 * Callback contract for a component that runs a notification-tied action.
 */
package com.brisarix.telmex.ui.mainview;

public interface INotificationAction {
    void doNotificationAction();
}
