package com.peltelin.driver.order_serving.tripend.view

import com.peltelin.driver.order_serving.traveldetail.TravelDetailActivity

/** The trip-end page of an order (params_oid; params_scene, the link's scene): the order's trip, as its trip detail shows it. */
class TripEndActivity : TravelDetailActivity()
