/* Stand-in for Google Mobile Ads (not served here): no ad ever fills; each load answers later through its failure callback. */
package com.google.android.gms.ads;

public class VideoController {

    public abstract static class VideoLifecycleCallbacks {
        /** The video ended. */
        public void a() {
        }
    }

    /** Whether the ad has video content: never, no ad fills. */
    public boolean a() {
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public void b(VideoLifecycleCallbacks callbacks) {
        setVideoLifecycleCallbacks(callbacks);
    }
}
