/*
 * Checks that bodies built by RequestUtil.getRequestBody pass the server's signature and token
 * checks, and that the server refuses a body signed with another token, an unknown token or a
 * field changed after signing. send reduces each answer to "RSPCD RSPMSG", so a refusal can be
 * compared as one string.
 */
package cn.galnevan.app.network;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.torvivo.bus.ykt.bean.TrackPointResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RequestUtilTest {

    private static final String TOKEN = "YOUR_SERVICE_TOKEN";

    private Context context;
    private NetworkService api;

    @After

    public void settle() throws InterruptedException {

        StubServer.get().settle();

    }


    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        StubServer.startFor(context);
        api = NetworkClient.getInstance().create(NetworkService.class, NetworkConstant.getBaseUrl(context));
    }

    /**
     * Built fresh on every call, so changing one map never affects another request.
     */
    private static Map<Object, Object> line101() {
        Map<Object, Object> params = new HashMap<>();
        params.put("SUB_ROUTEID", 101);
        params.put("BUS_DIRECTION", 1);
        return params;
    }

    /**
     * Blocks for the first answer and joins code and message with a space, such as "100001 签名错误".
     */
    private String send(RequestBody body, String token) {
        TrackPointResp resp = api.getTrackPoint(body, token).blockingFirst();
        return resp.getRSPCD() + " " + resp.getRSPMSG();
    }

    @Test
    public void signedBodyIsAcceptedAndAWrongTokenOrChangedFieldRefused() {
        TrackPointResp ok = api.getTrackPoint(RequestUtil.getRequestBody(context, line101(), TOKEN), TOKEN).blockingFirst();
        assertEquals("000000", ok.getRSPCD());
        assertEquals("万达广场", ok.getLine().getBusEndStation());

        // Signed with one token but sent with another, the body is refused with 100001.
        assertEquals("100001 签名错误", send(RequestUtil.getRequestBody(context, line101(), "YOUR_APP_TOKEN"), TOKEN));
        // A token the server does not know is refused with 100002, even when body and header
        // agree.
        assertEquals("100002 token无效", send(RequestUtil.getRequestBody(context, line101(), "NOT_A_TOKEN"), "NOT_A_TOKEN"));

        // The body getRequestBody returns is discarded. The same map is then changed from route
        // 101 to 102 and serialized directly with fastjson, and the server must refuse it as a
        // signature error.
        Map<Object, Object> params = line101();
        RequestUtil.getRequestBody(context, params, TOKEN);
        params.put("SUB_ROUTEID", 102);
        RequestBody changed = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(params));
        assertEquals("100001 签名错误", send(changed, TOKEN));
    }
}
