/*
 * Keeps the single PostConfig that the home screen stores when its section data arrives, so later
 * readers can get it through the shared instance. It is null until setPostConfig is first called.
 */
package app.common.core.ad.config;

import com.cloud.huawei.admi.entity.PostConfig;

/**
 * 广告配置，随首页数据下发
 */
public class AdManager {
    private static final AdManager instance = new AdManager();
    private PostConfig postConfig;

    public static AdManager getInstance() {
        return instance;
    }

    public PostConfig getPostConfig() {
        return postConfig;
    }

    public void setPostConfig(PostConfig postConfig) {
        this.postConfig = postConfig;
    }
}
