// Stand-in for the ad SDK, which is not rebuilt here: the banner size that Main asks for.
package com.google.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize();

	private AdSize() {
	}
}
