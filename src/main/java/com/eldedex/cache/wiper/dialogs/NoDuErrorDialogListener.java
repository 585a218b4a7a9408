package com.eldedex.cache.wiper.dialogs;

import android.content.DialogInterface;

/**
 * The close button only dismisses the dialog.
 */
final class NoDuErrorDialogListener implements DialogInterface.OnClickListener {
final NoDuErrorDialog template;

NoDuErrorDialogListener(NoDuErrorDialog noDuErrorDialog) {
    this.template = noDuErrorDialog;
}

@Override
public final void onClick(DialogInterface dialogInterface, int i) {
}
}
