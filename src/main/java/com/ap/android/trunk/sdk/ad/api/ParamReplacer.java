/*
 * Rewrites a list of strings by replacing regex patterns with concrete values chosen from an
 * orientation string, an interactive flag, a trigger type and a shared ParamState. For each item
 * the trigger-type pattern is replaced first. A hash-based switch then maps the orientation to one
 * of six distinct replacement chains, or to none. The rewritten items are collected, in input
 * order, into a new list. ParamState.invert picks between value pairs in some chains and is
 * cleared after the loop for one orientation value only.
 */
package com.ap.android.trunk.sdk.ad.api;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.util.ArrayList;
import java.util.List;

public final class ParamReplacer {
    /**
     * Returns a new list with the same size and order as url and only reads the input list. Each
     * replaceAll works on the output of the call before it, so reordering the calls can change the
     * result if one pattern matches text another one produced. A null url or orientation throws
     * NullPointerException, and so does a null state once a branch or the final reset reads it. An
     * empty url yields an empty list but still runs the final check.
     */
    private static List<String> replaceParams(List<String> url, String orientation, ParamState state, boolean interactive, int triggerType) {
        int interactiveFlag;
        // True maps to 1 and false to 2, never 0; every matched branch writes this value in its
        // last replacement.
        if (interactive) {
            interactiveFlag = 1;
        } else {
            interactiveFlag = 2;
        }
        List<String> result = new ArrayList<>();
        for (int index = 0; index < url.size(); index++) {
            // This runs on every item before the switch, so even an unmatched orientation gets it;
            // with triggerType 3 the matched text becomes 3.
            String item = url.get(index)
                    .replaceAll(StringHelper.bytesToString(new byte[]{}, new byte[]{}), String.valueOf(triggerType));
            // Select the replacement branch for the given type; unmatched types get no further replacement
            int caseIndex = 5;
            // Matching on hashCode and then confirming with equals stops a different string that
            // shares a hash from taking a branch: a hash hit whose equals fails sets -1, the same
            // as default.
            switch (orientation.hashCode()) {
                case -934426579:
                    if (orientation.equals(StringHelper.bytesToString(new byte[]{},
                            new byte[]{}))) {
                        caseIndex = 2;
                        break;
                    }
                    caseIndex = -1;
                    break;
                case -599445191:
                    if (orientation.equals(StringHelper.bytesToString(new byte[]{},
                            new byte[]{}))) {
                        caseIndex = 7;
                        break;
                    }
                    caseIndex = -1;
                    break;
                case 1603:
                    if (orientation.equals(StringHelper.bytesToString(new byte[]{}, new byte[]{}))) {
                        caseIndex = 3;
                        break;
                    }
                    caseIndex = -1;
                    break;
                case 1691:
                    if (orientation.equals(StringHelper.bytesToString(new byte[]{}, new byte[]{}))) {
                        caseIndex = 4;
                        break;
                    }
                    caseIndex = -1;
                    break;
                // A match here breaks without assigning, so caseIndex keeps its starting value 5
                // and this orientation shares the chain used for 3 and 4.
                case 1758:
                    if (orientation.equals(StringHelper.bytesToString(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    caseIndex = -1;
                    break;
                case 3529469:
                    if (orientation.equals(StringHelper.bytesToString(new byte[]{},
                            new byte[]{}))) {
                        caseIndex = 0;
                        break;
                    }
                    caseIndex = -1;
                    break;
                case 3532159:
                    if (orientation.equals(StringHelper.bytesToString(new byte[]{},
                            new byte[]{}))) {
                        caseIndex = 6;
                        break;
                    }
                    caseIndex = -1;
                    break;
                case 106440182:
                    if (orientation.equals(StringHelper.bytesToString(new byte[]{},
                            new byte[]{}))) {
                        caseIndex = 1;
                        break;
                    }
                    caseIndex = -1;
                    break;
                default:
                    caseIndex = -1;
                    break;
            }
            // Indexes 3, 4 and 5 fall through to one chain, so three orientations give identical
            // output; -1 reaches default and leaves only the trigger-type replacement.
            switch (caseIndex) {
                // Fixed values 0, -999, 1 and 0, then the interactive flag; state.invert is not
                // read.
                case 0:
                    item = item.replaceAll(StringHelper.bytesToString(new byte[]{}, new byte[]{}), "0")
                            .replaceAll(StringHelper.bytesToString(new byte[]{}, new byte[]{}), "-999")
                            .replaceAll(StringHelper.bytesToString(new byte[]{}, new byte[]{}), "1")
                            .replaceAll(StringHelper.bytesToString(new byte[]{}, new byte[]{}), "0")
                            .replaceAll(StringHelper.bytesToString(new byte[]{}, new byte[]{}), String.valueOf(interactiveFlag));
                    break;
                case 1:
                    {
                        // Two shared replacements come first, then invert decides which of two
                        // calls runs third, writing 1 when it is false and 0 when it is true; the
                        // last two are the same either way.
                        String partial = item.replaceAll(StringHelper.bytesToString(new byte[]{}, new byte[]{}), "0")
                                .replaceAll(StringHelper.bytesToString(new byte[]{}, new byte[]{}), "-999");
                        item = (!state.invert
                                ? partial.replaceAll(StringHelper.bytesToString(new byte[]{}, new byte[]{}), "1")
                                : partial.replaceAll(StringHelper.bytesToString(new byte[]{}, new byte[]{}), "0"))
                                .replaceAll(StringHelper.bytesToString(new byte[]{}, new byte[]{}), "0")
                                .replaceAll(StringHelper.bytesToString(new byte[]{},
                                new byte[]{}), String.valueOf(interactiveFlag));
                        break;
                    }
                case 2:
                    // No invert check: two patterns take -999, two take 0, and the last takes the
                    // interactive flag.
                    item = item.replaceAll(StringHelper.bytesToString(new byte[]{}, new byte[]{}), "-999")
                            .replaceAll(StringHelper.bytesToString(new byte[]{}, new byte[]{}), "-999")
                            .replaceAll(StringHelper.bytesToString(new byte[]{}, new byte[]{}),
                            "0")
                            .replaceAll(StringHelper.bytesToString(new byte[]{}, new byte[]{}), "0")
                            .replaceAll(StringHelper.bytesToString(new byte[]{}, new byte[]{}), String.valueOf(interactiveFlag));
                    break;
                case 3:
                case 4:
                case 5:
                    // When invert is false the first two calls write 0 and 1, and when it is true
                    // they write -999 and 0; then -999, 0 and the interactive flag follow, for
                    // example 1 when interactive is true.
                    item = (!state.invert
                            ? item.replaceAll(StringHelper.bytesToString(new byte[]{}, new byte[]{}), "0")
                            .replaceAll(StringHelper.bytesToString(new byte[]{}, new byte[]{}), "1")
                            : item.replaceAll(StringHelper.bytesToString(new byte[]{}, new byte[]{}), "-999")
                            .replaceAll(StringHelper.bytesToString(new byte[]{}, new byte[]{}), "0"))
                            .replaceAll(StringHelper.bytesToString(new byte[]{}, new byte[]{}), "-999")
                            .replaceAll(StringHelper.bytesToString(new byte[]{}, new byte[]{}), "0")
                            .replaceAll(StringHelper.bytesToString(new byte[]{},
                            new byte[]{}), String.valueOf(interactiveFlag));
                    break;
                case 6:
                    // Fixed values in the order 0, 1, -999, 0, then the interactive flag, with no
                    // invert check.
                    item = item.replaceAll(StringHelper.bytesToString(new byte[]{}, new byte[]{}), "0")
                            .replaceAll(StringHelper.bytesToString(new byte[]{}, new byte[]{}), "1")
                            .replaceAll(StringHelper.bytesToString(new byte[]{}, new byte[]{}), "-999")
                            .replaceAll(StringHelper.bytesToString(new byte[]{}, new byte[]{}), "0")
                            .replaceAll(StringHelper.bytesToString(new byte[]{},
                            new byte[]{}), String.valueOf(interactiveFlag));
                    break;
                case 7:
                    // Uses the same invert choice as branches 3 to 5, then a second trigger-type
                    // replacement, a fixed 1 and the flag; with triggerType 2 and interactive
                    // false, that tail writes 2, 1 and 2.
                    item = (!state.invert
                            ? item.replaceAll(StringHelper.bytesToString(new byte[]{}, new byte[]{}), "0")
                            .replaceAll(StringHelper.bytesToString(new byte[]{}, new byte[]{}), "1")
                            : item.replaceAll(StringHelper.bytesToString(new byte[]{}, new byte[]{}), "-999")
                            .replaceAll(StringHelper.bytesToString(new byte[]{}, new byte[]{}), "0"))
                            .replaceAll(StringHelper.bytesToString(new byte[]{}, new byte[]{}), String.valueOf(triggerType))
                            .replaceAll(StringHelper.bytesToString(new byte[]{}, new byte[]{}), "1")
                            .replaceAll(StringHelper.bytesToString(new byte[]{}, new byte[]{}), String.valueOf(interactiveFlag));
                    break;
                default:
                    break;
            }
            // Each item is added whether or not a branch matched, so the result always has
            // url.size() entries.
            result.add(item);
        }
        // Runs once after the loop, so invert keeps one value for every item of this call; it is
        // cleared only for this orientation value and is otherwise left for the caller.
        if (orientation.equals(StringHelper.bytesToString(new byte[]{},
                new byte[]{}))) {
            state.invert = false;
        }
        return result;
    }

    public ParamReplacer() {
        JniLib1729765002.cV(this, 392);
    }
}
