/*
 * Lists annotation choices as checkable images, each with an icon, an icon tint and a background,
 * and reports taps to one listener. currentPosition marks the chosen item, and setCurrentPosition
 * rebinds every row so the old choice loses its background tint. Unlike CheckColorViewAdapter,
 * every item gets its icon, and the last item's tint is applied as a raw color value.
 */
package com.vallenia.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenia.R;
import com.vallenia.widget.menu.CheckableImageView;
import com.vallenia.widget.menu.annot.markup.annote.AnnotateColor;

import java.util.List;

public class CheckImageViewAdapter extends RecyclerView.Adapter<CheckImageViewAdapter.CheckImageViewViewHolder> {
    private Context context;
    /**
     * -1 means no item is chosen.
     */
    private int currentPosition = -1;
    private List<AnnotateColor>  colorRes;
    private onItemClickListener itemClickListener;

    public CheckImageViewAdapter(List<AnnotateColor>  colorRes, Context context) {
        this.colorRes = colorRes;
        this.context = context;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        // Rebinds all items, so only the new position keeps a visible background tint.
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
    public CheckImageViewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_annotate_color, null);
        CheckImageViewViewHolder colorViewViewHolder = new CheckImageViewViewHolder(view);
        return colorViewViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull CheckImageViewViewHolder holder, int position) {
        AnnotateColor colorrer = colorRes.get(position);

        // A null entry is skipped, and the view keeps whatever images it was bound with before.
        if(colorrer == null)
            return;
        holder.imageView.setImageResource(colorrer.getSrc());
        // The last item's tint is a raw color value, not a color resource
        if(position != colorRes.size() -1){
            // For all other items the tint is a color resource id, resolved through the context.
            holder.imageView.setImageTintList(ContextCompat.getColorStateList(context,colorrer.getSrcTint()));
        }else{
            holder.imageView.setImageTintList(ColorStateList.valueOf(colorrer.getSrcTint()));
        }
        // The background is set before its tint; when getBackgroundTint is -1, no tint is applied
        // at all.
        holder.imageView.setBackgroundResource(colorrer.getBackground());
        if(colorrer.getBackgroundTint() != -1) {
            // The chosen item gets its own tint and every other item gets transparent, so with
            // currentPosition 2 only item 2 shows its highlight.
            holder.imageView.setBackgroundTintList(ContextCompat.getColorStateList(context, currentPosition == position ?
                    colorrer.getBackgroundTint() : android.R.color.transparent));
        } else {
            holder.imageView.setBackgroundTintList(null);
        }
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener != null){
                    // The position is read at tap time, so it reflects moves since binding and is
                    // -1 if the item was removed.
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
        void onItemClick(CheckImageViewViewHolder itemHolder,int pos);
    }

    public class CheckImageViewViewHolder extends RecyclerView.ViewHolder{
        private CheckableImageView imageView;

        public CheckImageViewViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = (CheckableImageView) itemView.findViewById(R.id.annotate_color_choose);
        }

        public CheckableImageView getImageView() {
            return imageView;
        }


    }
}
