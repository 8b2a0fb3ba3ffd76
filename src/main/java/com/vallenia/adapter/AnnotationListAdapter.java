/*
 * Shows a document's annotations as list rows, each with its text, a one-based page label and a
 * type icon tinted with the annotation's color. convert picks the icon drawables by annotation
 * mode. For marker pen, pencil and area highlight it also starts getTempPic, which renders the
 * annotated page region off the main thread and posts the bitmap back to the row's image view. The
 * view is tagged with the annotation handle at bind time, so the posted result can tell whether
 * the row now shows another annotation.
 */
package com.vallenia.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.lannorel.pdf.core.annots.PDFAnnotationTool;
import com.lannorel.pdf.core.pdf.PDFCoreTool;
import com.lannorel.pdf.model.PDFDocument;
import com.lannorel.pdf.model.SizeF;
import com.lannorel.pdf.model.annotate.AnnotationInfo;
import com.lannorel.pdf.task.BackgroundThread;
import com.lannorel.pdf.utils.Util;
import com.vallenia.App;
import com.vallenia.R;
import com.vallenia.widget.pdfmanager.BaseViewHolder;

import java.util.List;

public class AnnotationListAdapter extends SuperBaseAdapter<AnnotationInfo> {
    /**
     * Same list handed to the superclass; kept here for its size when all rows are refreshed.
     */
    private List<AnnotationInfo> data;
    private PDFDocument document;
    /**
     * -1 means no row is selected.
     */
    private int selectPosition = -1;

    public AnnotationListAdapter(Context context, List<AnnotationInfo> data, PDFDocument document) {
        super(context, data);
        this.data = data;
        this.document = document;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // Rebinds every row from 0 to the list size, so both the old and the new selection are
        // redrawn.
        notifyItemRangeChanged(0, data.size());
    }

    @Override
    protected int getItemViewLayoutId(int position, AnnotationInfo item) {
        return R.layout.item_annotation;
    }

    @Override
    protected void convert(BaseViewHolder holder, AnnotationInfo data, int position) {
        // Falls back to the selected text when the annotation's own content is null or empty.
        holder.setText(R.id.annotation_content, TextUtils.isEmpty(data.getContent()) ? data.getSelectContent() : data.getContent());
        // Pages are stored zero-based, so page 0 shows as 1.
        holder.setText(R.id.annotation_page, "页码：" + (data.getPage() + 1));
        ImageView imageView = (ImageView) holder.getView(R.id.annotation_image);
        // The long handle is boxed to a Long; the background render compares against this tag
        // before showing its bitmap.
        imageView.setTag(data.getAnnotation());
        // Marker pen drawables are the starting values, so the markerPen case and the default
        // branch keep them.
        int src = R.drawable.annotation_tool_markerpen_src;
        int bg = R.drawable.annotation_tool_markerpen_bg;
        // Only marker pen, pencil and area highlight get a rendered preview; every other mode
        // hides the image view.
        switch (data.getAnnotationMode()) {
            case markerPen:
                imageView.setVisibility(View.VISIBLE);
                getTempPic(data.getAnnotation(), data.getPage(), imageView);
                break;
            case pencil:
                imageView.setVisibility(View.VISIBLE);
                getTempPic(data.getAnnotation(), data.getPage(), imageView);
                src = R.drawable.annotation_tool_pencil_src;
                bg = R.drawable.annotation_tool_pencil_bg;
                break;
            case Highlight:
                imageView.setVisibility(View.GONE);
                src = R.drawable.annotation_tool_highlight_src;
                bg = R.drawable.annotation_tool_highlight_bg;
                break;
            case strikeout:
                imageView.setVisibility(View.GONE);
                src = R.drawable.annotation_tool_strikeout_src;
                bg = R.drawable.annotation_tool_strikeout_bg;
                break;
            case underline:
                imageView.setVisibility(View.GONE);
                src = R.drawable.annotation_tool_underline_src;
                bg = R.drawable.annotation_tool_underline_bg;
                break;
            case areaHighlight:
                imageView.setVisibility(View.VISIBLE);
                getTempPic(data.getAnnotation(), data.getPage(), imageView);
                src = R.drawable.tab_areahighlight_src;
                bg = R.drawable.tab_areahighlight_bg;
                break;
            case note:
                imageView.setVisibility(View.GONE);
                src = R.drawable.annotation_tool_note_src;
                bg = R.drawable.annotation_tool_note_bg;
                break;
            case text:
                imageView.setVisibility(View.GONE);
                src = R.drawable.tab_text_src;
                bg = R.drawable.tab_text_bg;
                break;
            default:
                imageView.setVisibility(View.GONE);
                break;
        }
        ImageView typeImage = (ImageView) holder.getView(R.id.annotation_type_image);
        typeImage.setImageResource(src);
        typeImage.setBackgroundResource(bg);
        // The badge background takes the annotation's own color, so a red annotation shows a red
        // badge.
        typeImage.setBackgroundTintList(ColorStateList.valueOf(data.getColor()));
        holder.setOnClickListener(R.id.action_remove, new OnItemChildClickListener());
        holder.setOnClickListener(R.id.jump_to_page, new OnItemChildClickListener());
    }

    /**
     * On BackgroundThread, reads the annotation's rectangle and the page size and scales the
     * rectangle to the page laid out at the screen's real width. It renders just that region into
     * a bitmap of the rectangle's size and posts the bitmap to the image view's thread.
     */
    private void getTempPic(long annotation, int page, ImageView imageView) {
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                PDFDocument pdfDocument = document;
                RectF rectF = PDFAnnotationTool.getInstance().getAnnotationRect(annotation);
                int pageIndex = page;
                SizeF pageSize = PDFCoreTool.getInstance().getPageSize(pdfDocument, pageIndex);
                float pageWidth = pageSize.getWidth();
                float pageHeight = pageSize.getHeight();
                // The page keeps its aspect ratio at screen width: a 600 x 800 page on a 1080
                // pixel screen gives a ratio of 0.75 and a height of 1440.
                float aspectRatio = pageWidth / pageHeight;
                int screenWidth = getRealScreenWidth(App.getApp());
                int screenHeight = (int) (screenWidth / aspectRatio);
                RectF scaledRect = new RectF(rectF);
                // Util.scale is given screenWidth / pageWidth, 1.8 in that example, so the
                // rectangle matches the 1080 x 1440 page.
                Util.scale(scaledRect, screenWidth / pageWidth);
                // abs keeps the size positive whichever way the rectangle's edges are ordered.
                int w = (int) Math.abs(scaledRect.right - scaledRect.left);
                int h = (int) Math.abs(scaledRect.top - scaledRect.bottom);
                // Bitmap.createBitmap rejects a zero width or height, so a degenerate rectangle
                // renders nothing and the view keeps its current image.
                if (w == 0 || h == 0)
                    return;
                Bitmap renderBimmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
                // The page is drawn at screenWidth x screenHeight, shifted by these offsets so the
                // scaled rectangle falls inside the w x h bitmap. With a scaled left of 180 and
                // top of 900, the offsets are -180 and -1440 + 900 = -540.
                PDFCoreTool.getInstance().renderPageBitmap(pdfDocument, renderBimmap,
                        pageIndex, -(int) scaledRect.left, -screenHeight + (int) scaledRect.top, screenWidth, screenHeight, true);
                imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The view may have been recycled for another annotation meanwhile
                        if (imageView.getTag().equals(annotation)) {
                            imageView.setImageBitmap(renderBimmap);
                        } else {
                            // A stale result is dropped, and the reused view is cleared to white
                            // rather than showing another annotation's preview.
                            imageView.setImageResource(R.color.white);
                        }
                    }
                });
            }
        });
    }

    /**
     * getRealMetrics reports the whole display, including areas under system bars, so the render
     * scale does not depend on window decorations.
     */
    private int getRealScreenWidth(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        display.getRealMetrics(realDisplayMetrics);
        return realDisplayMetrics.widthPixels;
    }
}
