// Stand-in for JEI's ITypedIngredient: an ingredient with its type.
package mezz.jei.api.ingredients;

import java.util.Optional;

import mezz.jei.api.constants.VanillaTypes;

import net.minecraft.world.item.ItemStack;

/**
 * JEI's ITypedIngredient is an interface; this stub is a record that can be constructed directly.
 */
public record ITypedIngredient<T>(IIngredientType<T> type, T ingredient) {
    public <V> Optional<V> getIngredient(IIngredientType<V> wanted) {
        return type == wanted ? Optional.of(wanted.getIngredientClass().cast(ingredient)) : Optional.empty();
    }

    public Optional<ItemStack> getItemStack() {
        return getIngredient(VanillaTypes.ITEM_STACK);
    }
}
