/*
 * Feeds a list of drawer entries to a list view. Each row is a drawer_list_item layout whose icon
 * and title come from the DrawerItem at that position, and a row's id is its position.
 */
package com.eldedex.cache.wiper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public final class DrawerAdapter extends BaseAdapter {
private final Context context;
/**
 * Raw list; every element must be a DrawerItem, or getView fails on the cast.
 */
private final ArrayList items;

public DrawerAdapter(Context context, ArrayList items) {
    this.context = context;
    this.items = items;
}

@Override
public final int getCount() {
    return this.items.size();
}

@Override
public final Object getItem(int position) {
    return this.items.get(position);
}

@Override
public final long getItemId(int position) {
    return position;
}

@Override
public final View getView(int position, View view, ViewGroup viewGroup) {
    // Inflates only when no recycled row is passed in; a reused row keeps its views and just gets
    // the new icon and title.
    if (view == null) {
        view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.drawer_list_item, null);
    }
    ImageView imageView = (ImageView) view.findViewById(R.id.icon);
    TextView textView = (TextView) view.findViewById(R.id.title);
    imageView.setImageResource(((DrawerItem) this.items.get(position)).iconRes);
    textView.setText(((DrawerItem) this.items.get(position)).title);
    return view;
}
}
