/*
 * Wraps the list of shop items; items stays null until it is set.
 */
package com.picsart.shopNew.lib_shop.domain;

import java.util.List;

/** The back end's answer to a shop items request. */
public class ShopItemsListResponse {
    public List<ShopItem> items;
}
