package app.config;

/**
 * 应用配置
 */
public class AppConfig {
    // SharedPreferences文件名
    public static final String PREFS_NAME = "carpool_prefs";
}
