// Stand-in for the ad SDK's ad type that listeners are handed.
package com.ucweb.union.ads.mediation;

public interface UnionAd {
}
