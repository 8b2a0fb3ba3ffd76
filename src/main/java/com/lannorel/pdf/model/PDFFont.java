/*
 * The font of the text under the edit cursor: colour (ARGB), size in points and its names.
 */
package com.lannorel.pdf.model;

/**
 * An immutable value: the constructor sets every field once and only getters follow.
 * EditTextTaskTool.placeCursor fills all three names with the line's base font name and leaves
 * fontType empty.
 */
public class PDFFont {
    /**
     * ARGB; placeCursor sets the top byte with | 0xFF000000, so the colour it reports is always
     * fully opaque.
     */
    private int fontColor;
    private float fontSize;
    private String baseFontName;
    private String fontType;
    private String familyName;
    private String faceName;

    public PDFFont(int fontColor, float fontSize, String baseFontName, String fontType, String familyName, String faceName) {
        this.fontColor = fontColor;
        this.fontSize = fontSize;
        this.baseFontName = baseFontName;
        this.fontType = fontType;
        this.familyName = familyName;
        this.faceName = faceName;
    }

    public int getFontColor() {
        return fontColor;
    }

    public float getFontSize() {
        return fontSize;
    }

    public String getBaseFontName() {
        return baseFontName;
    }

    public String getFontType() {
        return fontType;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getFaceName() {
        return faceName;
    }
}
