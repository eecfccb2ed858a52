// Stand-in for the Google Mobile Ads SDK, which is not served here (see README): it serves a blank placeholder ad.
package p3;

/** An error in showing an ad; b is its message. */
public class a_2 {
    public String b;
}
