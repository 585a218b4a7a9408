/*
 * Close handler that does nothing, since AlertDialog already dismisses itself when one of its
 * buttons is tapped.
 */
package com.eldedex.cache.wiper.dialogs;

import android.content.DialogInterface;

final class InfoDialogOneListener implements DialogInterface.OnClickListener {
final InfoDialogOne dialog;

InfoDialogOneListener(InfoDialogOne infoDialogOne) {
    this.dialog = infoDialogOne;
}

@Override
public final void onClick(DialogInterface dialogInterface, int which) {
}
}
