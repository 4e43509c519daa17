/*
 * Wraps android.util.Log behind one public switch, debugEnabled. The switch starts false, and
 * while it is false every method returns without logging. Errors may carry a throwable whose stack
 * trace is appended to the message.
 */
package app.util;

import android.text.TextUtils;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

/**
 * 日志输出
 */
public class Logger {
	// 是否进入调试模式
	public static boolean debugEnabled;
	
	/**
	 * debug, info, verbose and warn drop null or empty messages, while the error methods log a
	 * placeholder instead.
	 */
	public static void debug(String logtag, String message) {
		if (!debugEnabled)
			return;
		if (TextUtils.isEmpty(message))
			return;
		Log.d(logtag, message);
	}

	public static void error(String logtag, String message) {
		if (!debugEnabled)
			return;
		logError(logtag, message, null);	
	}
	
	/**
	 * 记录错误日志
	 * 
	 * @param logtag
	 * @param message
	 * @param th
	 */ 
	public static void logError(String logtag, String message, Throwable th) {
		if (!debugEnabled)
			return;
		// With a throwable, a null message becomes just the stack trace; otherwise the message is
		// message + ":" + trace.
		if (th != null) {
			// 如果有异常则拼接异常stack信息
			if (message == null) {
				message = getStackTraceText(th);
			} else {
				message += ":" + getStackTraceText(th);
			}
		}
		Log.e(logtag, TextUtils.isEmpty(message) ? "Empty/NULL log message"	: message);
	}

	/**
	 * 记录异常
	 * 
	 * @param logtag
	 * @param th
	 */
	public static void logThrowable(String logtag, Throwable th) {
		if (!debugEnabled)
			return;

		logError(logtag, null, th);
	}

	private static String getStackTraceText(Throwable throwable) {
		// 如果是UnknownHostException就不打印错误日志
		if (throwable == null) {
			return "";
		}

		// 逐层检查异常原因，含UnknownHostException则返回空
		Throwable tempThrowable = throwable;
		// Walks the whole cause chain. If any link is an UnknownHostException, the trace becomes
		// "". So logError(tag, "fail", e) logs "fail:", and logThrowable with such an error logs
		// the placeholder.
		while (tempThrowable != null) {
			if (tempThrowable instanceof UnknownHostException) {
				return "";
			}
			tempThrowable = tempThrowable.getCause();
		}

		StringWriter writer = new StringWriter();
		PrintWriter pw = new PrintWriter(writer);
		throwable.printStackTrace(pw);
		pw.flush();
		return writer.toString();
	}

	public static void info(String logtag, String message) {
		if (!debugEnabled)
			return;
		if (TextUtils.isEmpty(message))
			return;
		Log.i(logtag, message);
	}

	public static void verbose(String logtag, String message) {
		if (!debugEnabled)
			return;
		if (TextUtils.isEmpty(message))
			return;
		Log.v(logtag, message);
	}

	public static void warn(String logtag, String message) {
		if (!debugEnabled)
			return;
		if (TextUtils.isEmpty(message))
			return;
		Log.w(logtag, message);
	}
}
