/*
 * Part of the backend stand-in (see StubServer): the endpoints of the common part, over its seed data.
 */
package stubserver;

public class CommonApi implements StubServer.Api {

    @Override
    public void register(StubServer server) {
    }

    @Override
    public void reset() {
    }
}
