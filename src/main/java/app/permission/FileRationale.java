/*
 * Answers the permission library's rationale step for file data by calling execute at once,
 * ignoring the context and data.
 */
package app.permission;

import android.content.Context;

import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.io.File;

/**
 * <p>Description: 不显示说明，直接继续请求</p>
 */
public class FileRationale implements Rationale<File> {

	@Override public void showRationale(Context context, File data, RequestExecutor executor) {
		executor.execute();
	}
}
