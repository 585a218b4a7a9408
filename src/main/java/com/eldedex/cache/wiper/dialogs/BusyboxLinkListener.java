/*
 * Handles a tap on the link button in the missing-du error dialog by opening an app store page
 * with an ACTION_VIEW intent, started through that dialog fragment.
 */
package com.eldedex.cache.wiper.dialogs;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class BusyboxLinkListener implements View.OnClickListener {
final NoDuErrorDialog dialog;

BusyboxLinkListener(NoDuErrorDialog noDuErrorDialog) {
    this.dialog = noDuErrorDialog;
}

@Override
public final void onClick(View view) {
    this.dialog.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=stericson.busybox&hl=en")));
}
}
