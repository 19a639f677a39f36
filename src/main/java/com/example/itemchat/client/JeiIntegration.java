/*
 * Holds the JEI runtime and uses it to read the item under the cursor and to open JEI's recipe
 * view for an item. The runtime is stored and cleared through the package-private setters. While
 * it is null, lookups return an empty stack and showRecipes does nothing.
 */
package com.example.itemchat.client;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.recipe.IFocus;
import mezz.jei.api.recipe.IFocusFactory;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.world.item.ItemStack;

public final class JeiIntegration {
    /**
     * Static and shared by both public methods; null until setRuntime is called.
     */
    private static IJeiRuntime runtime;

    private JeiIntegration() {
    }

    static void setRuntime(IJeiRuntime jeiRuntime) {
        runtime = jeiRuntime;
    }

    static void clearRuntime() {
        runtime = null;
    }

    /**
     * Sources are tried in order: ingredient list, recipe GUI, bookmarks; the first non-empty
     * stack wins. A hovered non-item ingredient yields no ItemStack and moves on to the next
     * source.
     */
    public static ItemStack getItemStackUnderMouse() {
        if (runtime == null) {
            return ItemStack.EMPTY;
        }

        // First the JEI ingredient list overlay.
        ItemStack fromList = runtime.getIngredientListOverlay()
                .getIngredientUnderMouse()
                .flatMap(typed -> typed.getItemStack())
                .orElse(ItemStack.EMPTY);
        if (!fromList.isEmpty()) {
            return fromList;
        }

        // Then the recipe GUI.
        ItemStack fromRecipe = runtime.getRecipesGui()
                .getIngredientUnderMouse(VanillaTypes.ITEM_STACK)
                .orElse(ItemStack.EMPTY);
        if (!fromRecipe.isEmpty()) {
            return fromRecipe;
        }

        // Finally, the bookmark overlay.
        return runtime.getBookmarkOverlay()
                .getIngredientUnderMouse()
                .flatMap(typed -> typed.getItemStack())
                .orElse(ItemStack.EMPTY);
    }

    public static void showRecipes(ItemStack stack) {
        // Empty stacks are ignored, as are calls made before a runtime is set.
        if (runtime == null || stack.isEmpty()) {
            return;
        }

        IFocusFactory focusFactory = runtime.getJeiHelpers().getFocusFactory();
        // The OUTPUT role makes JEI list recipes that produce the item, rather than recipes that
        // use it.
        IFocus<ItemStack> focus = focusFactory.createFocus(
                RecipeIngredientRole.OUTPUT,
                VanillaTypes.ITEM_STACK,
                stack);
        runtime.getRecipesGui().show(focus);
    }
}
