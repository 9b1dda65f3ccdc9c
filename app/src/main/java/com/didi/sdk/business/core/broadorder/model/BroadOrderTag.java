package com.didi.sdk.business.core.broadorder.model;

import com.didi.sdk.tools.widgets.tag.ITag;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A label of an order card. */
public class BroadOrderTag implements ITag, Serializable {
    @SerializedName("text")
    public String text;
    @SerializedName("text_color")
    public String textColor;
    @SerializedName("icon_url")
    public String iconUrl;
    @SerializedName("bg_colors")
    public String[] backgroundColors;

    @Override public String optText() { return text; }
    @Override public String optTextColor() { return textColor; }
    @Override public String optIconUrl() { return iconUrl; }
    @Override public String[] optBackgroundColors() { return backgroundColors; }
}
