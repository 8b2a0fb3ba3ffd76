/*
 * Static helpers used across the app: screen and bar metrics, keyboard and compound-drawable
 * tweaks, permission and settings screens, WeChat and manifest meta-data checks, file names,
 * sizes, copying, opening and unzipping, plus three lists kept as Gson JSON through SPUtils. The
 * list helpers share one path: readList decodes the stored JSON into a mutable list, putFirst
 * moves a file entry to the front by path, and the whole list is encoded and written back under
 * the same key. Each time helper builds a new SimpleDateFormat for each call.
 */
package com.vallenia.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallenia.App;
import com.vallenia.bean.BookmarkListBean;
import com.vallenia.bean.FileInForBean;
import com.vallenia.manager.FilesImageManager;
import com.vallenia.manager.PermissionsDialogManager;
import com.vallenia.manager.SearchFileManger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** The app's static helpers: screen, permissions, files, the lists kept in SharedPreferences. */
public class MyUtils {

    /** Recent files (the Home tab), files the app wrote, and the PDF bookmarks, each a JSON list. */
    private static final String SAVE_LIST = "saveList";
    private static final String APP_LIST = "appList";
    private static final String BOOKMARK_LIST = "pdfbookmarklist";

    // ---- screen and bars

    public static int getStatusBarHeight() {
        return BarUtils.getStatusBarHeight();
    }

    public static int getStatusBarHeight(Context context) {
        // The context is ignored; the height comes from BarUtils like the no-argument form.
        return getStatusBarHeight();
    }

    /** True where a light status bar with the layout behind it cannot be had (before Android 6). */
    public static boolean isPhoneScreenException() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }

    public static boolean checkDeviceHasNavigationBar(Context context) {
        // The context is ignored; the answer comes from BarUtils alone.
        return BarUtils.isSupportNavBar();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight2(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void modifyViewDrawable(TextView view, Drawable drawable, int position) {
        // setCompoundDrawables draws a drawable within its own bounds, so they are set to the
        // intrinsic size first; without this the new drawable would have empty bounds and not
        // show.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Drawable[] drawables = view.getCompoundDrawables();
        // Index 0 is left, 1 top, 2 right, 3 bottom; the other three drawables already on the view
        // are passed back unchanged.
        drawables[position] = drawable;
        view.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    public static void setTextDrawable(TextView view, Drawable left, Drawable right) {
        // Top and bottom drawables are cleared; left and right get their intrinsic size as bounds.
        view.setCompoundDrawablesWithIntrinsicBounds(left, null, right, null);
    }

    // ---- permissions, settings and other apps

    public static void requestPermissions(Activity activity, String[] permissions) {
        // Uses the app-wide request code, so the activity's result handler must check
        // App.MY_PERMISSION_REQUEST_CODE.
        requestPermissions(activity, permissions, App.MY_PERMISSION_REQUEST_CODE);
    }

    /** Shows why the permissions are needed, then asks; the answer goes to onRequestPermissionsResult. */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        PermissionsDialogManager.getInstance().showPermissionsDialog(activity, permissions);
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * Opens this app's system details page, where the user can grant permissions by hand.
     */
    public static void getAppDetailSettingIntent(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    public static boolean isHasInstallPermissionWithO() {
        // Before Android 8 there is no per-app install-unknown-sources permission, so older
        // versions always report true.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O || App.getApp().getPackageManager().canRequestPackageInstalls();
    }

    public static void startInstallPermissionSettingActivity() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + App.getApp().getPackageName()));
        // NEW_TASK is needed because the activity is started from the application context, not
        // from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getApp().startActivity(intent);
    }

    public static boolean isWXAppInstalled() {
        return App.getApp().getMsgApi().isWXAppInstalled();
    }

    /** Whether the installed WeChat can pay. */
    public static boolean isWXSupport() {
        // Compares the installed WeChat's supported API level with the SDK's minimum level for
        // payment.
        return App.getApp().getMsgApi().getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT;
    }

    /** A value the build gives in the manifest's meta-data under key; "" when there is none. */
    public static String getAdId(String key) {
        try {
            ApplicationInfo info = App.getApp().getPackageManager()
                    .getApplicationInfo(App.getApp().getPackageName(), PackageManager.GET_META_DATA);
            // A manifest without any meta-data has a null metaData bundle, which is treated like a
            // missing key.
            Object value = info.metaData == null ? null : info.metaData.get(key);
            return value == null ? "" : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    // ---- files

    /** The extension without the dot, "" when there is none. */
    public static String getFileType(String fileName) {
        if (fileName == null) {
            return "";
        }
        // The folder part is cut off first, so a dot in a directory name is not taken as the
        // extension: "/a.b/file" gives "", "/x/report.pdf" gives "pdf", and "a.tar.gz" gives "gz".
        // The case is kept as written.
        String name = getUrlFileName(fileName);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    public static String getUrlFileName(String url) {
        // lastIndexOf gives -1 when there is no slash, so the +1 makes the whole string the name.
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /**
     * Binary units with two decimals: 1023 gives "1023B", 1536 gives 1536 / 1024.0 = "1.50KB", and
     * 3 * 1024 * 1024 gives "3.00MB". The int limits are all below 2^31, so they do not overflow.
     * Negative sizes fall into the bytes branch.
     */
    public static String FormetFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    public static long getFileSize(File file) {
        // A missing file counts as 0 bytes rather than an error.
        return file.exists() ? file.length() : 0;
    }

    /** Folder of the images the app saves. */
    public static String getSaveImagePath() {
        // Ends in "/" so callers can append a file name directly.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/vallenia/";
    }

    public static String getCachePath(Context context, String dir) {
        File file = new File(context.getCacheDir(), dir);
        // The result of mkdirs is ignored; an existing folder is fine, and the returned path ends
        // in "/".
        file.mkdirs();
        return file.getAbsolutePath() + "/";
    }

    /** Copies the bundled asset assetName into the folder dir (which ends in "/"). */
    public static void copyBigDataToSD(Context context, String dir, String assetName) {
        // The folder must exist before FileOutputStream can create the file in it.
        new File(dir).mkdirs();
        try (InputStream in = context.getAssets().open(assetName);
             OutputStream out = new FileOutputStream(dir + assetName)) {
            copy(in, out);
        } catch (IOException e) {
            MyLogUtils.d("copyBigDataToSD", assetName + ": " + e);
        }
    }

    /** Paths of the files on the device's storage with one of the given extensions. */
    public static List<String> getSpecificTypeOfFile(Context context, String[] extensions) {
        List<String> paths = new ArrayList<>();
        // The extensions are joined into one string, so {"pdf","doc"} is passed to searchFiles as
        // "pdf/doc".
        for (File file : SearchFileManger.searchFiles(Environment.getExternalStorageDirectory(), String.join("/", extensions))) {
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    public static void openFile(Context context, File file) {
        // The authority must match the FileProvider declared in the manifest; getUriForFile throws
        // IllegalArgumentException for a file outside that provider's configured paths.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, FilesImageManager.getInstance().getType(file.getName()));
        // The read grant lets the chosen viewer open the content URI; NEW_TASK allows a
        // non-activity context.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Unpacks the zip file into the folder outPath. */
    public static void unZipFiles(File zipFile, String outPath) throws Exception {
        File outDir = new File(outPath);
        try (ZipInputStream in = new ZipInputStream(new java.io.FileInputStream(zipFile))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File target = new File(outDir, entry.getName());
                // Each entry's resolved path must stay inside outDir. With outPath "/data/out",
                // the entry "../x.txt" resolves to "/data/x.txt" and is rejected, which stops the
                // unpack with earlier entries already written. The separator is added so that
                // "/data/outer/x" does not pass as a prefix match of "/data/out".
                String base = outDir.getCanonicalPath();
                String path = target.getCanonicalPath();
                if (!path.equals(base) && !path.startsWith(base + File.separator)) {
                    throw new IOException("Zip entry outside the output folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else {
                    // Archives may list a file without, or before, its folder entry, so the parent
                    // folders are created here.
                    target.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(target)) {
                        // Reading a ZipInputStream returns -1 at the end of the current entry, so
                        // copy writes only this entry; the inner try closes only out, which keeps
                        // in open for the next getNextEntry.
                        copy(in, out);
                    }
                }
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // copy neither flushes nor closes either stream; callers close them in their own
        // try-with-resources.
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }

    // ---- lists kept in SharedPreferences

    /** Puts a file at the head of the recent-files list, replacing an older entry for the same path. */
    public static void saveFileHistoryData(FileInForBean bean) {
        // Reads the stored list, moves or inserts the bean at the front, and writes the whole list
        // back.
        upFileHistoryData(putFirst(readList(SAVE_LIST, FileInForBean.class), bean));
    }

    public static void upFileHistoryData(List<FileInForBean> list) {
        SPUtils.getInstance().put(SAVE_LIST, new Gson().toJson(list));
    }

    /** Records a file the app wrote. */
    public static void saveFileData(FileInForBean bean) {
        SPUtils.getInstance().put(APP_LIST, new Gson().toJson(putFirst(readList(APP_LIST, FileInForBean.class), bean)));
    }

    /** Adds the bookmarks of a PDF that has none yet. */
    public static void savePDFBookmarkLData(BookmarkListBean bean) {
        // The bean is appended at the end with no check for an existing entry for the same PDF.
        List<BookmarkListBean> list = readList(BOOKMARK_LIST, BookmarkListBean.class);
        list.add(bean);
        upPDFBookmarkLData(list);
    }

    public static void upPDFBookmarkLData(List<BookmarkListBean> list) {
        // Replaces the whole stored bookmark list with the given one.
        SPUtils.getInstance().put(BOOKMARK_LIST, new Gson().toJson(list));
    }

    private static List<FileInForBean> putFirst(List<FileInForBean> list, FileInForBean bean) {
        // Every entry with an equal path is removed, not just the first; the iterator's remove
        // avoids ConcurrentModificationException. For example, [b, a, c] with a new a becomes [a',
        // b, c].
        for (Iterator<FileInForBean> it = list.iterator(); it.hasNext(); ) {
            if (it.next().getPath().equals(bean.getPath())) {
                it.remove();
            }
        }
        list.add(0, bean);
        return list;
    }

    private static <T> List<T> readList(String key, Class<T> type) {
        String json = SPUtils.getInstance().getString(key);
        // The parameterized type carries the element class at runtime; without it Gson would
        // decode the elements as generic maps instead of T.
        Type listType = TypeToken.getParameterized(List.class, type).getType();
        // An empty stored string skips Gson, and a null result from Gson also becomes a new empty
        // list, so callers always get a list they can change.
        List<T> list = json.isEmpty() ? null : new Gson().<List<T>>fromJson(json, listType);
        return list == null ? new ArrayList<T>() : list;
    }

    // ---- time and codes

    /** A timestamp for file names. */
    public static String getTime() {
        // The 14-digit year-to-second form sorts in time order, in the device's time zone.
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }

    public static String timeToData(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    public static long dateToStamp(String date) throws ParseException {
        // The result is local midnight of that day; a string that does not start in this form
        // throws ParseException, and any text after the date is ignored.
        return new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime();
    }

    public static String getRandomCode(int length) {
        // 36 symbols: digits and lowercase letters. A length of 0 or less gives an empty string.
        String chars = "0123456789abcdefghijklmnopqrstuvwxyz";
        Random random = new Random();
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) {
            code.append(chars.charAt(random.nextInt(chars.length())));
        }
        return code.toString();
    }

    public static String getPhoneBrand() {
        return Build.BRAND;
    }
}
