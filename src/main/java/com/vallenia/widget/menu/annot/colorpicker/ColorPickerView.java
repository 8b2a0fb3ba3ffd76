/*
 * Composite view that inflates a twelve-column grid of fixed swatches backed by ColorPickerAdapter
 * and relays taps to an outside ColorSelect listener. The adapter's callback is installed once in
 * init and reads colorSelect at tap time, so the listener can be set or replaced later.
 * setSelectColor works the other way, mapping a color int back to a swatch index so that swatch is
 * highlighted.
 */
package com.vallenia.widget.menu.annot.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenia.R;

/**
 * 颜色选择
 */
public class ColorPickerView extends RelativeLayout {

    /**
     * Palette of 120 hex strings laid out as ten rows of twelve, which matches the grid's span
     * count, so each row of the array fills one grid row. Indexes into this array are the adapter
     * positions that setSelectColor highlights.
     */
    private String[] color = {
            "#FEFFFE", "#EBEBEB", "#D6D6D6", "#C2C2C2", "#ADADAD", "#999999", "#858585", "#707070", "#5C5C5C", "#474747", "#333333", "#000000",
            "#00374A", "#011D57", "#11053B", "#2E063D", "#3C071B", "#5C0701", "#5A1C00", "#583300", "#563D00", "#666100", "#4F5504", "#263E0F",
            "#004D65", "#012F7B", "#1A0A52", "#450D59", "#551029", "#831100", "#7B2900", "#7A4A00", "#785800", "#8D8602", "#6F760A", "#38571A",
            "#016E8F", "#0042A9", "#2C0977", "#61187C", "#791A3D", "#B51A00", "#AD3E00", "#A96800", "#A67B01", "#C4BC00", "#9BA50E", "#4E7A27",
            "#008CB4", "#0056D6", "#371A94", "#7A219E", "#99244F", "#E22400", "#DA5100", "#D38301", "#D19D01", "#F5EC00", "#C3D117", "#669D34",
            "#00A1D8", "#0061FD", "#4D22B2", "#982ABC", "#B92D5D", "#FF4015", "#FF6A00", "#FFAB01", "#FCC700", "#FEFB41", "#D9EC37", "#76BB40",
            "#01C7FC", "#3A87FD", "#5E30EB", "#BE38F3", "#E63B7A", "#FE6250", "#FE8648", "#FEB43F", "#FECB3E", "#FFF76B", "#E4EF65", "#96D35F",
            "#52D6FC", "#74A7FF", "#864FFD", "#D357FE", "#EE719E", "#FF8C82", "#FEA57D", "#FEC777", "#FED977", "#FFF994", "#EAF28F", "#B1DD8B",
            "#93E3FC", "#A7C6FF", "#B18CFE", "#E292FE", "#F4A4C0", "#FFB5AF", "#FFC5AB", "#FED9A8", "#FDE4A8", "#FFFBB9", "#F1F7B7", "#CDE8B5",
            "#CBF0FF", "#D2E2FE", "#D8C9FE", "#EFCAFE", "#F9D3E0", "#FFDAD8", "#FFE2D6", "#FEECD4", "#FEF1D5", "#FDFBDD", "#F6FADB", "#DEEED4",
    };

    private RecyclerView recyclerView;
    private ColorPickerAdapter adapter;
    private ColorSelect colorSelect;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public ColorSelect getColorSelect() {
        return colorSelect;
    }

    public void setColorSelect(ColorSelect colorSelect) {
        this.colorSelect = colorSelect;
    }

    private void init(Context context) {
         // Inflated with attachToRoot true, so the returned view is this layout itself and the
         // lookup below searches its children.
         View view = LayoutInflater.from(context).inflate(R.layout.layout_color_picker, this,true);
         recyclerView = view.findViewById(R.id.rv_color_list);
         // Twelve spans, with the default span size of one, puts twelve swatches in each row.
         GridLayoutManager manager = new GridLayoutManager(context, 12);
         recyclerView.setLayoutManager(manager);
        adapter = new ColorPickerAdapter(color, context);
        recyclerView.setAdapter(adapter);
        adapter.setColorPicker(new ColorPickerAdapter.ColorPicker() {
            @Override
            public void onColorSelect(int color) {
                if (colorSelect != null){
                    colorSelect.onColorSelect(color);
                }
            }
        });
    }

    /**
     * Linear search that parses each entry and compares whole ints with alpha included. Parsed
     * six-digit strings carry full alpha, so 0xFF000000 matches "#000000" at index 11, while
     * 0x80000000 matches nothing. The first match wins, and with no match the previous highlight
     * stays.
     */
    public void setSelectColor(int color) {
        if (adapter != null) {
            for (int i = 0; i < this.color.length; i++) {
                int parseColor = Color.parseColor(this.color[i]);
                if (parseColor == color) {
                    adapter.setCurrentColor(i);
                    break;
                }
            }

        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Receives the color int of a tapped swatch, already parsed by the adapter.
     */
    public interface ColorSelect {
        void onColorSelect(int color);
    }

}
