/*
 * Runnable posted after a failed QR login; when it runs, it finishes the listener's
 * QRLoginFragment with an empty result Intent.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

class QrLoginRetryTask
    implements Runnable
{

    QrLoginRetryTask(QrLoginResultListener resultListener)
    {
        this.resultListener = resultListener;
    }

    @Override
    public void run()
    {
        resultListener.qrLoginFragment.finishWithResult(new Intent());
    }

    final QrLoginResultListener resultListener;
}
