/*
 * Does nothing on close; tapping the button dismisses the dialog through AlertDialog's default
 * behaviour.
 */
package com.eldedex.cache.wiper.dialogs;

import android.content.DialogInterface;

final class InfoDialogTwoV2Listener implements DialogInterface.OnClickListener {
final InfoDialogTwoV2 dialog;

InfoDialogTwoV2Listener(InfoDialogTwoV2 infoDialogTwoV2) {
    this.dialog = infoDialogTwoV2;
}

@Override
public final void onClick(DialogInterface dialogInterface, int which) {
}
}
