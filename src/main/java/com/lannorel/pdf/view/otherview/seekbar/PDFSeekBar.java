/*
 * The page scroll handle: a thin seek bar laid along the right edge of the PDFView whose thumb
 * follows the current page; dragging it jumps to the page under the thumb.
 */
package com.lannorel.pdf.view.otherview.seekbar;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.lannorel.pdf.view.PDFView;

public class PDFSeekBar extends SeekBar implements ScrollHandle {
    private PDFView pdfView;

    public PDFSeekBar(Context context) {
        super(context);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && pdfView != null) pdfView.jumpTo(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public void setupLayout(PDFView pdfView) {
        this.pdfView = pdfView;
        if (getParent() == null) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            pdfView.addView(this, lp);
        }
    }

    @Override
    public void setPage(int page, int pageCount) {
        setMax(Math.max(0, pageCount - 1));
        setProgress(page);
    }
}
