// Stand-in for the Google Mobile Ads SDK, which is not served here (see README): it serves a blank placeholder ad.
package p3;

/** An error in loading an ad; b is its message. */
public class j_2 extends a_2 {
}
