// Stand-in for JEI's IFocusFactory: makes a focus of a role, a type and a value.
package mezz.jei.api.recipe;

import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.ingredients.ITypedIngredient;

public class IFocusFactory {
    public <V> IFocus<V> createFocus(RecipeIngredientRole role, IIngredientType<V> type, V value) {
        return new IFocus<>(role, new ITypedIngredient<>(type, value));
    }
}
