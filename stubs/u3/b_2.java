// Stand-in for the Google Mobile Ads SDK, which is not served here (see README): it serves a blank placeholder ad.
package u3;

/** Hears that the SDK is initialized. */
public interface b_2 {
    void a(a_2 initializationStatus);
}
