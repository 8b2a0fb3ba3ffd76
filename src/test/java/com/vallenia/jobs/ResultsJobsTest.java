/*
 * Robolectric tests that drive the results screen, the search screen and the all-storage picker
 * through real clicks, then check what each screen starts, shows and shares. Each test first
 * points device storage at App's root with storage(), then writes its own PDFs and PNGs with
 * TestFiles and builds the activity from the intent extras the app reads. It finds rows by their
 * exact text after forcing a layout, and polls with waitFor while background loading finishes.
 * Shared bytes are read back from the chooser's inner send intent and parsed with PDFBox or a
 * ZipInputStream. removeFiles runs after every test.
 */
package com.vallenia.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallenia.App;
import com.vallenia.R;
import com.vallenia.activity.ui.activity.MainActivity;
import com.vallenia.activity.ui.activity.kt.AllFileActivity;
import com.vallenia.activity.ui.activity.kt.FileListActivity;
import com.vallenia.activity.ui.activity.kt.PDFEditActivity;
import com.vallenia.activity.ui.activity.kt.PDFMergeActivity;
import com.vallenia.activity.ui.activity.kt.PDFViewerActivity;
import com.vallenia.activity.ui.activity.kt.ResultFileListActivity;
import com.vallenia.activity.ui.activity.kt.SearchAllActivity;
import com.vallenia.bean.FileInForBean;
import com.vallenia.stubserver.StubServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.imageio.ImageIO;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The results screen and the search and all-storage pickers of the file list. */
@RunWith(RobolectricTestRunner.class)
public class ResultsJobsTest {

    /** Removes what these tests and the zip step wrote, so other tests' scans don't meet it. */
    @After
    public void removeFiles() {
        FileUtils.delete(new File(storage(), "ledgers"));
        FileUtils.delete(App.DINGDING_DOWN_PATH);
        // String.matches needs the whole name to match, so only the report folder, the merged PDF
        // and names starting with 压缩_ are removed; the unescaped dot in the PDF name matches any
        // character.
        for (File file : FileUtils.listFilesInDirWithFilter(App.APP_DOWN_PATH,
                f -> f.getName().matches("report|PDF合并_20260101120000.pdf|压缩_.*"))) {
            FileUtils.delete(file);
        }
    }

    /** A merge result opens in the viewer and is shared; a PDF-to-image folder lists its images, opens one big, zips and shares. */
    @Test
    public void resultsOpenShareAndZip() throws Exception {
        StubServer.start();
        // Called only for its side effect, so the merged PDF below lands under the storage root
        // that the app and its FileProvider resolve.
        storage();
        File merged = TestFiles.pdf(new File(App.APP_DOWN_PATH, "PDF合并_20260101120000.pdf"), null, "first", "second");
        ResultFileListActivity result = Robolectric.buildActivity(ResultFileListActivity.class,
                results(merged, "PDF合并").putExtra("key", "k1")).setup().get();
        RecyclerView rv = result.findViewById(R.id.activity_result_file_list_rv);

        // A click on the row body, not its share button, starts the viewer with the file path as
        // the "path" extra.
        row(rv, merged.getName()).performClick();
        Intent viewer = Shadows.shadowOf(result).getNextStartedActivity();
        assertEquals(merged.getPath(), viewer.getStringExtra("path"));
        PDFViewerActivity pdf = Robolectric.buildActivity(PDFViewerActivity.class, viewer).setup().get();
        TextView yema = pdf.findViewById(R.id.activity_pdfviewer_yema);
        // The viewer loads off the main thread, so this polls until the page label reports page 1
        // of the two pages written above.
        waitFor(() -> "1/2".equals(yema.getText().toString()));

        row(rv, merged.getName()).findViewById(R.id.item_result_list_share).performClick();
        try (PDDocument doc = Loader.loadPDF(shared(result))) {
            assertEquals(2, doc.getNumberOfPages());
            // The stripper puts line breaks between pages, so runs of whitespace are collapsed;
            // "first second" then shows that both pages survived in their order.
            assertEquals("first second", new PDFTextStripper().getText(doc).trim().replaceAll("\\s+", " "));
        }

        File folder = new File(App.APP_DOWN_PATH, "report");
        // Two pages with different solid colours let the big-image check tell page 2 (0xFF0000FF)
        // from page 1.
        TestFiles.png(new File(folder, "report-页码1.png"), 60, 80, 0xFFFF0000);
        TestFiles.png(new File(folder, "report-页码2.png"), 60, 80, 0xFF0000FF);
        result = Robolectric.buildActivity(ResultFileListActivity.class, results(folder, "PDF转图片")).setup().get();
        rv = result.findViewById(R.id.activity_result_file_list_rv);
        // Clicking the folder row enters it; the idle lets the adapter swap in the folder's two
        // images before the count is checked.
        row(rv, "report").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, rv.getAdapter().getItemCount());
        row(rv, "report-页码2.png").performClick();
        Dialog big = ShadowDialog.getLatestDialog();
        assertTrue(big.isShowing());
        ImageView image = big.findViewById(R.id.dialog_big_image_image);
        // The pixel check proves the dialog decoded the file that was clicked, not merely some
        // bitmap.
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0) == 0xFF0000FF);
        big.findViewById(R.id.view_left).performClick();
        result.findViewById(R.id.activity_result_file_list_back).performClick();
        ShadowLooper.idleMainLooper();
        // Back from inside a folder returns to the folder level instead of finishing, so the
        // report row can be found again below.
        assertFalse(result.isFinishing());

        row(rv, "report").findViewById(R.id.item_result_list_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_file_share_zip).performClick();
        // result was reassigned above, so the lambda needs this effectively final copy.
        ResultFileListActivity zipping = result;
        // Zipping runs in the background; peek leaves the chooser intent queued so shared() can
        // still take it.
        waitFor(() -> Shadows.shadowOf(zipping).peekNextStartedActivity() != null);
        List<String> names = new ArrayList<>();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(shared(result)))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                // Directory entries carry no image; names are reduced to the base name so any
                // folder prefix inside the zip doesn't matter.
                if (e.isDirectory()) continue;
                names.add(new File(e.getName()).getName());
                BufferedImage page = ImageIO.read(new ByteArrayInputStream(zip.readAllBytes()));
                assertEquals(60, page.getWidth());
                assertEquals(80, page.getHeight());
            }
        }
        // The zip's entry order isn't part of the check, so names are sorted before comparing.
        Collections.sort(names);
        assertEquals(Arrays.asList("report-页码1.png", "report-页码2.png"), names);
    }

    /** From the merge tile's file list: search finds by name and opens the editor (asking a password when needed); all storage picks files for the merge. */
    @Test
    public void searchAndPickFromAllStorage() throws Exception {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the file list starts, so its storage scan can run.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        File docs = new File(storage(), "ledgers");
        File ledger = TestFiles.pdf(new File(docs, "Ledger 2024.pdf"), null, "one");
        // Only this file is encrypted, so only opening it asks for a password.
        File locked = TestFiles.pdf(new File(docs, "old_LEDGER.pdf"), "pw", "two");
        File invoice = TestFiles.pdf(new File(docs, "invoice.pdf"), null, "three");
        // This file sits in the DINGDING download folder and is checked at 160 to appear exactly
        // once in the shown list.
        File plan = TestFiles.pdf(new File(App.DINGDING_DOWN_PATH, "dd_plan.pdf"), null, "four");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.fragment_home_page_pdfmerge).performClick();
        Intent toList = Shadows.shadowOf(main).getNextStartedActivity();
        FileListActivity list = Robolectric.buildActivity(FileListActivity.class, toList).setup().get();
        TextView all = list.findViewById(R.id.activity_file_list_all_texts);
        // The scan is asynchronous: the label must move off its zero count and the DINGDING list
        // must be loaded before the lists are read.
        waitFor(() -> !all.getText().toString().equals("全部文件(0)") && !list.getDdFileList().isEmpty());
        assertEquals(1, list.getShowList().stream().filter(b -> plan.getPath().equals(b.getPath())).count());

        list.findViewById(R.id.activity_file_list_search).performClick();
        Intent toSearch = Shadows.shadowOf(list).getNextStartedActivity();
        SearchAllActivity search = Robolectric.buildActivity(SearchAllActivity.class, toSearch).setup().get();
        ((EditText) search.findViewById(R.id.activity_search_edit_text)).setText("ledger");
        ShadowLooper.idleMainLooper();
        RecyclerView found = search.findViewById(R.id.activity_search_rv);
        // Only "Ledger 2024.pdf" and "old_LEDGER.pdf" contain "ledger" in any case, so 2 rows
        // means the search ignores case and leaves invoice.pdf out.
        assertEquals(2, found.getAdapter().getItemCount());
        row(found, locked.getName()).performClick();
        Dialog pwd = ShadowDialog.getLatestDialog();
        ((EditText) pwd.findViewById(R.id.dialog_pwd_edit_edit1)).setText("bad");
        pwd.findViewById(R.id.dialog_pwd_edit_ok1).performClick();
        // A wrong password keeps the dialog open and shows its hint instead of starting the
        // editor.
        assertEquals(View.VISIBLE, pwd.findViewById(R.id.dialog_pwd_edit_hint1).getVisibility());
        ((EditText) pwd.findViewById(R.id.dialog_pwd_edit_edit1)).setText("pw");
        pwd.findViewById(R.id.dialog_pwd_edit_ok1).performClick();
        // The editor is started from the search activity, which then finishes, with the path and
        // the accepted password as extras.
        Intent toEdit = Shadows.shadowOf(search).getNextStartedActivity();
        assertEquals(PDFEditActivity.class.getName(), toEdit.getComponent().getClassName());
        assertEquals(locked.getPath(), toEdit.getStringExtra("path"));
        assertEquals("pw", toEdit.getStringExtra("password"));
        assertTrue(search.isFinishing());

        list.findViewById(R.id.activity_file_list_allfile).performClick();
        Intent toAll = Shadows.shadowOf(list).getNextStartedActivity();
        AllFileActivity pick = Robolectric.buildActivity(AllFileActivity.class, toAll).setup().get();
        RecyclerView rows = pick.findViewById(R.id.activity_other_file_list_rv);
        // The ledgers folder holds the files to pick, so the list must be entered first.
        row(rows, "ledgers").performClick();
        ShadowLooper.idleMainLooper();
        row(rows, invoice.getName()).performClick();
        row(rows, ledger.getName()).performClick();
        pick.findViewById(R.id.activity_other_file_list_merge_layout).performClick();
        assertTrue(pick.isFinishing());
        // Robolectric doesn't deliver activity results by itself, so the picker's result is handed
        // to the list by hand; the list then starts the merge.
        Shadows.shadowOf(list).receiveResult(toAll, Shadows.shadowOf(pick).getResultCode(),
                Shadows.shadowOf(pick).getResultIntent());
        Intent toMerge = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(PDFMergeActivity.class.getName(), toMerge.getComponent().getClassName());
        // The "data" extra is a JSON array of FileInForBean, read back with Gson.
        List<FileInForBean> picked = new Gson().fromJson(toMerge.getStringExtra("data"),
                new TypeToken<List<FileInForBean>>() { }.getType());
        assertEquals(Arrays.asList(invoice.getPath(), ledger.getPath()),
                Arrays.asList(picked.get(0).getPath(), picked.get(1).getPath()));
        assertTrue(list.isFinishing());
    }

    /** A folder opened by its path lists its entries again on back from a subfolder. */
    @Test
    public void backFromASubfolderListsTheFolderOpenedByPath() throws Exception {
        StubServer.start();
        storage();
        File folder = new File(App.APP_DOWN_PATH, "report");
        // mkdirs in TestFiles.png creates the pages subfolder, so the report folder holds one
        // folder and no files.
        TestFiles.png(new File(folder, "pages/report-页码1.png"), 60, 80, 0xFFFF0000);
        // The "path" type makes the screen list a directory's entries, where the "list" type from
        // results() takes a JSON list of paths.
        Intent byPath = new Intent(RuntimeEnvironment.getApplication(), ResultFileListActivity.class)
                .putExtra("type", "path").putExtra("path", folder.getPath()).putExtra("title", "文件库");
        ResultFileListActivity result = Robolectric.buildActivity(ResultFileListActivity.class, byPath).setup().get();
        RecyclerView rv = result.findViewById(R.id.activity_result_file_list_rv);
        row(rv, "pages").performClick();
        // row throws when no row matches, so this asserts that the subfolder's image is shown.
        row(rv, "report-页码1.png");
        result.findViewById(R.id.activity_result_file_list_back).performClick();
        // After back, the opened folder's own entries, including pages, must be listed again.
        row(rv, "pages");
    }

    /**
     * Points the device storage at the root that App's folders were made from (App keeps the root
     * it saw first, Robolectric gives each test a new one) and lets the app ask for all-files access.
     */
    private static File storage() {
        File root = TestFiles.appStorage();
        ShadowEnvironment.addExternalDir("sdcard");
        return root;
    }

    /** The extras the tool screens send to the results screen. */
    private static Intent results(File file, String title) {
        // The "data" extra is a JSON array holding the one path.
        return new Intent(RuntimeEnvironment.getApplication(), ResultFileListActivity.class)
                .putExtra("data", new Gson().toJson(Collections.singletonList(file.getPath())))
                .putExtra("title", title)
                .putExtra("type", "list");
    }

    /** The bytes of the file that the next started share chooser sends. */
    private static byte[] shared(Activity activity) throws Exception {
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent, whose EXTRA_STREAM is the content Uri of the
        // shared file.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Left open: closing a provider's stream needs java.io opened to Robolectric, which this JVM doesn't do.
        return activity.getContentResolver().openInputStream(uri).readAllBytes();
    }

    /** The row of a list that shows the given text. */
    private static View row(RecyclerView rv, String text) {
        // Idling first runs pending adapter updates; the explicit measure and layout make the
        // RecyclerView bind rows to child views.
        ShadowLooper.idleMainLooper();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        // Only rows laid out inside this 1080 by 4000 box become children, so a row further down
        // would not be found.
        rv.layout(0, 0, 1080, 4000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Returns the first child whose subtree shows the text.
            if (shows(rv.getChildAt(i), text)) return rv.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text);
    }

    private static boolean shows(View view, String text) {
        // Needs an exact match of the whole text, so "report" does not match a row showing
        // "report-页码1.png".
        if (view instanceof TextView) return text.equals(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            // Depth-first search through nested layouts, stopping at the first match.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 60 seconds; each pass fails with "timed out" once the deadline has
        // passed.
        long deadline = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            // Idling runs what background work posted to the main thread; the short sleep gives
            // worker threads time between checks.
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }
}
