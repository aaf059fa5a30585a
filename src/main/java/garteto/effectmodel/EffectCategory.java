/*
 * Keeps one category's key fixed while its shown name and item list stay mutable, so the name can
 * be filled in after the category is built and the items can be replaced later.
 */
package garteto.effectmodel;

import java.util.List;

/** A category of a tool: its icon key as sent, the icon name shown, and its items. */
public class EffectCategory {
    /**
     * Final: the key sent to the server cannot change once the category exists.
     */
    private final String iconKey;
    /**
     * Null until setIconName is called, because the constructor never sets it.
     */
    private String iconName;
    private List<EffectItem> items;

    public EffectCategory(String iconKey, List<EffectItem> items) {
        this.iconKey = iconKey;
        this.items = items;
    }

    public String getIconKey() {
        return iconKey;
    }

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public List<EffectItem> getItems() {
        return items;
    }

    public void setItems(List<EffectItem> items) {
        this.items = items;
    }
}
