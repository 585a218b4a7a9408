package com.eldedex.cache.wiper.dialogs;

import android.content.DialogInterface;

/**
 * The close button only dismisses the dialog.
 */
final class InfoDialogTwoListener implements DialogInterface.OnClickListener {
final InfoDialogTwo template;

InfoDialogTwoListener(InfoDialogTwo infoDialogTwo) {
    this.template = infoDialogTwo;
}

@Override
public final void onClick(DialogInterface dialogInterface, int i) {
}
}
