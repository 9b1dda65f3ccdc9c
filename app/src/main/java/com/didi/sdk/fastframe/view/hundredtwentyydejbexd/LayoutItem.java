/*
 * Items report a layout resource id, which the adapter uses as view type.
 */
package com.didi.sdk.fastframe.view.hundredtwentyydejbexd;

/**
 * 描述:实现这个接口，获取layout id
 */
public interface LayoutItem {
	int getLayoutId();
}
