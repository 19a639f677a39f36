// Stand-in for JEI's runtime: its ingredient list, recipe view and bookmarks, and its helpers.
package mezz.jei.api.runtime;

import java.util.Optional;

import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.ingredients.ITypedIngredient;
import mezz.jei.api.recipe.IFocus;
import mezz.jei.api.recipe.IFocusFactory;

/**
 * A class with public fields the host sets, where JEI's runtime is an interface.
 */
public class IJeiRuntime {
    public final Overlay ingredientList = new Overlay();
    public final Overlay bookmarks = new Overlay();
    public final RecipesGui recipes = new RecipesGui();

    public Overlay getIngredientListOverlay() {
        return ingredientList;
    }

    public Overlay getBookmarkOverlay() {
        return bookmarks;
    }

    public RecipesGui getRecipesGui() {
        return recipes;
    }

    public Helpers getJeiHelpers() {
        return new Helpers();
    }

    public static class Overlay {
        public ITypedIngredient<?> underMouse;

        public Optional<ITypedIngredient<?>> getIngredientUnderMouse() {
            return Optional.ofNullable(underMouse);
        }
    }

    public static class RecipesGui extends Overlay {
        public IFocus<?> shown;

        public <T> Optional<T> getIngredientUnderMouse(IIngredientType<T> type) {
            return getIngredientUnderMouse().flatMap(ingredient -> ingredient.getIngredient(type));
        }

        /**
         * Only records the focus in shown; JEI's recipes GUI opens a view of that focus's recipes.
         */
        public void show(IFocus<?> focus) {
            shown = focus;
        }
    }

    public static class Helpers {
        public IFocusFactory getFocusFactory() {
            return new IFocusFactory();
        }
    }
}
