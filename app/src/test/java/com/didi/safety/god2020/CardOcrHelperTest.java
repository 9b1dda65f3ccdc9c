package com.didi.safety.god2020;

import static org.junit.Assert.assertEquals;

import com.didi.safety.god.ocr.OcrScan;
import com.didi.safety.shannon.bridge.model.Success;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CardOcrHelperTest {
    private final List<Object> heard = new ArrayList<>();

    @Before
    public void setUp() {
        CardOcrHelper.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void anEidScanWithoutNfcDowngradesToTheBackupCardOrAnswersItsCode() throws Exception {
        CardOcrHelper.scanFromJson(new JSONObject().put("cardArray", "EID_S1, ID_FRONT"), heard::add);
        CardOcrHelper.scanFromJson(new JSONObject().put("cardArray", "EID_S1"), args -> heard.add(args[0].toString()),
                heard::add);
        assertEquals("[ID_FRONT, {\"code\":9,\"message\":\"downgrade\",\"result\":{\"backupCard\":\"\"}}]", heard.toString());
    }

    @Test
    public void aCardNotInTheWhiteListGoesToTheBackupAndAScanAnswersASuccessWithItsCode() {
        CardOcrHelper.startCardScan(new OcrScan.Param("ID_FRONT", "t", 2), heard::add, heard::add);
        CardOcrHelper.startCardScan(new OcrScan.Param("EID_S1", "t", 2), heard::add, heard::add);
        assertEquals(null, heard.get(0));
        assertEquals(9, ((Success) heard.get(1)).getCode());
    }
}
