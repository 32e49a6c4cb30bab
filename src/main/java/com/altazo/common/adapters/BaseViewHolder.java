/*
 * View holder base that accepts a view binding or a plain view and offers empty hooks for
 * subclasses.
 */
package com.altazo.common.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(ViewBinding binding) {
        this(binding.getRoot());
    }

    public BaseViewHolder(View itemView) {
        super(itemView);
        // Runs during construction, before subclass fields are initialized, so overrides must not
        // rely on those fields.
        onBindViewHolder();
    }

    public String tag() {
        return getClass().getSimpleName();
    }

    public void onBindViewHolder() {
    }

    public void onViewDetachedFromWindow() {

    }
}
