/*
 * Runs speech dictation through the iFlytek SDK and delivers the accumulated text to a
 * ResultCallback. start creates the SDK utility, the recognizer and the dialog, then loads
 * preferences, clears old results and configures the recognizer. Depending on the stored
 * "iat_show" flag, it then either shows the dialog or starts the recognizer directly. The three
 * listener classes hold this object and call handleResult with each result or dismiss the shared
 * dialog on errors. handleResult merges the fragments and passes the full text so far to the
 * callback each time.
 */
package app.voice;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.R;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.iflytek.sunflower.FlowerCollector;

import app.parser.JsonResultParser;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class VoiceInputManager {
	/**
	 * Set by getInstance on first use; start returns this field, not the object it was called on.
	 */
	public static VoiceInputManager instance;
    public interface ResultCallback {
    	 void onTextReceived(String text);
    }
    // 听写对话框
    RecognizerDialog dialog;
    // 语音识别对象
    private SpeechRecognizer recognizer;
    // 缓存
    private SharedPreferences preferences;
    private ResultCallback callback;
    // 用HashMap存储听写结果
    private HashMap<String, String> results = new LinkedHashMap<String, String>();
    // 引擎类型
    private String engineType = "cloud";
	/**
	 * Holds startListening's return code, where a nonzero value means listening failed to start.
	 */
	private int errorCode=0; 
    /** RecognizerListener回调对象。*/
    private RecognizerListener recognizerListener = new SpeechRecognizerListener(this);

    /** DialogListener回调对象。*/
    private RecognizerDialogListener dialogListener = new DialogResultListener(this);

    /** InitListener回调对象。*/
    private InitListener initListener = new InitCallback(this);

    void handleResult(RecognizerResult voice) {
        String text = JsonResultParser.parse(voice
                .getResultString());
        String sn = null;
        try {
            JSONObject resultJson = new JSONObject(voice.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If the JSON cannot be parsed, sn stays null and the text is stored under a null key,
        // which LinkedHashMap accepts; a missing sn gives an empty-string key.
        this.results.put(sn, text);
        StringBuffer resultBuffer = new StringBuffer();
        // For example, sn 1 "Hello" and sn 2 "world" give "Helloworld", and a later sn 2 "there"
        // gives "Hellothere".
        for (String key : this.results.keySet()) {
            resultBuffer.append(this.results.get(key));
        }
        if (this.callback != null) {
            this.callback.onTextReceived(resultBuffer.toString());
        }
    }

	public void setCallback(ResultCallback callback) {
		this.callback = callback;
	}
	/**
	 * Creates the shared manager on the first call and returns that same object on later calls.
	 */
	public static VoiceInputManager getInstance() {
		if ( instance != null ) {
			return instance;
		} else {
			instance = new VoiceInputManager();
			return instance;
		}
	}
    public VoiceInputManager start(Context context) {
        // The utility must exist before the recognizer and dialog are created, and both get
        // initListener so an init failure from either is reported.
        SpeechUtility.createUtility(context, "appid=" + context.getString(R.string.app_id));
    	// 使用SpeechRecognizer对象，可根据回调消息自定义界面；
        this.recognizer = SpeechRecognizer.createRecognizer(context,this.initListener);
        // 使用UI听写功能
        this.dialog = new RecognizerDialog(context,this.initListener);
        // Must be loaded before configure and the iat_show check, since both read it.
        this.preferences = context.getSharedPreferences("com.iflytek.setting",Context.MODE_PRIVATE);
        FlowerCollector.onEvent(context, "iat_recognize");
        // Clears fragments from the previous session so the callback's text starts fresh.
        this.results.clear();
        // 设置参数
        this.configure(this.recognizer);
        
        // 显示听写对话框
        boolean isShowDialog = this.preferences.getBoolean("iat_show", true);
        // Results arrive through dialogListener when the dialog is shown, or through
        // recognizerListener when the recognizer records directly.
        if (isShowDialog) {
            // 显示听写对话框
            this.dialog.setListener(this.dialogListener);
            this.dialog.show();
		} else {
            // 不显示听写对话框
            this.errorCode = this.recognizer.startListening(this.recognizerListener);
            if (this.errorCode != 0) {
                AppBaseActivity.showToast("\u542c\u5199\u5931\u8d25,\u9519\u8bef\u7801\uff1a" + this.errorCode);
            }
        }

        // Returns the static field, which is this object only if it was obtained through
        // getInstance.
        return instance;
    }


	/**
	 * Settings are applied to the recognizer only; the dialog is never passed here.
	 */
	private void configure(SpeechRecognizer rec) {
		// 清空参数
		rec.setParameter("params", null);
        // 设置听写引擎
		rec.setParameter("engine_type", this.engineType);
        // 设置返回结果格式
        rec.setParameter("result_type", "json");
        // Any stored value other than en_us is treated as a Chinese accent; the default gives
        // language zh_cn with accent mandarin.
        String language = this.preferences.getString("iat_language_preference","mandarin");
        if (language.equals("en_us")) {
            // 设置语言
            rec.setParameter("language", "en_us");
        } else {
			// 设置语言
            rec.setParameter("language", "zh_cn");
            // 设置语言区域
            rec.setParameter("accent", language);
		}
        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        rec.setParameter("vad_bos", this.preferences.getString("iat_vadbos_preference", "4000"));
        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        rec.setParameter("vad_eos", this.preferences.getString("iat_vadeos_preference", "1000"));
        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        rec.setParameter("asr_ptt", this.preferences.getString("iat_punc_preference", "1"));
        // 保存录音文件
        rec.setParameter("audio_format","wav");
        // The recording path is built from the external storage root.
        rec.setParameter("asr_audio_path",Environment.getExternalStorageDirectory()+"/msc/iat.wav");
	
	}
}
