/*
 * Part of the backend stand-in (see StubServer): the endpoints of the fix part, over its seed data.
 */
package stubserver;

public class FixApi implements StubServer.Api {

    @Override
    public void register(StubServer server) {
    }

    @Override
    public void reset() {
    }
}
