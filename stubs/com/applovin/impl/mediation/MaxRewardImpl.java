// Stand-in for the AppLovin MAX SDK's reward (an ad service, not rebuilt here): the default reward
// an adapter grants when its network names none, amount 0 and no label.
package com.applovin.impl.mediation;

import com.applovin.mediation.MaxReward;

public class MaxRewardImpl implements MaxReward {
    private final int amount;
    private final String label;

    private MaxRewardImpl(int amount, String label) {
        this.amount = amount;
        this.label = label;
    }

    public static MaxReward createDefault() {
        return new MaxRewardImpl(0, "");
    }

    @Override
    public int getAmount() {
        return amount;
    }

    @Override
    public String getLabel() {
        return label;
    }
}
