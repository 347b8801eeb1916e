/*
 * Bundles one list of Water entries with an integer isMore value; both are set once in the
 * constructor and only read afterward.
 */
package com.ralvotia.waterminder.vo;

import java.util.List;

public class WaterPagination {
    
    private List<Water> waterList;
    private int isMore;
    
    public WaterPagination(List<Water> waterList, int isMore) {
        this.waterList = waterList;
        this.isMore = isMore;
    }

    public int getIsMore() {
        return isMore;
    }

    public List<Water> getWaterList() {
        return waterList;
    }
}
