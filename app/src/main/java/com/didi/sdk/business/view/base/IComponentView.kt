package com.didi.sdk.business.view.base

/** The view half of a page component. */
interface IComponentView
