/*
 * Gets the count and items straight from the held list, in its order. An item's id is its
 * position.
 */
package com.evrorex.tp005.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * An adapter over a list; subclasses give getView.
 */
public abstract class MyBaseAdapter<T, Q> extends BaseAdapter {
    private List<T> datas;

    public MyBaseAdapter(List<T> datas, Context context) {
        // The list is kept, not copied, so later changes to it reach getCount and getItem.
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
