/*
 * Robolectric tests check three things: Log's file logging, the CallParcelable wrapper, and three
 * DSP beans sent through a Parcel. The log test works on real files in the app's files directory
 * and calls Log.init, Log.i, Log.disableLogFile and Log.release in that order. Each bean test
 * writes an object into a Parcel, rewinds it and hands it to the class's CREATOR. It then compares
 * the copy with the original through toString or field by field, since the copy is a new instance.
 */
package com.evdenor.call;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.evdenor.api.base.bean.CInt3Pracel;
import com.evdenor.api.base.bean.DSDmrCZoneChannelInfo;
import com.evdenor.api.base.bean.DSDmrShortData;
import com.evdenor.api.base.bean.DSDmrTReceiveMessage;
import com.evdenor.api.base.bean.DsTetraPTsiType;
import com.evdenor.call.param.CallParcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {

    /**
     * The Parcel is rewound to position 0 so the CREATOR starts reading at the first written
     * field; without the rewind it would read past the end of the data.
     */
    private static Parcel written(Parcelable parcelable) {
        Parcel parcel = Parcel.obtain();
        parcelable.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void logFileIsWrittenRotatedAndDisabled() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getFilesDir(), "calllog");
        File log = new File(dir, context.getPackageName() + ".log");
        File old = new File(dir, context.getPackageName() + ".log.old");
        dir.mkdirs();
        // The log file is made one byte over 50 MiB (52,428,801 bytes) before init, so init meets
        // an oversized log already on disk.
        try (RandomAccessFile big = new RandomAccessFile(log, "rw")) {
            big.setLength(50L * 1024 * 1024 + 1);
        }

        Log.init(context);
        // This length check shows that init moves the whole oversized file aside to .log.old
        // instead of appending to it.
        assertEquals(50L * 1024 * 1024 + 1, old.length());
        Log.i("Radio", "channel set");
        String text = new String(Files.readAllBytes(log.toPath()));
        // The fresh log opens with a start banner naming the package. Each Log.i line carries the
        // tag, a space, the message and a CRLF ending.
        assertTrue(text.startsWith("---------start log " + context.getPackageName()));
        assertTrue(text.contains(" Radio channel set\r\n"));

        // Once the log file is disabled, later Log.i calls must not reach the file, even though
        // release is called before the file is read back.
        Log.disableLogFile();
        Log.i("Radio", "after disable");
        Log.release();
        assertFalse(new String(Files.readAllBytes(log.toPath())).contains("after disable"));
        // The 50 MiB .log.old is deleted so it does not stay in the files directory after the
        // test.
        old.delete();
    }

    @Test
    public void wrappedParcelableIsDecodedByItsExactClass() {
        DsTetraPTsiType tsi = new DsTetraPTsiType(1, 460, 2, 1234);
        CallParcelable sending = new CallParcelable(tsi);
        // get returns the very instance it wraps when asked for that exact class, and null for any
        // other class.
        assertSame(tsi, sending.get(DsTetraPTsiType.class));
        assertNull(sending.get(CInt3Pracel.class));

        Parcel parcel = Parcel.obtain();
        // An int written ahead of the wrapper puts it at byte offset 4. setDataPosition(4) skips
        // that int, so the test shows createFromParcel reads from the current position and not
        // from 0.
        parcel.writeInt(99);
        sending.writeToParcel(parcel, 0);
        parcel.setDataPosition(4);
        CallParcelable received = CallParcelable.CREATOR.createFromParcel(parcel);
        DsTetraPTsiType decoded = received.get(DsTetraPTsiType.class);
        assertEquals(tsi.toString(), decoded.toString());
    }

    @Test
    public void beansComeBackWhole() {
        DSDmrTReceiveMessage message = new DSDmrTReceiveMessage();
        message.sourceID = "1001";
        message.second = 59;
        message.dataLen = 5;
        message.message = "hello";
        DSDmrTReceiveMessage back = DSDmrTReceiveMessage.CREATOR.createFromParcel(written(message));
        assertEquals(message.toString(), back.toString());
        // With dataLen 0 the message comes back as "" while the text is still "hello", so the
        // length field decides how much of the message survives the round trip.
        message.dataLen = 0;
        assertEquals("", DSDmrTReceiveMessage.CREATOR.createFromParcel(written(message)).message);

        DSDmrShortData data = new DSDmrShortData(0, 1, 2, 3, 4, 5, 2, new byte[]{6, 7}, 8, 9);
        DSDmrShortData dataBack = DSDmrShortData.CREATOR.createFromParcel(written(data));
        assertEquals(data.toString(), dataBack.toString());

        DSDmrCZoneChannelInfo zone = new DSDmrCZoneChannelInfo(1, 2, 0, 7, "North", "N2");
        DSDmrCZoneChannelInfo zoneBack = DSDmrCZoneChannelInfo.CREATOR.createFromParcel(written(zone));
        // The fields are boxed into Object arrays and compared position by position, so a failure
        // reports which field differs.
        assertArrayEquals(new Object[]{1, 2, 0, 7, "North", "N2"}, new Object[]{zoneBack.zoneNum, zoneBack.channelNum,
                zoneBack.channelType, zoneBack.channelIndex, zoneBack.zoneAlias, zoneBack.channelAlias});
    }
}
