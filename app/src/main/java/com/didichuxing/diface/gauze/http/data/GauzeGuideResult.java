package com.didichuxing.diface.gauze.http.data;

/** The mask guide's result: the page's title and text. */
public class GauzeGuideResult {
    public String title;
    public String content;
}
