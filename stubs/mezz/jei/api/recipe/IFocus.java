// Stand-in for JEI's IFocus: the ingredient and role that recipes are looked up by.
package mezz.jei.api.recipe;

import mezz.jei.api.ingredients.ITypedIngredient;

public record IFocus<V>(RecipeIngredientRole role, ITypedIngredient<V> typedValue) {
}
