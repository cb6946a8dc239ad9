/*
 * Handles the healall command by setting health to 20 and food level to 25, either for the calling
 * player or for a named online player. A player sender needs the healall permission for any use,
 * and a second permission to target someone else. The console bypasses permissions but must always
 * name a target. Each outcome replies with a prefixed chat message, and nothing is stored between
 * calls.
 */
package de.obvifen.easyheal.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HealAllCommand implements CommandExecutor {


    public boolean onCommand(CommandSender sender, Command command, String label, String[] args){

        if(sender instanceof Player){
            Player player = (Player) sender;

            // Checked first, so lacking it blocks both the self-heal and the targeted form.
            if(sender.hasPermission("EasyHeal.healall")){
                // Zero arguments heals the sender, one argument names a target, and more arguments
                // fall through to the usage reply.
                if(args.length == 0){
                    player.setHealth(20);
                    player.setFoodLevel(25);
                    player.sendMessage("§b§lEasyHeal §8| §aDu wurdest komplett geheilt!");
                }else if(args.length == 1){
                    if(sender.hasPermission("easyheal.healall.others")){
                        // A null result means no matching player is online, handled by the else
                        // branch below.
                        Player target = Bukkit.getPlayer(args[0]);

                        if(target != null){
                            target.setHealth(20);
                            target.setFoodLevel(25);

                            target.sendMessage("§b§lEasyHeal §8| §aDu wurdest von " + sender.getName() + " §akomplett geheilt!");
                            player.sendMessage("§b§lEasyHeal §8| §aDu hast den Spieler " + target.getName() + " §aerfolgreich komplett geheilt!");
                        }else{
                            player.sendMessage("§b§lEasyHeal §8| §cDer Spieler §6" + args[0] + " §cist nicht online!");
                        }
                    }else{
                        player.sendMessage("§b§lEasyHeal §8| §cKeine ausreichende Rechte!");
                    }
                }else{
                    player.sendMessage("§b§lEasyHeal §8| §cBitte benutze /healall oder /healall <SPIELER>!");
                }
            }else{
                player.sendMessage("§b§lEasyHeal §8| §cKeine Rechte");
            }
        }else{
            // The console has no body to heal, so it must pass exactly one player name, and no
            // permission is checked on this path.
            if(args.length == 1){
                Player target = Bukkit.getPlayer(args[0]);

                if(target != null){
                    // Health and food are set in the same order as the player path, so both
                    // callers leave the target in the same state.
                    target.setHealth(20);
                    target.setFoodLevel(25);

                    target.sendMessage("§b§lEasyHeal §8| §aDu wurdest von CONSOLE erfolgreich geheilt!");
                    sender.sendMessage("§b§lEasyHeal §8| §aDu hast den Spieler " + target.getName() + " erfolgreich komplett geheilt!");
                }else{
                    sender.sendMessage("§b§lEasyHeal §8| §cDer Spieler §6" + args[0] + "§c ist nicht online!");
                }
            }else{
                sender.sendMessage("§b§lEasyHeal §8| §cDa du dich nicht selbst heilen kannst darfst du nur §6/healall <SPIELER> §cbenutzen!");
            }
        }

        // Every path has sent its own reply, so true keeps Bukkit from adding the registered usage
        // message.
        return true;
    }
}
