package com.didichuxing.diface.gauze.http.data;

/** The mask verification's result: whether the face matched, and its score. */
public class GauzeCompareResult {
    public boolean pass;
    public double score;
}
