// Stand-in for Minecraft's Player: a player on either side.
package net.minecraft.world.entity.player;

public abstract class Player {
}
