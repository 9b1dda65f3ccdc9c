/*
 * Judges each camera frame's door-god detection result through an ordered chain of checks in
 * evaluateResult, which stores a single resultCode; isDetectPassed, getTipMessage and getTipType
 * then read that code, so processDetectResult must run for a frame before those three or they
 * report the previous frame's outcome. updateCandidates keeps the two frames with the highest
 * screen score, and cacheCapture buffers two successful captures and, on the third, hands one of
 * the three to the presenter by comparing prob_qualityCar through isQualityBetter. Blur,
 * reflection and other failure counters, reset in onRecognizeStart, choose getFailMessage's text.
 * Car mode (algoType 8 or 88) enables the closed-door and darkness checks and changes the tips and
 * the fail message.
 */
package com.didichuxing.security.ocr.doorgod;

import android.graphics.Bitmap;

import com.didi.safety.onesdk.image.BitmapUtils;
import com.didi.safety.onesdk.resource.ResourceHelper;
import com.didichuxing.alphaonesdk.databean.DetectResultBean;
import com.didichuxing.alphaonesdk.databean.doorgod.DoorGodResultBean;
import com.didichuxing.alphaonesdk.databean.doorgod.doorgodinner.DoorGodDetectBean;
import com.didichuxing.security.ocr.BaseDetectStrategy;
import com.didichuxing.security.ocr.R;

/**
 * Holds per-frame state in fields, so one instance is meant to serve one detection flow whose
 * callbacks arrive in sequence.
 */
public class DoorGodDetectStrategy extends BaseDetectStrategy {

    // 无效结果
    private final int stateInvalid = 0;
    // 检测通过
    private final int stateValid = 1;
    // 与期望的类型不一致
    private final int stateWrongLabel = 2;
    // 请将证件对正
    private final int stateNotInRect = 3;
    // 请再靠近一些
    private final int stateTooFar = 4;
    // 请再离远一些
    private final int stateTooClose = 5;
    // 图像模糊
    private final int stateBlur = 6;
    // 证件有反光
    private final int stateReflect = 7;
    // 光线过暗
    private final int stateDark = 8;
    // 请打开车门
    private final int stateNoCar = 9;


    // 最高得分
    private float bestLicenseScore;
    /**
     * reflectCount, blurCount and failCount are only raised by evaluateResult and only zeroed by
     * onRecognizeStart; failCount takes every non-passing outcome except blur, reflection and the
     * missing-detection guard.
     */
    private int reflectCount;
    private int blurCount;
    private int failCount;
    // 缓存的图像数据
    private byte[] imageBytes;
    /**
     * firstBean with imageBytes is always the newest cached capture, and secondBean with
     * secondaryBytes the one before it; each bean stays paired with its bytes when cacheCapture
     * shifts them.
     */
    private DetectResultBean firstBean;
    private byte[] secondaryBytes;
    private DetectResultBean secondBean;
    // 当前状态码
    private int resultCode;
    // 距离分
    private float distanceScore;

    public DoorGodDetectStrategy(com.didichuxing.security.ocr.OcrPresenter aPresenter) {
        super(aPresenter);
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public void onStart() {
        // Restarts the running maximum that updateCandidates raises and getBestLicenseScore
        // reports.
        bestLicenseScore = 0;
        if (isCarMode()) {
            // 请将车辆放在指定区域内
            presenter.getController().showTip(ResourceHelper.getString(R.string.safety_onesdk_please_place_car_in_detect_rect), 0);
        } else {
            // 请调整证件位置
            presenter.getController().showTip(ResourceHelper.getString(R.string.safety_onesdk_please_adjust_card), 0);
            // 请将证件对正
            presenter.getController().playSound(R.raw.safety_god_sound_pos_not_centered);
        }
    }

    @Override
    public boolean isAlgoModelDisabled() {
        return !presenter.getController().getConfig().algoModelSwitch;
    }

    @Override
    public boolean processDetectResult(DetectResultBean bean, int areaID, int algoType, boolean isSmartCurtain) {
        // Returning true here leaves resultCode untouched, so the tip and pass methods still
        // answer from the last frame that was evaluated.
        if (null == bean || null == bean.doorGodResultBean
                || null == bean.doorGodResultBean.detection_result
                || null == bean.doorGodResultBean.quality_result
                || null == bean.doorGodResultBean.screen_result) {
            return true;
        }

        // 复杂条件逻辑判断
        evaluateResult(bean, areaID, algoType, isSmartCurtain);
        return false;
    }

    /**
     * 根据性能、得分、位置、场景等判断是否通过
     */
    private void evaluateResult(DetectResultBean aBean, int aAreaID, int aAlgoType, boolean isSmartCurtain) {
        // This guard sets stateInvalid without counting a failure, unlike a negative label, so an
        // empty detection list never influences getFailMessage.
        if (null == aBean || null == aBean.doorGodResultBean
                || null == aBean.doorGodResultBean.detection_result
                || 0 >= aBean.doorGodResultBean.detection_result.length) {
            resultCode = stateInvalid; // 状态0
            return;
        }

        DoorGodResultBean godResultBean = aBean.doorGodResultBean;
        // 未识别到有效目标
        if (0 > godResultBean.detection_result[0].label) {// 状态0
            resultCode = stateInvalid;
            failCount++;
            return;
        }
        // 与待检测的目标不一致
        if (godResultBean.detection_result[0].label != presenter.getController().getConfig().algoType) {
            // The detected label is compared directly with the configured algoType, so label
            // values and algoType share one numbering.
            resultCode = stateWrongLabel; // 状态2
            failCount++;
            return;
        }

        // 检测车门状态
        if (isCarMode() && null != godResultBean.outLook_result && godResultBean.outLook_result.prob_closedoor > 0.99) {
            // 在车门未打开的情况下，仅提示“请打开车门”提示
            resultCode = stateNoCar; // 状态9
            // The closed-door and darkness checks need car mode and an outLook_result; without
            // outLook_result both are skipped and the chain goes on.
            failCount++;
            return;
        }

        // 光线过暗
        if (isCarMode() && null != godResultBean.outLook_result && godResultBean.outLook_result.prob_dark > 0.99) {
            resultCode = stateDark; // 状态8
            failCount++;
            return;
        }

        // 判断检测结果是否有效
        if (isDetectionInvalid(godResultBean, isSmartCurtain)) {// 状态0
            resultCode = stateInvalid;
            failCount++;
            return;
        }

        // 不在检测区域
        if (!presenter.getController().isInDetectRect(aAreaID, aAlgoType, godResultBean.detection_result[0].x1, godResultBean.detection_result[0].y1,
                godResultBean.detection_result[0].x2, godResultBean.detection_result[0].y2)) {
            // 状态3
            resultCode = stateNotInRect;
            failCount++;
            return;
        }

        // 图像模糊
        if (isBlurred(godResultBean)) {
            // 状态6
            resultCode = stateBlur;
            // Blur goes to blurCount rather than failCount so getFailMessage can favour the blur
            // text; blur is tested before reflection, so a frame meeting both counts only as blur.
            blurCount++;
            return;
        }

        // 反光
        if (isReflective(godResultBean)) {
            // 状态7
            resultCode = stateReflect;
            reflectCount++;
            return;
        }

        // 计算距离分
        distanceScore = presenter.getController().getDistanceScore(aAreaID, aAlgoType, godResultBean.detection_result[0].x1, godResultBean.detection_result[0].y1,
                godResultBean.detection_result[0].x2, godResultBean.detection_result[0].y2);

        //  太远
        if (distanceScore <= presenter.getController().getConfig().toFarScore) {
            // 状态4
            resultCode = stateTooFar;
            // Both bounds are inclusive: with toFarScore 0.3 and toCloseScore 0.9, a score of 0.3
            // is too far, 0.6 passes and 0.9 is too close.
            failCount++;
            return;
        }

        // 太近
        if (distanceScore >= presenter.getController().getConfig().toCloseScore) {
            // 状态5
            resultCode = stateTooClose;
            failCount++;
            return;
        }

        // 状态1 通过所有检测
        resultCode = stateValid;
    }

    /**
     * 当前帧是否通过检测
     */
    @Override
    public boolean isDetectPassed(DetectResultBean aBean, int aAreaID, int aAlgoType) {
        // The arguments are ignored; the answer comes only from the resultCode left by the last
        // evaluateResult.
        return stateValid == resultCode;
    }

    /**
     * 提示文案
     */
    @Override
    public String getTipMessage(DetectResultBean aBean, int aAreaID, int aAlgoType) {
        // Returns null for stateValid and any code without a case; sounds play as a side effect,
        // so every call for the same frame plays the sound again.
        String aMessage = null;
        // The state fields are final and initialised with literals, which makes them constant
        // variables usable as case labels; removing final or the literal initialiser stops this
        // switch from compiling.
        switch (resultCode) {
            // 请将证件对正
            case stateInvalid:
                if (isCarMode()) {
                    aMessage = ResourceHelper.getString(R.string.safety_onesdk_please_place_car_in_detect_rect);
                } else {
                    aMessage = ResourceHelper.getString(R.string.safety_onesdk_please_adjust_card);
                }
                break;
            // 所识别证件返回类型与申请类型不一致
            case stateWrongLabel:
                // 状态2 error
                if (3 == presenter.getController().getConfig().algoType) {
                    // Only algoType 3 and 5 get a wrong-label sound; other types get the text
                    // alone.
                    presenter.getController().playSound(R.raw.safety_god_sound_wrong_label_x1);
                }
                else if (5 == presenter.getController().getConfig().algoType) {
                    presenter.getController().playSound(R.raw.safety_god_sound_wrong_label_x2);
                }
                aMessage = isCarMode() ? ResourceHelper.getString(R.string.safety_onesdk_detection_error_msg_car)
                        : ResourceHelper.getString(R.string.safety_onesdk_detection_wrong_card);
                break;
            //若状态码为3，给出文案提示“请将证件对正”
            case stateNotInRect:
                // 请将证件对正
                if (isCarMode()) {
                    aMessage = ResourceHelper.getString(R.string.safety_onesdk_confirm_car_in_detect_rect);
                } else {
                    aMessage = ResourceHelper.getString(R.string.safety_onesdk_please_adjust_card);
                }
                break;
            // 若状态码为4，给出文案提示，语音“请再靠近一些
            case stateTooFar:
                // 请靠近一些
                presenter.getController().playSound(R.raw.safety_god_sound_too_far);
                aMessage = ResourceHelper.getString(R.string.safety_onesdk_too_far);
                break;
            // 若状态码为5，给出文案提示，语音“请再离远一些
            case stateTooClose:
                // 请远离一些
                presenter.getController().playSound(R.raw.safety_god_sound_too_close);
                aMessage = ResourceHelper.getString(R.string.safety_onesdk_too_close);
                break;
            // 若状态码为6，给出文案提示，语音“照片可能过于模糊
            case stateBlur:
                // 图像模糊
                presenter.getController().playSound(R.raw.safety_god_sound_no_good_quality_b);
                aMessage = ResourceHelper.getString(R.string.safety_onesdk_image_too_blur);
                break;
            // 若状态码为7，给出文案提示，语音“证件有反光
            case stateReflect:
                // 证件有反光
                presenter.getController().playSound(R.raw.safety_god_sound_no_good_quality_r);
                aMessage = ResourceHelper.getString(R.string.safety_onesdk_image_reflect_light);
                break;
            // 若状态码为8,给出文案提示，语音“请到光线明亮的环境
            case stateDark:
                // 请到光线明亮的环境
                presenter.getController().playSound(R.raw.safety_god_sound_no_good_quality_c1_toodark);
                aMessage = ResourceHelper.getString(R.string.safety_onesdk_please_place_in_bright);
                break;
            // 若状态码为9,给出文案提示，语音“请打开车门
            case stateNoCar:
                // 请打开车门
                presenter.getController().playSound(R.raw.safety_god_sound_no_good_quality_c1_nocarnodoor);
                aMessage = ResourceHelper.getString(R.string.safety_onesdk_please_opendoor);
                break;
            default:
                break;
        }
        return aMessage;
    }

    /**
     * 判断提示框类型
     */
    @Override
    public int getTipType(DetectResultBean aBean, int aAreaID, int aAlgoType) {
        // stateInvalid, stateValid and unknown codes have no case and so return 0.
        int aDialogType = 0;
        switch (resultCode) {
            // 所识别证件返回类型与申请类型不一致
            case stateWrongLabel:
                // 状态2 error
                aDialogType = 5;
                break;
            //若状态码为3，给出文案提示“请将证件对正”
            case stateNotInRect:
                // 请将证件对正
                aDialogType = 4;
                break;
            // 若状态码为4，给出文案提示，语音“请再靠近一些
            case stateTooFar:
                // 请靠近一些
                aDialogType = 3;
                break;
            // 若状态码为5，给出文案提示，语音“请再离远一些
            case stateTooClose:
                // 请远离一些
                aDialogType = 2;
                break;
            // 若状态码为6，给出文案提示，语音“照片可能过于模糊
            case stateBlur:
                // 图像模糊
                aDialogType = 6;
                break;
            // 若状态码为7，给出文案提示，语音“证件有反光
            case stateReflect:
                // 证件有反光
                aDialogType = 7;
                break;
            // 若状态码为8,给出文案提示，语音“请到光线明亮的环境
            case stateDark:
                // 请到光线明亮的环境
                aDialogType = 8;
                break;
            // 若状态码为9,给出文案提示，语音“请打开车门
            case stateNoCar:
                // 请打开车门
                aDialogType = 9;
                break;
        }
        return aDialogType;
    }

    @Override
    public com.didichuxing.security.ocr.OcrPresenter.CandidateFrame[] updateCandidates(com.didichuxing.security.ocr.OcrPresenter.CandidateFrame[] aBeans, DetectResultBean aAllBean, byte[] aImageData) {
        // Frames without image bytes or screen_result are ignored entirely; a frame below
        // screenLicenseScore still raises bestLicenseScore before being rejected.
        if (null != aImageData && null != aAllBean && null != aAllBean.doorGodResultBean && null != aAllBean.doorGodResultBean.screen_result) {
            // 记录最高得分
            if (aAllBean.doorGodResultBean.screen_result.license_score > bestLicenseScore) {
                bestLicenseScore = aAllBean.doorGodResultBean.screen_result.license_score;
            }
            // 低于最低阈值
            if (aAllBean.doorGodResultBean.screen_result.license_score < presenter.getController().getConfig().screenLicenseScore) {
                return aBeans;
            }

            // 首次创建
            if (null == aBeans) {
                // The array always has two slots ordered by screen_score, slot 0 highest; slot 1
                // may stay null.
                aBeans = new com.didichuxing.security.ocr.OcrPresenter.CandidateFrame[]{new com.didichuxing.security.ocr.OcrPresenter.CandidateFrame(aAllBean, aImageData), null};
            } else {
                if (null == aBeans[0]) {
                    aBeans[0] = new com.didichuxing.security.ocr.OcrPresenter.CandidateFrame(aAllBean, aImageData);
                } else {
                    // 如果得分不低于最高分
                    if (aAllBean.doorGodResultBean.screen_result.screen_score >= aBeans[0].resultBean.doorGodResultBean.screen_result.screen_score) {
                        // With slots at 0.8 and 0.5, a new 0.9 gives 0.9 and 0.8 (the old best
                        // moves down); a new 0.6 gives 0.8 and 0.6; a new 0.4 changes nothing. A
                        // tie with slot 0 shifts, a tie with slot 1 does not replace it.
                        aBeans[1] = aBeans[0];
                        aBeans[0] = new com.didichuxing.security.ocr.OcrPresenter.CandidateFrame(aAllBean, aImageData);
                    } else if (null == aBeans[1]) {
                        aBeans[1] = new com.didichuxing.security.ocr.OcrPresenter.CandidateFrame(aAllBean, aImageData);
                    } else if (aAllBean.doorGodResultBean.screen_result.screen_score > aBeans[1].resultBean.doorGodResultBean.screen_result.screen_score) {
                        aBeans[1] = new com.didichuxing.security.ocr.OcrPresenter.CandidateFrame(aAllBean, aImageData);
                    }
                }
            }
        }
        return aBeans;
    }

    @Override
    public float getBestLicenseScore() {
        return bestLicenseScore;
    }

    @Override
    public boolean isQualityBetter(DetectResultBean aResultBean, DetectResultBean aCacheResultBean) {
        // Returns true when the first argument's prob_qualityCar is strictly lower than the
        // second's; a cache bean without quality data yields false, and a missing first argument
        // yields true.
        if (null == aCacheResultBean || null == aCacheResultBean.doorGodResultBean || null == aCacheResultBean.doorGodResultBean.quality_result) {
            return false;
        }

        if (null == aResultBean || null == aResultBean.doorGodResultBean || null == aResultBean.doorGodResultBean.quality_result) {
            return true;
        }

        return aResultBean.doorGodResultBean.quality_result.prob_qualityCar < aCacheResultBean.doorGodResultBean.quality_result.prob_qualityCar;
    }

    @Override
    public void onRecognizeStart() {
        // Only the counters and the sound are reset; bestLicenseScore and the capture cache keep
        // their values.
        reflectCount = 0;
        blurCount = 0;
        failCount = 0;
        // 播放识别提示音
        presenter.getController().playSound(R.raw.safety_god_sound_step_recognize);
    }

    @Override
    public boolean cacheCapture(boolean success, DetectResultBean resultBean, byte[] bytes) {

        // 未成功时清空缓存
        if (!success) {
            secondBean = null;
            firstBean = null;
            secondaryBytes = null;
            imageBytes = null;
            return false;
        }

        // A first success is buffered and true is returned, while the third call submits and
        // returns false.
        if (null == firstBean) {
            // 第一次记录
            firstBean = resultBean;
            imageBytes = bytes;
            return true;
        } else {
            // 第二次
            if (null == secondBean) {
                // A second success pushes the current newest capture into the older slot and
                // stores the new one as newest.
                secondBean = firstBean;
                secondaryBytes = imageBytes;
                firstBean = resultBean;
                imageBytes = bytes;
                return true;
            } else {
                // 第三次：firstBean 质量最好则提交 firstBean
                if (isQualityBetter(resultBean, firstBean) && isQualityBetter(secondBean, firstBean)) {
                    // A cached capture wins only if its prob_qualityCar is strictly above both
                    // others: newest 0.7, first 0.9, second 0.8 submits first; first and second
                    // both at 0.9 with newest 0.5 submits the newest, because neither cached value
                    // beats the other.
                    presenter.onCaptureSelected(firstBean, imageBytes);
                    // secondBean 质量最好则提交 secondBean
                } else if (isQualityBetter(resultBean, secondBean) && isQualityBetter(firstBean, secondBean)) {
                    presenter.onCaptureSelected(secondBean, secondaryBytes);

                } else {
                    presenter.onCaptureSelected(resultBean, bytes);
                }
                // 重置缓存
                secondBean = null;
                // Clearing after submission makes the next successful capture start a fresh group
                // of three.
                firstBean = null;
                secondaryBytes = null;
                imageBytes = null;
                return false;
            }
        }
    }

    @Override
    public boolean needScreenDetection(int continuousDetectionNumber) {
        // True only for continuous counts 0 and 1 while screenModelSwitch is on; a count of 2 or
        // more always returns false.
        return 2 > continuousDetectionNumber && presenter.getController().getConfig().screenModelSwitch;
    }

    @Override
    public String getFailMessage() {

        // Car mode returns one fixed message whatever the counters hold.
        if (isCarMode()) {
            return ResourceHelper.getString(R.string.safety_onesdk_car_fail_dialog_msg);
        }
        // Blur wins all ties, while reflection must strictly exceed blur and may tie failCount:
        // blur 3, reflect 3, fail 1 gives blur; blur 2, reflect 3, fail 3 gives reflection; blur
        // 2, reflect 3, fail 4 gives the mismatch text.
        String message;
        //非车门场景
        //优先模糊信息提示
        if (blurCount >= reflectCount && blurCount >= failCount) {

            message = ResourceHelper.getString(R.string.safety_onesdk_message_blur);
        } else {
            //优先反光信息提示
            if (reflectCount > blurCount && reflectCount >= failCount) {
                message = ResourceHelper.getString(R.string.safety_onesdk_message_reflect);
            } else {
                //最后其他错误信息提示
                message = ResourceHelper.getString(R.string.safety_onesdk_message_not_match);
            }
        }
        return message;
    }

    @Override
    public void playUploadSound() {
        int algoType = presenter.getController().getConfig().algoType;
        // The upload sound follows the same algoType values that define car mode, with one sound
        // each for 8 and 88 and a shared one for the rest.
        if (8 == algoType) {
            presenter.getController().playSound(R.raw.safety_god_sound_step_upload_c1);
        } else if (88 == algoType) {
            presenter.getController().playSound(R.raw.safety_god_sound_step_upload_c2);
        } else {
            presenter.getController().playSound(R.raw.safety_god_sound_step_upload);
        }
    }

    @Override
    public Bitmap cropResultBitmap(Bitmap aImageBitmap, Bitmap aSettings, DetectResultBean aAllBean) {
        // Without a detection box the second bitmap argument is returned unchanged; otherwise the
        // first box's corners crop the image.
        if (null == aAllBean || null == aAllBean.doorGodResultBean || null == aAllBean.doorGodResultBean.detection_result
                || 0 >= aAllBean.doorGodResultBean.detection_result.length) {
            return aSettings;
        }
        DoorGodDetectBean result = aAllBean.doorGodResultBean.detection_result[0];
        return BitmapUtils.crop(aImageBitmap, result.x1, result.y1, result.x2, result.y2);
    }

    /**
     * 校验是否为无效检测框
     */
    private boolean isDetectionInvalid(DoorGodResultBean godResultBean
            , boolean isSmartCurtain) {
        // Probability at or below 0.2 always fails; between that and dectConf a frame fails unless
        // the smart-curtain flag is set, and then fails only for target algo types with
        // prob_qualityCar at or below 0.99. With dectConf 0.6, prob 0.5 passes under smart curtain
        // at quality 0.995.
        if (godResultBean.detection_result[0].prob <= 0.2) {
            return true;
        }
        if (godResultBean.detection_result[0].prob < presenter.getController().getConfig().dectConf) {
            if (isSmartCurtain) {
                // quality_result is dereferenced without a null check, relying on
                // processDetectResult having already rejected results without it.
                if (isTargetAlgo() && godResultBean.quality_result.prob_qualityCar <= 0.99) {
                    return true;
                } else {
                    return false;
                }
            } else {
                // 得分小于目标得分 不能通过本次检测
                return true;
            }
        } else {// 不低于配置的值说明是有效结果
            return false;
        }
    }

    private boolean isTargetAlgo() {
        int algoType = presenter.getController().getConfig().algoType;
        // Neither 8 nor 88 is in this set, so blur, reflection and the smart-curtain rejection
        // never apply in car mode.
        return 6 == algoType || 7 == algoType || 1 == algoType || 2 == algoType || 3 == algoType || 4 == algoType;
    }

    private boolean isBlurred(DoorGodResultBean godResultBean) {
        // Missing quality data counts as not blurred, letting the frame go on to the reflection
        // and distance checks.
        if (null == godResultBean.quality_result) {
            return false;
        }
        // Blurred when prob_blurCar exceeds blurThreshold, or when prob_qualityCar is under 0.05
        // and blur outranks reflection: quality 0.03, blur 0.4 and reflective 0.2 is blurred even
        // with the threshold at 0.5.
        return isTargetAlgo()
                && (godResultBean.quality_result.prob_blurCar > presenter.getController().getConfig().blurThreshold
                || (godResultBean.quality_result.prob_qualityCar < 0.05
                && godResultBean.quality_result.prob_blurCar > godResultBean.quality_result.prob_reflectiveCar));
    }

    private boolean isReflective(DoorGodResultBean godResultBean) {
        if (null == godResultBean.quality_result) {
            return false;
        }

        // Mirrors isBlurred with reflectiveScore; because both comparisons are strict, equal blur
        // and reflective probabilities at low quality trigger neither secondary clause.
        return isTargetAlgo()
                && (godResultBean.quality_result.prob_reflectiveCar > presenter.getController().getConfig().reflectiveScore
                || (godResultBean.quality_result.prob_qualityCar < 0.05
                && godResultBean.quality_result.prob_reflectiveCar > godResultBean.quality_result.prob_blurCar));
    }

    /**
     * 是否为车门场景
     */
    private boolean isCarMode() {
        // Car mode is decided from the configured algoType on every call, so a change in config
        // takes effect at once.
        int algoType = presenter.getController().getConfig().algoType;
        boolean isC1Model = 8 == algoType;
        boolean isC12Model = 88 == algoType;
        return (isC1Model || isC12Model) ? true : false;
    }
}
