/*
 * A plain holder with public fields; free is a separate flag and is not derived from price.
 */
package com.picsart.shopNew.lib_shop.domain;

/** A shop package as the back end lists it; price is in cents. */
public class ShopItem {
    public String id;
    public String name;
    public String category;
    public boolean free;
    public int price;
    public String previewUrl;
}
