package com.peltelin.driver.order_serving.serving.component.serial

/** The serial order card of the serving page (SerialCardViewFactory builds it). */
class SerialOrderComponent {
    /** The host shows and hides the card's place as the card comes and goes. */
    interface VisibleController {
        fun show()
        fun hide()
    }
}
