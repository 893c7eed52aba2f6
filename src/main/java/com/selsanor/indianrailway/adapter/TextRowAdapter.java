/*
 * Base RecyclerView adapter whose rows are the platform's one-line text item; subclasses only
 * implement bind to set a row's text and any click handler. The list starts empty, so getItemCount
 * is 0 until setData is called.
 */
package com.selsanor.indianrailway.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of text rows; each adapter says what its row shows.
 */
public abstract class TextRowAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final Context context;
    private List<T> list = new ArrayList<>();

    TextRowAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<T> list) {
        // The caller's list is kept by reference, not copied; later changes to it appear only
        // after another notify.
        this.list = list;
        notifyDataSetChanged();
    }

    abstract void bind(TextView row, T item);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // simple_list_item_1's root view is a TextView, which the cast in onBindViewHolder relies
        // on. The anonymous subclass is needed because ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_1, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bind((TextView) holder.itemView, list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
