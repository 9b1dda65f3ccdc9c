package com.didi.unifylogin.api;

import com.didi.thirdpartylogin.base.onekey.OneKeyLoginBase;

import java.util.List;

/** What the app sets on the login flow. */
public interface ILoginConfigApi {
    void setConfig(String config);

    void updateLaws(List<Law> laws);

    List<Law> getLaws();

    /** The one-key login the login page offers (when the device supports it). */
    void setOneKeyLogin(OneKeyLoginBase login);

    OneKeyLoginBase getOneKeyLogin();

    /** A law (agreement) the login page links to. */
    class Law {
        public String name;
        public String link;

        public Law(String name, String link) {
            this.name = name;
            this.link = link;
        }
    }
}
