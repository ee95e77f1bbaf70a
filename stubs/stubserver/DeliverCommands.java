// The stub server's commands of the publish tab and drivers tab (regions, publishing, drivers).
package stubserver;

import java.util.Map;

class DeliverCommands {

    static void register(Map<String, StubServer.Command> commands) {
    }
}
