/*
 * Shows a list of bitmap previews, each with a check box, a selection border and a two-digit
 * ordinal. The adapter itself is the click listener on every item view: onBindViewHolder stores
 * the position in the view's tag, and onClick reads it back and passes it to OnItemClickListener.
 * Checked state comes from each BitMapImageBean, so a row changes only when its bean changes and
 * the row is rebound.
 */
package com.vallenia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenia.R;
import com.vallenia.bean.BitMapImageBean;

import java.util.List;

public class ImageYuLanAdapter extends RecyclerView.Adapter<ImageYuLanAdapter.ViewHolder>  implements View.OnClickListener {
    /**
     * Read on every bind and item count; setMlist replaces it outright.
     */
    List<BitMapImageBean> mlist;
    private Context context;
    private boolean isGuaduan=false;

    public void setGuaduan(boolean guaduan) {
        isGuaduan = guaduan;
    }

    public ImageYuLanAdapter(Context context,List<BitMapImageBean> list) {
        super();
        this.mlist = list;
        this.context=context;
    }

    public void setMlist(List<BitMapImageBean> mlist) {
        // Only swaps the list; no row is rebound until the caller notifies the adapter.
        this.mlist = mlist;
    }

    //使用接口回调的方法定义一个点击方法
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener mItemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_yulan, parent, false);
        ViewHolder holder = new ViewHolder(view);
        //为ItemView设置监听器
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The check box and the border both follow the bean's check flag: checked rows get
        // btn_3c76f8_bk_5 and the others btn_eee_bk_5.
        holder.item_image_yulan_ck.setChecked(mlist.get(position).isCheck());
        if(mlist.get(position).isCheck()){
            holder.item_image_yulan_layout.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_3c76f8_bk_5));
        }else{
            holder.item_image_yulan_layout.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_eee_bk_5));
        }
        holder.item_image_yulan_image.setImageBitmap(mlist.get(position).getBitmap());
        // Pads to two digits: position 0 shows 01, position 8 shows 09, and position 9 shows 10.
        if(position+1>9){
            holder.item_image_yulan_pos.setText(position+1+"");
        }else{
            holder.item_image_yulan_pos.setText("0"+(position+1));
        }
        // Rewritten on every bind, so a recycled view always carries the position it currently
        // shows.
        holder.itemView.setTag(position);
    }

    //重写的方法
    @Override
    public void onClick(View v) {
        //注意这里使用getTag方法获取数据
        if(mItemClickListener!= null) {
            // The tag was stored as a boxed Integer and is unboxed here to the row's position.
            mItemClickListener.onItemClick((int)v.getTag());
        }
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }
    static class ViewHolder extends RecyclerView.ViewHolder{
        ImageView item_image_yulan_image;
        TextView item_image_yulan_pos;
        CheckBox item_image_yulan_ck;
        RelativeLayout item_image_yulan_layout;
        public ViewHolder(View itemView) {
            super(itemView);
            item_image_yulan_image=itemView.findViewById(R.id.item_image_yulan_image);
            item_image_yulan_pos=itemView.findViewById(R.id.item_image_yulan_pos);
            item_image_yulan_ck=itemView.findViewById(R.id.item_image_yulan_ck);
            item_image_yulan_layout=itemView.findViewById(R.id.item_image_yulan_layout);
        }
    }
}
