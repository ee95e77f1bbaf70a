// The stub server's commands of the home tab and the screens it opens (postings, orders, drivers' ratings and reports, messages).
package stubserver;

import java.util.Map;

class HomeCommands {

    static void register(Map<String, StubServer.Command> commands) {
    }
}
