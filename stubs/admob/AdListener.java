// Stand-in for the Google Mobile Ads SDK, which is not served here (see README): it serves a blank placeholder ad.
package admob;

/** Hears that a banner has loaded. */
public interface AdListener {
    void onAdLoaded();
}
