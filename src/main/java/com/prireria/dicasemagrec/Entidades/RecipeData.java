/*
 * Serializable recipe record like Recipe, but with a description and a readable type tag. The tag
 * has no setter, so it can only be chosen through a constructor.
 */
package com.prireria.dicasemagrec.Entidades;

import java.io.Serializable;

public class RecipeData implements Serializable {
    String title;
    String ingredients;
    String preparation;
    String description;
    /**
     * Defaults to "item" in the no-argument constructor; any other value must come through
     * RecipeData(String).
     */
    String type;

    public RecipeData() {
        this.type = "item";
    }

    public RecipeData(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIngredients() {
        return ingredients;
    }

    public void setIngredients(String ingredients) {
        this.ingredients = ingredients;
    }

    public String getPreparation() {
        return preparation;
    }

    public void setPreparation(String preparation) {
        this.preparation = preparation;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() { return this.type; }
}
