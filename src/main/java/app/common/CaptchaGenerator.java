/*
 * Draws a 200x80 captcha. createImage stores a fresh code in the singleton's code field, then
 * draws each character with its own random colour, weight, skew and offset, and adds noise lines.
 * getCode returns the stored code, so each new image replaces the code to be typed.
 */
package app.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * Draws image captchas: each createImage picks a new random 4-character code, which getCode then
 * returns, and draws it tilted and offset over noise lines.
 */
public class CaptchaGenerator {

    private static final char[] CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray();
    private static final int CODE_LENGTH = 4;
    private static final int WIDTH = 200;
    private static final int HEIGHT = 80;
    private static final int FONT_SIZE = 48;
    private static final int LINE_COUNT = 4;

    /**
     * One instance serves the whole process, so getCode returns the code of the most recent
     * createImage made from any caller.
     */
    private static CaptchaGenerator instance;

    private final Random random = new Random();
    private String code;

    public static synchronized CaptchaGenerator getInstance() {
        if (instance == null) {
            instance = new CaptchaGenerator();
        }
        return instance;
    }

    public Bitmap createImage() {
        code = createCode();
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(0xEE, 0xEE, 0xEE));

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(FONT_SIZE);
        // Each character gets a 40-pixel slot (200 / 5) and starts 20 to 39 pixels into it. The
        // last character therefore starts at 140 to 159, which leaves the final 40 pixels free.
        int step = WIDTH / (CODE_LENGTH + 1);
        for (int i = 0; i < CODE_LENGTH; i++) {
            paint.setColor(randomColor());
            paint.setFakeBoldText(random.nextBoolean());
            // The skew runs from -0.5 to 0.5 in steps of 0.1.
            paint.setTextSkewX(random.nextInt(11) / 10f - 0.5f);
            float x = step * i + step / 2f + random.nextInt(step / 2);
            // The baseline lands between 48 and 63: 40 + 16 + (0 to 15) - 8.
            float y = HEIGHT / 2f + FONT_SIZE / 3f + random.nextInt(HEIGHT / 5) - HEIGHT / 10f;
            canvas.drawText(String.valueOf(code.charAt(i)), x, y, paint);
        }

        paint.setStrokeWidth(2);
        for (int i = 0; i < LINE_COUNT; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT),
                    random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    /**
     * The code drawn by the last createImage, or null before the first.
     */
    public String getCode() {
        return code;
    }

    private String createCode() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            builder.append(CHARS[random.nextInt(CHARS.length)]);
        }
        return builder.toString();
    }

    private int randomColor() {
        // Each channel stays below 160, so text and lines are darker than the background's 238.
        return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
    }
}
