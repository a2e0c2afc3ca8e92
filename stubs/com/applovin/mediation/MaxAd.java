// Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt here): a loaded ad.
package com.applovin.mediation;

/**
 * Declares no methods, unlike the SDK's MaxAd with getAdUnitId and others.
 */
public interface MaxAd {
}
