package com.vallenia.manager;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/** Analytics events sent through MobclickAgent. */
public class YouMengManager {

    private static YouMengManager instance;

    public static YouMengManager getInstance() {
        if (instance == null) {
            instance = new YouMengManager();
        }
        return instance;
    }

    /** The user opened the file list of a task type. */
    public void sendFileSelect(Context context, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        MobclickAgent.onEvent(context, "file_select", map);
    }
}
