package com.didi.unifylogin.base.view.hundredtwentyzbpvfm;

/**
 * Single check a page exposes to confirm its current content is valid.
 */
public interface IValidatable {

    /**
     * <p>校验当前页面的内容</p>
     *
     * @return 校验通过时为true，否则为false
     */
    boolean isValid();
}
