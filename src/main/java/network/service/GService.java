/*
 * Declares one POST endpoint whose relative path is supplied per call and sent unencoded, with the
 * service token as a query parameter, session and task ids as headers, and a raw body.
 */
package network.service;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface GService extends HttpService {
    String SERVICE_TOKEN = "YOUR_SERVICE_TOKEN";

    @POST("{id}?token="+SERVICE_TOKEN)
    Call<ResponseBody> doNomalHttpRequest(@Path(value = "id",encoded = true) String appendurl, @Header("X-SESSIONID") String sid, @Header("TASK_ID") int taskid, @Body RequestBody params);

}
