/*
 * Builds the privacy fields of a bid request's User message and decides whether data collection is
 * allowed. buildUser reads the TCF and GPP consent strings through loadTcfString and
 * loadGppString, which prefer the value held in ConfigImpl and otherwise read the standard IAB
 * SharedPreferences entries and copy them back into the config. The allowed or refused status
 * comes from checkCompliance, which first applies the COPPA flag and then asks the compliance
 * handlers, sorted by priority, until one declares itself applicable. One shared instance is
 * created lazily by getInstance.
 */
package com.alsatro.sdk.privacy;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alsatro.sdk.common.proto.AdData;
import com.alsatro.sdk.compliance.ComplianceHandler;
import com.alsatro.sdk.config.ConfigImpl;
import com.alsatro.sdk.common.ErrorLogger;
import com.alsatro.sdk.util.Logger2;
import com.alsatro.sdk.privacy2.CcpaComplianceHandler;
import com.alsatro.sdk.privacy2.GdprComplianceHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PrivacyManager {
    /**
     * Published through double-checked locking in getInstance; volatile ensures a thread that
     * reads a non-null reference also sees the fully constructed handler list.
     */
    public static volatile PrivacyManager instance;

    /**
     * Walked in list order by checkCompliance, so the sort in the constructor decides which
     * handler is asked first.
     */
    public List<ComplianceHandler> handlers = new ArrayList<>();

    public PrivacyManager() {
        try {
            handlers.add(new GdprComplianceHandler());
            handlers.add(new CcpaComplianceHandler());
            
            // 按优先级排序
            Collections.sort(handlers, new Comparator<ComplianceHandler>() {
                @Override
                public int compare(ComplianceHandler o1, ComplianceHandler o2) {
                    // Ascending by getPriority, so a handler with a lower value is asked first. If
                    // a handler constructor or getPriority throws, the exception is logged and the
                    // list keeps whatever was added before the failure.
                    return Integer.compare(o1.getPriority(), o2.getPriority());
                }
            });
        }catch (Exception e){
            ErrorLogger.logException(e,new StringBuilder(" 初始化 PrivacyManager 异常 "));
        }
    }
    
    public static PrivacyManager getInstance() {
        if (instance == null) {
            synchronized (PrivacyManager.class) {
                if (instance == null) {
                    instance = new PrivacyManager();
                }
            }
        }
        return instance;
    }
    
    /**
     * Each field is filled in its own try block, so a failure in one leaves the others set.
     * Returns null when the config or its context is missing, on an unexpected exception, or when
     * there is nothing to send.
     */
    public AdData.BidRequest.User buildUser() {
        try {
            ConfigImpl config = ConfigImpl.getInstance();
            if (config == null) {
                Logger2.info("PrivacyManager: PlatformSdk.config() 返回null，无法构建隐私字段");
                return null;
            }
            
            Context context = config.getAppContext();
            if (context == null) {
                Logger2.debug("PrivacyManager: Context为空，无法构建隐私字段");
                return null;
            }
        
            AdData.BidRequest.User.Builder userBuilder = AdData.BidRequest.User.newBuilder();
            
            try {
                String tcfString = loadTcfString(config, context);
                if (!TextUtils.isEmpty(tcfString)) {
                    // Caps the consent string at 1000 characters before it goes into the message;
                    // the GPP string below is capped at 2000.
                    if (tcfString.length() > 1000) {
                        Logger2.debug("PrivacyManager: TCF字符串过长，截断: " + tcfString.length());
                        tcfString = tcfString.substring(0, 1000);
                    }
                    userBuilder.setConsent(tcfString);
                }
            } catch (Exception e) {
                Logger2.info("PrivacyManager: 获取TCF字符串异常: " + e.getMessage());
            }
        
            try {
                String gppString = loadGppString(config, context);
                if (!TextUtils.isEmpty(gppString)) {
                    if (gppString.length() > 2000) {
                        Logger2.debug("PrivacyManager: GPP字符串过长，截断: " + gppString.length());
                        gppString = gppString.substring(0, 2000);
                    }
                    userBuilder.setGpp(gppString);
                }
            } catch (Exception e) {
                Logger2.info("PrivacyManager: 获取GPP字符串异常: " + e.getMessage());
            }
        
            try {
                boolean allowed = isCollectionAllowed();
                // Status codes: 1 allowed, 2 refused, 0 when the check itself threw.
                userBuilder.setPrivacyStatus(allowed ? 1 : 2);
            } catch (Exception e) {
                Logger2.info("PrivacyManager: 获取隐私状态异常: " + e.getMessage());
                userBuilder.setPrivacyStatus(0);
            }
        
            try {
                boolean coppaApply = config.isCoppaExempt();
                // 1 when isCoppaExempt is true, 2 when it is false, 0 if reading it throws.
                userBuilder.setCoppa(coppaApply ? 1 : 2);
            } catch (Exception e) {
                Logger2.info("PrivacyManager: 获取COPPA状态异常: " + e.getMessage());
                userBuilder.setCoppa(0);
            }
        
            // The strings and the flag are read a second time outside the per-field try blocks, so
            // an exception here reaches the outer catch and yields null rather than a partly built
            // User.
            String tcfString = loadTcfString(config, context);
            String gppString = loadGppString(config, context);
            boolean coppaApply = config.isCoppaExempt();
            
            // Example: both strings empty and isCoppaExempt true gives null, so no User is
            // attached. When isCoppaExempt is false the User is still built, with coppa 2 and,
            // since checkCompliance refuses in that case, privacy status 2.
            if (TextUtils.isEmpty(tcfString) && 
                TextUtils.isEmpty(gppString) && 
                coppaApply) {
                Logger2.debug("PrivacyManager: 没有任何隐私字段，返回null");
                return null;
            }
            
            return userBuilder.build();
            
        } catch (Exception e) {
            ErrorLogger.logException(e,new StringBuilder("PrivacyManager: 构建User隐私对象异常: "));
            return null;
        }
    }

    /**
     * Lookup order: a non-empty config value, returned as is with no length cap; then the GPP
     * string in the IABGPP preferences file, capped at 2000 characters and stored into the config
     * with setGppString. Returns an empty string, never null, when neither source has a value or a
     * read fails.
     */
    public final String loadGppString(ConfigImpl config,Context context) {
        if (config == null) {
            Logger2.info("PrivacyManager: ConfigImpl为空，无法获取GPP字符串");
            return "";
        }
        try {
            String configValue = config.getGppString();
            if (!TextUtils.isEmpty(configValue)) {
                return configValue;
            }

            if (context != null) {
                try {
                    SharedPreferences gppPrefs = context.getSharedPreferences("IABGPP", Context.MODE_PRIVATE);
                    if (gppPrefs != null) {
                        String sharedPrefValue = gppPrefs.getString("IABGPP_GppString", "");
                        if (!TextUtils.isEmpty(sharedPrefValue)) {
                            if (sharedPrefValue.length() > 2000) {
                                Logger2.debug("PrivacyManager: GPP字符串过长，截断: " + sharedPrefValue.length());
                                sharedPrefValue = sharedPrefValue.substring(0, 2000);
                            }
                            config.setGppString(sharedPrefValue);
                            Logger2.debug("PrivacyManager: 从SharedPreferences读取GPP字符串并设置到config");
                            return sharedPrefValue;
                        }
                    }
                } catch (SecurityException e) {
                    Logger2.info("PrivacyManager: 读取GPP字符串权限异常: " + e.getMessage());
                } catch (Exception e) {
                    Logger2.info("PrivacyManager: 读取GPP字符串异常: " + e.getMessage());
                }
            }
        } catch (Exception e) {
            ErrorLogger.logException(e,new StringBuilder("PrivacyManager: 获取GPP字符串过程异常: "));
        }

        return "";
    }
    
    public boolean isCollectionAllowed() {
        try {
            ConfigImpl config = ConfigImpl.getInstance();
            if (config == null) {
                Logger2.info("PrivacyManager: PlatformSdk.config() 返回null，默认不允许收集");
                return false;
            }
            Context context = config.getAppContext();
            // A null context is passed through unchanged to checkCompliance and the handlers; any
            // exception makes the answer false.
            return checkCompliance(config,context);
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder("PrivacyManager: 判断是否允许收集异常: "));
            return false;
        }
    }
    
    /**
     * 判断是否允许获取GAID
     * 基于 config.isAdEnabled() 判断是否允许获取GAID
     * 
     * @return true-允许获取GAID，false-不允许获取GAID
     */
    public boolean isGaidAllowed() {
        // A null ConfigImpl instance raises NullPointerException here, which the catch turns into
        // false.
        try {
            ConfigImpl config = ConfigImpl.getInstance();
            return config.isAdEnabled();
        } catch (Exception e){
            ErrorLogger.logException(e,new StringBuilder(" 获取是否允许 获取GAID 异常 "));
        }
        return false;
    }

    /**
     * Same lookup as loadGppString but with the IABTCF preferences file: the IABTCF_TCString key
     * first, then IABTCF_ConsentString if that is empty, capped at 1000 characters and stored with
     * setTcfString. Returns an empty string rather than null when nothing is found.
     */
    public final String loadTcfString(ConfigImpl config, Context ctx) {
        if (config == null) {
            Logger2.info("PrivacyManager: ConfigImpl为空，无法获取TCF字符串");
            return "";
        }
        try {
            String configValue = config.getTcfString();
            if (!TextUtils.isEmpty(configValue)) {
                return configValue;
            }

            if (ctx != null) {
                try {
                    SharedPreferences tcfPrefs = ctx.getSharedPreferences("IABTCF", Context.MODE_PRIVATE);
                    if (tcfPrefs != null) {
                        String sharedPrefValue = tcfPrefs.getString("IABTCF_TCString", "");
                        if (TextUtils.isEmpty(sharedPrefValue)) {
                            sharedPrefValue = tcfPrefs.getString("IABTCF_ConsentString", "");
                        }
                        if (!TextUtils.isEmpty(sharedPrefValue)) {
                            if (sharedPrefValue.length() > 1000) {
                                Logger2.debug("PrivacyManager: TCF字符串过长，截断: " + sharedPrefValue.length());
                                sharedPrefValue = sharedPrefValue.substring(0, 1000);
                            }
                            config.setTcfString(sharedPrefValue);
                            Logger2.debug("PrivacyManager: 从SharedPreferences读取TCF字符串并设置到config");
                            return sharedPrefValue;
                        }
                    }
                } catch (SecurityException e) {
                    Logger2.info("PrivacyManager: 读取TCF字符串权限异常: " + e.getMessage());
                } catch (Exception e) {
                    Logger2.info("PrivacyManager: 读取TCF字符串异常: " + e.getMessage());
                }
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder("PrivacyManager: 获取TCF字符串过程异常: "));
        }

        return "";
    }

    public String getUserAgent() {
        // A fixed string; nothing about the device or its WebView is read.
        return "Mozilla/5.0 (Linux; Android) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/91.0.4472.120 Mobile Safari/537.36";
    }

    /**
     * Decision order: a false isCoppaExempt refuses at once; a null or empty handler list allows;
     * otherwise the first handler whose isApplicable returns true decides through
     * allowsCollection, and later handlers are not asked.
     */
    public final boolean checkCompliance(ConfigImpl config,Context ctx) {
        if (config == null) {
            Logger2.info("PrivacyManager: ConfigImpl为空，默认不允许收集");
            return false;
        }
        try {
            if (!config.isCoppaExempt()) {
                Logger2.debug("PrivacyManager: COPPA适用 - 儿童用户不允许");
                return false;
            }
            
            if (handlers == null || handlers.isEmpty()) {
                Logger2.debug("PrivacyManager: 合规处理器列表为空，默认允许");
                return true;
            }
            
            for (ComplianceHandler handler : handlers) {
                if (handler == null) {
                    Logger2.debug("PrivacyManager: 发现空的合规处理器，跳过");
                    continue;
                }
                try {
                    Boolean applicable = handler.isApplicable(config,ctx);
                    // A null answer, like an exception from a handler, skips that handler instead
                    // of refusing, so when no handler applies the method ends by allowing
                    // collection.
                    if (applicable == null) {
                        Logger2.debug("PrivacyManager: " + handler.getClass().getSimpleName() + " 适用性未知，默认允许");
                        continue;
                    }
                    // Example: if the first handler reports false and the second true, the second
                    // handler's allowsCollection result is returned unchanged.
                    if (applicable) {
                        return handler.allowsCollection(config,ctx);
                    }
                } catch (Exception e) {
                    Logger2.info("PrivacyManager: 处理器 " + handler.getClass().getSimpleName() + " 执行异常: " + e.getMessage());
                    continue;
                }
            }
            return true;
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder("PrivacyManager: 合规检查内部异常: "));
            // Failures outside the per-handler try refuse collection.
            return false;
        }
    }
}
