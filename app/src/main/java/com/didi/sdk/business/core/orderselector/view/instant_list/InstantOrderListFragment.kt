package com.didi.sdk.business.core.orderselector.view.instant_list

import androidx.fragment.app.Fragment

/** A pane of the order selector page; the page-name resolver names it. */
class InstantOrderListFragment : Fragment()
