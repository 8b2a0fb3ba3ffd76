/*
 * The editor's bottom annotation toolbar (layout_annotate_menu): a row of annotation tools and a
 * select button. Tapping a tool makes it the PDF view's annotation mode (touches then draw or mark
 * with it) and tells the mode listener; tapping the chosen tool again opens its settings panel
 * through AnnotationDialogTool (the note tool has none and is put down instead). The select button,
 * like closeAllItem, puts every tool down: mode none, where a tap on the page selects an
 * annotation. Each tool's arrow is tinted with the colour new annotations of it get; the panels call
 * refreshSelectItem after a change to redraw the tool. A panel opened here starts from the tool's
 * current colour, width and opacity.
 */
package com.vallenia.widget.menu;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannorel.pdf.model.annotate.AnnotateCommonInfo;
import com.lannorel.pdf.tools.task.annotation.AnnotationTaskTool;
import com.lannorel.pdf.utils.AnnotationMode;
import com.lannorel.pdf.view.PDFView;
import com.vallenia.R;
import com.vallenia.widget.menu.annot.AnnotationDialogTool;

public class AnnotationMenu extends LinearLayout {

    public interface OnModeListener {
        void onMode(AnnotationMode mode);
    }

    private static final AnnotationMode[] MODES = {AnnotationMode.Highlight, AnnotationMode.underline,
            AnnotationMode.strikeout, AnnotationMode.pencil, AnnotationMode.markerPen, AnnotationMode.text,
            AnnotationMode.note};
    private static final String[] NAMES = {"高亮", "下划线", "删除线", "画笔", "马克笔", "文字", "注释"};

    private PDFView pdfView;
    private OnModeListener onModeListener;
    private AnnotationMode selectMode = AnnotationMode.none;
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private final CheckableImageView selectAnnotation;

    public AnnotationMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_annotate_menu, this, true);
        selectAnnotation = findViewById(R.id.select_annotation);
        selectAnnotation.setChecked(true);
        selectAnnotation.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAllItem();
            }
        });
        RecyclerView rl = findViewById(R.id.rl);
        rl.setLayoutManager(new GridLayoutManager(context, MODES.length));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_annotation_type, parent, false);
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
                final AnnotationMode mode = MODES[position];
                ((TextView) holder.itemView.findViewById(R.id.rl_type_text)).setText(NAMES[position]);
                holder.itemView.findViewById(R.id.rl_type_bg).setSelected(mode == selectMode);
                ImageView expand = holder.itemView.findViewById(R.id.iv_annotation_expand);
                expand.setVisibility(mode == selectMode && mode != AnnotationMode.note ? VISIBLE : INVISIBLE);
                expand.setColorFilter(AnnotationTaskTool.getInstance().getDefault(mode).getColor());
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mode != selectMode) {
                            setMode(mode);
                        } else if (mode == AnnotationMode.note) {
                            closeAllItem();
                        } else {
                            showProp(mode);
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return MODES.length;
            }
        };
        rl.setAdapter(adapter);
    }

    public void setPdfView(PDFView pdfView) {
        this.pdfView = pdfView;
    }

    public void setOnModeListener(OnModeListener onModeListener) {
        this.onModeListener = onModeListener;
    }

    public void closeAllItem() {
        setMode(AnnotationMode.none);
    }

    /** Redraws the tool of this mode after its settings changed. */
    public void refreshSelectItem(AnnotationMode mode) {
        for (int i = 0; i < MODES.length; i++) {
            if (MODES[i] == mode) {
                adapter.notifyItemChanged(i);
            }
        }
    }

    private void setMode(AnnotationMode mode) {
        selectMode = mode;
        selectAnnotation.setChecked(mode == AnnotationMode.none);
        if (pdfView != null) {
            pdfView.setAnnotationMode(mode);
        }
        adapter.notifyDataSetChanged();
        if (onModeListener != null) {
            onModeListener.onMode(mode);
        }
    }

    private void showProp(AnnotationMode mode) {
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity) || pdfView == null) {
            return;
        }
        Activity activity = (Activity) context;
        AnnotateCommonInfo info = AnnotationTaskTool.getInstance().getDefault(mode);
        switch (mode) {
            case pencil:
                AnnotationDialogTool.showAnnotationPencilDialog(activity, pdfView, mode, this, info, false);
                break;
            case markerPen:
                AnnotationDialogTool.showAnnotationMarkerPenDialog(activity, pdfView, mode, this, info, false);
                break;
            case text:
                AnnotationDialogTool.showAnnotationTextDialog(activity, pdfView, mode, this, info, false);
                break;
            default:
                AnnotationDialogTool.showMarkUpDialog(activity, mode, this, info.getColor());
                break;
        }
    }
}
