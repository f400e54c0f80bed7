/*
 * Feeds a RecyclerView from a list of Comm objects. onCreateViewHolder inflates item_photo and
 * keeps its photo ImageView in a PhotoHolder. onBindViewHolder then has Glide load that entry's
 * photo address into the holder's ImageView.
 */
package com.selveNix.DPZcutenewhdimmage.Adapter.Local_adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selveNix.DPZcutenewhdimmage.R;

import java.util.List;

/**
 * Shows each Comm of a category screen's list as one cell of its grid, with the photo loaded by
 * Glide.
 */
public class Adapter extends RecyclerView.Adapter<Adapter.PhotoHolder> {
    private Context context;
    private List<Object> items;

    public Adapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves attaching the row to the RecyclerView, which adds
        // and recycles rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_photo, parent, false);
        return new PhotoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoHolder holder, int position) {
        // The list is typed as Object, but every element must be a Comm; any other element throws
        // ClassCastException here.
        Comm comm = (Comm) items.get(position);
        Glide.with(context).load(comm.getPhoto()).into(holder.photo);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class PhotoHolder extends RecyclerView.ViewHolder {
        ImageView photo;

        PhotoHolder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.photo);
        }
    }
}
