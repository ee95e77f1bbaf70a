// The stub server's commands of the mine tab (profile, passwords, wallet, accounts, feedback).
package stubserver;

import java.util.Map;

class MineCommands {

    static void register(Map<String, StubServer.Command> commands) {
    }
}
