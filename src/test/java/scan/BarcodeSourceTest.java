/*
 * Robolectric tests that read a scanned code through PlatformAdapter over a ProtoModel. Set fields
 * come back unchanged and the bounding box is derived from the points. Missing parts give null,
 * while null array entries are skipped and absent arrays give empty lists.
 */
package scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import android.graphics.Point;
import android.graphics.Rect;
import app.platform.PlatformAdapter;
import barcode.KeysetInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import proto.ContactData;
import proto.CredentialData;
import proto.KeysetData;
import proto.MediaEntry;
import proto.ProtoModel;
import proto.TextState;
import schedule.Recurrence;

@RunWith(RobolectricTestRunner.class)
public class BarcodeSourceTest {
    @Test
    public void readsScannedCode() {
        ProtoModel m = new ProtoModel();
        m.rawBytes = new byte[2];
        m.label = "L";
        m.level = 2;
        m.points = new Point[] {new Point(3, 7), new Point(1, 9)};
        m.textState = new TextState();
        m.textState.end = 5;
        m.credentials = new CredentialData();
        m.credentials.password = "pw";
        PlatformAdapter adapter = new PlatformAdapter(0, m);
        assertEquals(2, adapter.getRawBytes().length);
        assertEquals("L", adapter.getLabel());
        assertEquals(2, adapter.getLevel());
        assertEquals(1, adapter.getPoints()[1].x);
        // Points (3,7) and (1,9) give left 1, top 7, right 3 and bottom 9, the minimum and maximum
        // of x and of y.
        assertEquals(new Rect(1, 7, 3, 9), adapter.getBoundingRect());
        assertEquals(5, adapter.getSelectionRange().end);
        assertEquals("pw", adapter.getCredentials().password);
        System.out.println("bounding rect: " + adapter.getBoundingRect().toShortString());
    }

    @Test
    public void nullArraysElementsAndParts() {
        ProtoModel m = new ProtoModel();
        PlatformAdapter adapter = new PlatformAdapter(0, m);
        // With no points, the bounding box is null rather than empty.
        assertNull(adapter.getBoundingRect());
        assertNull(adapter.getKeysetInfo());
        assertNull(adapter.getContactInfo());
        m.keyset = new KeysetData();
        KeysetInfo info = adapter.getKeysetInfo();
        // A keyset with nothing set gives a null name and empty lists, not null lists.
        assertNull(info.name);
        assertEquals(0, info.media.size() + info.addresses.size() + info.values.size() + info.keyGroups.size());
        // The null entry in mediaEntries is skipped, so two entries give one item.
        m.keyset.mediaEntries = new MediaEntry[] {null, new MediaEntry()};
        m.keyset.mediaEntries[1].value = "v";
        info = adapter.getKeysetInfo();
        assertEquals(1, info.media.size());
        assertEquals("v", info.media.get(0).value);
        m.contact = new ContactData();
        // Contact data without times gives null start and end.
        Recurrence r = adapter.getContactInfo();
        assertNull(r.start);
        assertNull(r.end);
    }
}
