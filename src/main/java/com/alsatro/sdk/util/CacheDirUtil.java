/*
 * ConfigSaveTask writes the raw ConfigurationResponse bytes to a file in the app's files dir, and
 * readLocalConfig parses that same file at startup and hands it to ConfigRequest. The video
 * directory sits in the cache dir instead.
 */
package com.alsatro.sdk.util;

import android.content.Context;

import com.alsatro.sdk.common.ErrorLogger;
import com.alsatro.sdk.common.proto.Configuration;
import com.alsatro.sdk.config.ConfigRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/**
 * 本地缓存文件：保存最近一次成功的配置响应，下次启动时恢复
 */
public final class CacheDirUtil {

    public static final String CONFIG_FILE_NAME = "bx_sdk_config";

    /**
     * Where ad videos are downloaded; created when missing.
     */
    public static File getVideoCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "bx_video");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getConfigFile(Context context) {
        return new File(context.getFilesDir(), CONFIG_FILE_NAME);
    }

    /**
     * Parses the saved ConfigurationResponse and applies its configuration and version.
     */
    public static void readLocalConfig(Context context) throws Exception {
        File file = getConfigFile(context);
        // A missing file is not an error; nothing is applied.
        if (!file.exists()) {
            Logger2.debug("本地配置不存在");
            return;
        }
        Configuration.ConfigurationResponse response =
            Configuration.ConfigurationResponse.parseFrom(Files.readAllBytes(file.toPath()));
        ConfigRequest.setConfigVersion(response.getConfiguration().getVersion());
        ConfigRequest.getInstance().applyConfiguration(response.getConfiguration(), false);
        Logger2.info("本地配置已恢复 : " + ConfigRequest.getInstance().getAdConfig());
    }

    public static class ConfigSaveTask implements Runnable {

        public final Context context;
        public final byte[] data;

        public ConfigSaveTask(Context context, byte[] data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public void run() {
            // Replaces the whole file. data must be ConfigurationResponse bytes for
            // readLocalConfig to parse it later, and write errors are logged rather than thrown.
            try (FileOutputStream out = new FileOutputStream(getConfigFile(context))) {
                out.write(data);
            } catch (Exception e) {
                ErrorLogger.logException(e, new StringBuilder("配置保存异常: "));
            }
        }
    }
}
