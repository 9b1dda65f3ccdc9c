/*
 * Holds the command name strings for journey start and end, distraction, risk, collision, driver
 * info, heartbeat, rule and warning-data requests. As interface fields they are implicitly public
 * static final, so callers read them as DssCommand.startJourney without an instance. The values
 * carry several different dotted prefixes, so each string must be used exactly as written rather
 * than built from a shared prefix.
 */
package com.didichuxing.tracklib.common;

public interface DssCommand {
    /**
     * 行程开始
     */
    String startJourney = "pf.dss.startJourney";

    /**
     * 行程结束
     */
    String endJourney = "pf.dss.endJourney";

    /**
     * 分心开始
     */
    String startDistraction = "pf.dss.startDistraction";

    /**
     * 分心结束
     */
    String endDistraction = "pf.dss.endDistraction";

    /**
     * 上报风险信息
     */
    String uploadRiskInfo = "pf.dss.uploadRiskInfo";

    /**
     * 上报预警
     */
    String reportRiskBehavior = "pf.dss.reportRiskBehavior";
    /**
     * 上报碰撞
     */
    String reportCollision = "pf.dss.reportCollision";
    /**
     * 上报司机信息
     */
    String reportDriverInfo = "pf.dss.reportDriverInfo";
    /**
     * 心跳上报接口
     */
    String heatbeat = "pf.dss.heatbeat";
    String heartbeatWithIMU = "pf.dss.heartbeatWithIMU";
    /**
     * 上报突发信息
     */
    String reportSuddenInfo = "pf.dss.reportSuddenInfo";
    /**
     * 上报驾驶风险
     */
    String reportDrivingRisk = "pf.dss.reportDrivingRisk";

    /**
     * 查询规则信息
     */
    String getRuleInfo = "pf.dss.getRuleInfo";
    String getDrivingWarnDataByLocation = "dss.xuanwu.b.getDrivingWarnDataByLocation";
    /**
     * 上报颠簸预警
     */
    String reportBumpAlert = "dss.xuanwu.b.reportBumpAlert";
    String kopTime = "kop.time";
    String rideSafeCall = "lj.dss.d.rideSafeCall";
    String distractionExempt = "pf.dss.distractionExempt";
    String rideSafePoints = "lj.dss.d.rideSafePoints";
}
