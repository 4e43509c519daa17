/*
 * Answers the permission library's rationale step for permission lists by calling execute at once,
 * ignoring the context and data.
 */
package app.permission;

import android.content.Context;

import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

/**
 * <p>Description: 不显示说明，直接继续请求</p>
 */
public final class ListRationale implements Rationale<List<String>> {

	@Override public void showRationale(Context context, List<String> data, RequestExecutor executor) {
		executor.execute();
	}
}
