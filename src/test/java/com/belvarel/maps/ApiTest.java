/*
 * Runs the Api client under Robolectric against a MockWebServer that answers through
 * CatalogApiStub seeded with five addons. setUp points Api.Service at that server and clears its
 * cached instance before building one. The tests check paging, case-insensitive search,
 * form-encoded reports and the device headers sent with each request.
 */
package com.belvarel.maps;

import static org.junit.Assert.*;

import android.content.Context;
import android.provider.Settings;

import com.appodeal.ads.Appodeal;
import com.belvarel.maps.Models.*;
import com.google.gson.Gson;

import java.util.*;

import okhttp3.mockwebserver.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ApiTest {
    @Rule public MockWebServer server = new MockWebServer();
    Context context = RuntimeEnvironment.getApplication();
    Api api;

    @Before
    public void setUp() {
        // The X-UUID header check expects this ANDROID_ID value.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        server.setDispatcher(new CatalogApiStub(new Gson().fromJson("[{id:1,title:'Castle'},{id:2,title:'Farm'},"
                + "{id:3,title:'castle'},{id:4,title:'CASTLE'},{id:5,title:'Inn'}]", ListItem.Addon[].class)));
        Api.Service.API_BASE_URL = server.url("/api/v1/").toString();
        // Without this reset, instance(context) would keep returning a client built for an earlier
        // base URL.
        Api.Service.instance = null;
        api = Api.Service.instance(context);
    }

    @Test
    public void appStartsAsCatalogApplication() {
        assertTrue(context instanceof CatalogApplication);
    }

    @Test
    public void loadsStartPage() throws Exception {
        PaginatedResponse<ListItem.Addon> page = api.getInitialRequest().execute().body().addons;
        // Five addons at two per page give last_page (5+1)/2 = 3, and the second item on page 1 is
        // Farm.
        assertEquals(3, page.last_page);
        assertEquals("Farm", page.data.get(1).title);
    }

    @Test
    public void searchesAddonsByPage() throws Exception {
        // Ignoring case, "castle" matches ids 1, 3 and 4. Page 2 holds indexes 2 to 3 of those
        // matches, which is only id 4, and last_page is (3+1)/2 = 2.
        PaginatedResponse<ListItem.Addon> page = api.getAddons(2, "castle").execute().body();
        assertEquals(2, page.current_page);
        assertEquals(2, page.last_page);
        assertEquals(4, page.data.get(0).id);
        assertEquals(1, page.data.size());
    }

    @Test
    public void reportsToServer() throws Exception {
        assertTrue(api.postInform("crash", new ArrayList<>(Arrays.asList("a", "b"))).execute().isSuccessful());
        // The list goes out as repeated params[] fields, with the brackets percent-encoded.
        assertEquals("message=crash&params%5B%5D=a&params%5B%5D=b", server.takeRequest().getBody().readUtf8());
    }

    @Test
    public void sendsDeviceHeaders() throws Exception {
        api.getInitialRequest().execute();
        RecordedRequest request = server.takeRequest();
        assertEquals("device-1", request.getHeader("X-UUID"));
        // No GDPR preference has been stored yet, so consent reads as false.
        assertEquals("false", request.getHeader("X-GDPR-CONSENT"));
        assertEquals(BuildConfig.APPLICATION_ID, request.getHeader("X-BUNDLE"));
        assertEquals("28", request.getHeader("X-VERSION"));
        assertEquals(Appodeal.getVersion(), request.getHeader("X-APPODEAL-SDK"));

        // commit() writes at once, so the next request sends the stored consent.
        context.getSharedPreferences("GDPR", 0).edit().putBoolean("result", true).commit();
        Api.Service.instance(context).getInitialRequest().execute();
        assertEquals("true", server.takeRequest().getHeader("X-GDPR-CONSENT"));

        // With a null context, the request is expected to carry no X-UUID header.
        Api.Service.instance((Context) null).getInitialRequest().execute();
        assertNull(server.takeRequest().getHeader("X-UUID"));
    }
}
