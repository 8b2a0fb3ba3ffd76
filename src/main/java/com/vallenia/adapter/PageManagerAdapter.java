/*
 * Shows PDF pages as a grid of thumbnails and lets the user select, count and rotate them.
 * Selection is kept as a flag on each PagesBean, and every bulk change ends by refreshing all
 * rows. To bind a row, the code measures the page on BackgroundThread, then on the UI thread draws
 * the selection state and calls loadPdfBitmap. That method renders the page off the UI thread
 * unless ImageCache already holds it. Each image view is tagged with the item id, so a recycled
 * view drops a late result that belongs to another page.
 */
package com.vallenia.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lannorel.pdf.core.pdf.PDFCoreTool;
import com.lannorel.pdf.manager.ImageCache;
import com.lannorel.pdf.model.PDFDocument;
import com.lannorel.pdf.model.SizeF;
import com.lannorel.pdf.task.BackgroundThread;
import com.lannorel.pdf.utils.tool.LogTool;
import com.bumptech.glide.Glide;
import com.vallenia.R;
import com.vallenia.bean.PagesBean;
import com.vallenia.utils.MyLogUtils;
import com.vallenia.widget.pdfmanager.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PageManagerAdapter extends SuperBaseDragAdapter<PagesBean> {
    /**
     * Controls whether the per-row select icon is visible; changing it through the setter
     * refreshes every row.
     */
    private boolean showSelectView = true;
    private PDFDocument pdfDocument;
    private Activity context;
    private List<PagesBean> pages;
    private int width;
    private ImageCache manager;
    /**
     * Shared toggle for selectAll, kept apart from the per-page flags, so it can disagree with
     * manual selections.
     */
    private boolean selectALL = false;
    /**
     * Degrees added to a selected page on each rotateSelectPage call.
     */
    private int rotate = 90;

    public void setShowImageInfo(boolean showImageInfo) {
        this.showImageInfo = showImageInfo;
    }

    /**
     * When false, convert skips measuring and rendering and fills the thumbnail with white.
     */
    private boolean showImageInfo = true;


    public PageManagerAdapter(Activity context, List<PagesBean> pages, PDFDocument pdfDocument, int width, ImageCache manager, int displayCount) {
        super(context, pages);
        this.context = context;
        this.pdfDocument = pdfDocument;
        this.width = width;
        this.manager = manager;
        this.pages = pages;
        this.displayCount = displayCount;
    }

    /**
     * Number of grid columns used to size each thumbnail card in convert.
     */
    private int displayCount;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }


    /**
     * Flips the selection flag of one page, then redraws all rows so icons and highlight borders
     * follow.
     */
    public void setSelectStates(int position) {
        PagesBean bean = pages.get(position);
        if (bean.
                isSelected()) {
            bean.
                    setSelected(false);
        } else {
            bean.
                    setSelected(true);
        }
        notifyItemRangeChanged(0, pages.size() + 1);
    }

    public void setShowSelectView(boolean showSelectView) {
        this.showSelectView = showSelectView;
        notifyItemRangeChanged(0, pages.size() + 1);


    }

    /**
     * Ignores start and end and only redraws every row.
     */
    public void swapSelectView(int start, int end) {

        notifyItemRangeChanged(0, pages.size() + 1);
    }

    /**
     * 获取选中的页数
     *
     * @return
     */
    public int getSelectPage() {
        // Walks the whole list each call, so the cost grows with the page count.
        int selectNum = 0;
        for (
                PagesBean mBean : pages) {
            if (mBean.
                    isSelected()) {
                selectNum += 1;
            }
        }
        return selectNum;
    }

    /**
     * 全选
     */
    public void selectAll() {
        // Flips the shared flag instead of checking current selections. The first call selects
        // every page and the second clears every page, even if some were deselected by hand in
        // between.
        selectALL = !selectALL;
        for (
                PagesBean mBean : pages) {
            mBean.
                    setSelected(selectALL);
        }
        notifyItemRangeChanged(0, pages.size() + 1);
    }

    /**
     * 获取第一个选中页的position，没有选中时返回0
     *
     * @return position
     */
    public int getFirstSelectPage() {
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i).isSelected()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 清除选中的页数
     */
    public void cleanSelectPage() {
        // Only clears the flags and does not notify the adapter, so the caller has to refresh the
        // views.
        for (PagesBean mBean : pages) {
            mBean.setSelected(false);
        }
    }

    /**
     * 获取选中的页的position
     *
     * @return position
     */
    public int[] getSelectPageIndex() {
        // Counts first to size the array, then collects positions in ascending order; pages 1 and
        // 3 selected give [1, 3], and no selection gives an empty array.
        int selectNum = getSelectPage();
        int[] temp = new int[selectNum];
        List<Integer> array = new ArrayList<>();
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i).isSelected()) {
                array.add(i);
            }
        }
        for (int i = 0; i < selectNum; i++) {
            temp[i] = array.get(i);
        }
        return temp;
    }

    /**
     * 旋转选中的页
     */
    public void rotateSelectPage() {
        // Runs off the UI thread because PDFCoreTool rotates each page in the native document,
        // then posts one refresh back to the UI thread.
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < pages.size(); i++) {
                    if (pages.get(i).isSelected()) {
                        int newRotate = pages.get(i).getRotate() + rotate;
                        // Wraps the stored angle into 0–270, for example 270 + 90 = 360 becomes 0.
                        // The thumbnail view is rotated by this angle when the bitmap is shown.
                        if (newRotate >= 360) {
                            newRotate = 0;
                        }
                        // Receives only the page index, while the stored angle is updated
                        // separately in the bean.
                        PDFCoreTool.getInstance().rotateSelectPage(pdfDocument, i);
                        pages.get(i).setRotate(newRotate);
                    }
                }
                // The refresh is skipped when no Activity is held, so views then show the old
                // angle until they are rebound.
                if (context != null) {
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            notifyItemRangeChanged(0, pages.size() + 1);
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, PagesBean pagesBean, int position) {
        final PagesBean item = pagesBean;
        MyLogUtils.testLog("itemId:" + item.getId());

        AppCompatImageView imageView = (AppCompatImageView) holder.getView(R.id.item_page);
        AppCompatImageView select = (AppCompatImageView) holder.getView(R.id.pdf_select_iv);
        CardView cardView = (CardView) holder.getView(R.id.item_page_);
        // Page numbers shown to the user are one-based.
        holder.setText(R.id.pdf_tv_number, String.valueOf(position + 1));
        // Leaves half a column of spare width. With width 1080 and displayCount 3, temp = 1080 /
        // 3.5 = 308, and the card height is 308 * 1.4 = 431.
        int temp = (int) (width / (displayCount + 0.5));

        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) cardView.getLayoutParams();
        layoutParams.width = temp;
        layoutParams.height = (int) (temp * 1.4);
        if (showImageInfo) {
            BackgroundThread.post(new Runnable() {
                @Override
                public void run() {
                    // Page size is read on BackgroundThread; position is the adapter position at
                    // bind time.
                    SizeF mSize = PDFCoreTool.getInstance().getPageSizeNoParse(pdfDocument, position);
                    LogTool.d("pageManager", mSize.toString());
                    // A zero-size page returns here, before the division in fitWidth. Such a row
                    // then keeps its old selection state and image.
                    if (mSize.getHeight() == 0 || mSize.getWidth() == 0) {
                        return;
                    }
                    SizeF sizeF = fitWidth(mSize, temp);
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            int bitmapWidth = (int) sizeF.getWidth();
                            int bitmapHeight = (int) sizeF.getHeight();
                            // Selection visuals are set only after the size lookup, so they appear
                            // together with the thumbnail request.
                            select.setSelected(item.isSelected());
                            if (showSelectView) {
                                select.setVisibility(View.VISIBLE);
                            } else {
                                select.setVisibility(View.GONE);
                            }
                            if (item.isSelected()) {
                                select.setImageResource(R.drawable.item_pdf_manager_selected);
                                cardView.setForeground(ContextCompat.getDrawable(context, R.drawable.bg_item_page_selector));
                            } else {
                                select.setImageResource(R.drawable.item_pdf_manager_select);
                                cardView.setForeground(ContextCompat.getDrawable(context, android.R.color.transparent));
                            }

                            String key = String.valueOf(item.getId());
                            // Tags the view with the item id. loadPdfBitmap compares this tag
                            // before showing a bitmap, so a view rebound to another item shows
                            // white instead, or that item's cached bitmap.
                            imageView.setTag(key);
                            if (bitmapWidth > 0 && bitmapHeight > 0) {
                                loadPdfBitmap(key, bitmapWidth, bitmapHeight, position, imageView, item);
                            }

                        }
                    });

                }
            });
        } else {
            // In this branch the select icon and card border are not updated.
            imageView.setImageResource(R.color.white);
        }


    }

    public void loadPdfBitmap(String key, final int bitmapWidth, final int bitmapHeight, int position, final AppCompatImageView imageView, PagesBean pages) {
        // A cache hit skips rendering. The id key does not include the rotation, which is applied
        // to the view rather than to the bitmap.
        Bitmap bitmap = manager.getBitmap(key);
        if (bitmap != null) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Guards against view recycling: the bitmap is shown only if the view still
                    // carries this item's key.
                    if (imageView.getTag().toString().equals(key)) {
                        imageView.setImageBitmap(bitmap);
                        imageView.setRotation(pages.getRotate());
                    } else {
                        imageView.setImageResource(R.color.white);
                    }
                }
            });
        } else {
            BackgroundThread.post(() -> {
                if (bitmapWidth > 0 && bitmapHeight > 0) {
                    // Takes a reusable RGB_565 bitmap of the exact thumbnail size from Glide's
                    // pool, then has the native renderer fill it across its full bounds.
                    Bitmap bitmapNew = Glide.get(context).getBitmapPool().get(bitmapWidth, bitmapHeight, Bitmap.Config.RGB_565);
                    PDFCoreTool.getInstance().renderPageBitmap(pdfDocument, bitmapNew, position, 0, 0, bitmapNew.getWidth(), bitmapNew.getHeight(), true);
                    String page = "";
                    // The native page list is shared with other threads, so its pointer is read
                    // under the list's own lock. It is stored under a separate tag id, which
                    // leaves the key tag used for the recycling check untouched.
                    synchronized (pdfDocument.nativePagesPtr) {
                        page = String.valueOf(pdfDocument.nativePagesPtr.get(position).nativePagesPtr);
                    }
                    imageView.setTag(R.id.tag_bitmap, page);
                    // Cached before display, so later binds of the same item take the fast path
                    // above.
                    manager.addBitmap(key, bitmapNew);
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (imageView.getTag().toString().equals(key)) {
                                imageView.setImageBitmap(bitmapNew);
                                imageView.setRotation(pages.getRotate());
                            } else if (manager.getBitmap(imageView.getTag().toString()) == null) {
                                // A view rebound to a cached item already shows that item's bitmap.
                                imageView.setImageResource(R.color.white);
                            }
                        }
                    });
                }
            });

        }
    }

    /**
     * Keeps the page's aspect ratio at the given width, rounding the height down. A 612 x 792 page
     * at width 308 gives a ratio of about 0.773 and a height of floor(398.6) = 398.
     */
    private SizeF fitWidth(SizeF size, float width) {
        float ratio = size.getWidth() / size.getHeight();
        return new SizeF(width, (float) Math.floor(width / ratio));
    }

    @Override
    protected int getItemViewLayoutId(int viewType, PagesBean pagesBean) {
        return R.layout.item_pages_page;
    }
}
