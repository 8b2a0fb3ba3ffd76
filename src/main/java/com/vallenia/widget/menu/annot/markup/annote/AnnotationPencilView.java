/*
 * Bottom-sheet panel for the pencil annotation tool: a seek bar for stroke width and a row of
 * color swatches, plus a custom-color picker panel that slides in over them. Width and color
 * changes are passed to the shared DrawPenTool, AnnotationTaskTool and PencilTaskTool instances
 * and trigger a PDFView redraw. isPointAnnotation selects the path: editing an existing annotation
 * updates it in place, while a new annotation stores the width as a preference and calls
 * addNewAnnotation. The starting color and width come from the AnnotateCommonInfo given to the
 * constructor, and both the swatch list and the seek bar are seeded from them during initView.
 */
package com.vallenia.widget.menu.annot.markup.annote;

import android.animation.Animator;
import android.annotation.SuppressLint;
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
import com.lannorel.pdf.tools.drawtool.annotation.DrawPenTool;
import com.lannorel.pdf.tools.task.annotation.AnnotationTaskTool;
import com.lannorel.pdf.tools.task.annotation.PencilTaskTool;
import com.lannorel.pdf.utils.AnnotationMode;
import com.lannorel.pdf.utils.PDFViewPreferenceUtil;
import com.lannorel.pdf.utils.Util;
import com.lannorel.pdf.utils.tool.LogTool;
import com.lannorel.pdf.view.PDFView;
import com.vallenia.R;
import com.vallenia.widget.menu.AnnotationMenu;
import com.vallenia.widget.menu.CheckableImageView;
import com.vallenia.widget.menu.annot.colorpicker.ColorPickerView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ViewConstructor")
public class AnnotationPencilView extends RelativeLayout {
    private TextView propName;
    private TextView pencilWight;
    private AppCompatSeekBar seekBar;
    private Context context;
    /**
     * Width in points last chosen on the seek bar, always progress + 1, so it ranges from 1 to 12.
     */
    private float selectWidth;
    /**
     * Current color as an ARGB int; it stays -1 when no AnnotateCommonInfo is given, and
     * setColorCustom overwrites it.
     */
    private int annotateColor = -1;
    /**
     * Starting width in points, read only once to set the initial seek bar position; -1 when no
     * AnnotateCommonInfo is given.
     */
    private float pencilWidth = -1;

    private long oldTimeColor;
    private AnnotationMenu annotationMenu;
    private AnnotationMode annotationMode;
    private AnnotateCommonInfo commonInfo;
    private PDFView pdfView;
    private ColorPickerView colorPickerView;

    private LinearLayout annotationInfoCheck;
    private LinearLayout annotationCustomColor;
    private RecyclerView fontColorChoose;
    private List<AnnotateColor> colorRes;
    private CheckImageViewAdapter adapter;

    private boolean isPointAnnotation = false; //判断是点选批注还是新增批注

    public AnnotationPencilView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AnnotationPencilView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * The fields are assigned before initView because initView reads annotateColor, pencilWidth
     * and isPointAnnotation to pick the starting swatch and width.
     */
    public AnnotationPencilView(Context context, PDFView pdfView, AnnotationMode annotationMode,
                                AnnotateCommonInfo commonInfo, boolean isPointAnnotation) {
        super(context);
        this.annotationMode = annotationMode;
        this.commonInfo = commonInfo;
        this.pdfView = pdfView;
        if (commonInfo != null) {
            annotateColor = commonInfo.getColor();
            pencilWidth = commonInfo.getWidth();
        }
        this.isPointAnnotation = isPointAnnotation;
        initView(context);
    }

    public AnnotationMenu getAnnotationMenu() {
        return annotationMenu;
    }

    public void setAnnotationMenu(AnnotationMenu annotationMenu) {
        this.annotationMenu = annotationMenu;
    }

    private void initView(Context context) {
        this.context = context;
        // Attaches the inflated layout directly to this RelativeLayout, so the lookups below
        // search this view's own tree.
        View view = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_fragment_pencil, this, true);

        fontColorChoose = view.findViewById(R.id.annotate_color_choose);
        annotationInfoCheck = view.findViewById(R.id.annotation_info_check);
        annotationCustomColor = view.findViewById(R.id.annotation_color_control);
        colorPickerView = view.findViewById(com.example.yinleme.pdfbj.R.id.colorPickerView);

        // The back button on the custom-color panel slides the swatch panel back into view.
        view.findViewById(R.id.annotation_color_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showCustomColor(false);
            }
        });
        propName = view.findViewById(R.id.bottom_sheet_pencil_name);
        seekBar = view.findViewById(R.id.seek_pencil_wight);
        pencilWight = view.findViewById(R.id.tv_pencil_wight);
        propName.setText("Pencil");
        // The order matters: initColorChoose creates colorRes and adapter, and initFontColor's
        // picker callback uses both.
        initPencilInfo();
        initColorChoose();
        initFontColor(view);
    }

    private void initPencilInfo() {
        // With a max of 11, progress 0..11 maps to widths 1..12 pt.
        seekBar.setMax(11);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Example: progress 4 gives selectWidth 5, the label reads "5.0pt", and the pen
                // paint is set to 5 pt converted to pixels at the screen density.
                selectWidth = progress + 1;
                pencilWight.setText(String.format("%spt", selectWidth));
                float paintWidth = Util.toPxValue(Util.getDensityDPI(context), selectWidth);
                DrawPenTool.getInstance().setSelectPaintWidth(paintWidth);
                // The redraw makes the pen preview pick up the new paint width while the user
                // drags.
                if (pdfView != null) pdfView.redraw();
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //阻止父布局拦截拖动时的Touch事件
                seekBar.getParent().requestDisallowInterceptTouchEvent(true);
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The width is committed only when the drag ends, not on every progress step. An
                // existing annotation is updated with a false flag; for a new annotation the width
                // is saved under the pencil mode's name, the parent is allowed to intercept
                // touches again, and a new annotation is started.
                if (isPointAnnotation) {
                    AnnotationTaskTool.getInstance().setAnnotateWidth(AnnotationMode.pencil, selectWidth, false);
                } else {
                    PDFViewPreferenceUtil.setAnnotationWidth(AnnotationMode.pencil.name(), selectWidth);
                    seekBar.getParent().requestDisallowInterceptTouchEvent(false);
                    PencilTaskTool.getInstance().addNewAnnotation();
                }
            }
        });
        LogTool.d("progress", pencilWidth);
        // Rounds to the nearest step. For example, a width of 3.0 gives (int) 2.5 = 2, and the
        // change listener then shows 3.0pt. A width of -1 gives -1, which the seek bar clamps to
        // 0.
        seekBar.setProgress((int) (pencilWidth - 1 + 0.5F));
        selectWidth = seekBar.getProgress() + 1;
        pencilWight.setText(String.format("%spt", selectWidth));
    }

    private void initColorChoose() {
        // Seven preset swatches hold color resource ids. The eighth holds a raw color value and is
        // marked by a background tint of -1, which the click handler and the adapter use to tell
        // it apart.
        colorRes = new ArrayList<>();
        colorRes.add(new AnnotateColor(R.drawable.thumbnail_custom_fill_color_bg, R.color.annotate_color_1
                , R.drawable.thumbnail_custom_border_color_bg, R.color.mainColorBlueDark));
        colorRes.add(new AnnotateColor(R.drawable.thumbnail_custom_fill_color_bg, R.color.annotate_color_2
                , R.drawable.thumbnail_custom_border_color_bg, R.color.mainColorBlueDark));
        colorRes.add(new AnnotateColor(R.drawable.thumbnail_custom_fill_color_bg, R.color.annotate_color_3
                , R.drawable.thumbnail_custom_border_color_bg, R.color.mainColorBlueDark));
        colorRes.add(new AnnotateColor(R.drawable.thumbnail_custom_fill_color_bg, R.color.annotate_color_4
                , R.drawable.thumbnail_custom_border_color_bg, R.color.mainColorBlueDark));
        colorRes.add(new AnnotateColor(R.drawable.thumbnail_custom_fill_color_bg, R.color.annotate_color_5
                , R.drawable.thumbnail_custom_border_color_bg, R.color.mainColorBlueDark));
        colorRes.add(new AnnotateColor(R.drawable.thumbnail_custom_fill_color_bg, R.color.annotate_color_6
                , R.drawable.thumbnail_custom_border_color_bg, R.color.mainColorBlueDark));
        colorRes.add(new AnnotateColor(R.drawable.thumbnail_custom_fill_color_bg, R.color.annotate_color_7
                , R.drawable.thumbnail_custom_border_color_bg, R.color.mainColorBlueDark));
        // 最后一项为自定义颜色，直接保存颜色值而非资源id
        colorRes.add(new AnnotateColor(R.drawable.thumbnail_custom_fill_color_bg, annotateColor
                , R.drawable.thumbnail_custom_none_fill_color_bg, -1));
        adapter = new CheckImageViewAdapter(colorRes, getContext());
        // One grid column per swatch, so all eight sit in a single row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, colorRes.size());
        fontColorChoose.setLayoutManager(layoutManager);
        fontColorChoose.setAdapter(adapter);
        // 选中与当前颜色相近的色块
        int r1 = Color.red(annotateColor);
        int g1 = Color.green(annotateColor);
        int b1 = Color.blue(annotateColor);
        // A swatch counts as matching when every RGB channel is within 2 of the current color.
        // Example: a preset that resolves to (255, 0, 0) matches (254, 1, 0). When several
        // swatches match, the first one checked stays selected.
        for (int i = 0; i < colorRes.size(); i++) {
            int color = colorRes.get(i).getSrcTint();
            // Preset tints are resource ids and must be resolved to ARGB first; the custom item's
            // tint is already a color.
            if (colorRes.get(i).getBackgroundTint() != -1)
                color = ContextCompat.getColor(context, color);
            int r = Color.red(color);
            int g = Color.green(color);
            int b = Color.blue(color);
            int subR = Math.abs(r - r1);
            int subG = Math.abs(g - g1);
            int subB = Math.abs(b - b1);
            if (subR <= 2 && subG <= 2 && subB <= 2) {
                adapter.setCurrentPosition(i);
                adapter.notifyDataSetChanged();
                break;
            }
        }
        adapter.setItemClickListener(new CheckImageViewAdapter.onItemClickListener() {
            @Override
            public void onItemClick(CheckImageViewAdapter.CheckImageViewViewHolder holder, int position) {
                // getAdapterPosition can return -1 for a holder that is no longer bound, so
                // out-of-range positions are ignored.
                if (position < 0 || position >= colorRes.size()) return;
                AnnotateColor color = colorRes.get(position);
                if (color != null) {
                    // The custom item opens the picker panel and does not apply a color yet; a
                    // preset is resolved from its resource id and applied right away.
                    if (color.getBackgroundTint() == -1) {
                        showCustomColor(true);
                    } else {
                        setColorCustom(color.getSrcTint() != -1 ? ContextCompat.getColor(context, color.getSrcTint()) : -1);
                    }
                    // Highlights the clicked swatch, including the custom one, and rebinds all
                    // items so the previous highlight is cleared.
                    adapter.setCurrentPosition(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initFontColor(View view) {
        colorPickerView.setColorSelect(new ColorPickerView.ColorSelect() {
            @Override
            public void onColorSelect(int annotateColor) {
                colorRes.get(colorRes.size() - 1).setSrcTint(annotateColor);
                setColorCustom(annotateColor);
                adapter.notifyItemChanged(colorRes.size() - 1);
            }
        });

    }

    /**
     * Applies a color from a preset swatch or the picker, then records it so the picker can be
     * seeded with it next time.
     */
    public void setColorCustom(int annotateColor) {
        // 设置批注颜色
        if (isPointAnnotation) {
            DrawPenTool.getInstance().setSelectPaintColor(annotateColor);
            if (pdfView != null) pdfView.redraw();
            AnnotationTaskTool.getInstance().setAnnotateColor(annotationMode, annotateColor, false);
        } else {
            PencilTaskTool.getInstance().addNewAnnotation();
            AnnotationTaskTool.getInstance().setAnnotateColor(annotationMode, annotateColor, true);
        }
        this.annotateColor = annotateColor;
        // The menu is optional; it is refreshed only when setAnnotationMenu was called beforehand.
        if (annotationMenu != null)
            annotationMenu.refreshSelectItem(annotationMode);
    }


    private void showCustomColor(boolean isShow) {
        if (isShow) {
            // The two panels swap by sliding one view width over 300 ms: the swatch panel moves
            // off to the left while the picker starts one width to the right and slides in to x =
            // 0.
            annotationInfoCheck.animate().x(-getWidth()).setDuration(300);
            annotationCustomColor.setX(getWidth());
            annotationCustomColor.setVisibility(VISIBLE);
            annotationCustomColor.animate().x(0).setDuration(300).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The swatch panel is hidden only after the slide ends. The picker is seeded
                    // with the current color at that point, so it shows the last applied color.
                    annotationInfoCheck.setVisibility(View.GONE);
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
            // The swatch panel is made visible before it slides back, and the picker is hidden
            // once it has left the screen to the right.
            annotationInfoCheck.setVisibility(VISIBLE);
            annotationInfoCheck.animate().x(0).setDuration(300);
            annotationCustomColor.animate().x(getWidth()).setDuration(300).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    annotationCustomColor.setVisibility(View.GONE);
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
     * Binds the swatch list to CheckableImageView items and reports clicks through
     * onItemClickListener. currentPosition marks the highlighted swatch, and -1 means none is
     * highlighted.
     */
    public static class CheckImageViewAdapter extends RecyclerView.Adapter<CheckImageViewAdapter.CheckImageViewViewHolder> {
        private int currentPosition = -1;
        /**
         * The list is shared with the enclosing view, so changes made there show up after
         * notifyItemChanged or notifyDataSetChanged.
         */
        private List<AnnotateColor> colorRes;
        private onItemClickListener itemClickListener;
        private Context context;

        public CheckImageViewAdapter(List<AnnotateColor> colorRes, Context context) {
            this.colorRes = colorRes;
            this.context = context;
        }

        public int getCurrentPosition() {
            return currentPosition;
        }

        /**
         * Only stores the index; callers must notify the adapter to redraw the highlight.
         */
        public void setCurrentPosition(int currentPosition) {
            this.currentPosition = currentPosition;
        }

        public onItemClickListener getItemClickListener() {
            return itemClickListener;
        }

        public void setItemClickListener(onItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @NonNull
        @Override
        public CheckImageViewAdapter.CheckImageViewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_annotate_color, null);
            CheckImageViewViewHolder viewHolder = new CheckImageViewViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull CheckImageViewAdapter.CheckImageViewViewHolder holder, int position) {
            // Every item except the last is tinted from a color resource id; the last one is
            // tinted with its raw ARGB value. This matches how initColorChoose fills the list.
            AnnotateColor color = colorRes.get(position);
            if (color != null) {
                holder.imageView.setImageResource(color.getSrc());
                if (position != colorRes.size() - 1)
                    holder.imageView.setImageTintList(ContextCompat.getColorStateList(context, color.getSrcTint()));
                else
                    holder.imageView.setImageTintList(ColorStateList.valueOf(color.getSrcTint()));
                holder.imageView.setBackgroundResource(color.getBackground());
                // Swatches with a real background tint show it only when selected and are
                // transparent otherwise. The custom swatch has no tint, so its background stays as
                // drawn.
                if (color.getBackgroundTint() != -1)
                    holder.imageView.setBackgroundTintList(ContextCompat.getColorStateList(context,
                            currentPosition == position ? color.getBackgroundTint() : android.R.color.transparent));
                else
                    holder.imageView.setBackgroundTintList(null);
                holder.imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens rather than taken from bind
                        // time, so it stays correct after items move or change.
                        if (itemClickListener != null)
                            itemClickListener.onItemClick(holder, holder.getAdapterPosition());
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return colorRes.size();
        }

        /**
         * Receives the tapped holder and its current adapter position, which may be -1 if the
         * holder is no longer bound.
         */
        public static interface onItemClickListener {
            public void onItemClick(CheckImageViewViewHolder holder, int pos);
        }

        public class CheckImageViewViewHolder extends RecyclerView.ViewHolder {
            private CheckableImageView imageView;

            public CheckImageViewViewHolder(@NonNull View itemView) {
                super(itemView);
                // Reuses the id annotate_color_choose inside the item layout to find the swatch
                // image.
                imageView = itemView.findViewById(R.id.annotate_color_choose);
            }

            public CheckableImageView getImageView() {
                return imageView;
            }
        }
    }
}
