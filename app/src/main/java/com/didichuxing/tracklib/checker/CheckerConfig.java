package com.didichuxing.tracklib.checker;

/**
 * 检测器的配置
 */
public class CheckerConfig {
}
