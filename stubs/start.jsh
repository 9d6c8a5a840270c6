// The start: the server stand-in with the plug-in loaded; Alice (operator) and Bob are online.
import org.bukkit.*;
import org.bukkit.entity.*;
System.setProperty("updater.url", System.getProperty("updater.url", "http://localhost:1/"));
Server server = new Server();
server.load();
Player alice = server.join("Alice");
alice.op = true;
Player bob = server.join("Bob");
bob.permissions.addAll(java.util.Arrays.asList("ChatClear.Use", "ChatClear.msg", "ChatClear.pm"));
System.out.println("Type e.g. alice.chat(\"/c help\"), bob.chat(\"hello\"), alice.click(0); /exit ends.");
