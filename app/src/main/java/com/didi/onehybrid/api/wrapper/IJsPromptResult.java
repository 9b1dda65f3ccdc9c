package com.didi.onehybrid.api.wrapper;

/** The answer to a JavaScript prompt. */
public interface IJsPromptResult {
    void confirm(String result);

    Object getOriginEntity();
}
