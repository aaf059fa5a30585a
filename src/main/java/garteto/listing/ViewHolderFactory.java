/*
 * Creates a non-null ViewHolder from a LayoutInflater and a parent ViewGroup.
 */
package garteto.listing;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import garteto.views.ViewHolder;

import org.jetbrains.annotations.NotNull;

public interface ViewHolderFactory {
    @NotNull
    ViewHolder createViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup);
}
