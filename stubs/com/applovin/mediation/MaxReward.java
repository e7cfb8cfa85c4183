// Stand-in for the AppLovin MAX reward (an ad service's API, not rebuilt here).
package com.applovin.mediation;

public interface MaxReward {
    int getAmount();

    String getLabel();
}
