package com.didi.common.map.model.animation;

import java.util.ArrayList;
import java.util.List;

/** Animations played one after another. */
public class AnimationGroup {
    public final List<Animation> animations = new ArrayList<>();

    public AnimationGroup add(Animation animation) {
        animations.add(animation);
        return this;
    }
}
