package com.didi.unifylogin.base.net.pojo.request;

import android.content.Context;

/** The request for the actions that follow a login: the scene, the cell and the new ticket. */
public class LoginActionParam {
    public final int scene;
    public String cell;
    public String token;

    public LoginActionParam(Context context, int scene) {
        this.scene = scene;
    }

    public LoginActionParam setCell(String cell) {
        this.cell = cell;
        return this;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
