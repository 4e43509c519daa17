package app.permission;

import android.content.Context;

import com.yanzhenjie.permission.g_2;
import com.yanzhenjie.permission.h;

import java.util.List;

/**
 * <p>Description: 不显示说明，直接继续请求</p>
 */
public final class ListRationale implements g_2<List<String>> {

	/** 函数：a */
	@Override public void a(Context context, List<String> data, h executor) {
		// Continues the request immediately; the user sees no explanation first.
		executor.execute();
	}
}
