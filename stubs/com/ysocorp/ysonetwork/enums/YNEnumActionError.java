// Stand-in for the Yso network SDK's action result (an ad service, not rebuilt here).
package com.ysocorp.ysonetwork.enums;

public enum YNEnumActionError {
    None,
    NotInitialized,
    InvalidRequest
}
