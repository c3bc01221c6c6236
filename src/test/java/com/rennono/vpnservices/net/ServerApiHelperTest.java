/*
 * Checks ServerApiHelper's framing. In compat mode, a forgot-password request comes back as
 * parameters whose fourth entry is a Base64 frame, and decr unpacks both that frame and a plain
 * reply. A frame begins with a little-endian int counting the bytes after it, then a type byte.
 */
package com.rennono.vpnservices.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServerApiHelperTest {

    @Test
    public void compatRequestIsAScrambledFrameOfEncodedRows() {
        // Clears the static singleton so getInstance builds a fresh helper for this application.
        ServerApiHelper.mHelper = null;
        ServerApiHelper helper = ServerApiHelper.getInstance(RuntimeEnvironment.getApplication());
        ServerApiHelper.compat = true;
        try {
            String[] params = helper.getForgotRequestParams("a+b@example.com");
            assertEquals(Arrays.asList("mobileapi", "2", "q"), Arrays.asList(params).subList(0, 3));
            byte[] frame = Base64.decode(params[3], Base64.NO_WRAP);
            ByteBuffer header = ByteBuffer.wrap(frame).order(ByteOrder.LITTLE_ENDIAN);
            // For a 20-byte frame, the header holds 16.
            assertEquals(frame.length - 4, header.getInt());
            assertEquals(2, header.get());

            List<String> rows = Arrays.asList(ServerApiHelper.decr(frame).split("\n"));
            assertTrue(rows.contains("function=aosforgotpassword"));
            // Form encoding turns "+" into %2B and "@" into %40.
            assertTrue(rows.contains("username=a%2Bb%40example.com"));
            assertEquals("mobileapi=2", rows.get(rows.size() - 1));
        } finally {
            // compat is static, so it is reset here to keep other tests unaffected.
            ServerApiHelper.compat = false;
        }
    }

    @Test
    public void plainReplyFrameDecodesUnscrambled() {
        byte[] text = "result=Approved".getBytes();
        ByteBuffer frame = ByteBuffer.allocate(7 + text.length).order(ByteOrder.LITTLE_ENDIAN);
        // The length 3 + text counts the type byte 0 and the short 1234, and decr returns the text
        // unchanged.
        frame.putInt(text.length + 3).put((byte) 0).putShort((short) 1234).put(text);
        assertEquals("result=Approved", ServerApiHelper.decr(frame.array()));
    }
}
