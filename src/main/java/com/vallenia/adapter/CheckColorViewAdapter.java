/*
 * Lists annotation color choices as checkable image items and reports taps to one listener.
 * currentPosition marks the chosen item, and setCurrentPosition rebinds all rows so that only this
 * item shows its background tint. The last item is handled apart: it gets no source image or image
 * tint of its own and shows only its background.
 */
package com.vallenia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenia.R;
import com.vallenia.utils.MyLogUtils;
import com.vallenia.widget.menu.CheckableImageView;
import com.vallenia.widget.menu.annot.markup.annote.AnnotateColor;

import java.util.List;

public class CheckColorViewAdapter extends RecyclerView.Adapter<CheckColorViewAdapter.CheckColorViewViewHolder> {
    private Context context;
    /**
     * -1 means nothing is chosen, so every tinted background starts transparent.
     */
    private int currentPosition = -1;
    private List<AnnotateColor> colorRes;
    private onItemClickListener itemClickListener;

    public CheckColorViewAdapter(List<AnnotateColor>  colorRes,Context context) {
        this.colorRes = colorRes;
        this.context = context;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        // Rebinds every item, so the previously chosen one drops its tint.
        notifyDataSetChanged();
    }

    public onItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(onItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public CheckColorViewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_annotate_color, null);
        CheckColorViewViewHolder colorViewViewHolder = new CheckColorViewViewHolder(view);
        return colorViewViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull CheckColorViewViewHolder holder, int position) {
        AnnotateColor colorRe = colorRes.get(position);
        // A null entry returns early, leaving the view as it was last bound.
        if(colorRe == null) {
            return;
        }

        // Every item but the last gets its icon and a tint resolved from a color resource id.
        if(position != colorRes.size() -1) {
            holder.imageView.setImageTintList(ContextCompat.getColorStateList(context,colorRe.getSrcTint()));
            holder.imageView.setImageResource(colorRe.getSrc());
        } else {
            holder.imageView.setImageTintList(null);
            holder.imageView.setImageDrawable(null);
        }
        MyLogUtils.testLog("colorRes:"+colorRe.getSrcTint());
        // A background tint of -1 means the item takes no tint and gets only its background
        // drawable. Otherwise the chosen item gets its tint and the others transparent; the view
        // keeps this tint list and applies it to the background set next.
        if (colorRe.getBackgroundTint() != -1) {
            holder.imageView.setBackgroundTintList(ContextCompat.getColorStateList(context,currentPosition ==
                    position?colorRe.getBackgroundTint():android.R.color.transparent));
            holder.imageView.setBackgroundResource(colorRe.getBackground());
        }else{
            holder.imageView.setBackgroundTintList(null);
            holder.imageView.setBackgroundResource(colorRe.getBackground());
        }


        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener != null){
                    // The position is read at tap time rather than at bind time, so it follows
                    // later moves. It is -1 (NO_POSITION) once the item has been removed.
                    itemClickListener.onItemClick(holder,holder.getAdapterPosition());
                }


            }
        });
    }

    @Override
    public int getItemCount() {
        return colorRes.size();
    }

    public interface onItemClickListener{
        void onItemClick(CheckColorViewViewHolder itemHolder, int pos);
    }

    public class CheckColorViewViewHolder extends RecyclerView.ViewHolder{
        private CheckableImageView imageView;

        public CheckColorViewViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.annotate_color_choose);
        }

        public CheckableImageView getImageView() {
            return imageView;
        }


    }
}
