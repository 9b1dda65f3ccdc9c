package com.didi.casper.core.fragment

import androidx.fragment.app.Fragment

/** 承载卡片的 Fragment；业务以此类为键注册其处理者 */
open class CasperFragment : Fragment()
