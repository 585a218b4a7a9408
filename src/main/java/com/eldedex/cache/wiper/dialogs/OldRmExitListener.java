/*
 * Ends the process with status 0 when the error dialog's button is tapped, skipping normal
 * activity shutdown.
 */
package com.eldedex.cache.wiper.dialogs;

import android.content.DialogInterface;

final class OldRmExitListener implements DialogInterface.OnClickListener {
final OldRmErrorDialog dialog;

OldRmExitListener(OldRmErrorDialog oldRmErrorDialog) {
    this.dialog = oldRmErrorDialog;
}

@Override
public final void onClick(DialogInterface dialogInterface, int which) {
    System.exit(0);
}
}
