package com.didi.sdk.business.core.orderselector.view.timefence

import androidx.fragment.app.Fragment

/** A pane of the order selector page; the page-name resolver names it. */
class TimeFenceInterceptFragment : Fragment()
