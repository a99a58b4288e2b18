// Stand-in for the ad SDK's request: no ad service is asked, so the ids it is built with go nowhere.
package com.ucweb.union.ads.mediation;

public class AdRequest {
	public static Builder newBuilder() {
		return new Builder();
	}

	public static class Builder {
		public Builder pub(String pub) {
			return this;
		}

		public Builder testDeviceId(String id) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
