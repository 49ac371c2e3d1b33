/* Stand-in for the Pollfish survey SDK, which is not rebuilt here: it reaches no network and has no survey to give. */
package com.pollfish.interfaces;

public interface PollfishUserNotEligibleListener {
    void onUserNotEligible();
}
