// Stand-in for the ad SDK's error value.
package com.ucweb.union.ads.mediation;

public class AdError {
}
