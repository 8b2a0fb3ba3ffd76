/*
 * Stands in for Kongzue DialogV3's TipDialog. The app only declares fields of this type and never
 * shows one, so it has no members.
 */
package com.kongzue.dialog.v3;

public class TipDialog {
}
