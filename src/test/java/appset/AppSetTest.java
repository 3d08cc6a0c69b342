/*
 * Tests the App Set client on Robolectric's package manager: AppSetApiClient fails its task at
 * once when Play services is missing or older than 212800000 and otherwise records the call it
 * submits, and AppSetClient names its service and start action and turns a binder into an
 * interface.
 */
package appset;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import p2.n_2;

/** The App Set client: the Play services version check, the submitted call, the service binding. */
@RunWith(RobolectricTestRunner.class)
public class AppSetTest {

    final Context app = RuntimeEnvironment.getApplication();

    /**
     * Installs a fake Play services package whose version is the given number.
     */
    void installPlayServices(long version) {
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.setLongVersionCode(version);
        shadowOf(app.getPackageManager()).installPackage(gms);
    }

    @Test
    public void missingOrOldPlayServicesFailsTheTaskWithStatus17() {
        AppSetApiClient client = new AppSetApiClient(app, new P1.f_2());
        n_2 task = client.c();
        assertTrue(task.complete);
        // With no Play services installed the task is already complete, failed with status code
        // 17.
        assertEquals(17, ((Q1.f_2) task.exception).status.statusCode);
        // One below the threshold also fails.
        installPlayServices(212_799_999);
        assertEquals(17, ((Q1.f_2) client.c().exception).status.statusCode);
        // Neither failing call submitted anything.
        assertNull(client.submitted);
    }

    @Test
    public void recentPlayServicesGetsTheCallSubmitted() {
        // Exactly the threshold version lets the call through.
        installPlayServices(212_800_000);
        AppSetApiClient client = new AppSetApiClient(app, new P1.f_2());
        n_2 task = client.c();
        // The submitted call has not run, so the task is still pending.
        assertFalse(task.complete);
        assertNull(task.exception);
        assertEquals(27601, client.submitted.c);
        assertArrayEquals(new P1.d_2[]{L1.d_2.a}, (P1.d_2[]) client.submitted.e);
        assertFalse(client.submitted.b);
        assertSame(client, ((i3.e_2) client.submitted.d).owner);
        assertEquals("AppSet.API", AppSetApiClient.API.name);
    }

    @Test
    public void clientNamesTheServiceAndWrapsItsBinder() {
        AppSetClient client = new AppSetClient(app, Looper.getMainLooper(), 300, new p.j1_2(), null, null);
        assertEquals("com.google.android.gms.appset.internal.IAppSetService", client.v());
        assertEquals("com.google.android.gms.appset.service.START", client.w());
        // The minimum version the client reports equals the threshold the API client checks.
        assertEquals(212800000, client.d());
        assertTrue(client.x());
        assertArrayEquals(L1.d_2.b, client.r());
        // A null binder gives null.
        assertNull(client.p(null));
        Binder remote = new Binder();
        // A binder with no local interface is wrapped in a proxy that returns it from asBinder.
        assertSame(remote, client.p(remote).asBinder());
        Binder local = new Binder();
        AppSetBinderProxy own = new AppSetBinderProxy(local);
        local.attachInterface(own, client.v());
        // After attachInterface with the service descriptor, the local object itself comes back.
        assertSame(own, client.p(local));
    }
}
