// Stand-in for the Google Mobile Ads SDK, which is not served here (see README): it serves a blank placeholder ad.
package android.support.v4.media;

import p3.a_2;

/** Hears of a full-screen ad: d() dismissed, f() failed to show, h() shown. */
public interface b_2 {
    void d();

    void f(a_2 adError);

    void h();
}
