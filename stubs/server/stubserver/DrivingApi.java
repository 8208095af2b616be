/*
 * Part of the backend stand-in (see StubServer): the endpoints of the drivingtraining and travel part, over its seed data.
 */
package stubserver;

public class DrivingApi implements StubServer.Api {

    @Override
    public void register(StubServer server) {
    }

    @Override
    public void reset() {
    }
}
