package com.didichuxing.security.ocr;

import com.didi.safety.onesdk.business.detect.DetectController;
import com.didichuxing.alphaonesdk.databean.DetectResultBean;

/** Runs a card or car capture on the detection page: its controller, and who gets the frame a strategy chose. */
public class OcrPresenter {
    private final DetectController controller;
    private final CaptureListener listener;

    public OcrPresenter(DetectController controller, CaptureListener listener) {
        this.controller = controller;
        this.listener = listener;
    }

    public DetectController getController() {
        return controller;
    }

    public void onCaptureSelected(DetectResultBean bean, byte[] imageData) {
        listener.onCapture(bean, imageData);
    }

    public interface CaptureListener {
        void onCapture(DetectResultBean bean, byte[] imageData);
    }

    /** A frame kept as a candidate for the capture: its detection result and its picture. */
    public static class CandidateFrame {
        public final DetectResultBean resultBean;
        public final byte[] imageData;

        public CandidateFrame(DetectResultBean resultBean, byte[] imageData) {
            this.resultBean = resultBean;
            this.imageData = imageData;
        }
    }
}
