package app.permission;

import android.content.Context;

import com.yanzhenjie.permission.g_2;
import com.yanzhenjie.permission.h;

import java.io.File;

/**
 * <p>Description: 不显示说明，直接继续请求</p>
 */
public class FileRationale implements g_2<File> {

	/** 函数：a */
	@Override public void a(Context context, File data, h executor) {
		// Continues the request immediately; no explanation is shown to the user.
		executor.execute();
	}
}
