/*
 * Scans a barcode with the camera and returns its text to the caller in the barcode_scan_result
 * extra. The camera opens only once the preview surface exists: onResume opens it at once when
 * hasSurface is set, otherwise it registers this activity as the surface callback so
 * surfaceCreated opens it. initCamera then builds the CaptureActivityHandler, and onPause quits
 * that handler and closes the driver so the next onResume starts over. handleDecode beeps and
 * vibrates, then finishes with the text or, for null or empty text, with a toast and no result.
 */
package com.alvotia.suso56.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import camera.CameraManager;
import decoding.CaptureActivityHandler;
import decoding.InactivityTimer;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.capture.ViewfinderView;
import com.alvotia.suso56.R;
import com.alvotia.view.TopBar;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.io.IOException;
import java.util.Vector;

public class CaptureActivity extends AppBaseActivity implements SurfaceHolder.Callback {

  private ViewfinderView viewfinderView;
  /**
   * True between surfaceCreated and surfaceDestroyed; tells onResume whether the camera can be
   * opened immediately.
   */
  private boolean hasSurface;
  /**
   * Reset to null on each onResume and, with characterSet, passed to the CaptureActivityHandler
   * constructor.
   */
  private Vector<BarcodeFormat> decodeFormats;
  private String characterSet;
  private InactivityTimer inactivityTimer;
  private MediaPlayer mediaPlayer;
  private boolean playBeep;
  /**
   * Left and right channel volume for the beep on MediaPlayer's 0.0 to 1.0 scale.
   */
  private static final float BEEP_VOLUME = 0.10f;
  private boolean vibrate;
  /**
   * Vibration length in milliseconds.
   */
  private static final long VIBRATE_DURATION = 200L;

  private TopBar topBar;

  /**
   * Null before initCamera succeeds and again after onPause; getHandler exposes it to other
   * classes.
   */
  private CaptureActivityHandler handler;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.fragment_capture);
    // Initialises the static CameraManager that the later get() calls in initCamera and onPause
    // rely on.
    CameraManager.init(getApplication());

    viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);

    hasSurface = false;
    inactivityTimer = new InactivityTimer(this);

    topBar = (TopBar) findViewById(R.id.topBar);
    topBar.setTopbarListener(new CaptureTopBarListener(this));
  }

  @Override
  protected void onResume() {
    super.onResume();

    SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
    SurfaceHolder surfaceHolder = surfaceView.getHolder();
    // A surface kept from before lets the camera open now; otherwise opening waits for
    // surfaceCreated, which calls initCamera itself.
    if (hasSurface) {
      initCamera(surfaceHolder);
    } else {
      surfaceHolder.addCallback(this);
      // Push-buffer surfaces are required for camera preview on Android versions before 3.0 and
      // ignored on later ones.
      surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    decodeFormats = null;
    characterSet = null;

    // Any ringer mode other than normal, such as silent or vibrate-only, turns the beep off for
    // this visit.
    playBeep = true;
    AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
    if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
      playBeep = false;
    }
    initBeepSound();
    vibrate = true;
  }

  @Override
  protected void onPause() {
    super.onPause();
    if (handler != null) {
      // Stops the handler and drops it so the next initCamera builds a fresh one.
      handler.quitSynchronously();
      handler = null;
    }
    CameraManager.get().closeDriver();
  }

  @Override
  protected void onDestroy() {
    inactivityTimer.shutdown();
    super.onDestroy();
  }

  public void handleDecode(Result obj, Bitmap barcode) {
    inactivityTimer.onActivity();
    playBeepSoundAndVibrate();
    String resultString = obj.getText();

    // Null and empty text are handled alike: a toast, then the screen finishes with no result.
    if (resultString == null) {
      showToastRes(R.string.wa_no_scan_result);
      finishWithoutResult();
    } else if (resultString.equals("")) {
      showToastRes(R.string.wa_no_scan_result);
      finishWithoutResult();
    } else {
      Intent data = new Intent();
      data.putExtra("barcode_scan_result", resultString);
      finishWithResult(data);
    }
  }

  /**
   * On an IOException or RuntimeException from openDriver it returns quietly, leaving handler
   * null; a handler that already exists is kept rather than rebuilt.
   */
  private void initCamera(SurfaceHolder surfaceHolder) {
    try {
      CameraManager.get().openDriver(surfaceHolder);
    } catch (IOException ioe) {
      return;
    } catch (RuntimeException e) {
      return;
    }
    if (handler == null) {
      handler = new CaptureActivityHandler(this, decodeFormats, characterSet);
    }
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    // The flag stops a repeated surfaceCreated from opening the camera a second time.
    if (!hasSurface) {
      hasSurface = true;
      initCamera(holder);
    }

  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    // Cleared so the next onResume waits for a new surface instead of opening the camera on a
    // destroyed one.
    hasSurface = false;

  }

  public ViewfinderView getViewfinderView() {
    return viewfinderView;
  }

  public Handler getHandler() {
    return handler;
  }

  public void drawViewfinder() {
    viewfinderView.drawViewfinder();

  }

  /**
   * Prepares the beep player once, only while playBeep is true; an IOException during setup leaves
   * mediaPlayer null, so playBeepSoundAndVibrate skips the sound.
   */
  private void initBeepSound() {
    if (playBeep && mediaPlayer == null) {
      // Makes the hardware volume keys adjust the music stream, the one the beep plays on, while
      // this screen is showing.
      setVolumeControlStream(AudioManager.STREAM_MUSIC);
      mediaPlayer = new MediaPlayer();
      mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
      mediaPlayer.setOnCompletionListener(beepListener);

      AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
      try {
        mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
        file.close();
        mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
        mediaPlayer.prepare();
      } catch (IOException e) {
        mediaPlayer = null;
      }
    }
  }

  /**
   * The sound needs both the flag and a prepared player; vibration depends only on vibrate, which
   * onResume always sets to true.
   */
  private void playBeepSoundAndVibrate() {
    if (playBeep && mediaPlayer != null) {
      mediaPlayer.start();
    }
    if (vibrate) {
      Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
      vibrator.vibrate(VIBRATE_DURATION);
    }
  }

  /**
   * A field initialiser, so it is already set when initBeepSound hands it to the new player.
   */
  private final MediaPlayer.OnCompletionListener beepListener = new ReplayOnCompletionListener(this);

}
