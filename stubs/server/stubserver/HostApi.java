/*
 * Part of the backend stand-in (see StubServer): the endpoints of the host plugins part (news, ads, payment, cache), over its seed data.
 */
package stubserver;

public class HostApi implements StubServer.Api {

    @Override
    public void register(StubServer server) {
    }

    @Override
    public void reset() {
    }
}
