package com.ralvotia.waterminder.vo.multiIngredient;

import com.google.gson.reflect.a_2;

import java.util.ArrayList;

// Gson type token for deserializing a list of ingredients
public final class MultiIngredientsCupDataModel$Companion$convertToList$type$1 extends a_2<ArrayList<CupIngredientModel>> {
    /**
     * Package-private. Only convertToList in this package creates it. The element type lives in
     * the superclass's generic signature, not in any field.
     */
    MultiIngredientsCupDataModel$Companion$convertToList$type$1() {
    }
}
