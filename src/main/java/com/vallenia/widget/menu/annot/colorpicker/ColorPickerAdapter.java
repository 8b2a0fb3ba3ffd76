/*
 * Binds an array of color strings to a RecyclerView of swatches and reports taps through the
 * ColorPicker callback. Each item shows its color in an inner view and in the frame around it, and
 * the selected index gives that frame a contrasting color so it reads as a ring. A tap updates
 * selectPosition first and then calls the callback, so the highlight has already moved when the
 * listener reacts.
 */
package com.vallenia.widget.menu.annot.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenia.R;

public class ColorPickerAdapter extends RecyclerView.Adapter<ColorPickerAdapter.ColorPickerViewHolder> {
    private String[] colorRes;
    private Context context;
    private ColorPicker colorPicker;
    /**
     * Index of the highlighted swatch; -1 means none, because no item index equals it.
     */
    private int selectPosition = -1;

    public ColorPickerAdapter(String[] colorRes, Context context) {
        this.colorRes = colorRes;
        this.context = context;
    }

    public ColorPicker getColorPicker() {
        return colorPicker;
    }

    public void setColorPicker(ColorPicker colorPicker) {
        this.colorPicker = colorPicker;
    }

    @Override
    public ColorPickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_styling_color,parent,false);
        ColorPickerViewHolder viewHolder=new ColorPickerViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder( ColorPickerViewHolder holder, int position) {
        final int adapterPosition = holder.getAdapterPosition();
        FrameLayout layout = holder.itemView.findViewById(R.id.selectBg);
        View view = holder.itemView.findViewById(R.id.selectClr);

        // Each string must be in a form Color.parseColor accepts; otherwise binding throws
        // IllegalArgumentException.
        int selectColorInt = Color.parseColor(colorRes[adapterPosition]);
        int bgColor;
        // An unselected frame matches its swatch, so no ring shows; a selected one turns white,
        // except item 0, which uses light gray instead.
        if(position==0)
            bgColor = selectPosition == adapterPosition ? Color.LTGRAY : selectColorInt;
        else
            bgColor = selectPosition == adapterPosition ? Color.WHITE : selectColorInt;
        layout.setBackgroundColor(bgColor);
        view.setBackgroundColor(selectColorInt);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, taps change nothing, not even the highlight.
                if (colorPicker != null) {
                    setCurrentColor(adapterPosition);
                    colorPicker.onColorSelect(selectColorInt);
                }
            }
        });
    }

    /**
     * Rebinds every item so the old ring is cleared and the new one drawn; passing -1 clears the
     * selection.
     */
    public void  setCurrentColor(int position){
        this.selectPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return colorRes.length;
    }

    static class ColorPickerViewHolder extends RecyclerView.ViewHolder{

        public ColorPickerViewHolder(View itemView) {
            super(itemView);
        }
    }


    public interface ColorPicker {
        void onColorSelect(int color);
    }
}
