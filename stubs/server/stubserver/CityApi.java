/*
 * Part of the backend stand-in (see StubServer): the endpoints of the city API (bus line map, signed requests, WenMan) part, over its seed data.
 */
package stubserver;

public class CityApi implements StubServer.Api {

    @Override
    public void register(StubServer server) {
    }

    @Override
    public void reset() {
    }
}
