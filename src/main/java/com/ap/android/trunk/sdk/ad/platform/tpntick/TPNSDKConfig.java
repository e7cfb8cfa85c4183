/*
 * Describes the tpntick platform to the SDK through ADPlatformInfoProvider, in the same form as
 * the ra SdkConfig but with its own set of ints. Each value is the result of a JniLib1729765002
 * call cast to the declared return type.
 */
package com.ap.android.trunk.sdk.ad.platform.tpntick;

import com.ap.android.trunk.sdk.ad.base.ADPlatformInfoProvider;
import com.ap.android.trunk.sdk.others.base.DynamicConfig;
import com.fort.andJni.JniLib1729765002;

public class TPNSDKConfig extends ADPlatformInfoProvider {
    @Override
    public DynamicConfig getDynamicConfig() {
    	// A new DynamicConfig per call; its getters pass the anonymous object as this, not the
    	// TPNSDKConfig.
    	return new DynamicConfig(){
    		@Override
    		public final String getModuleName() {
    			return (String) (JniLib1729765002.cL(this,  2087));
    		}
    		
    		@Override
    		public final int getVersion() {
    			return (JniLib1729765002.cI(this,  2088));
    		}
    		
    		@Override
    		public final String getDownloadUrl() {
    			return (String) (JniLib1729765002.cL(this,  2089));
    		}
    		
    		@Override
    		public final String getLocalPath() {
    			return (String) (JniLib1729765002.cL(this,  2090));
    		}
    		
    		@Override
    		public final String getModuleKey() {
    			return (String) (JniLib1729765002.cL(this,  2091));
    		}
    	};
    }

    @Override
    public Class<?>[] getClasses() {
    	// The unchecked array cast fails at runtime only if the returned object is not a Class
    	// array.
    	return (Class[]) JniLib1729765002.cL(this, 2092);
    }

    @Override
    public String getPlatformName() {
    	return (String) JniLib1729765002.cL(this, 2093);
    }

    @Override
    public String getVersionName() {
		return (String) JniLib1729765002.cL(this, 2094);
	}
}
