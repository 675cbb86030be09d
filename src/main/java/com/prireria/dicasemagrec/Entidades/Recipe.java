/*
 * Serializable recipe holder with a title, ingredients, preparation text and a type tag that is
 * set to "item" at construction. toString prints the three text fields under Portuguese labels.
 */
package com.prireria.dicasemagrec.Entidades;

import java.io.Serializable;

public class Recipe implements Serializable {

    private String title;
    private String ingredients;
    private String preparation;
    private String type;

    public Recipe() {
        this.type = "item";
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

    /**
     * The type tag is left out of this string.
     */
    @Override
    public String toString() {
        return "Receita{" +
                "titulo='" + title + '\'' +
                ", ingredientes='" + ingredients + '\'' +
                ", preparo='" + preparation + '\'' +
                '}';
    }
}
