package com.didichuxing.tracklib.checker;

import com.didichuxing.tracklib.RiskBehavior;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 检测器基类：检测在检测线程上进行，结果交给 CheckerListener；检测中的检测器不再接收数据
 */
public abstract class BaseChecker<T> implements Checker<T>, Runnable {
    private static final ExecutorService checkThread =
            Executors.newSingleThreadExecutor(r -> new Thread(r, "tracker-checker"));

    private final CheckerListener<T> listener;
    private volatile boolean checking;

    public BaseChecker(CheckerListener<T> listener) {
        this.listener = listener;
    }

    protected abstract ConfigType getConfigType();

    protected void post(Runnable task) {
        checkThread.execute(task);
    }

    protected void setChecking(boolean checking) {
        this.checking = checking;
    }

    protected void reportRisk(RiskBehavior behavior, List<T> data) {
        if (listener != null) {
            listener.onRiskFound(behavior, data);
        }
    }

    protected void reportAlert(String geo, String configKey, int configId, int warnType) {
        if (listener != null) {
            listener.onAlert(geo, configKey, configId, warnType);
        }
    }

    @Override
    public void run() {
    }

    @Override
    public void reset() {
        setChecking(false);
    }

    @Override
    public void updateConfig(CheckerConfig config) {
    }

    @Override
    public boolean matchesType(int data) {
        return (data & getTypeMask()) != 0;
    }

    @Override
    public boolean isAvailable() {
        return !checking;
    }
}
