/*
 * Page layout of the document view: one continuous vertical or horizontal strip of pages.
 */
package com.lannorel.pdf.utils;

public enum LoadViewStatus {
    VERTICAL_CONT, HORIZONTAL_CONT
}
