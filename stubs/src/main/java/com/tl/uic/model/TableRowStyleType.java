/*
 * Stand-in for the UI-capture SDK (not served; its capture service is outside): the style of a table's rows, as a
 * captured style names it; no caller names a value.
 */
package com.tl.uic.model;

public enum TableRowStyleType {
}
