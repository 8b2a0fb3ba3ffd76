/*
 * Drives MyUtils' recent-file history under Robolectric and reads the result back from the JSON
 * that SPUtils stores under "saveList". It checks that saving the same path twice leaves one
 * entry, placed first with the later time, and that upFileHistoryData stores exactly the list it
 * is given.
 */
package com.vallenia.utils;

import static org.junit.Assert.assertEquals;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallenia.bean.FileInForBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyUtilsTest {

    private static FileInForBean file(String path, long time) {
        FileInForBean bean = new FileInForBean();
        // The name is the path without its leading slash, so "/a.pdf" gives "a.pdf".
        bean.setName(path.substring(1));
        bean.setPath(path);
        bean.setTime(time);
        return bean;
    }

    /** The recent-files list as HomePageFragment reads it: one entry per path, the newest kept. */
    @Test
    public void recentFilesKeepOneEntryPerPath() {
        SPUtils.getInstance().clear(); // utilcode keeps its preferences across tests in one JVM
        MyUtils.saveFileHistoryData(file("/a.pdf", 1));
        MyUtils.saveFileHistoryData(file("/b.pdf", 2));
        // Saving "/a.pdf" again with time 3 must replace the entry saved with time 1, not add a
        // third one.
        MyUtils.saveFileHistoryData(file("/a.pdf", 3));

        List<FileInForBean> list = new Gson().fromJson(SPUtils.getInstance().getString("saveList"),
                new TypeToken<List<FileInForBean>>() {}.getType());
        // The stored order is newest first: "/a.pdf" (time 3) comes before "/b.pdf" (time 2).
        assertEquals(2, list.size());
        assertEquals("/a.pdf", list.get(0).getPath());
        assertEquals(3, list.get(0).getTime());
        assertEquals("/b.pdf", list.get(1).getPath());

        // subList(1, 2) holds only "/b.pdf", so after the write the stored list must have one
        // entry.
        MyUtils.upFileHistoryData(list.subList(1, 2));
        assertEquals(1, new Gson().<List<FileInForBean>>fromJson(SPUtils.getInstance().getString("saveList"),
                new TypeToken<List<FileInForBean>>() {}.getType()).size());
    }
}
