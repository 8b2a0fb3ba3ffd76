/*
 * Tells the home tab to refresh its trial badges ("finish" + counter key) or its recent-files
 * list ("updata"); isFinish asks the host activity to finish.
 */
package com.vallenia.event;

public class HomePageEvent {
    private String type;
    private String refreshType;
    private boolean isFinish;

    public HomePageEvent(String type, String refreshType) {
        this.type = type;
        this.refreshType = refreshType;
    }

    public HomePageEvent(String type, boolean isFinish) {
        this.type = type;
        this.isFinish = isFinish;
    }

    public String getType() {
        return type;
    }

    public String getRefreshType() {
        return refreshType;
    }

    public boolean isFinish() {
        return isFinish;
    }
}
