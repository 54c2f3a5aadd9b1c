/*
 * Runs PlatformAdapter methods and numbered WorkerTask jobs inside a Robolectric application, and
 * checks each one by the values, exceptions and files it leaves behind. A WorkerTask takes a
 * target, a job number and an argument, and reports its outcome through the TaskSource it is
 * given. The shared db holds the next job id that next() seeds and then reads back.
 */
package services;

import static org.robolectric.Shadows.shadowOf;

import androidx.work.impl.WorkDatabase;
import app.platform.PlatformAdapter;
import app.worker.WorkerTask;
import io.sentry.IHub;
import io.sentry.NoOpHub;
import io.sentry.SendCachedEnvelopeFireAndForgetIntegration.SendFireAndForgetDirPath;
import io.sentry.SentryOptions;
import java.util.EnumSet;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import tasks.TaskSource;

@org.junit.runner.RunWith(org.robolectric.RobolectricTestRunner.class)
public class ServicesStorageJobsTest extends org.junit.Assert {
    android.content.Context c = org.robolectric.RuntimeEnvironment.getApplication();
    WorkDatabase db = new WorkDatabase();
    EnumSet<TimeUnit> e0;
    EnumSet<?> e1;

    PlatformAdapter pa(Object target) {
        return new PlatformAdapter(0, target);
    }
    TaskSource run(Object target, int id) {
        var ts = new TaskSource();
        // Pre-fills result with a non-null value, so a later assertNull shows that the job itself
        // stored null rather than leaving the field untouched.
        ts.result = ts;
        new WorkerTask(target, id, ts).run();
        return ts;
    }
    /**
     * Seeds the stored id and checks that nextJobId returns it when it is at most max, and 0
     * otherwise. It then returns the id stored afterwards.
     */
    long next(long stored, int max) {
        db.preferenceDao().values.put("next_job_scheduler_id", stored);
        assertEquals(stored <= max ? stored : 0, pa(db).nextJobId(max));
        return db.preferenceDao().getLongValue("next_job_scheduler_id");
    }
    @Test
    public void jobIds() {
        // Stored 2 under max 9 is handed out and 3 is stored. MAX_VALUE is handed out and 0 is
        // stored instead of an overflowed value. Stored 5 above max 4 restarts at 0 and stores 1.
        assertEquals(3, next(2, 9));
        assertEquals(0, next(Integer.MAX_VALUE, Integer.MAX_VALUE));
        assertEquals(1, next(5, 4));
    }
    @Test
    public void cipherMigrate() {
        pa(new Exception()).postKey(new net.zetetic.database.sqlcipher.SQLiteConnection(null));
    }
    @Test
    public void outbox() {
        String[] dir = {""};
        IHub hub = NoOpHub.getInstance();
        var o = new SentryOptions();
        var p = pa((SendFireAndForgetDirPath) () -> dir[0]);
        assertEquals("Hub is required", assertThrows(NullPointerException.class, () -> p.create(null, o)).getMessage());
        assertEquals("SentryOptions is required", assertThrows(NullPointerException.class, () -> p.create(hub, null)).getMessage());
        // With the initial path, create gives null. Once the supplier names the app cache
        // directory, create gives an object whose send runs against the no-op hub.
        assertNull(p.create(hub, o));
        dir[0] = c.getCacheDir().getPath();
        p.create(hub, o).send();
    }
    @Test
    public void enumSets() throws Exception {
        var t = getClass().getDeclaredField("e0").getGenericType();
        // construct must give an empty TimeUnit set, since its complement is every constant. A raw
        // EnumSet and an EnumSet<?> are both rejected, with the type named in the message.
        assertEquals(EnumSet.allOf(TimeUnit.class), EnumSet.complementOf((EnumSet) pa(t).construct()));
        for (Object u : new Object[] {EnumSet.class, getClass().getDeclaredField("e1").getGenericType()}) {
            assertEquals("Invalid EnumSet type: " + u, assertThrows(RuntimeException.class, () -> pa(u).construct()).getMessage());
        }
    }
    @Test
    public void pdf() {
        byte[] b = {1};
        // assertSame shows that the document holds the very array passed in.
        assertSame(b, pa(b).openDocument(c, new com.shockwave.pdfium.PdfiumCore(), "").data);
    }
    @Test
    public void appCheck() {
        var sp = c.getSharedPreferences("a", 0);
        var m = new appcheck.AppCheckManager(new appcheck.TokenStorage(() -> sp));
        new WorkerTask(m, 5, new appcheck.AppCheckTokenData("t", 3, 4)).run();
        // After job 5 with the token data and then job 4, the cached token holds t, 3 and 4.
        assertNull(run(m, 4).result);
        assertEquals("t34", m.cachedToken.token + m.cachedToken.receivedAt + m.cachedToken.expiresIn);
        sp.edit().putString("com.google.firebase.appcheck.TOKEN_TYPE", "X").commit();
        // With the token type set to X, job 4 leaves the preference file empty.
        run(m, 4);
        assertTrue(sp.getAll().isEmpty());
    }
    @Test
    public void attestation() {
        // Job 12 reports the missing package as an error until the package is installed. A
        // versionCode of MAX_VALUE meets any minimum version.
        assertTrue(run(c, 12).error.getMessage().endsWith("Services: Google Play services is missing on this device."));
        var p = new android.content.pm.PackageInfo();
        p.packageName = "com.google.android.gms";
        p.versionCode = Integer.MAX_VALUE;
        shadowOf(c.getPackageManager()).installPackage(p);
        assertSame(c, ((safetynet.AttestationClient) run(c, 12).result).context);
    }
    @Test
    public void deleteApp() {
        registry.AppRegistry.apps.put("a", new appcore.AppInstance("a"));
        // The first run for a registered name gives null, and a second run for the same name fails
        // with IllegalStateException.
        assertNull(run("a", 18).result);
        assertTrue(run("a", 18).error instanceof IllegalStateException);
    }
    @Test
    public void profileTask() {
        var f = new java.io.File(c.getFilesDir(), "profile_installed");
        new WorkerTask(new androidx.profileinstaller.ProfileInstallerInitializer(), 11, c).run();
        // The marker file appears only after more than 4999 ms and by 5999 ms of main-looper time,
        // so job 11 delays the write by a period in that range.
        ShadowLooper.idleMainLooper(4999, TimeUnit.MILLISECONDS);
        assertFalse(f.exists());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(f.exists());
    }
}
