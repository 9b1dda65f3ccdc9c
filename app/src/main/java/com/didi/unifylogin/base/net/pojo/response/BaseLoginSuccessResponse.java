package com.didi.unifylogin.base.net.pojo.response;

/** The passport's answer to a sign-in: errno 0 and the account, its ticket and country. */
public class BaseLoginSuccessResponse extends BaseResponse {
    public String uid;
    public String ticket;
    public String cell;
    public int countryId;
    public int loginType;
}
