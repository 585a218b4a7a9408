package com.eldedex.cache.wiper;

import android.view.View;
import android.widget.AdapterView;

/**
 * Forwards a tap on a drawer row to the activity, using the row's position.
 */
final class DrawerItemClickListener implements AdapterView.OnItemClickListener {
final CacheWiper template;

DrawerItemClickListener(CacheWiper template) {
    this.template = template;
}

/**
 * The byte argument is ignored; only the wiper reference is used.
 */
DrawerItemClickListener(CacheWiper template, byte b) {
    this(template);
}

@Override
public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
    this.template.displayFragment(i);
}
}
