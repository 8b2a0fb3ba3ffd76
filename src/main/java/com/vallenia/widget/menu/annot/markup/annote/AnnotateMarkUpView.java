/*
 * Panel that lets the user pick a color for one annotation mode from a row of seven preset colors
 * plus a custom slot, with a ColorPickerView that slides in when the custom slot is tapped. The
 * constructor taking a mode and a color stores both before initView, because the name label, the
 * initial highlight and the custom slot all read them. A preset tap resolves its color resource
 * and passes it to AnnotationTaskTool, and a picker tap reaches the same call through
 * setColorCustom. After either one, the attached AnnotationMenu, if any, is asked to refresh the
 * item for this mode.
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
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannorel.pdf.tools.task.annotation.AnnotationTaskTool;
import com.lannorel.pdf.utils.AnnotationMode;
import com.vallenia.R;
import com.vallenia.widget.menu.AnnotationMenu;
import com.vallenia.widget.menu.CheckableImageView;
import com.vallenia.widget.menu.annot.colorpicker.ColorPickerView;

import java.util.ArrayList;
import java.util.List;

public class AnnotateMarkUpView extends RelativeLayout {

    private Context context;

    private RecyclerView fontColorChoose;

    private CheckImageViewAdapter adapter;

    //annotation
    private TextView propName;

    private LinearLayout annotationInfoCheck;

    //custom annotate color
    private LinearLayout annotationCustomColor;
    private ColorPickerView colorPickerView;


    private AnnotationMode annotationMode;
    /**
     * Current color for the mode as a color int. It seeds the custom slot and the picker's
     * highlight, setColorCustom keeps it updated, and it stays -1 when no color is passed in.
     */
    private int annotateColor = -1;

    //color list
    private List<AnnotateColor> colorRes;

    public AnnotateMarkUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AnnotateMarkUpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    public AnnotateMarkUpView(Context context,AnnotationMode annotationMode,int annotateColor) {
        super(context);
        this.annotationMode = annotationMode;
        this.annotateColor = annotateColor;
        initView(context);
    }

    /**
     * Optional; when set, it is refreshed after every color change.
     */
    private AnnotationMenu annotationMenu;

    public AnnotationMenu getAnnotationMenu() {
        return annotationMenu;
    }

    public void setAnnotationMenu(AnnotationMenu annotationMenu) {
        this.annotationMenu = annotationMenu;
    }

    private long oldTimeColor;
    private void initView(Context context) {
        this.context = context;
        // Inflated into this view. The init calls below need the views looked up from this layout,
        // and they also need annotationMode to be set already.
        View view = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_fragment_color,this,true);

        fontColorChoose = view.findViewById(R.id.annotate_color_choose1);

        annotationInfoCheck = view.findViewById(R.id.annotation_info_check1);

        annotationCustomColor = view.findViewById(R.id.annotation_color_control1);
        colorPickerView = view.findViewById(R.id.colorPickerView1);
        // The back control slides the picker out and the preset panel back in.
        view.findViewById(R.id.annotation_color_back1).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showCustomColor(false);
            }
        });

        propName = view.findViewById(R.id.bottom_sheet_color_name1);
        initPropInfo();
        initColorChoose();
        initFontColor(view);
    }

    private void initPropInfo(){
        if (annotationMode == null) {
            return;
        }
        // Highlight shares the Marker label with markerPen; any other mode leaves the label as the
        // layout set it.
        switch (annotationMode) {
            case pencil:
                propName.setText("Pencil");
                break;
            case markerPen:
                propName.setText("Marker");
                break;
            case note:
                propName.setText("Note");
                break;
            case eraser:
                propName.setText("Eraser");
                break;
            case Highlight:
                propName.setText("Marker");
                break;
            case areaHighlight:
                propName.setText("Area Highlight");
                break;
            case text:
                propName.setText("Enter Text");
                break;
            case underline:
                propName.setText("Underline");
                break;
            case strikeout:
                propName.setText("Strikethrough");
                break;
        }
    }
    private void initColorChoose() {
        colorRes = new ArrayList<>();
        // Each preset entry holds a color resource id as its tint and mainColorBlueDark as the
        // ring tint shown when it is selected. The custom entry added last differs: it is marked
        // by a ring tint of -1 and holds annotateColor as a raw color int instead of a resource
        // id, and the adapter and click handler rely on it being last.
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
        //自定义颜色
        colorRes.add(new AnnotateColor(R.drawable.thumbnail_custom_fill_color_bg, annotateColor,
                R.drawable.thumbnail_custom_none_fill_color_bg,-1));

        adapter = new CheckImageViewAdapter(colorRes, getContext());

        // One column per entry keeps all eight swatches in a single row.
        GridLayoutManager manager = new GridLayoutManager(context, colorRes.size());
        fontColorChoose.setLayoutManager(manager);
        fontColorChoose.setAdapter(adapter);

        // Selects the entry whose color lies within 2 of annotateColor on each of red, green and
        // blue, ignoring alpha. For example, 0xFF3366CC matches a preset of 0xFF3467CB, since the
        // differences are 1, 1 and 1. The first entry in range is selected, so a matching preset
        // wins over the custom entry.
        int red = Color.red(annotateColor);
        int green = Color.green(annotateColor);
        int blue = Color.blue(annotateColor);
        for (int i = 0;i<colorRes.size();i++) {
            int color = 0;
            // The custom entry's tint is already a color int, while each preset's tint must be
            // resolved from its resource id.
            if(colorRes.get(i).getBackgroundTint() == -1 )
                color = colorRes.get(i).getSrcTint();
            else
                color = ContextCompat.getColor(context,colorRes.get(i).getSrcTint());
            int r = Color.red(color);
            int g = Color.green(color);
            int b = Color.blue(color);
            int r1 = Math.abs(r - red);
            int g1= Math.abs(g - green);
            int b1= Math.abs(b - blue);
            if (r1 <= 2 && g1 <= 2 && b1 <= 2) {
                adapter.setCurrentPosition(i);
                adapter.notifyDataSetChanged();
                break;
            }
        }

        adapter.setItemClickListener(new CheckImageViewAdapter.onItemClickListener() {
            @Override
            public void onItemClick(CheckImageViewAdapter.CheckImageViewViewHolder holder, int position) {
                // getAdapterPosition returns NO_POSITION (-1) while the holder is detached or
                // waiting for a layout update, so such taps are dropped here.
                if (position < 0 || position >= colorRes.size()) {
                    return;
                }
                AnnotateColor bean = colorRes.get(position);
                if (bean != null) {
                    // The custom slot only opens the picker; the color is applied later, from the
                    // picker callback.
                    if (bean.getBackgroundTint() == -1){
                        showCustomColor(true);
                    }else {
                        // Resolves the preset's color resource to a color int before handing it to
                        // the task tool for this mode.
                        AnnotationTaskTool.getInstance().setAnnotateColor(annotationMode,
                                bean.getSrcTint() != -1 ? ContextCompat.getColor(context,bean.getSrcTint()):-1,true);
                        if (annotationMenu != null) {
                            annotationMenu.refreshSelectItem(annotationMode);
                        }
                    }
                    // Runs for both branches, so the custom slot becomes the selected entry as
                    // soon as it is tapped.
                    adapter.setCurrentPosition(position);
                }

            }
        });

    }

    /**
     * Slides the two panels sideways by this view's width over 300 ms. Showing moves the preset
     * panel off to the left while the picker comes in from the right, and hiding reverses both
     * moves. setListener replaces the listener held by each view's property animator, so each
     * direction installs its own end action.
     */
    private void showCustomColor(boolean show) {
        if (show) {
            annotationInfoCheck.animate().x(-getWidth()).setDuration(300);
            // Places the picker just past the right edge before making it visible, so it enters
            // from off screen.
            annotationCustomColor.setX(getWidth());
            annotationCustomColor.setVisibility(VISIBLE);
            annotationCustomColor.animate().x(0).setDuration(300).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Highlights the current color in the picker only once the picker is in place,
                    // then hides the preset panel it now covers.
                    colorPickerView.setSelectColor(annotateColor);
                    annotationInfoCheck.setVisibility(GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }else {
            // Makes the preset panel visible before animating it back, so it can be seen sliding
            // in.
            annotationInfoCheck.setVisibility(VISIBLE);
            annotationInfoCheck.animate().x(0).setDuration(300);
            annotationCustomColor.animate().x(getWidth()).setDuration(300).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Hidden only after the picker has slid fully off to the right.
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

    private void initFontColor(View view) {
        colorPickerView.setColorSelect(new ColorPickerView.ColorSelect() {
            @Override
            public void onColorSelect(int color) {
                // Stores the picked color in the custom entry before rebinding it, so only that
                // swatch redraws and it shows the new color.
                colorRes.get(colorRes.size()-1).setSrcTint(color);
                setColorCustom(color);
                adapter.notifyItemChanged(colorRes.size()-1);
            }
        });
    }

    /**
     * Applies a color int to the current mode and records it as annotateColor, so the picker
     * highlights it when opened again, then refreshes the menu item.
     */
    public void setColorCustom(int color) {
        AnnotationTaskTool.getInstance().setAnnotateColor(annotationMode,color,true);
        this.annotateColor = color;
        if (annotationMenu != null) {
            annotationMenu.refreshSelectItem(annotationMode);
        }
    }

    /**
     * Adapter for the preset row. It shares the caller's list, so a change to an entry shows only
     * after the caller notifies the adapter.
     */
    public static class CheckImageViewAdapter extends RecyclerView.Adapter<CheckImageViewAdapter.CheckImageViewViewHolder> {
        private List<AnnotateColor> colorRes;
        private Context context;
        /**
         * Index of the selected entry, or -1 for none; setting it rebinds all items.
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

        @Override
        public CheckImageViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_annotate_color, null);
            CheckImageViewViewHolder holder = new CheckImageViewViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(final CheckImageViewViewHolder holder, int position) {
            AnnotateColor annotateColor = colorRes.get(position);
            if (annotateColor != null) {
                holder.imageView.setImageResource(annotateColor.getSrc());
                // Every entry but the last holds a color resource id, and the last holds a raw
                // color int that is wrapped directly.
                if (position != colorRes.size() - 1) {
                    holder.imageView.setImageTintList(ContextCompat.getColorStateList(context, annotateColor.getSrcTint()));
                } else {
                    holder.imageView.setImageTintList(ColorStateList.valueOf(annotateColor.getSrcTint()));
                }
                holder.imageView.setBackgroundResource(annotateColor.getBackground());
                // The selected entry gets its ring tint and the others a transparent tint, so only
                // one ring shows. Entries with a ring tint of -1 have their background tint
                // cleared.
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
                            // Reads the position at tap time rather than the bound one, so it
                            // stays correct after items move. The value can be -1, which the
                            // listener must handle.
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

            public CheckImageViewViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.annotate_color_choose);
            }



            public CheckableImageView getImageView() {
                return imageView;
            }
        }

        /**
         * Receives the tapped holder and its position at tap time.
         */
        public interface onItemClickListener {
            void onItemClick(CheckImageViewViewHolder holder,int position);
        }
    }
}
