// Stand-in for the RTSP response listener of a session (w), and for the PLAY response value.
package io.sentry.internal.debugmeta;

import app.platform.PlatformAdapter;
import config.ConfigHolder;
import io.sentry.h1_2;
import rtsp.SessionTiming;
import shared.TaggedObject;

public class c_2 {
    public Object w;
    public SessionTiming timing;
    public ConfigHolder tracks;
    public h1_2 described;
    public PlatformAdapter options;
    public boolean paused;
    public c_2 played;
    public TaggedObject setUp;

    public c_2(Object session) {
        this.w = session;
    }

    public c_2(SessionTiming timing, ConfigHolder tracks) {
        this.timing = timing;
        this.tracks = tracks;
    }

    public void S(h1_2 response) {
        described = response;
    }

    public void T(PlatformAdapter response) {
        options = response;
    }

    public void U() {
        paused = true;
    }

    public void V(c_2 response) {
        played = response;
    }

    public void W(TaggedObject response) {
        setUp = response;
    }
}
