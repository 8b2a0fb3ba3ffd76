package com.vallenia.manager;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.vallenia.R;
import com.vallenia.bean.ImageTextBean;
import com.vallenia.utils.MyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * What the app knows of file types: the extension lists ("/"-separated, upper case), the icon and
 * MIME type of an extension, which files a task lists, and the conversions offered for a file.
 */
public class FilesImageManager {

    public static String pdf = "PDF";
    public static String image = "JPG/JPEG/PNG/GIF/BMP/WEBP";
    public static String video = "MP4/3GP/AVI/MKV/MOV/FLV/WMV";
    public static String yasuo = "ZIP/RAR/7Z";
    /** Types the document preview can show. */
    public static String yulan = "PDF/DOC/DOCX/XLS/XLSX/PPT/PPTX/TXT";

    private static final Map<String, String> MIME = new HashMap<>();

    static {
        MIME.put("PDF", "application/pdf");
        MIME.put("DOC", "application/msword");
        MIME.put("DOCX", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        MIME.put("XLS", "application/vnd.ms-excel");
        MIME.put("XLSX", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        MIME.put("PPT", "application/vnd.ms-powerpoint");
        MIME.put("PPTX", "application/vnd.openxmlformats-officedocument.presentationml.presentation");
        MIME.put("TXT", "text/plain");
        MIME.put("ZIP", "application/zip");
    }

    private static FilesImageManager instance;

    public static FilesImageManager getInstance() {
        if (instance == null) {
            instance = new FilesImageManager();
        }
        return instance;
    }

    /** Whether ext is one of the "/"-separated extensions of list, in any case. */
    static boolean isIn(String list, String ext) {
        for (String token : list.split("/")) {
            if (token.equalsIgnoreCase(ext)) {
                return true;
            }
        }
        return false;
    }

    /** The icon of a file type; mode 1 is the list icon, 2 the grid icon; "file" is a folder. */
    public Drawable getFileImage(Context context, String ext, int mode) {
        int res = R.drawable.weizhi;
        if ("file".equals(ext)) {
            res = R.drawable.wenjianjia;
        } else if (isIn(pdf, ext)) {
            res = mode == 2 ? R.drawable.file_pdf_image : R.drawable.image_list_pdf;
        }
        return ContextCompat.getDrawable(context, res);
    }

    public String getType(String fileName) {
        String ext = MyUtils.getFileType(fileName).toUpperCase(Locale.ROOT);
        if (isIn(image, ext)) {
            return "image/*";
        } else if (isIn(video, ext)) {
            return "video/*";
        }
        String mime = MIME.get(ext);
        return mime == null ? "*/*" : mime;
    }

    /** The extensions the file list shows for a task type. */
    public String getEndName(String type) {
        return "imagetopdf".equals(type) ? image : pdf;
    }

    public boolean isNoUnZip(String ext) {
        return !isIn(yasuo, ext);
    }

    public boolean isYulanType(String ext) {
        return isIn(yulan, ext);
    }

    /** Whether a task works on many files at once (select all in the file list). */
    public boolean isHavePiLiang(String title) {
        return "图片压缩".equals(title) || "视频压缩".equals(title);
    }

    /** The conversions offered for a file, less the task it came from. */
    public List<ImageTextBean> getImageTextList(String title, String fileName) {
        List<ImageTextBean> list = new ArrayList<>();
        String ext = MyUtils.getFileType(fileName);
        String[] titles = isIn(pdf, ext) ? new String[]{"PDF编辑", "PDF转图片", "PDF拆分", "PDF合并"}
                : isIn(image, ext) ? new String[]{"图片转PDF"} : new String[0];
        for (String t : titles) {
            if (!t.equals(title)) {
                ImageTextBean bean = new ImageTextBean();
                bean.setTitle(t);
                bean.setUrl(R.drawable.image_list_pdf);
                list.add(bean);
            }
        }
        return list;
    }
}
