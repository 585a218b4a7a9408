/*
 * Empty handler for the close button; AlertDialog dismisses the dialog on its own when the button
 * is tapped.
 */
package com.eldedex.cache.wiper.dialogs;

import android.content.DialogInterface;

final class NoDuErrorDialogListener implements DialogInterface.OnClickListener {
final NoDuErrorDialog dialog;

NoDuErrorDialogListener(NoDuErrorDialog noDuErrorDialog) {
    this.dialog = noDuErrorDialog;
}

@Override
public final void onClick(DialogInterface dialogInterface, int which) {
}
}
