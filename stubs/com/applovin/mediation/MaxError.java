// Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt here): why an ad failed.
package com.applovin.mediation;

/**
 * Declares no methods, unlike the SDK's MaxError with getCode and getMessage.
 */
public interface MaxError {
}
