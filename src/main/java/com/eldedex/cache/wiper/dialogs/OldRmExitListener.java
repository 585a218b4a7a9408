package com.eldedex.cache.wiper.dialogs;

import android.content.DialogInterface;

/**
 * Closing this dialog terminates the app instead of dismissing it.
 */
final class OldRmExitListener implements DialogInterface.OnClickListener {
final OldRmErrorDialog template;

OldRmExitListener(OldRmErrorDialog oldRmErrorDialog) {
    this.template = oldRmErrorDialog;
}

@Override
public final void onClick(DialogInterface dialogInterface, int i) {
    System.exit(0);
}
}
