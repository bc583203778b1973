/*
 * Binds a list of DataModel items to tappable tiles in a RecyclerView. onCreateViewHolder inflates
 * one tile view per holder, onBindViewHolder hands the item at a position to that holder's
 * setData, and a tap calls the shared ItemListener with whatever item the holder last bound. The
 * list is kept by reference, so the caller's list and the adapter's list are one object.
 */
package com.calnonex.trifol;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnonex.trifol.model.DataModel;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;

/**
 * Shows each item as a tile with its label on its colour, and hands a tapped item to the listener.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
    /**
     * Read directly by getItemCount and onBindViewHolder, so it must not be null.
     */
    ArrayList<DataModel> mValues;
    Context mContext;
    protected ItemListener mListener;

    public RecyclerViewAdapter(Context context, ArrayList<DataModel> values, ItemListener itemListener) {
        mValues = values;
        mContext = context;
        mListener = itemListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView textView;
        DataModel item;

        public ViewHolder(View v) {
            super(v);
            v.setOnClickListener(this);
            // The cast requires the root of recycler_view_item to be a TextView; any other root
            // fails here with a ClassCastException.
            textView = (TextView) v;
        }

        public void setData(DataModel item) {
            this.item = item;
            textView.setText(item.text);
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such
            // as "173F5F" without the '#', so a bad colour fails during binding.
            textView.setBackgroundColor(Color.parseColor(item.color));
        }

        @Override
        public void onClick(View view) {
            try {
                // The listener may throw checked exceptions; they are printed and swallowed here,
                // so a failing tap leaves the tile on screen without crashing.
                mListener.onItemClick(item);
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent lets the layout's params apply, and attachToRoot is false because
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycler_view_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(mValues.get(position));
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public interface ItemListener {
        void onItemClick(DataModel item) throws IOException, JSONException;
    }
}
