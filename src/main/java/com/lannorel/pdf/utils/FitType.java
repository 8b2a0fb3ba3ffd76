/*
 * How a page is fitted into the document view.
 */
package com.lannorel.pdf.utils;

public enum FitType {
    WIDTH
}
