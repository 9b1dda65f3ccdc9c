package com.sdk.address.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.sdk.address.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.SocketTimeoutException;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilTest {
    @Test
    public void theToastShowsTheMessage() {
        ToastUtil.showToast(RuntimeEnvironment.getApplication(), "Saved");
        TextView content = ShadowToast.getLatestToast().getView().findViewById(R.id.txtViewContent);
        assertEquals("Saved", content.getText().toString());
    }

    @Test
    public void aTimeoutUnderneathIsANetworkError() {
        assertTrue(NetworkErrorUtil.isNetworkError(new IOException(new SocketTimeoutException("read"))));
        assertFalse(NetworkErrorUtil.isNetworkError(new IOException(new IllegalStateException("bad answer"))));
    }
}
