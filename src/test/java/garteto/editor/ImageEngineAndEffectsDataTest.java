/*
 * Exercises a session-backed image engine and the effect data helpers. The engine test relies on
 * the engine's background queue running tasks in the order they were submitted, and on
 * processBitmap delivering its result synchronously. The icon test checks in-place name mapping
 * over an effect tool's categories and items. The last test checks resource ids and string
 * encryption through a key held in CryptoUtils, which it changes and must restore before
 * returning.
 */
package garteto.editor;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.graphics.Bitmap;

import com.picsart.picore.x.RXSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import garteto.crypto.CryptoUtils;
import garteto.effectdata.MakeUpIconNames;
import garteto.effectdata.ResourceEntityFactory;
import garteto.effectdata.CryptoStringEncryptor;
import garteto.effectmodel.EffectCategory;
import garteto.effectmodel.EffectItem;
import garteto.effectmodel.EffectTool;
import garteto.imageengine.SessionImageEngine;
import garteto.resource.ResourceEntity;

@RunWith(RobolectricTestRunner.class)
public class ImageEngineAndEffectsDataTest {
    @Test
    public void engineQueuesLoadsAndProcessesAtOnce() throws InterruptedException {
        RXSession session = new RXSession();
        SessionImageEngine engine = new SessionImageEngine(session, new garteto.imagesession.SizeDetectorService() { });
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        // isSupported is false for this session, yet loading and processing still work, as the
        // assertions below show.
        assertFalse(engine.isSupported());
        engine.loadBitmap(bitmap);
        // The engine's thread runs its queue in order: once a later task has run, the bitmap is loaded.
        CountDownLatch ran = new CountDownLatch(1);
        engine.enqueue(ran::countDown);
        // await returns false after five seconds if the queue never reaches the task, so the test
        // fails instead of hanging.
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        assertSame(bitmap, session.image);

        List<Bitmap> delivered = new ArrayList<>();
        // processBitmap passes its result to the callback before returning, so the list already
        // holds exactly the returned bitmap.
        Bitmap out = (Bitmap) engine.processBitmap(bitmap, delivered::add);
        assertEquals(asList(out), delivered);
    }

    @Test
    public void iconNamesMapInPlaceAndPassThrough() {
        assertNull(MakeUpIconNames.mapIconName(""));
        // A name with no mapping, such as my_icon, comes back unchanged.
        assertEquals("my_icon", MakeUpIconNames.mapIconName("my_icon"));
        EffectCategory eyes = new EffectCategory("ic_eyeliner", asList(new EffectItem("ic_eyelashes", null), new EffectItem("", null)));
        EffectCategory blank = new EffectCategory(null, new ArrayList<>());
        // mapToolIcons rewrites icon names on the category and item objects themselves, so the
        // assertions read them back from the same instances.
        MakeUpIconNames.mapToolIcons(new EffectTool(asList(eyes, blank)));
        assertEquals("icon_eye_liner", eyes.getIconName());
        // A null category icon stays null, and the category's empty item list causes no error.
        assertNull(blank.getIconName());
        assertEquals("icon_lashes", eyes.getItems().get(0).getIconName());
        // An empty key maps to null, so the raw key is kept.
        assertEquals("", eyes.getItems().get(1).getIconName());
    }

    @Test
    public void resourceIdsAndEncryption() {
        String url = "https://cdn.test/fx.zip";
        ResourceEntity entity = ResourceEntityFactory.createResourceEntity(3, url);
        // The id is the URL's String.hashCode followed by the numeric argument as text, so a null
        // argument appends the four characters null.
        assertEquals(url.hashCode() + "3", entity.getId());
        assertEquals(url, entity.getSource().getUrl());
        assertEquals(url.hashCode() + "null", ResourceEntityFactory.createResourceEntity(null, url).getId());

        CryptoStringEncryptor encryptor = new CryptoStringEncryptor();
        // With the key in place at the start, encryption gives a non-empty result.
        assertFalse(encryptor.encryptString("token").isEmpty());
        byte[] key = CryptoUtils.getKey();
        // CryptoUtils holds one key for every caller. A five-byte key makes encryptString return
        // an empty string rather than throw, and the finally block restores the saved key so later
        // tests encrypt normally.
        CryptoUtils.setKey(new byte[5]);
        try {
            assertEquals("", encryptor.encryptString("token"));
        } finally {
            CryptoUtils.setKey(key);
        }
    }
}
