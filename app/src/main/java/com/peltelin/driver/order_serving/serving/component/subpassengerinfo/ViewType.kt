package com.peltelin.driver.order_serving.serving.component.subpassengerinfo

/** How the next passenger's bar shows: in full, or small while the map navigates. */
enum class ViewType { NOMAl_VIEW, NAV_VIEW }
