// Stand-in for NeoForge's IPayloadContext: the player on the side that received a payload.
package net.neoforged.neoforge.network.handling;

import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
    Player player();
}
