/*
 * Writes debug text to files. An instance wraps one file, creating it if absent, and reads or
 * overwrites its whole content as GBK. The static appendLog, appendErrorLog and debug methods use
 * a per-day file named by formatDate under a suso_log folder on external storage. They read that
 * file back, add an entry headed by formatDateTime and rewrite the whole file, and appendErrorLog
 * then appends a stack trace.
 */
package app.log;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.util.Calendar;

public class DebugLog{
	
	private File file;
	/**
	 * Creation errors are printed and swallowed, so the object is built even when the file could
	 * not be made.
	 */
	public DebugLog(File file){
		this.file = file;
		try {
			ensureExists();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}
 
	public boolean ensureExists() throws Exception {
		
		try {
			if(!this.file.exists()){
				this.file.createNewFile();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returns true whether or not the file exists or was created.
		return true;
	}
	
	/**
	 * 读取文件内容
	 * @return 文件内容
	 */
	public String readText() throws Exception{
		BufferedReader br = null;
		InputStreamReader fr = null;
		String Result = null;
		try {
			fr = new InputStreamReader(new FileInputStream(file), "GBK");
			br = new BufferedReader(fr);
			String readline = "";
			while ((readline = br.readLine()) != null) {
				// Result stays null until a line is read, so an empty or unreadable file yields
				// null rather than "". Every line is rejoined with \r\n, so "a\nb" reads back as
				// "a\r\nb\r\n".
				Result = (Result == null ? "" : Result) + readline + "\r\n";
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (null != br) {
				br.close();
			}
			if (null != fr) {
				fr.close();
			}
		}
		System.out.println("读取出来的文件内容是：" + "\r\n" + Result);
		return Result;
	}
 
	/**
	 * 把内容以覆盖的形式写入文件中
	 * @param str  写入文件的内容
	 * @return  true：写入成功；false：写入失败
	 */
	public boolean writeText(String str) throws Exception {
		RandomAccessFile rf = null;
		boolean writeSucc = false;
		try {
			// Without the append flag, FileOutputStream truncates the file before writing. A null
			// str throws here, is printed, and false is returned.
			FileOutputStream fos = new FileOutputStream(file);
			fos.write(str.getBytes("GBK"));
			fos.close();
			writeSucc = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (null != rf) {
				rf.close();
			}
		}
		return writeSucc;
	}
 
	/**
	 * 将当前日期时间转为yyyy/MM/dd	HH:mm:ss
	 * @return String
	 */
	private static String formatDateTime() {
		Calendar tempCal = Calendar.getInstance();
		String tempstr = "";
		tempstr = tempCal.get(Calendar.YEAR) + "/";
		// Calendar.MONTH is zero-based, so 1 is added before padding: month index 2 gives "03".
		tempstr = tempstr + ((tempCal.get(Calendar.MONTH) + 1) < 10 ? "0" + String.valueOf(tempCal.get(Calendar.MONTH) + 1) : String.valueOf(tempCal.get(Calendar.MONTH) + 1)) + "/";
		tempstr = tempstr + (tempCal.get(Calendar.DAY_OF_MONTH) < 10 ? "0" + tempCal.get(Calendar.DAY_OF_MONTH) : String.valueOf(tempCal.get(Calendar.DAY_OF_MONTH))) + "\t";
		tempstr = tempstr + (tempCal.get(Calendar.HOUR_OF_DAY) < 10 ? "0" + String.valueOf(tempCal.get(Calendar.HOUR_OF_DAY)) : String.valueOf(tempCal.get(Calendar.HOUR_OF_DAY))) + ":";
		tempstr = tempstr + (tempCal.get(Calendar.MINUTE) < 10 ? "0" + tempCal.get(Calendar.MINUTE) : String.valueOf(tempCal.get(Calendar.MINUTE))) + ":";
		tempstr = tempstr + (tempCal.get(Calendar.SECOND) < 10 ? "0" + String.valueOf(tempCal.get(Calendar.SECOND)) : String.valueOf(tempCal.get(Calendar.SECOND)));
		return tempstr;
	}
	/**
	 * 获取系统日期 格式为：yyyyMMdd
	 * @return String
	 */
	private static String formatDate() {
		Calendar tempCal = Calendar.getInstance();
		String tempstr = "";
		// This uses the same zero padding with no separators, and the result names the daily file.
		// Entries therefore move to a new file at local midnight.
		tempstr = tempCal.get(Calendar.YEAR) +(tempCal.get(Calendar.MONTH)+1>=10?String.valueOf(tempCal.get(Calendar.MONTH)+1):"0"+String.valueOf(tempCal.get(Calendar.MONTH)+1))+(tempCal.get(Calendar.DAY_OF_MONTH)>=10?String.valueOf(tempCal.get(Calendar.DAY_OF_MONTH)):"0"+String.valueOf(tempCal.get(Calendar.DAY_OF_MONTH)));
				
		return tempstr;
	}
	
	
	public static void appendLog(String logstr){


		//1、获取系统时间并转为指定格式
		//2、把要记录的日志内容追加在后面
		//3、创建指定文件夹及日志记录文件或打开现有的日志记录文件
		//4、将文件内容读取出来
		//5、将拼接好的字符串写入文件中
		String tempstr = formatDateTime();
		tempstr += "\n";
		tempstr += logstr;
		String str=new String();
		String Result = new String();
		try {
			
			File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/suso_log");
			if (!dir.exists() &&!dir.isDirectory()) 
				dir.mkdir();
			
			// formatDate is read again here, so near midnight the file can belong to a different
			// day than the entry's timestamp.
			File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/suso_log/"+formatDate()+".txt");
			
			if(!file.exists()){
				file.createNewFile();
			}
			// The whole file is read back before FileWriter truncates it. Rejoining with \r\n
			// gives the previous entry, which was stored without a trailing newline, its line
			// ending.
			BufferedReader br = new BufferedReader(new FileReader(file));
			String readline = "";
			while ((readline = br.readLine()) != null) {
				Result = Result + readline + "\r\n";
			}
			br.close();
			Result = Result + tempstr;
			BufferedWriter bw = new BufferedWriter(new FileWriter(file));
			bw.write(Result); 
			bw.close();
		} catch (Exception e){
			e.printStackTrace();
		}

	}
	
	/**
	 * Runs the same read-and-rewrite steps as appendLog. The file is then reopened in append mode,
	 * so the trace of e starts on the same line as logstr.
	 */
	public static void appendErrorLog(Throwable e, String logstr){

		//1、获取系统时间并转为指定格式
		//2、把要记录的日志内容追加在后面
		//3、创建指定文件夹及日志记录文件或打开现有的日志记录文件
		//4、将文件内容读取出来
		//5、将拼接好的字符串写入文件中
		String tempstr = formatDateTime();
		tempstr += "\n";
		tempstr += logstr;
		String str=new String();
		String Result = new String();
		try {
			
			File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/suso_log");
			if (!dir.exists() &&!dir.isDirectory()) 
				dir.mkdir();
			
			File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/suso_log/"+formatDate()+".txt");
			
			if(!file.exists()){
				System.out.print("文件不存在");
				file.createNewFile();
			}else
			{
				System.out.print("文件存在");
			}
			
			BufferedReader br = new BufferedReader(new FileReader(file));
			String readline = "";
			while ((readline = br.readLine()) != null) {
				Result = Result + readline + "\r\n";
			}
			br.close();
			Result = Result + tempstr;
			BufferedWriter bw = new BufferedWriter(new FileWriter(file));
			bw.write(Result); 
			bw.close();
			// 以追加方式写入异常堆栈
			PrintStream printStream = new PrintStream(new FileOutputStream(file, true));
			e.printStackTrace(printStream);
			printStream.close();


		} catch (Exception ex){
			ex.printStackTrace();
		}

	}

	/**
	 * Forwards to appendLog, so the text goes to the daily file, not to the Android log.
	 */
	public static void debug(String logstr){
		appendLog(logstr);
	}

}
