/*
 * Builds a marker-pen settings panel: it inflates a layout with a width seek bar, an opacity seek
 * bar, a row of color swatches and a slide-in color picker. The full constructor seeds the color,
 * width and opacity from commonInfo before initView runs, because the init methods read those
 * fields. Seek bar and color changes go to DrawMarkPenTool for a live preview and then either to
 * AnnotationTaskTool (when isPointAnnotation is true) or to the stored preferences plus
 * MarkerPenTaskTool.addNewAnnotation. The view and CheckImageViewAdapter share one swatch list
 * whose last entry is always the custom color, holding a raw color int rather than a resource id.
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

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannorel.pdf.model.annotate.AnnotateCommonInfo;
import com.lannorel.pdf.tools.drawtool.annotation.DrawMarkPenTool;
import com.lannorel.pdf.tools.task.annotation.AnnotationTaskTool;
import com.lannorel.pdf.tools.task.annotation.MarkerPenTaskTool;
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

/**
 * Marker pen
 */
public class AnnotationMarkerPenView extends RelativeLayout {
    private PDFView pdfView;
    private TextView pencilAlpha;
    private TextView pencilWight;
    private AppCompatSeekBar seekBarWidth;
    private AppCompatSeekBar seekBarAlpha;
    private RecyclerView fontColorChoose;
    private ColorPickerView colorPickerView;
    private LinearLayout annotationInfoCheck;
    private LinearLayout annotationCustomColor;
    private List<AnnotateColor> colorRes;
    private TextView propName;
    private Context context;
    private AnnotationMenu annotationMenu;
    private CheckImageViewAdapter adapter;
    private AnnotateCommonInfo commonInfo;
    private float selectWidth;
    /**
     * annotateColor, pencilWidth and pencilOpacity stay -1 when no commonInfo is given; those
     * values flow unchanged into the seek bar setup and the swatch matching in the init methods.
     */
    private int annotateColor = -1;
    private float pencilWidth = -1;
    private float pencilOpacity = -1;
    private AnnotationMode annotationMode;
    private long oldTimeColor;
    private boolean isPointAnnotation;

    /**
     * The XML constructors leave pdfView, commonInfo and annotationMode null, so every redraw call
     * below is guarded by a null check.
     */
    public AnnotationMarkerPenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AnnotationMarkerPenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The fields must be assigned before initView, since initPencilInfo and initColorChoose read
     * annotateColor, pencilWidth, pencilOpacity and isPointAnnotation while building the controls.
     */
    public AnnotationMarkerPenView(Context context, PDFView pdfView, AnnotationMode annotationMode, AnnotateCommonInfo commonInfo, boolean isPointAnnotation) {
        super(context);
        this.annotationMode = annotationMode;
        this.commonInfo = commonInfo;
        this.pdfView = pdfView;
        if (null != commonInfo) {
            annotateColor = commonInfo.getColor();
            pencilWidth = this.commonInfo.getWidth();
            pencilOpacity = this.commonInfo.getOpacity();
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

    /**
     * Holds the context for later color and density lookups, binds the child views, then builds
     * the controls in a fixed order described at the calls below.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.bottom_sheet_fragment_markerpen, this, true);
        fontColorChoose = view.findViewById(R.id.annotate_color_choose);
        annotationInfoCheck = view.findViewById(R.id.annotation_info_check);
        annotationCustomColor = view.findViewById(R.id.annotation_color_control);
        colorPickerView = view.findViewById(com.example.yinleme.pdfbj.R.id.colorPickerView);
        view.findViewById(R.id.annotation_color_back)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showCustomColor(false);
                    }
                });

        propName = view.findViewById(R.id.bottom_sheet_pencil_name);
        seekBarWidth = view.findViewById(R.id.seek_marker_pen_wight);
        pencilWight = view.findViewById(R.id.tv_marker_pen_wight);
        seekBarAlpha = view.findViewById(R.id.seek_marker_pen_alpha);
        pencilAlpha = view.findViewById(R.id.tv_marker_pen_alpha);

        propName.setText("MarkerPen");

        // Listeners are attached inside initPencilInfo before the initial setProgress calls, so a
        // nonzero starting value fires onProgressChanged and pushes it to the drawing tools;
        // initColorChoose must run before initFontColor because the picker callback indexes
        // colorRes and the adapter.
        initPencilInfo();
        initColorChoose();
        initFontColor(view);
    }

    private void initPencilInfo() {
        // Width progress 0..35 maps to 1..36 pt through the +1 in onProgressChanged; opacity
        // progress 0..100 maps to 0.0..1.0.
        seekBarWidth.setMax(35);
        seekBarAlpha.setMax(100);
        seekBarWidth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Example: progress 4 gives selectWidth 5.0, the label "5.0pt" (a float formatted
                // with %s), and a pixel width from Util.toPxValue using the screen density, which
                // DrawMarkPenTool uses for the preview stroke.
                selectWidth = (progress + 1);
                pencilWight.setText(String.format("%spt", selectWidth));
                float widthPx = Util.toPxValue(Util.getDensityDPI(context), selectWidth);
                DrawMarkPenTool.getInstance().setSelectPaintWidth(widthPx);
                if (null != pdfView) {
                    pdfView.redraw();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Keeps the parent from taking over the touch stream while the thumb is dragged.
                seekBar.getParent().requestDisallowInterceptTouchEvent(true);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The width is committed only when the drag ends; the point branch sends it to
                // AnnotationTaskTool, while the other branch stores it as the markerPen default
                // and starts a new annotation with it.
                if (isPointAnnotation) {
                    AnnotationTaskTool.getInstance().setAnnotateWidth(AnnotationMode.markerPen, selectWidth, false);
                } else {
                    PDFViewPreferenceUtil.setAnnotationWidth(AnnotationMode.markerPen.name(), selectWidth);
                    seekBar.getParent().requestDisallowInterceptTouchEvent(false);
                    MarkerPenTaskTool.getInstance().addNewAnnotation();

                }
            }
        });

        seekBarAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Example: progress 40 shows "40%" and gives opacity 0.4, which goes both to the
                // preview tool and to MarkerPenTaskTool on every step, not only on release.
                pencilAlpha.setText(String.format("%s%%", progress));
                float opacity = progress / 100.0f;
                DrawMarkPenTool.getInstance().setSelectPaintAlpha(opacity);
                MarkerPenTaskTool.getInstance().setAlpha(opacity);
                if (null != pdfView) {
                    pdfView.redraw();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // In the point branch the previous pencilOpacity and the new value are both
                // passed, then pencilOpacity is updated so the next release reports this value as
                // the old one; for example a drag from 0.3 to 0.6 sends (0.3, 0.6) and leaves 0.6
                // stored.
                float newOpacity = seekBar.getProgress() / 100.0f;
                if (isPointAnnotation) {
                    AnnotationTaskTool.getInstance()
                            .setAnnotateAlpha(AnnotationMode.markerPen, pencilOpacity, newOpacity, false);
                    pencilOpacity = seekBar.getProgress() / 100.0f;
                } else {
                    PDFViewPreferenceUtil.setAnnotationOpacity(AnnotationMode.markerPen.name(), newOpacity);
                    seekBar.getParent().requestDisallowInterceptTouchEvent(false);
                    MarkerPenTaskTool.getInstance().addNewAnnotation();
                }
            }
        });

        LogTool.d("progress", pencilWidth);
        // Rounds back from points to progress, undoing the +1: a width of 5.0 gives (int) 4.5 = 4,
        // which the listener shows as 5.0pt; the +0.5 keeps a float such as 4.9999 from truncating
        // one step low.
        seekBarWidth.setProgress((int) (pencilWidth - 1 + 0.5f));
        selectWidth = seekBarWidth.getProgress() + 1;
        pencilWight.setText(String.format("%spt", selectWidth));
        // Example: opacity 0.57 gives (int) 57.5 = 57.
        int progress1 = (int) (pencilOpacity * 100 + 0.5f);
        LogTool.d("progress", progress1);
        seekBarAlpha.setProgress(progress1);
        pencilAlpha.setText(String.format("%s%%", seekBarAlpha.getProgress()));
    }

    /**
     * Builds the swatch list, selects the swatch matching annotateColor, and routes swatch clicks
     * either to the picker or straight to setColorCustom.
     */
    private void initColorChoose() {
        GridLayoutManager gridLayoutManager;

        colorRes = new ArrayList<>();

        // Preset entries hold color resource ids; the background tint is the border color shown
        // only on the highlighted swatch.
        colorRes.add(new AnnotateColor(R.drawable.thumbnail_custom_fill_color_bg, R.color.annotate_color_1,
                R.drawable.thumbnail_custom_border_color_bg, R.color.mainColorBlueDark));
        colorRes.add(new AnnotateColor(R.drawable.thumbnail_custom_fill_color_bg, R.color.annotate_color_2,
                R.drawable.thumbnail_custom_border_color_bg, R.color.mainColorBlueDark));
        colorRes.add(new AnnotateColor(R.drawable.thumbnail_custom_fill_color_bg, R.color.annotate_color_3,
                R.drawable.thumbnail_custom_border_color_bg, R.color.mainColorBlueDark));
        colorRes.add(new AnnotateColor(R.drawable.thumbnail_custom_fill_color_bg, R.color.annotate_color_4,
                R.drawable.thumbnail_custom_border_color_bg, R.color.mainColorBlueDark));
        colorRes.add(new AnnotateColor(R.drawable.thumbnail_custom_fill_color_bg, R.color.annotate_color_5,
                R.drawable.thumbnail_custom_border_color_bg, R.color.mainColorBlueDark));
        colorRes.add(new AnnotateColor(R.drawable.thumbnail_custom_fill_color_bg, R.color.annotate_color_6,
                R.drawable.thumbnail_custom_border_color_bg, R.color.mainColorBlueDark));
        colorRes.add(new AnnotateColor(R.drawable.thumbnail_custom_fill_color_bg, R.color.annotate_color_7,
                R.drawable.thumbnail_custom_border_color_bg, R.color.mainColorBlueDark));
        // The custom entry stores annotateColor as a raw color int and a background tint of -1;
        // that -1 is the marker the matching loop, the click handler and the adapter test for.
        colorRes.add(new AnnotateColor(R.drawable.thumbnail_custom_fill_color_bg, annotateColor,
                R.drawable.thumbnail_custom_none_fill_color_bg, -1));

        adapter = new CheckImageViewAdapter(colorRes, getContext());
        // The span count equals the list size, so all eight swatches sit in a single row.
        gridLayoutManager = new GridLayoutManager(context, colorRes.size());
        fontColorChoose.setLayoutManager(gridLayoutManager);
        fontColorChoose.setAdapter(adapter);
        int moreColor = annotateColor;
        int sR = Color.red(moreColor);
        int sG = Color.green(moreColor);
        int sB = Color.blue(moreColor);
        // Picks the swatch whose color lies within 2 per RGB channel of annotateColor, resolving
        // resource ids first for presets; for example 0xFF102030 matches 0xFF112131. The custom
        // entry holds annotateColor itself, so it always matches, but the loop stops at the first
        // match and it is last, so it ends as the current position only when no preset matches.
        for (int i = 0; i < colorRes.size(); i++) {
            int color = colorRes.get(i).getSrcTint();
            if (colorRes.get(i).getBackgroundTint() != -1) {
                color = ContextCompat.getColor(context, color);
            }
            int r = Color.red(color);
            int g = Color.green(color);
            int b = Color.blue(color);
            int diffR = Math.abs(r - sR);
            int diffG = Math.abs(g - sG);
            int diffB = Math.abs(b - sB);
            if (diffR <= 2 && diffG <= 2 && diffB <= 2) {
                adapter.setCurrentPosition(i);
                adapter.notifyDataSetChanged();
                break;
            }
        }
        adapter.setItemClickListener(new CheckImageViewAdapter.onItemClickListener() {
            @Override
            public void onItemClick(CheckImageViewAdapter.CheckImageViewViewHolder holder, int position) {
                // getAdapterPosition can return -1 while the list is being laid out, so
                // out-of-range positions are ignored.
                if (position < 0 || position >= colorRes.size()) {
                    return;
                }
                AnnotateColor annotateColor = colorRes.get(position);
                if (annotateColor == null) {
                    return;
                }
                // The custom entry opens the picker instead of applying a color; its current tint
                // is applied only once the picker reports a selection.
                if (annotateColor.getBackgroundTint() == -1) {
                    showCustomColor(true);
                } else {
                    int color = -1;
                    // Preset tints are resource ids and must be resolved to a color before use.
                    if (annotateColor.getSrcTint() != -1) {
                        color = ContextCompat.getColor(context, annotateColor.getSrcTint());
                    }
                    setColorCustom(color);
                }

                // The highlight moves to the clicked swatch in both branches, including the custom
                // one.
                adapter.setCurrentPosition(position);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void initFontColor(View view) {
        colorPickerView.setColorSelect(new ColorPickerView.ColorSelect() {
            @Override
            public void onColorSelect(int color) {
                // The picked color is written into the last entry as a raw int and applied, and
                // only that item is rebound so its tint updates.
                colorRes.get(colorRes.size() - 1).setSrcTint(color);
                setColorCustom(color);
                adapter.notifyItemChanged(colorRes.size() - 1);
            }
        });
    }

    /**
     * In the point branch the color is previewed through DrawMarkPenTool and sent with false;
     * otherwise a new annotation is started first and the color sent with true. annotateColor is
     * then updated so the picker reopens on it, and the menu refreshes its item for this mode.
     */
    public void setColorCustom(int color) {
        if (isPointAnnotation) {
            DrawMarkPenTool.getInstance().setSelectPaintColor(color);
            if (null != pdfView) {
                pdfView.redraw();
            }
            AnnotationTaskTool.getInstance().setAnnotateColor(annotationMode, color, false);
        } else {
            MarkerPenTaskTool.getInstance().addNewAnnotation();
            AnnotationTaskTool.getInstance().setAnnotateColor(annotationMode, color, true);
        }
        annotateColor = color;
        if (annotationMenu != null) {
            annotationMenu.refreshSelectItem(annotationMode);
        }
    }

    /**
     * Slides the swatch panel and the picker panel horizontally over 300 ms; each call sets a new
     * animator listener on annotationCustomColor, replacing the one from the previous call.
     */
    private void showCustomColor(boolean show) {
        if (show) {
            annotationInfoCheck.animate().x(-getWidth()).setDuration(300);
            // The picker starts one view width to the right, off-screen, before it becomes
            // visible, so it slides in from the edge; the swatch panel is hidden only when the
            // slide ends, and the picker is then seeded with annotateColor.
            annotationCustomColor.setX(getWidth());
            annotationCustomColor.setVisibility(VISIBLE);
            annotationCustomColor.animate().x(0).setDuration(300).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    annotationInfoCheck.setVisibility(GONE);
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
            // The swatch panel is made visible before it slides back, so it is on screen during
            // the animation; the picker is hidden only after it leaves.
            annotationInfoCheck.setVisibility(VISIBLE);
            annotationInfoCheck.animate().x(0).setDuration(300);
            annotationCustomColor.animate().x(getWidth()).setDuration(300).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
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
     * Shows the swatch list it is given (the same list the view edits) and highlights the entry at
     * currentPosition; clicks are forwarded to a single listener.
     */
    public static class CheckImageViewAdapter extends RecyclerView.Adapter<CheckImageViewAdapter.CheckImageViewViewHolder> {
        private Context context;
        private List<AnnotateColor> colorRes;
        /**
         * -1 means no swatch is highlighted.
         */
        private int currentPosition = -1;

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

        public CheckImageViewAdapter(List<AnnotateColor> colorRes,
                                     Context context) {
            this.colorRes = colorRes;
            this.context = context;
        }

        @Override
        public CheckImageViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            // Inflating without a parent means layout params declared on the item root are not
            // applied.
            View view = layoutInflater.inflate(R.layout.item_annotate_color, null);
            return new CheckImageViewViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final CheckImageViewViewHolder holder, int position) {
            AnnotateColor annotateColor = colorRes.get(position);
            if (annotateColor != null) {
                holder.imageView.setImageResource(annotateColor.getSrc());
                // Only the last entry's tint is a raw color; all other entries are resolved as
                // color resources, so the custom entry must stay at the end of the list.
                if (position != colorRes.size() - 1) {
                    holder.imageView.setImageTintList(ContextCompat.getColorStateList(context, annotateColor.getSrcTint()));
                } else {
                    holder.imageView.setImageTintList(ColorStateList.valueOf(annotateColor.getSrcTint()));
                }
                holder.imageView.setBackgroundResource(annotateColor.getBackground());

                // Entries with a background tint of -1 (the custom swatch) keep their drawable's
                // own border and never show the highlight tint.
                if (annotateColor.getBackgroundTint() != -1) {
                    holder.imageView.setBackgroundTintList(ContextCompat.getColorStateList(context,
                            currentPosition == position ? annotateColor.getBackgroundTint() : android.R.color.transparent));
                } else {
                    holder.imageView.setBackgroundTintList(null);
                }

                holder.imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            // The position is read when the click happens, not captured at bind
                            // time, so it stays correct if items shift.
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

        public interface onItemClickListener {
            void onItemClick(CheckImageViewViewHolder holder, int position);
        }

        /**
         * Declared as an inner class, so each holder refers to its enclosing adapter.
         */
        public class CheckImageViewViewHolder extends RecyclerView.ViewHolder {
            private CheckableImageView imageView;

            public CheckImageViewViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.annotate_color_choose);
            }

            public CheckableImageView getImageView() {
                return imageView;
            }
        }
    }
}
