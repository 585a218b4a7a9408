/*
 * Holds one drawer entry's title and icon resource id.
 */
package com.eldedex.cache.wiper;

public final class DrawerItem {
int iconRes;
String title;

public DrawerItem(String title, int iconRes) {
    this.title = title;
    this.iconRes = iconRes;
}
}
