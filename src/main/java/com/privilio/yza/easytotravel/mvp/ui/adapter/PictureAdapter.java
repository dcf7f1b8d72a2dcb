/*
 * Shows a strip of pictures in RecyclerView cells, outlining the selected one in red and loading
 * each from the space base URL plus its file path with Glide. The adapter itself is the click
 * listener of every cell. Binding stores the position as the cell's tag, and onClick hands that
 * tag to the registered OnItemClickListener. setSelectedPosition changes the highlight and
 * setPictures changes the data, and both redraw every cell.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.HostConfig;
import com.privilio.yza.easytotravel.mvp.model.entity.WatchBean;

import java.util.List;

public class PictureAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private List<WatchBean> pictures;
    private Context context;
    /**
     * Starts at 0, so the first picture is outlined before any selection is made.
     */
    private int selectedPosition=0;

    public PictureAdapter(Context context,List<WatchBean> pictures){
        this.pictures=pictures;
        this.context=context;
    }

    @Override
    public void onClick(View v) {
        // With no listener registered, clicks are ignored.
        if (listener!=null){
            // The tag is the boxed position written in bindPicture, so the cast holds for any cell
            // that has been bound.
            listener.onItemClick((Integer) v.getTag());
        }
    }

    public interface   OnItemClickListener{
        void onItemClick(int position);
    }

    public class PictureViewHolder extends RecyclerView.ViewHolder{

        private final ImageView imageView;
        public PictureViewHolder(View view) {
            super(view);

            imageView=view.findViewById(R.id.iv);

        }
    }

    public PictureViewHolder createPictureHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.picture_adapter_layout, parent, false);

        // One listener serves all cells, and the clicked cell is identified by its tag rather than
        // by a per-holder listener.
        view.setOnClickListener(this);

        PictureViewHolder pictureViewHolder = new PictureViewHolder(view);

        return pictureViewHolder;
    }


    public void bindPicture(PictureViewHolder holder, int position){

        if (position == selectedPosition) {
            // Both branches set the background, so a recycled cell does not keep an old outline.
            holder.imageView.setBackground(context.getResources().getDrawable(R.drawable.red_stroke));
        } else {
            holder.imageView.setBackground(null);
        }

        Glide.with(context).load(HostConfig.getInstance().getSpaceBaseUrl()+pictures.get(position).getFileUrl()).into(holder.imageView);

        // The tag is rewritten on every bind, so a recycled cell reports its current position.
        holder.itemView.setTag(position);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh removes the old outline and draws the new one.
        notifyDataSetChanged();
    }

    public void setPictures(List<WatchBean> pictures) {
        this.pictures = pictures;
        // Replaces the list and redraws. getItemCount reads this list, so it must be non-null.
        notifyDataSetChanged();
    }

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private OnItemClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPictureHolder( parent,  viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates PictureViewHolder.
        bindPicture((PictureViewHolder) holder,position);
    }

    @Override
    public int getItemCount() {
        return pictures.size();
    }
}
