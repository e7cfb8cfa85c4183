package com.ap.android.trunk.sdk.ad.platform.ra;

import com.ap.android.trunk.sdk.ad.base.ADPlatformInfoProvider;
import com.ap.android.trunk.sdk.others.base.DynamicConfig;
import com.fort.andJni.JniLib1729765002;

/**
 * Describes the ra platform to the SDK through ADPlatformInfoProvider. Every value comes from a
 * JniLib1729765002 call whose result is cast to the declared type, so a value of the wrong type
 * fails with ClassCastException at the cast.
 */
public class SdkConfig extends ADPlatformInfoProvider {
    @Override
    public DynamicConfig getDynamicConfig() {
    	// Each call returns a new anonymous DynamicConfig; inside it this is that DynamicConfig,
    	// not the SdkConfig, so the native calls get the config object.
    	return new DynamicConfig(){
    		@Override
    		public final String getModuleName() {
    			return (String) (JniLib1729765002.cL(this,  2063));
    		}
    		
    		@Override
    		public final int getVersion() {
    			// cI returns an int, so no cast or unboxing is needed.
    			return (JniLib1729765002.cI(this,  2064));
    		}
    		
    		@Override
    		public final String getDownloadUrl() {
    			return (String) (JniLib1729765002.cL(this,  2065));
    		}
    		
    		@Override
    		public final String getLocalPath() {
    			return (String) (JniLib1729765002.cL(this,  2066));
    		}
    		
    		@Override
    		public final String getModuleKey() {
    			return (String) (JniLib1729765002.cL(this,  2067));
    		}
    	};
    }

    @Override
    public Class<?>[] getClasses() {
    	// Cast to the raw Class[] array and returned as Class<?>[]; a null result passes the cast
    	// unchanged.
    	return (Class[]) JniLib1729765002.cL(this, 2068);
    }

    @Override
    public String getPlatformName() {
    	return (String) JniLib1729765002.cL(this, 2069);
    }

    @Override
    public String getVersionName() {
		return (String) JniLib1729765002.cL(this, 2070);
	}
}
