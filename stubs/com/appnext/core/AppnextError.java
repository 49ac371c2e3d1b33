/* Stand-in for the Appnext ad SDK, which is not rebuilt here: it reaches no network and has no ad to give. */
package com.appnext.core;

public class AppnextError {
}
