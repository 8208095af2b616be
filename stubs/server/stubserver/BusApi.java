/*
 * Part of the backend stand-in (see StubServer): the endpoints of the bussell part, over its seed data.
 */
package stubserver;

public class BusApi implements StubServer.Api {

    @Override
    public void register(StubServer server) {
    }

    @Override
    public void reset() {
    }
}
