// Stand-in for Minecraft's Item: a kind of item, known by its name.
package net.minecraft.world.item;

import java.io.Serializable;

public record Item(String name) implements Serializable {
}
