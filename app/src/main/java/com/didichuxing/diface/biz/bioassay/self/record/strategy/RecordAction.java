package com.didichuxing.diface.biz.bioassay.self.record.strategy;

/** What a recording is for: a face seen (attack collection) or none (detection collection). */
public enum RecordAction {
    HAVE_FACE_RECORD, NO_FACE_RECORD
}
