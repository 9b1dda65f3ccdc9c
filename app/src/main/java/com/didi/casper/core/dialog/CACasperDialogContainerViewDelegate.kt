/*
 * Lets an implementer supply a custom dialog container; by default none is given.
 */
package com.didi.casper.core.dialog

import androidx.constraintlayout.widget.ConstraintLayout

interface CACasperDialogContainerViewDelegate {

    /**
     * 自定义dialog容器
     */
    fun createDialogContainer(): ConstraintLayout? = null
}
