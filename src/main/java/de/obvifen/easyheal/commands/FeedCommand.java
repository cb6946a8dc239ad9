/*
 * Handles the feed command by setting a player's food level to 25, either for the calling player
 * or for a named online player. Player senders need the feed permission, and naming someone else
 * also needs a second permission. The console skips permission checks but must name a target.
 * Every outcome ends with a prefixed chat reply, and no state is kept between calls.
 */
package de.obvifen.easyheal.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FeedCommand implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args){

        if(sender instanceof Player){
            Player player = (Player) sender;

            // The base permission gates both forms, so a player without it is refused even for
            // /feed <player> before the second permission is checked.
            if(sender.hasPermission("EasyHeal.feed")){
                // No arguments feeds the sender, exactly one names a target, and any other count
                // gets the usage reply.
                if(args.length == 0){
                    player.setFoodLevel(25);
                    player.sendMessage("§b§lEasyHeal §8| §aDeine Hungerkeulen wurden wieder aufgefüllt!");
                }else if(args.length == 1){
                    if(sender.hasPermission("easyheal.feed.others")){
                        // Bukkit.getPlayer gives null when no matching player is online, which the
                        // next check turns into a not-online reply.
                        Player target = Bukkit.getPlayer(args[0]);

                        if(target != null){
                            target.setFoodLevel(25);

                            target.sendMessage("§b§lEasyHeal §8| §aDu wurdest von " + player.getName() + " §agefüttert!");
                            player.sendMessage("§b§lEasyHeal §8| §aDu hast den Spieler " + target.getName() + " §aerfolgreich gefüttert!");
                        }else{
                            player.sendMessage("§b§lEasyHeal §8| §cDer Spieler §6" + args[0] + " §cist nicht online!");
                        }
                    }else{
                        player.sendMessage("§b§lEasyHeal §8| §cKeine ausreichende Rechte!");
                    }
                }else{
                    player.sendMessage("§b§lEasyHeal §8| §cBitte benutze /feed oder /feed <SPIELER>!");
                }
            }else{
                player.sendMessage("§b§lEasyHeal §8| §cKeine Rechte");
            }
        }else{
            // A console sender cannot be fed itself, so only the one-argument form is accepted
            // here and no permission is consulted.
            if(args.length == 1){
                Player target = Bukkit.getPlayer(args[0]);

                if(target != null){
                    target.setFoodLevel(25);

                    target.sendMessage("§b§lEasyHeal §8| §aDu wurdest von CONSOLE erfolgreich gefüttert!");
                    sender.sendMessage("§b§lEasyHeal §8| §aDu hast den Spieler " + target.getName() + " erfolgreich gefüttert!");
                }else{
                    sender.sendMessage("§b§lEasyHeal §8| §cDer Spieler §6" + args[0] + "§c ist nicht online!");
                }
            }else{
                sender.sendMessage("§b§lEasyHeal §8| §cDa du dich nicht selbst füttern kannst darfst du nur §6/feed <SPIELER> §cbenutzen!");
            }
        }

        // Every path has sent its own reply, so true keeps Bukkit from adding the registered usage
        // message.
        return true;
    }
}
