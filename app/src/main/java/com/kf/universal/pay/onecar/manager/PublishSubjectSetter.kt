package com.kf.universal.pay.onecar.manager

import io.reactivex.subjects.PublishSubject

/** A view that sends its intents into the pay manager's subject. */
interface PublishSubjectSetter<T : IManagerIntent> {
    fun setPublishSubject(publishSubject: PublishSubject<T>)
}
