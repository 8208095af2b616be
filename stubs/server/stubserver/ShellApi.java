/*
 * Part of the backend stand-in (see StubServer): the endpoints of the H5 shell (WebViewActivity) part, over its seed data.
 */
package stubserver;

public class ShellApi implements StubServer.Api {

    @Override
    public void register(StubServer server) {
    }

    @Override
    public void reset() {
    }
}
