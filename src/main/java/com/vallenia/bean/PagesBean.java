package com.vallenia.bean;

/**
 * A page thumbnail of the page organizer: its id, rotation and selection.
 */
public class PagesBean {
    private int id;
    private int rotate;
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRotate() {
        return rotate;
    }

    public void setRotate(int rotate) {
        this.rotate = rotate;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
