/*
 * The annotation tools; the constant names are also used as preference keys.
 */
package com.lannorel.pdf.utils;

public enum AnnotationMode {
    none, Highlight, strikeout, underline, areaHighlight, pencil, markerPen, eraser, note, text
}
