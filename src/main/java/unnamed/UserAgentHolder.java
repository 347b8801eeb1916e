package unnamed;

/**
 * 用户代理持有者
 * 内部存储 User-Agent 字符串，提供线程安全的读写访问
 */
public abstract class UserAgentHolder {
    /**
     * Volatile, so a value set on one thread is seen by readers on other threads; null until set.
     */
    public static volatile String customUserAgent;

    /** 检查是否为 Unity 自定义 User-Agent */
    public static final boolean isUnityUserAgent() {
        String str = customUserAgent;
        return str != null && str.startsWith("Unity.");
    }

    /** 获取自定义 User-Agent */
    public static final String getCustomUserAgent() {
        return customUserAgent;
    }

    /** 设置自定义 User-Agent */
    public static final void setCustomUserAgent(String str) {
        // Rejects null, so once set the value never goes back to null.
        str.getClass();
        customUserAgent = str;
    }
}
