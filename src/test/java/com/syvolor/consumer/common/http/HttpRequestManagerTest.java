/*
 * Sends canned HttpResult JSON through HttpRequestManager's request, requestList and
 * requestOrderId. A recording HttpSubscriber logs, in order, each value, completion and error
 * message it receives. Each source is Observable.just, and await idles the main looper until the
 * expected number of events has arrived. The final assertions show how successful results are
 * unwrapped, and that a failure arrives as an error message together with a toast.
 */
package com.syvolor.consumer.common.http;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvolor.consumer.common.bean.HttpResult;
import com.syvolor.consumer.common.bean.OrderIdResultBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestManagerTest {

    /**
     * Shared by every recorder in the test, so events from all five requests land in one ordered
     * list.
     */
    private final List<String> events = new ArrayList<>();

    private <T> HttpResult<T> result(String json) {
        // T is a type variable, so Gson has no concrete type for data and parses it by its JSON
        // shape; a JSON string stays a string.
        return new Gson().fromJson(json, new TypeToken<HttpResult<T>>() { }.getType());
    }

    private HttpSubscriber<Object> recorder() {
        return new HttpSubscriber<Object>(RuntimeEnvironment.getApplication()) {
            @Override
            protected void _onNext(Object o) {
                events.add("next:" + o);
            }

            @Override
            protected void _onError(String message) {
                events.add("error:" + message);
            }

            @Override
            public void onComplete() {
                // Calls super first so the base class's completion handling still runs before the
                // event is recorded.
                super.onComplete();
                events.add("complete");
            }
        };
    }

    private void await(int count) throws InterruptedException {
        // Runs at most 250 rounds of idling and 20 ms sleeps, about five seconds, and returns
        // early once count events exist.
        for (int i = 0; i < 250 && events.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void unwrapsSuccessAndFailure() throws Exception {
        HttpRequestManager manager = HttpRequestManager.getInstance();
        manager.request(Observable.just(result("{\"success\":true,\"message\":\"\",\"data\":\"已保存\"}")), recorder(), "save", null, true);
        // The counts are running totals. Each success adds a next and a complete, giving 2, 4, 6
        // and 8, and the failure adds only an error, giving 9.
        await(2);
        // When data is null, the message is delivered as the value (next:删除成功); above, data was
        // delivered because it was present.
        manager.request(Observable.just(result("{\"success\":true,\"message\":\"删除成功\",\"data\":null}")), recorder(), "delete", null, true);
        await(4);
        // requestList turns null data into an empty list, recorded as next:[].
        manager.requestList(Observable.just(result("{\"success\":true,\"data\":null}")), recorder(), "list", null, true);
        await(6);
        HttpResult<OrderIdResultBean> changed = new Gson().fromJson("{\"success\":true,\"data\":{\"orderId\":\"B100\"}}",
                new TypeToken<HttpResult<OrderIdResultBean>>() { }.getType());
        // requestOrderId delivers only the orderId field, B100.
        manager.requestOrderId(Observable.just(changed), recorder(), "change", null, true);
        await(8);
        // With success false, the message goes to _onError and is also shown as a toast; no
        // complete follows.
        manager.request(Observable.just(result("{\"success\":false,\"message\":\"余票不足\"}")), recorder(), "buy", null, true);
        await(9);

        assertEquals("[next:已保存, complete, next:删除成功, complete, next:[], complete, next:B100, complete, error:余票不足]",
                events.toString());
        assertEquals("余票不足", ShadowToast.getTextOfLatestToast());
    }
}
