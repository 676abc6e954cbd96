/*
 * Drives an in-app update: handleCheckResult either reports that there is no update or shows a
 * prompt, whose confirm button opens a progress dialog and starts a background download of the
 * package into the external download directory. The download thread shares progress, cancelled and
 * downloadDir with the UI side and posts progress and completion codes to UpdateHandler on the
 * main looper. When the download completes, the handler calls installApk. showDownloadDialog must
 * run before any progress message, because it creates the progressBar that the handler updates.
 */
package app.common;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.alvotia.suso56.R;
import com.alvotia.widget.CustomDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 软件更新管理器
 */
public class UpdateManager {
    /**
     * 没有新版本
     */
    private static final int MSG_NO_UPDATE = 0;
    /**
     * 下载进度更新
     */
    private static final int MSG_PROGRESS = 1;

    /**
     * 下载最新的安装包到本地完成
     */
    private static final int MSG_DOWNLOAD_DONE = 2;

    /**
     * 显示消息中的对话框
     */
    private static final int MSG_SHOW_DIALOG = 3;

    private Context context;
    /**
     * The percentage 0..100, written by the download thread and read on the main thread by
     * UpdateHandler.
     */
    int progress;
    /**
     * Set by CancelUpdateListener and checked by the loop after each written chunk; nothing resets
     * it, so it stays set for this instance.
     */
    boolean cancelled = false;
    /**
     * Assigned only by the download thread, so installApk depends on a download having run first.
     */
    private String downloadDir;
    private String fileName;
    private String url;
    private String updateInfo;

    private Dialog progressDialog;
    ProgressBar progressBar;
    /**
     * Bound to the main looper so that messages from the download thread are handled on the UI
     * thread.
     */
    private Handler handler = new UpdateHandler(this, Looper.getMainLooper());

    public UpdateManager(String url, String fileName, String updateInfo, Context context) {
        this.url = url;
        this.fileName = fileName;
        this.context = context;
        this.updateInfo = updateInfo;
    }

    /**
     * The no-update branch goes through the handler, but the new-version branch builds the dialog
     * directly, so that branch must be called on a thread that can show dialogs.
     */
    public void handleCheckResult(boolean hasNewVersion) {
        if (hasNewVersion) showUpdateDialog();
        else handler.sendEmptyMessage(MSG_NO_UPDATE);
    }

    /**
     * 显示软件更新提示
     */
    private void showUpdateDialog() {
        CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(context);
        builder.setTitle("提示");
        builder.setMessage("当前有新版本，现在更新吗？\n更新内容：" + updateInfo);
        builder.setPositiveButton("更新", new UpdateConfirmListener(this));
        builder.setNegativeButton("暂不更新", null);
        builder.create().show();

    }

    /**
     * 显示下载进度条对话框
     */
    final void showDownloadDialog() {
        CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(context);
        builder.setTitle(R.string.soft_updating);

        final LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.soft_update_layout, null);
        // The bar is assigned before startDownload, so the first progress message already finds
        // it.
        progressBar = (ProgressBar) view.findViewById(R.id.update_progress);
        builder.setContentView(view);

        builder.setNegativeButton(R.string.soft_update_cancel, new CancelUpdateListener(this));
        progressDialog = builder.create();
        progressDialog.show();

        // The download starts only after the dialog is shown, so there is always a dialog for the
        // thread to dismiss.
        startDownload();
    }

    /**
     * 开始下载线程
     */
    private void startDownload() {
        DownloadThread thread = new DownloadThread();
        thread.start();
    }

    /**
     * 安装最新版本
     */
    final void installApk() {
        // Returns without doing anything if the file is missing, for example after an IOException
        // during the download.
        File downLoadFile = new File(downloadDir, fileName);
        if (!downLoadFile.exists()) return;

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.parse("file://" + downLoadFile.toString()), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * 开始下载线程类
     */
    private class DownloadThread extends Thread {
        @Override
        public void run() {
            try {
                // When external storage is not mounted, nothing is downloaded and the thread only
                // dismisses the dialog.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    String sdPath = Environment.getExternalStorageDirectory() + "/";
                    downloadDir = sdPath + "download";
                    URL url = new URL(UpdateManager.this.url);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.connect();
                    int length = conn.getContentLength();
                    InputStream ins = conn.getInputStream();

                    File file = new File(downloadDir);
                    // mkdir creates only the last directory level.
                    if (!file.exists()) file.mkdir();

                    File ApkFile = new File(downloadDir, fileName);
                    FileOutputStream fos = new FileOutputStream(ApkFile);

                    // Reads up to 1024 bytes per pass; a read of zero or less is treated as the
                    // end of the stream and posts MSG_DOWNLOAD_DONE.
                    int count = 0;
                    byte buf[] = new byte[1024];
                    do {
                        int numread = ins.read(buf);
                        count += numread;
                        // For example, 512 bytes read of a 2048-byte body gives 0.25 * 100 = 25.
                        progress = (int) (((float) count / length) * 100);
                        handler.sendEmptyMessage(MSG_PROGRESS);
                        if (numread <= 0) {
                            handler.sendEmptyMessage(MSG_DOWNLOAD_DONE);
                            break;
                        }
                        fos.write(buf, 0, numread);
                    } while (!cancelled);
                    fos.close();
                    ins.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Reached after success, after a cancel, when storage is not mounted and after an
            // IOException.
            progressDialog.dismiss();
        }
    }
}
