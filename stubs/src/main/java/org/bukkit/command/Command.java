// Stand-in for the Bukkit API (see README.md): a command that a plugin declares in its plugin.yml.
package org.bukkit.command;

import java.util.List;

public class Command {

    private final String name;
    private final String usage;
    private final List<String> aliases;
    private CommandExecutor executor;

    public Command(String name, String usage, List<String> aliases) {
        this.name = name;
        this.usage = usage;
        this.aliases = aliases;
    }

    public String getName() {
        return name;
    }

    public List<String> getAliases() {
        return aliases;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public void execute(CommandSender sender, String label, String[] args) {
        try {
            // Unlike Bukkit's plugin commands, no permission is tested first and <command> in the
            // usage is not replaced by the label.
            if (!executor.onCommand(sender, this, label, args)) {
                sender.sendMessage(usage == null ? "/" + name : usage);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            sender.sendMessage("An internal error occurred while attempting to perform this command");
        }
    }
}
