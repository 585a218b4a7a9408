/*
 * Forwards each tapped drawer row's position unchanged to the activity's displayFragment; the id
 * argument is ignored.
 */
package com.eldedex.cache.wiper;

import android.view.View;
import android.widget.AdapterView;

final class DrawerItemClickListener implements AdapterView.OnItemClickListener {
final CacheWiper wiper;

DrawerItemClickListener(CacheWiper cacheWiper) {
    this.wiper = cacheWiper;
}

@Override
public final void onItemClick(AdapterView parent, View view, int position, long id) {
    this.wiper.displayFragment(position);
}
}
