/*
 * Builds the OkHttp client that OkGo uses for requests made after init, then sets OkGo to no
 * caching and no automatic retries. Each request passes through a body-level logger and then
 * through an interceptor that can reroute it.
 */
package app.network;

import android.app.Application;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * 网络初始化
 */

public class NetworkInitializer {

	/**
	 * The connect timeout is twice the 15-second read and write timeouts set below.
	 */
	private final static long CONNECT_TIMEOUT_SECONDS = 30;
	
	/**
	 * 初始化网络
	 */
	public static void init(Application application) {
		OkHttpClient.Builder builder = new OkHttpClient.Builder();
		// 日志拦截
		HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
		//log打印级别，决定了log显示的详细程度
		loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
		//log颜色级别，决定了log在控制台显示的颜色
		loggingInterceptor.setColorLevel(Level.INFO);
		builder.addInterceptor(loggingInterceptor);
		// The setting carpool.backend (e.g. http://127.0.0.1:8080), read at each request, sends it to that server
		builder.addInterceptor(chain -> {
			// The property is read on every request, so changing it needs no client rebuild. When
			// it is absent, the request is unchanged.
			String backend = System.getProperty("carpool.backend");
			if (backend == null) {
				return chain.proceed(chain.request());
			}
			// Only scheme, host and port are replaced; path, query, headers and body stay.
			// HttpUrl.get throws IllegalArgumentException on a malformed value.
			HttpUrl target = HttpUrl.get(backend);
			return chain.proceed(chain.request().newBuilder().url(chain.request().url().newBuilder()
					.scheme(target.scheme()).host(target.host()).port(target.port()).build()).build());
		});
		//全局的读取超时时间
		builder.readTimeout(15, TimeUnit.SECONDS);
        //全局的写入超时时间
        builder.writeTimeout(15, TimeUnit.SECONDS);
        //全局的连接超时时间
        builder.connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS);

        //使用okhttpClient
        OkGo.getInstance().init(application).setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1L)
                .setRetryCount(0);
	}
}
