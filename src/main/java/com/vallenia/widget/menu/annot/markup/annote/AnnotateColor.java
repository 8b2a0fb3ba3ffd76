/*
 * One colour swatch of the annotation panels: the icon and background drawables and their tint
 * colour resources. A backgroundTint of -1 (Color.WHITE in the editor) marks the custom-colour
 * slot, whose srcTint then holds a colour value rather than a resource id.
 */
package com.vallenia.widget.menu.annot.markup.annote;

public class AnnotateColor {
    private int src;
    private int srcTint;
    private int background;
    private int backgroundTint;

    public AnnotateColor(int src, int srcTint, int background, int backgroundTint) {
        this.src = src;
        this.srcTint = srcTint;
        this.background = background;
        this.backgroundTint = backgroundTint;
    }

    public int getSrc() {
        return src;
    }

    public int getSrcTint() {
        return srcTint;
    }

    public void setSrcTint(int srcTint) {
        this.srcTint = srcTint;
    }

    public int getBackground() {
        return background;
    }

    public int getBackgroundTint() {
        return backgroundTint;
    }
}
