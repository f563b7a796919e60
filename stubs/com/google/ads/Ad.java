// Stand-in for the ad SDK, which is not rebuilt here: an ad that AdListener's callbacks name.
package com.google.ads;

public interface Ad {
}
