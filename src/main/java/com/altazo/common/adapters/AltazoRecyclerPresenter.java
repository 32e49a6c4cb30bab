/*
 * Base class for presenters that create and bind view holders for an AltazoRecyclerAdapter, one
 * presenter per item view type. Subclasses supply getLayout and createViewHolder, which
 * onCreateViewHolder chains together, and bindViewHolder, where they call the apply*Support
 * helpers. Those helpers attach listeners that read the adapter's current listener when the event
 * fires. The mType field marks the presenter as normal, header or first view.
 */
package com.altazo.common.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds items of type T to view holders for a AltazoRecyclerAdapter. The apply*Support helpers
 * route view events to the adapter's listeners.
 */
public abstract class AltazoRecyclerPresenter<T, VH extends RecyclerView.ViewHolder> {

    /**
     * Type codes stored in mType. isHeader and isFirstItem compare against them, and NORMAL is the
     * default.
     */
    public static class VIEW_TYPES {
        public static final int NORMAL = 1;
        public static final int HEADER = 2;
        public static final int FIRST_VIEW = 3;
    }

    /**
     * Source of the items, the selection state and every listener the helpers forward to; it is
     * set once in the constructor.
     */
    protected final AltazoRecyclerAdapter<T> mAdapter;
    protected int mType = VIEW_TYPES.NORMAL;

    public AltazoRecyclerPresenter(@NonNull AltazoRecyclerAdapter<T> adapter) {
        mAdapter = adapter;
    }

    //region Support
    protected void applyEmbeddedItemOnClickSupport(VH holder, final T item, @Nullable View view, final int position) {
        // Does nothing for a null view, so layouts without the optional child view can still call
        // this helper.
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter's listener is looked up on each click rather than captured at
                    // bind time, so a listener set or cleared after binding still takes effect; if
                    // none is set, the click is ignored.
                    if (mAdapter.getOnEmbeddedItemClickListener() != null) {
                        mAdapter.getOnEmbeddedItemClickListener().onEmbeddedItemClick(item, view, position);
                    }
                }
            });
        }
    }

    protected void applyOnCheckedChangedSupport(VH holder, final T item, @Nullable CompoundButton view, final int position) {
        if (view != null) {
            // Replaces any earlier checked-change listener on the button, so a recycled holder
            // that is bound again reports the new item and position.
            view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (mAdapter.getOnItemCheckedChangeListener() != null) {
                        mAdapter.getOnItemCheckedChangeListener().onItemCheckedChange(item, view, position, isChecked);
                    }
                }
            });
        }
    }

    protected void applyOnClickSupport(VH holder, final T item, final int position) {
        // Uses getRootView, which returns the holder's itemView by default, so a subclass can
        // route clicks to another view by overriding it.
        View v = getRootView(holder);
        if (v != null) {
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAdapter.getOnItemClickListener() != null) {
                        mAdapter.getOnItemClickListener().onItemClick(item, v, position);
                    }
                }
            });
        }
    }

    protected void applyOnFocusChangedSupport(VH holder, final T item, final int position) {
        View v = getRootView(holder);
        if (v != null) {
            v.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (mAdapter.getOnItemFocusChangeListener() != null) {
                        mAdapter.getOnItemFocusChangeListener().onFocusChange(item, v, position, hasFocus);
                    }
                }
            });
        }
    }

    protected void applyOnLongClickSupport(VH holder, final T item, final int position) {
        View v = getRootView(holder);
        if (v != null) {
            v.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mAdapter.getOnItemLongClickListener() != null) {
                        mAdapter.getOnItemLongClickListener().onItemLongClick(item, v, position);
                    }
                    // Always reports the long click as consumed, even when the adapter has no
                    // listener, so no normal click follows it.
                    return true;
                }
            });
        }
    }

    protected void applySelectedSupport(VH holder, int position) {
        View v = getRootView(holder);
        if (v != null) {
            // Selection state comes from the adapter by position, so the selected look updates
            // only when the holder is bound again.
            v.setSelected(mAdapter.isSelected(position));
        }
    }
    //endregion

    public abstract void bindViewHolder(final VH holder, final T item, final int position);

    protected abstract VH createViewHolder(int layout, @NonNull ViewGroup parent);

    /**
     * Delegates to the adapter, so the position must be valid there.
     */
    public T get(int position) {
        return mAdapter.get(position);
    }

    protected abstract int getLayout();

    protected View getRootView(VH holder) {
        return holder.itemView;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public boolean isFirstItem() {
        return mType == VIEW_TYPES.FIRST_VIEW;
    }

    public boolean isHeader() {
        return mType == VIEW_TYPES.HEADER;
    }

    /**
     * Chains getLayout into createViewHolder, so a subclass defines only the layout and how the
     * holder is built.
     */
    protected VH onCreateViewHolder(@NonNull ViewGroup parent) {
        return createViewHolder(getLayout(), parent);
    }

    /**
     * Returns the simple name of the runtime subclass; for example, a subclass named UserPresenter
     * yields "UserPresenter".
     */
    public String tag() {
        return getClass().getSimpleName();
    }

}
