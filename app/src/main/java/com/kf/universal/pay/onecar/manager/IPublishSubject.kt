/*
 * Accepts an RxJava PublishSubject of IManagerIntent values from its caller.
 */
package com.kf.universal.pay.onecar.manager

import io.reactivex.subjects.PublishSubject

interface IPublishSubject<T : IManagerIntent> {

    fun setPublishSubject(subject: PublishSubject<T>)
}
