/*
 * Checks three network paths against StubServer: NetworkService built by NetworkClient, with
 * request bodies signed by RequestUtil; the separate RxService GS service; and the mapping from
 * base URLs to API file names. Every call is made to block, with blockingFirst, blockingLast or
 * execute, so assertions run on the answers directly. The server is started for the application
 * context in setUp and settled after each test.
 */
package cn.galnevan.app.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.torvivo.app.NetConstant;
import com.torvivo.bus.ykt.bean.AppUpgradeMsgBean;
import com.torvivo.bus.ykt.bean.SplashAdBean;
import com.torvivo.bus.ykt.bean.SplashAdResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import network.service.RxService;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NetworkServiceTest {

    /**
     * The token used both to sign bodies and to send alongside them comes from RxService itself.
     */
    private static final String TOKEN = RxService.SERVICE_TOKEN;

    private Context context;

    @After

    public void settle() throws InterruptedException {

        StubServer.get().settle();

    }


    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        StubServer.startFor(context);
    }

    /**
     * Takes alternating keys and values: params("SUB_ROUTEID", 102, "BUS_DIRECTION", 2) gives two
     * entries. A repeated key keeps its last value, and an odd count of arguments throws
     * ArrayIndexOutOfBoundsException.
     */
    private Map<Object, Object> params(Object... kv) {
        Map<Object, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    @Test
    public void upgradeAdsAndGServiceReachTheServerAndApiNamesMap() throws Exception {
        // The service targets the base URL NetworkConstant picks for this context, which is
        // expected to be the running server.
        NetworkService api = NetworkClient.getInstance().create(NetworkService.class, NetworkConstant.getBaseUrl(context));
        AppUpgradeMsgBean upgrade = api.checkAppUpgrade(RequestUtil.getRequestBody(context, params("APP_VERSION", "1.9.3"), TOKEN), TOKEN).blockingFirst();
        assertEquals(1, upgrade.getBODY().getNEED_UPDATE());
        assertEquals("2.1.0", upgrade.getBODY().getAPP_VERSION());

        SplashAdResponse ads = api.getSplashAdInfo(RequestUtil.getRequestBody(context, params("POSITION_ID", "1"), TOKEN), TOKEN).blockingFirst();
        assertEquals("开屏广告", ads.getBODY().getCN_NAME());
        assertEquals(1, ads.getBODY().getLIST().size());
        SplashAdBean ad = ads.getBODY().getLIST().get(0);
        assertEquals("公交卡充值", ad.getNAME());
        // blockingLast takes the final emission of the download. Its first four bytes are compared
        // with the PNG file signature.
        byte[] picture = api.downloadAdImg(ad.getPIC_URL()).blockingLast().bytes();
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(picture, 4));

        // RxService takes host, port and path separately, so the server URL is split with URI
        // before it is set.
        URI server = URI.create(StubServer.get().url());
        RxService.setUrl(server.getHost(), String.valueOf(server.getPort()), "city-api");
        // execute runs the call synchronously, and the raw body string is then searched for the
        // success code and a station name.
        String answer = RxService.getInstance().getGsService().doNomalHttpRequest("bus/track_point/list", "10001", 1,
                RequestUtil.getRequestBody(context, params("SUB_ROUTEID", 102, "BUS_DIRECTION", 2), TOKEN)).execute().body().string();
        assertTrue(answer, answer.contains("\"RSPCD\":\"000000\"") && answer.contains("\"BUS_START_STATION\":\"义乌机场\""));

        // Known constants map to their own file names, while the server URL, which is neither
        // constant, maps to "api_beta".
        assertEquals("api_112", NetConstant.getApiFileName(NetConstant.NET_API_112));
        assertEquals("api_60_test", NetConstant.getApiFileName(NetConstant.NET_API_60_TEST));
        assertEquals("api_beta", NetConstant.getApiFileName(StubServer.get().url()));
    }
}
