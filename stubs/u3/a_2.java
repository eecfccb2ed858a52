// Stand-in for the Google Mobile Ads SDK, which is not served here (see README): it serves a blank placeholder ad.
package u3;

/** The SDK's initialization status. */
public class a_2 {
}
