/*
 * Runs UpdateManager's UI work on the looper it is given, the main looper, so the download thread
 * reports through message codes and never touches views itself. The case values match
 * UpdateManager's MSG_* constants.
 */
package app.common;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.R;

class UpdateHandler extends Handler {
    final UpdateManager owner;

    UpdateHandler(UpdateManager owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0: // no update
                AppBaseActivity.showToastRes(R.string.no_soft_update);
                break;
            case 1: // progress
                // progress is read when the message is handled, so it may already be ahead of the
                // value at send time; progressBar must already exist.
                owner.progressBar.setProgress(owner.progress);
                break;
            case 2: // download done
                owner.installApk();
                break;
            // msg.obj must be an AlertDialog.Builder, or the cast throws.
            case 3: // show dialog
                ((AlertDialog.Builder) msg.obj).create().show();
                break;
            default:
                break;
        }
    }
}
