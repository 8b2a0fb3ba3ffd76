/*
 * Builds a note-editing panel with a text field and a one-row strip of color swatches, opens the
 * soft keyboard on the text field, and preselects the swatch that matches the color passed in. The
 * constructor must store the mode and color before calling init, because initColorChoose reads
 * them. Tapping a color swatch highlights it. When a FullScreenDialog has been attached through
 * setDialog, the tap also repaints that dialog and reports a changed color to AnnotationTaskTool
 * for the current mode. Tapping the last swatch, the delete entry, clears the text instead.
 */
package com.vallenia.widget.menu.annot.note;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannorel.pdf.core.annots.PDFAnnotation;
import com.lannorel.pdf.tools.task.annotation.AnnotationTaskTool;
import com.lannorel.pdf.utils.AnnotationMode;
import com.vallenia.R;
import com.vallenia.widget.menu.CheckableImageView;
import com.vallenia.widget.menu.annot.markup.annote.AnnotateColor;
import com.kongzue.dialog.v3.FullScreenDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 笔记
 */
public class NoteView extends RelativeLayout {

    private AppCompatEditText editText;

    private NestedScrollView nest_ed;

    private LinearLayout bg;

    private Context context;


    /**
     * Optional and set through setDialog after construction; while it is null, picking a swatch
     * still moves the highlight but changes no color and sends nothing to AnnotationTaskTool.
     */
    private FullScreenDialog dialog;

    /**
     * Color int is read only during construction to preselect a swatch, so changing it later
     * through setAnnotateColor does not move the highlight.
     */
    private int annotateColor;

    private AnnotationMode annotationMode;

    private long annotation;

    private long annotationList;

    /**
     * Fields are assigned before init runs because initColorChoose compares swatches against
     * annotateColor and the click handler passes annotationMode; running init first would compare
     * against 0.
     */
    public NoteView(@NonNull Context context, AnnotationMode annotationMode, int annotateColor, long annotation, long annotationList) {
        super(context);
        this.annotationMode = annotationMode;
        this.annotateColor = annotateColor;
        this.annotation = annotation;
        this.annotationList = annotationList;
        init(context);
    }

    private RecyclerView fontColorChoose;
    private CheckImageViewAdapter adapter;

    private List<AnnotateColor> colorRes;


    private void init(@NonNull Context context) {
        this.context = context;
        // attachToRoot is true, so the returned view is this NoteView itself and the lookups below
        // search its inflated children.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_annotate_note, this, true);
        editText = inflate.findViewById(R.id.annotate_note_text);
        nest_ed = inflate.findViewById(R.id.nest_ed);
        bg = inflate.findViewById(R.id.annotate_note_bg);
        fontColorChoose = inflate.findViewById(R.id.annotate_color_choose);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);

        initColorChoose();


    }

    private void initColorChoose() {
        colorRes = new ArrayList<>();
        // The seven color swatches share the fill drawable and a white selection ring; only their
        // tint resource differs.
        colorRes.add(new AnnotateColor(R.drawable.thumbnail_custom_fill_color_bg, R.color.annotate_color_1, R.drawable.thumbnail_custom_border_color_bg, R.color.white));
        colorRes.add(new AnnotateColor(R.drawable.thumbnail_custom_fill_color_bg, R.color.annotate_color_2, R.drawable.thumbnail_custom_border_color_bg, R.color.white));
        colorRes.add(new AnnotateColor(R.drawable.thumbnail_custom_fill_color_bg, R.color.annotate_color_3, R.drawable.thumbnail_custom_border_color_bg, R.color.white));
        colorRes.add(new AnnotateColor(R.drawable.thumbnail_custom_fill_color_bg, R.color.annotate_color_4, R.drawable.thumbnail_custom_border_color_bg, R.color.white));
        colorRes.add(new AnnotateColor(R.drawable.thumbnail_custom_fill_color_bg, R.color.annotate_color_5, R.drawable.thumbnail_custom_border_color_bg, R.color.white));
        colorRes.add(new AnnotateColor(R.drawable.thumbnail_custom_fill_color_bg, R.color.annotate_color_6, R.drawable.thumbnail_custom_border_color_bg, R.color.white));
        colorRes.add(new AnnotateColor(R.drawable.thumbnail_custom_fill_color_bg, R.color.annotate_color_7, R.drawable.thumbnail_custom_border_color_bg, R.color.white));
        // The delete entry must stay last, because the adapter skips tinting the final position;
        // the click handler recognises it by its note_delete drawable, not by index.
        colorRes.add(new AnnotateColor(R.drawable.note_delete, R.color.red, R.drawable.note_delete, android.R.color.transparent));
        adapter = new CheckImageViewAdapter(colorRes, getContext());

        // Span count equals the item count, so all eight entries sit in a single row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, colorRes.size());

        fontColorChoose.setLayoutManager(gridLayoutManager);
        fontColorChoose.setAdapter(adapter);

        // Each RGB channel of the candidate and the current color may differ by at most 2, and
        // alpha is ignored; for example, 0xFF6496C8 (100,150,200) matches a swatch of
        // (101,149,200) with differences 1, 1 and 0. The loop does not stop on a match, so the
        // last matching entry stays selected; with no match, currentPosition remains -1 and no
        // ring shows.
        for (int i = 0; i < colorRes.size(); i++) {
            int srcTint = colorRes.get(i).getSrcTint();
            // 候选颜色
            int targetColor = ContextCompat.getColor(context, srcTint);
            int targetRed = Color.red(targetColor);
            int targetGreen = Color.green(targetColor);
            int targetBlue = Color.blue(targetColor);


            // 当前注释颜色
            int imageRed = Color.red(annotateColor);
            int imageGreen = Color.green(annotateColor);
            int imageBlue = Color.blue(annotateColor);


            // 计算相似度
            int redDiff = Math.abs(targetRed - imageRed);
            int greenDiff = Math.abs(targetGreen - imageGreen);
            int blueDiff = Math.abs(targetBlue - imageBlue);


            // 如果每个颜色分量的差异都在可接受范围内
            if (redDiff <= 2 && greenDiff <= 2 && blueDiff <= 2) {
                adapter.setCurrentPosition(i);
                adapter.notifyDataSetChanged();
            }
        }


        adapter.setItemClickListener(new CheckImageViewAdapter.onItemClickListener() {
            @Override
            public void onItemClick(CheckImageViewAdapter.CheckImageViewViewHolder holder, int position) {
                // Entries are told apart by drawable, so any entry whose src is not note_delete
                // counts as a color.
                AnnotateColor annotateColor = colorRes.get(position);
                if (annotateColor.getSrc() != R.drawable.note_delete) {
                    adapter.setCurrentPosition(position);
                    adapter.notifyDataSetChanged();
                    int srcTint = annotateColor.getSrcTint();
                    if (null != dialog) {
                        int color = dialog.getBackgroundColor();
                        // srcTint holds a color resource id and is resolved here to a color int
                        // before it is compared with the dialog's current color int.
                        srcTint = ContextCompat.getColor(NoteView.this.context, srcTint);
                        dialog.setBackgroundColor(srcTint);
                        // 检测颜色是否发生变化 如果发生变化 把颜色传给 AnnotationTaskTool
                        if (srcTint != color) {
                            AnnotationTaskTool.getInstance().setAnnotateColor(annotationMode, dialog.getBackgroundColor(), true);
                        }

                    }
                } else {
                    // The delete entry leaves selection and colors unchanged and only empties the
                    // note text.
                    editText.setText("");
                }
            }
        });

    }


    public void ClickDone(long d, long l) {
        if (d != 0 && l != 0) {
            switch (annotationMode) {
                case note:
                    if (editText != null && editText.getText() != null) {
                        String string = editText.getText().toString();
                        if (!"".equals(string)) {
                            PDFAnnotation.getPDFAnnotationInstance().setAnnotationContents(l, string);
                        }
                    }
                    break;
            }
        }
    }

    public void setText(String text) {
        this.editText.setText(text);
    }

    /**
     * Takes a color resource id, not a color int, since it is resolved through getColorStateList;
     * it overloads View.setBackground(Drawable) and tints the inner bg layout, not this view.
     */
    public void setBackground(int color) {
        bg.setBackgroundTintList(ContextCompat.getColorStateList(context, color));
    }

    public FullScreenDialog getDialog() {
        return dialog;
    }

    public void setDialog(FullScreenDialog dialog) {
        this.dialog = dialog;
    }

    public LinearLayout getBg() {
        return bg;
    }

    public AppCompatEditText getEditText() {
        return editText;
    }

    public String getInputText() {
        return this.editText.getText().toString();
    }

    public void setAnnotationMode(AnnotationMode annotationMode) {
        this.annotationMode = annotationMode;
    }


    public int getAnnotateColor() {
        return annotateColor;
    }

    public void setAnnotateColor(int annotateColor) {
        this.annotateColor = annotateColor;
    }

    /**
     * Holds the shared swatch list and one selected index, and forwards taps to a single listener.
     */
    public static class CheckImageViewAdapter extends RecyclerView.Adapter<CheckImageViewAdapter.CheckImageViewViewHolder> {

        private List<AnnotateColor> colorRes;
        private Context context;
        /**
         * -1 means no selection, so every bound item gets a transparent ring.
         */
        private int currentPosition = -1;
        private onItemClickListener itemClickListener;

        public CheckImageViewAdapter(List<AnnotateColor> colorRes, Context context) {
            this.colorRes = colorRes;
            this.context = context;
        }

        public int getCurrentPosition() {
            return currentPosition;
        }

        /**
         * Rebinds every item, since both the old and the new selection must redraw their ring.
         */
        public void setCurrentPosition(int currentPosition) {
            this.currentPosition = currentPosition;
            notifyDataSetChanged();
        }

        public onItemClickListener getItemClickListener() {
            return itemClickListener;
        }

        public void setItemClickListener(onItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @NonNull
        @Override
        public CheckImageViewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_annotate_color, null);
            CheckImageViewViewHolder viewHolder = new CheckImageViewViewHolder(root);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull CheckImageViewAdapter.CheckImageViewViewHolder holder, int position) {
            AnnotateColor annotateColor = colorRes.get(position);
            if (annotateColor != null) {
                holder.imageView.setImageResource(annotateColor.getSrc());
                // 设置 图片的 tint 色 (含义，小圆点的颜色；最后个 删除 除外)
                if (position != colorRes.size() - 1) {
                    holder.imageView.setImageTintList(ContextCompat.getColorStateList(context, annotateColor.getSrcTint()));
                }
                // 设置 图片 背景的 tint 色 （含义：图片周边的圆环颜色，仅选中项显示）
                if (annotateColor.getBackgroundTint() != -1) {
                    holder.imageView.setBackgroundTintList(ContextCompat.getColorStateList(context, currentPosition == position ? annotateColor.getBackgroundTint() : android.R.color.transparent));
                    holder.imageView.setBackgroundResource(annotateColor.getBackground());
                }

                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            // The position is read at tap time rather than captured at bind time,
                            // so the index stays correct if the holder is rebound.
                            itemClickListener.onItemClick(holder, holder.getAdapterPosition());
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return colorRes.size();
        }


        public class CheckImageViewViewHolder extends RecyclerView.ViewHolder {
            private CheckableImageView imageView;

            public CheckImageViewViewHolder(@NonNull View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.annotate_color_choose);
            }

            public CheckableImageView getImageView() {
                return imageView;
            }
        }

        public interface onItemClickListener {
            void onItemClick(CheckImageViewViewHolder holder, int position);
        }

    }

}
