/*
 * A bottom-sheet panel for text annotations: a seek bar sets the text size, and a one-row grid of
 * seven preset colors plus a custom slot sets the text color. The custom slot slides in a color
 * picker. The full constructor seeds the starting color and size from the passed
 * AnnotateCommonInfo, then initView inflates the layout and wires the seek bar, the color grid and
 * the picker, in that order. Each choice is pushed into the TextAnnotateTaskTool singleton (and
 * into DrawTextTool for point annotations), followed by a PDFView redraw and an AnnotationMenu
 * refresh. The color list is shared by reference with the adapter, and the picker rewrites its
 * last entry in place.
 */
package com.vallenia.widget.menu.annot.markup.annote;

import android.animation.Animator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannorel.pdf.model.annotate.AnnotateCommonInfo;
import com.lannorel.pdf.tools.drawtool.annotation.DrawTextTool;
import com.lannorel.pdf.tools.task.annotation.TextAnnotateTaskTool;
import com.lannorel.pdf.utils.AnnotationMode;
import com.lannorel.pdf.utils.tool.LogTool;
import com.lannorel.pdf.view.PDFView;
import com.vallenia.R;
import com.vallenia.widget.menu.AnnotationMenu;
import com.vallenia.widget.menu.CheckableImageView;
import com.vallenia.widget.menu.annot.colorpicker.ColorPickerView;

import java.util.ArrayList;
import java.util.List;

public class AnnotationTextView extends RelativeLayout {

    private List<AnnotateColor> colorRes;
    private RecyclerView fontColorChoose;
    private LinearLayout annotationInfoCheck;
    private Context context;
    private TextView pencilWight;
    private AppCompatSeekBar seekBar;
    private TextView propName;
    private float selectWidth;
    private CheckImageViewAdapter adapter;
    private LinearLayout annotationCustomColor;
    /**
     * Starts as white when no AnnotateCommonInfo is given. setColorCustom overwrites it,
     * initColorChoose uses it to preselect a grid cell, and the picker is preset to it each time
     * it slides in.
     */
    private int annotateColor = Color.WHITE;
    private ColorPickerView colorPickerView;
    /**
     * Stays -1 unless AnnotateCommonInfo supplies a width. initPencilInfo then asks for progress
     * (int)(-1 - 4) = -5, which ProgressBar clamps to 0.
     */
    private float pencilWidth = -1;
    private AnnotateCommonInfo commonInfo;
    private AnnotationMode annotationMode;
    private AnnotationMenu annotationMenu;
    private long oldTimeColor;
    private PDFView pdfView;
    /**
     * When true, a color change also goes to DrawTextTool and forces a redraw; otherwise only
     * TextAnnotateTaskTool is updated.
     */
    private boolean isPointAnnotation;

    public AnnotationMenu getAnnotationMenu() {
        return annotationMenu;
    }

    public void setAnnotationMenu(AnnotationMenu annotationMenu) {
        this.annotationMenu = annotationMenu;
    }

    /**
     * The layout constructors leave pdfView, commonInfo and annotationMode null. The white and -1
     * defaults apply, and redraws are skipped.
     */
    public AnnotationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AnnotationTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The fields must be assigned before initView, because initPencilInfo reads pencilWidth and
     * initColorChoose reads annotateColor while building the UI.
     */
    public AnnotationTextView(Context context, PDFView pdfView, AnnotationMode annotationMode, AnnotateCommonInfo annotateCommonInfo, boolean isPointAnnotation) {
        super(context);
        this.annotationMode = annotationMode;
        this.commonInfo = annotateCommonInfo;
        this.pdfView = pdfView;
        if (annotateCommonInfo != null) {
            this.annotateColor = annotateCommonInfo.getColor();
            this.pencilWidth = commonInfo.getWidth();
        }
        this.isPointAnnotation = isPointAnnotation;
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // With attachToRoot true, the returned view is this layout itself, so the lookups below
        // search the inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_fragment_text, this, true);
        fontColorChoose = view.findViewById(R.id.annotate_color_choose);
        annotationInfoCheck = view.findViewById(R.id.annotation_info_check);
        annotationCustomColor = view.findViewById(R.id.annotation_color_control);
        colorPickerView = view.findViewById(com.example.yinleme.pdfbj.R.id.colorPickerView);

        // The back control on the picker panel slides the picker out and the preset grid back in,
        // without changing the color.
        view.findViewById(R.id.annotation_color_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showCustomColor(false);
            }
        });
        propName = view.findViewById(R.id.bottom_sheet_pencil_name);
        seekBar = view.findViewById(R.id.seek_pencil_wight);
        pencilWight = view.findViewById(R.id.tv_pencil_wight);
        propName.setText("文字设置");
        // initFontColor must run after initColorChoose, because the picker callback writes into
        // colorRes and notifies adapter.
        initPencilInfo();
        initColorChoose();
        initFontColor(view);
    }


    private void initPencilInfo() {
        // Progress maps to size as progress + 4, so the range 0..68 gives 4pt..72pt. For example,
        // progress 12 gives 16pt.
        seekBar.setMax(68);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // selectWidth is a float, so %s renders it as, for example, "16.0pt".
                selectWidth = progress + 4;
                pencilWight.setText(String.format("%spt", selectWidth));
                // The canvas is redrawn on every step for feedback, but the size itself is
                // committed only when the drag ends.
                if(pdfView != null) {
                    pdfView.redraw();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops the parent from intercepting the horizontal drag while the thumb is held;
                // the flag is released in onStopTrackingTouch.
                seekBar.getParent().requestDisallowInterceptTouchEvent(true);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only a user drag reaches here. The programmatic setProgress below can update the
                // label via onProgressChanged, but it never calls setTextSize.
                TextAnnotateTaskTool.getInstance().setTextSize(selectWidth);
                seekBar.getParent().requestDisallowInterceptTouchEvent(false);
            }
        });
        LogTool.d("progress", pencilWidth);
        // Inverts the +4 mapping with truncation. A stored width of 12.6 gives (int)8.6 = 8, which
        // shows as 12.0pt.
        seekBar.setProgress((int) (pencilWidth - 4));
        selectWidth = seekBar.getProgress() + 4;
        pencilWight.setText(String.format("%spt", selectWidth));
    }

    private void initColorChoose() {
        colorRes = new ArrayList<>();
        // Preset entries hold color resource ids in their tints and are resolved through
        // ContextCompat when used.
        colorRes.add(new AnnotateColor(R.drawable.thumbnail_custom_fill_color_bg, R.color.annotate_color_1, R.drawable.thumbnail_custom_border_color_bg, R.color.mainColorBlueDark));
        colorRes.add(new AnnotateColor(R.drawable.thumbnail_custom_fill_color_bg, R.color.annotate_color_2, R.drawable.thumbnail_custom_border_color_bg, R.color.mainColorBlueDark));
        colorRes.add(new AnnotateColor(R.drawable.thumbnail_custom_fill_color_bg, R.color.annotate_color_3, R.drawable.thumbnail_custom_border_color_bg, R.color.mainColorBlueDark));
        colorRes.add(new AnnotateColor(R.drawable.thumbnail_custom_fill_color_bg, R.color.annotate_color_4, R.drawable.thumbnail_custom_border_color_bg, R.color.mainColorBlueDark));
        colorRes.add(new AnnotateColor(R.drawable.thumbnail_custom_fill_color_bg, R.color.annotate_color_5, R.drawable.thumbnail_custom_border_color_bg, R.color.mainColorBlueDark));
        colorRes.add(new AnnotateColor(R.drawable.thumbnail_custom_fill_color_bg, R.color.annotate_color_6, R.drawable.thumbnail_custom_border_color_bg, R.color.mainColorBlueDark));
        colorRes.add(new AnnotateColor(R.drawable.thumbnail_custom_fill_color_bg, R.color.annotate_color_7, R.drawable.thumbnail_custom_border_color_bg, R.color.mainColorBlueDark));
        // Last entry holds the custom color as a raw value; -1 background tint marks it
        colorRes.add(new AnnotateColor(R.drawable.thumbnail_custom_fill_color_bg, annotateColor, R.drawable.thumbnail_custom_none_fill_color_bg, -1));

        adapter = new CheckImageViewAdapter(colorRes, getContext());
        // The span count equals the number of entries, so all eight swatches sit in a single row.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(context, colorRes.size());
        fontColorChoose.setLayoutManager(linearLayoutManager);
        fontColorChoose.setAdapter(adapter);

        // Matching compares only the RGB channels, each within ±2, and ignores alpha. For example,
        // (254,1,0) matches a preset of (255,0,0).
        int r = Color.red(annotateColor);
        int g = Color.green(annotateColor);
        int b = Color.blue(annotateColor);
        // The loop stops at the first match, so a matching preset is kept. The custom entry
        // carries annotateColor itself, so it always compares equal.
        for (int i = 0; i < colorRes.size(); i++) {
            // The custom entry (background tint -1) already holds a raw color, so only preset
            // resource ids are resolved.
            int src = colorRes.get(i).getSrcTint();
            if (colorRes.get(i).getBackgroundTint() != -1) {
                src = ContextCompat.getColor(context, src);
            }
            int r1 = Color.red(src);
            int g1 = Color.green(src);
            int b1 = Color.blue(src);
            int x = Math.abs(r1 - r);
            int y = Math.abs(g1 - g);
            int z = Math.abs(b1 - b);
            if (x <= 2 && y <= 2 && z <= 2) {
                adapter.setCurrentPosition(i);
                adapter.notifyDataSetChanged();
                break;
            }
        }
        adapter.setItemClickListener(new CheckImageViewAdapter.onItemClickListener() {
            @Override
            public void onItemClick(CheckImageViewAdapter.CheckImageViewViewHolder view, int position) {
                // getAdapterPosition can be NO_POSITION (-1) while the list is changing, so
                // out-of-range positions are dropped.
                if (position < 0 || position >= colorRes.size()) return;
                AnnotateColor annotateColor = colorRes.get(position);
                if (annotateColor != null) {
                    // Choosing the custom slot only opens the picker; the color is applied later,
                    // when the picker reports a selection.
                    if (annotateColor.getBackgroundTint() == -1) {
                        showCustomColor(true);
                    } else {
                        int color = annotateColor.getSrcTint() != -1 ? ContextCompat.getColor(context, annotateColor.getSrcTint()) : -1;
                        setColorCustom(color);
                    }
                    // Both branches move the highlight. A full rebind is used so the previously
                    // highlighted cell loses its border tint.
                    adapter.setCurrentPosition(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initFontColor(View view) {
        colorPickerView.setColorSelect(new ColorPickerView.ColorSelect() {
            @Override
            public void onColorSelect(int color) {
               // The picked raw color is stored in the last entry, so its swatch shows it. Only
               // that cell is rebound, because the highlight position does not change here.
               colorRes.get(colorRes.size() - 1).setSrcTint(color);
               setColorCustom(color);
               adapter.notifyItemChanged(colorRes.size() - 1);
            }
        });
    }

    /**
     * Shared by the preset clicks and the picker. Both branches set the text color on
     * TextAnnotateTaskTool; point annotations also update DrawTextTool's paint and redraw first.
     * The color is then remembered for the next picker open, and the menu refreshes its item for
     * the current annotationMode.
     */
    public void setColorCustom(int color) {
        if (isPointAnnotation) {
            DrawTextTool.getInstance().setSelectPaintColor(color);
            if (pdfView != null) {
                pdfView.redraw();
            }
            TextAnnotateTaskTool.getInstance().setTextColor(color);
        } else {
            TextAnnotateTaskTool.getInstance().setTextColor(color);
        }

        annotateColor = color;

        if (annotationMenu != null) {
            annotationMenu.refreshSelectItem(annotationMode);
        }
    }

    /**
     * Slide transition over 300 ms. Opening moves the preset panel left by the view's width while
     * the picker panel slides in from the right edge; closing reverses this.
     */
    private void showCustomColor(boolean isOpen) {
        if (isOpen) {
            annotationInfoCheck.animate()
                    .x(-getWidth())
                    .setDuration(300);
            // The picker panel is placed off-screen at the right edge before it becomes visible,
            // so it does not appear at x = 0 before the slide.
            annotationCustomColor.setX(getWidth());
            annotationCustomColor.setVisibility(VISIBLE);
            annotationCustomColor.animate()
                    .x(0f)
                    .setDuration(300)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            annotationInfoCheck.setVisibility(GONE);
                            // The picker is set to the current color only after the slide ends,
                            // once the preset panel is hidden.
                            colorPickerView.setSelectColor(annotateColor);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
        } else {
            // The preset panel must be visible again before it slides back, because opening left
            // it GONE.
            annotationInfoCheck.setVisibility(VISIBLE);
            annotationInfoCheck.animate()
                    .x(0)
                    .setDuration(300);
            annotationCustomColor.animate()
                    .x(getWidth())
                    .setDuration(300)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The picker panel is hidden only after it has fully left the screen.
                            annotationCustomColor.setVisibility(GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
        }
    }

    /**
     * Draws the color swatches from the list it shares with the outer view. currentPosition is the
     * highlighted index, and -1 means none.
     */
    public static class CheckImageViewAdapter extends RecyclerView.Adapter<CheckImageViewAdapter.CheckImageViewViewHolder> {
        private int currentPosition = -1;
        private List<AnnotateColor> colorRes;
        private Context context;

        public CheckImageViewAdapter(List<AnnotateColor> colorRes, Context context) {
            this.colorRes = colorRes;
            this.context = context;
        }

        public int getCurrentPosition() {
            return currentPosition;
        }

        public void setCurrentPosition(int currentPosition) {
            this.currentPosition = currentPosition;
        }

        private onItemClickListener itemClickListener;

        public onItemClickListener getItemClickListener() {
            return itemClickListener;
        }

        public void setItemClickListener(onItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public CheckImageViewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_annotate_color, null);
            CheckImageViewViewHolder holder = new CheckImageViewViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull CheckImageViewViewHolder holder, int position) {
            AnnotateColor annotateColor = colorRes.get(position);
            if (annotateColor != null) {

                holder.imageView.setImageResource(annotateColor.getSrc());
                // Every cell except the last tints from a color resource; the last cell tints from
                // the raw picked color.
                if (position != colorRes.size() - 1)
                    holder.imageView.setImageTintList(ContextCompat.getColorStateList(context, annotateColor.getSrcTint()));
                else {
                    holder.imageView.setImageTintList(ColorStateList.valueOf(annotateColor.getSrcTint()));
                }
                holder.imageView.setBackgroundResource(annotateColor.getBackground());
                // The custom entry has its border tint cleared, so it never shows one. For presets,
                // the selected cell gets its border tint and the others become transparent.
                if (annotateColor.getBackgroundTint() != -1) {
                    holder.imageView.setBackgroundTintList(ContextCompat.getColorStateList(context, currentPosition == position ?
                            annotateColor.getBackgroundTint() : android.R.color.transparent));
                } else {
                    holder.imageView.setBackgroundTintList(null);
                }
                holder.imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            // Reads the position at click time instead of capturing the bound
                            // position, so it stays correct if items shift after binding.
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

        /**
         * Holds the checkable swatch image found in each item layout; the adapter binds tints and
         * the click listener to it.
         */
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

        /**
         * Receives the clicked holder and its current adapter position, which may be NO_POSITION.
         */
        public interface onItemClickListener {
            void onItemClick(CheckImageViewViewHolder view, int position);
        }
    }

}
