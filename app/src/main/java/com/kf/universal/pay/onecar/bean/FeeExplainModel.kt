package com.kf.universal.pay.onecar.bean

/** The fee explanation: a page of questions (url), or a title and text. */
class FeeExplainModel {
    var url: String? = null
    var title: String? = null
    var desc: String? = null
    var scene: Int = 0
}
