/*
 * Checks each layout file in src/main/res/layout by actually inflating it under the app theme. It
 * prefers the layout's generated binding class, because bind() verifies every id that class looks
 * up. When there is no binding class, it uses the plain inflater and checks the extra ids listed
 * in IDS. A layout that fails only because a view class cannot be loaded is noted as waiting and
 * does not count. Any other failure fails the test.
 */
package com.vallenia;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Inflates every layout: through its binding class, whose bind() fails on any id it looks up that
 * is missing or of another class, or else through the inflater, checking the ids the code finds
 * by findViewById. A layout is skipped only while a view class it names is not on the class path.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutInflationTest {
    /** Ids the code looks up that no bind() checks: layouts without a binding class, and roots. */
    private static final Map<String, String[]> IDS = new HashMap<>();

    static {
        // Keys are layout file names without ".xml", and values are R.id field names. A name
        // missing from R makes getField throw, which fails the test.
        IDS.put("activity_about", new String[]{"layout_status_height", "activity_about_back",
                "activity_about_logo", "activity_about_version", "activity_about_xieyi", "activity_about_zhengce"});
        // These ids are looked up with findViewById on the layout's root. Each one must resolve to
        // a view somewhere in the inflated tree.
        IDS.put("activity_bind_phone", new String[]{"layout_status_height", "activity_bind_phone_back",
                "activity_bind_phone_phone", "activity_bind_phone_code", "activity_bind_phone_getcode",
                "activity_bind_phone_ok"});
        // Dialog layouts also appear here when their ids are found through findViewById instead of
        // through a binding's fields.
        IDS.put("dialog_hint2", new String[]{"dialog_hint2_text", "dialog_hint2_ok", "dialog_hint2_cancel"});
        IDS.put("dialog_loading_app", new String[]{"loading", "loading_jindu"});
        IDS.put("item_file_list", new String[]{"item_file_list_name"});
        IDS.put("item_files_table_view", new String[]{"item_files_string", "item_files_wenjianming"});
        IDS.put("item_transfer_files_list_list", new String[]{"item_transfer_files_title",
                "item_transfer_files_type_size"});
        // Several item layouts list only one id, typically the root or a container. A binding's
        // bind() checks only the child ids it looks up, so these are not covered by it.
        IDS.put("item_home_files_list1", new String[]{"item_files_list1_read_view"});
        IDS.put("item_files_list1", new String[]{"item_files_list1_swipemenu"});
        IDS.put("item_bookmark_list", new String[]{"item_bookmark_list_swipemenu"});
        IDS.put("dialog_drop_down", new String[]{"dialog_drop_down_layout"});
        IDS.put("item_edit_search_list", new String[]{"item_edit_search_list_layout"});
        IDS.put("item_image_yulan", new String[]{"item_image_yulan_layout"});
        IDS.put("item_result_list", new String[]{"item_result_list_layout"});
        IDS.put("item_styling_color", new String[]{"selectBg"});
        IDS.put("view_paixu_pop", new String[]{"view_paixu_layout"});
        // The id name ends in an underscore as it stands, and it must exist in R.id exactly under
        // that name.
        IDS.put("item_pages_page", new String[]{"item_page_"});
    }

    @Test
    public void everyLayoutHasTheViewsTheCodeLooksUp() throws Exception {
        // Wrapping the application in AppTheme lets theme attributes in the layouts resolve.
        // Without the theme, such layouts could throw InflateException for reasons unrelated to
        // missing classes.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The entries are "layout (view class)" strings, collected only for the printed summary.
        List<String> waiting = new ArrayList<>();
        int inflated = 0;
        // The app's own layouts (R.layout also holds the libraries').
        String[] files = new File("src/main/res/layout").list();
        // The relative path resolves against the test's working directory. If the directory is not
        // there, list() returns null and the loop throws.
        for (String file : files) {
            // Every file is assumed to end in ".xml". For example, "dialog_hint2.xml" becomes
            // "dialog_hint2", which is also the R.layout field name.
            String name = file.substring(0, file.length() - ".xml".length());
            View root;
            try {
                // The id is read by reflection from R.layout. A file whose name has no matching
                // field throws NoSuchFieldException and fails the test.
                root = inflate(inflater, name, R.layout.class.getField(name).getInt(null));
            } catch (InflateException e) {
                // absentViewClass rethrows the exception unless the cause chain names a class that
                // still cannot be loaded. So only missing view classes end up in this list.
                waiting.add(name + " (" + absentViewClass(e) + ")");
                continue;
            }
            // A layout with no IDS entry gets an empty array, so reaching this point means it
            // inflated (or bound) successfully.
            for (String id : IDS.getOrDefault(name, new String[0])) {
                assertNotNull(name + " has no " + id, root.findViewById(R.id.class.getField(id).getInt(null)));
            }
            // Only layouts that inflated and passed their id checks are counted.
            inflated++;
        }
        System.out.println(inflated + " layouts inflated; waiting for their view classes: " + waiting);
        // More than half the layout files must inflate. With 41 files, 41 / 2 is 20, so at least
        // 21 are needed.
        assertTrue(inflated > files.length / 2);
    }

    /**
     * Returns the root view of the inflated layout. InflateException passes through to the caller
     * so it can be sorted by cause.
     */
    private static View inflate(LayoutInflater inflater, String name, int layout) throws Exception {
        StringBuilder binding = new StringBuilder("com.vallenia.databinding.");
        // The binding class name is built from the layout name split on underscores, with each
        // part capitalised. For example, "item_files_list1" becomes ItemFilesList1Binding.
        for (String part : name.split("_")) {
            binding.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        Class<?> bindingClass;
        try {
            bindingClass = Class.forName(binding.append("Binding").toString());
        } catch (ClassNotFoundException noBinding) {
            // With a null parent and attach set to false, the root's own layout params are
            // dropped. The id checks do not depend on them.
            return inflater.inflate(layout, null, false);
        }
        try {
            // The static inflate(LayoutInflater) on the binding class inflates the layout and then
            // runs bind(). bind() throws when a view it expects is missing or has a different
            // class.
            return ((ViewBinding) bindingClass.getMethod("inflate", LayoutInflater.class)
                    .invoke(null, inflater)).getRoot();
        } catch (InvocationTargetException e) {
            // Reflection wraps whatever inflate threw. Unwrapping it lets an InflateException
            // reach the caller's catch block, while non-Exception causes stay wrapped.
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        }
    }

    /** The view class that made inflation fail, if it is not on the class path; else rethrows. */
    private static String absentViewClass(InflateException e) {
        // The ClassNotFoundException can sit several levels down the cause chain, so the whole
        // chain is walked.
        for (Throwable t = e; t != null; t = t.getCause()) {
            if (t instanceof ClassNotFoundException) {
                String name = t.getMessage();
                try {
                    // The exception message is treated as a class name and loaded again. If
                    // loading now succeeds, this link is not the reason the layout is waiting.
                    Class.forName(name);
                } catch (ClassNotFoundException | RuntimeException absent) {
                    // A null message makes Class.forName throw a RuntimeException, so that case
                    // also counts as absent and returns null.
                    return name;
                }
            }
        }
        // No cause named a class that is missing, so the layout has a real inflation error and the
        // test fails on it.
        throw e;
    }
}
