package com.didi.common.map.model.animation;

import com.didi.common.map.model.ElementUpdate;

/** A camera change played over a duration (ms). */
public class Animation {
    public final ElementUpdate update;
    public final long duration;

    public Animation(ElementUpdate update, long duration) {
        this.update = update;
        this.duration = duration;
    }
}
