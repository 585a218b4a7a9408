package com.eldedex.cache.wiper.dialogs;

import android.content.DialogInterface;

/**
 * The close button only dismisses the dialog.
 */
final class InfoDialogOneListener implements DialogInterface.OnClickListener {
final InfoDialogOne template;

InfoDialogOneListener(InfoDialogOne infoDialogOne) {
    this.template = infoDialogOne;
}

@Override
public final void onClick(DialogInterface dialogInterface, int i) {
}
}
