// Stand-in: no ad server can be reached here. Each ad network of the stand-ins in stubs/ answers
// a load once, a second later on the main looper, as a network would: "no fill" by default, loaded
// when a test's own call sets fills.
package standin;

import android.os.Handler;
import android.os.Looper;

public enum AdNetwork {
    ADMOB, FACEBOOK, STARTAPP;

    public boolean fills;

    public void answer(Runnable loaded, Runnable failed) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> (fills ? loaded : failed).run(), 1000);
    }
}
