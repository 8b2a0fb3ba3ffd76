/*
 * Process-wide edit state: whether the open document was edited, whether its annotations changed,
 * and the pages whose content must be regenerated on save (native page handle to page index).
 */
package com.lannorel.pdf.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Const {
    public static boolean IsEdited = false;
    public static boolean isAnnotation = false;
    public static Map<Long, Integer> EditPages = new ConcurrentHashMap<>();
}
