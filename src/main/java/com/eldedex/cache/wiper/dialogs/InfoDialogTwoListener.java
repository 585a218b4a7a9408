/*
 * Close handler that does nothing, since AlertDialog already dismisses itself when one of its
 * buttons is tapped.
 */
package com.eldedex.cache.wiper.dialogs;

import android.content.DialogInterface;

final class InfoDialogTwoListener implements DialogInterface.OnClickListener {
final InfoDialogTwo dialog;

InfoDialogTwoListener(InfoDialogTwo infoDialogTwo) {
    this.dialog = infoDialogTwo;
}

@Override
public final void onClick(DialogInterface dialogInterface, int which) {
}
}
