/*
 * Backs a RecyclerView with a list of items, each paired with the presenter class that creates and
 * binds its view. Presenter instances are created reflectively the first time a class is used, one
 * per class, and a class's index among them is the view type that onCreateViewHolder and
 * onBindViewHolder use to reach it. Entries can be hidden without removing them, either by
 * matching pairs in a filter list or by a filter listener. getItemCount counts only visible
 * entries, and dataIndex turns the positions RecyclerView reports into indexes of the full list.
 * While attached, a scroll listener shifts header views and calls the endless listener once
 * scrolling reaches the bottom.
 */
package com.altazo.common.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * T is the item type; "data index" below means an index into the full data list, filtered entries
 * included.
 */
public class AltazoRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the stored item and the data index of the clicked entry. Set it before rows are
     * bound, because onBindViewHolder installs the click handler only when a listener is present
     * at that time.
     */
    public interface OnItemClickListener<T> {

        void onItemClick(T item, View view, int position);
    }

    /**
     * Called with the data index whenever a bound root view gains or loses focus. As with clicks,
     * the handler is installed only if a listener is set when the row is bound.
     */
    public interface OnItemFocusChangeListener<T> {

        void onFocusChange(T item, View view, int position, boolean gainFocus);
    }

    /**
     * The return value goes back to Android as whether the long click was consumed.
     */
    public interface OnItemLongClickListener<T> {

        boolean onItemLongClick(T item, View v, int position);
    }

    /**
     * Returning true hides the entry. When this listener is set, isFiltered asks it alone and the
     * filters list is not consulted.
     */
    public interface OnItemFilteredListener<T> {

        boolean onItemIsFiltered(T item, Class<? extends AltazoRecyclerPresenter> presenter);
    }

    public interface OnItemCheckedChangeListener<T> {

        void onItemCheckedChange(T item, View view, int position, boolean isChecked);
    }

    public interface OnEmbeddedItemClickListener<T> {

        void onEmbeddedItemClick(T item, View v, int position);
    }

    /**
     * Called from a posted runnable once scrolling hits the bottom, with this adapter passed so
     * the receiver can append items.
     */
    public interface OnEndlessListener {

        void onReachThreshold(AltazoRecyclerAdapter adapter);
    }

    /**
     * Runs after the presenter has bound the holder, with the same item and data index.
     */
    public interface OnBindViewListener<T> {

        void bindViewHolder(RecyclerView.ViewHolder viewHolder, T item, int position);
    }

    public interface ILoadMoreListener {

        void onLoadMore(int position);
    }

    /**
     * Gives every row except the last a bottom margin of the given height in pixels; the last row
     * is judged by the item count of the RecyclerView's adapter.
     */
    public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {
        private final int mVerticalSpaceHeight;

        public VerticalSpaceItemDecoration(int mVerticalSpaceHeight) {
            this.mVerticalSpaceHeight = mVerticalSpaceHeight;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Example: with 5 items, positions 0 to 3 get the space and position 4 gets none.
            if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1) {
                outRect.bottom = mVerticalSpaceHeight;
            }
        }
    }
    private final float SCROLL_MULTIPLIER = 0.5f;

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Every entry in insertion order, filtered ones included. When filters are active, positions
     * from RecyclerView must go through dataIndex before they index into this list.
     */
    protected final ArrayList<Pair<T, Class>> data;
    /**
     * Entries to hide; a filter matches an entry when both its item and its presenter class are
     * equal to the entry's.
     */
    protected final ArrayList<Pair<T, Class>> filters;
    /**
     * One presenter instance per presenter class, and an instance's index in this list is its view
     * type. clear() empties the list, so view types are handed out again from zero as classes are
     * added back.
     */
    protected List<AltazoRecyclerPresenter<T, ? extends RecyclerView.ViewHolder>> binderType;
    protected OnItemClickListener<T> mOnItemClickListener;
    protected OnItemLongClickListener<T> mOnItemLongClickListener;
    protected OnItemFocusChangeListener<T> mOnItemFocusChangeListener;
    protected OnEmbeddedItemClickListener<T> mOnEmbeddedItemClickListener;
    protected OnItemFilteredListener<T> mOnItemFilteredListener;
    protected OnItemCheckedChangeListener<T> mOnItemCheckedChangedListener;
    private OnBindViewListener<T> mBindViewListener;
    protected OnEndlessListener onEndlessListener;
    protected View.OnKeyListener onKeyListener;

    protected int endlessThreshold = 1;
    /**
     * True from the moment an endless callback is posted until it has run, so repeated scroll
     * events do not post it again.
     */
    protected boolean reachedThreshold;

    /**
     * Set while attached to a RecyclerView and null after detaching.
     */
    public RecyclerView mRecyclerView;


    /**
     * Kept so getActivity can return it when it is an Activity.
     */
    private Context mContext;

    public AltazoRecyclerAdapter(Context context) {
        mContext = context;
        data = new ArrayList<>();
        filters = new ArrayList<>();
        binderType = new ArrayList<>();
    }

    public AltazoRecyclerAdapter(Context context, OnBindViewListener<T> listener) {
        mContext = context;
        data = new ArrayList<>();
        filters = new ArrayList<>();
        binderType = new ArrayList<>();
        mBindViewListener = listener;
    }

    /**
     * Inserts at the given data index without notifying the RecyclerView; callers must send the
     * notice themselves, as addItem does.
     */
    public void add(T item, Class<? extends AltazoRecyclerPresenter> presenter, int index) {
        data.add(index, new Pair<>(item, presenter));
        addIfNotExists(presenter);
    }

    /**
     * Appends without notifying the RecyclerView.
     */
    public void add(T item, Class<? extends AltazoRecyclerPresenter> presenter) {
        data.add(new Pair<>(item, presenter));
        addIfNotExists(presenter);
    }

    /**
     * Each item goes through addItem, so the RecyclerView gets one insertion notice per item.
     */
    public void addAll(List<T> items, Class<? extends AltazoRecyclerPresenter> presenter) {
        for (T item : items) {
            addItem(item, presenter);
        }
    }

    /**
     * Items are inserted one after another: with index 3 and items [a, b], a lands at 3 and b at
     * 4, and each gets its own insertion notice.
     */
    public void addAll(List<T> items, Class<? extends AltazoRecyclerPresenter> presenter, int index) {
        for (T item : items) {
            addItem(item, presenter, index);
            index++;
        }
    }

    /**
     * Each addFilter call already triggers a full refresh, and the call at the end refreshes once
     * more.
     */
    public void addAllFilters(List<T> items, Class<? extends AltazoRecyclerPresenter> presenter) {
        for (T item : items) {
            addFilter(item, presenter);
        }

        notifyDataSetChanged();
    }

    /**
     * Registering the presenter here lets a filter name a class that has no entries yet. The whole
     * list is refreshed because any visible position may shift.
     */
    public void addFilter(T item, Class<? extends AltazoRecyclerPresenter> presenter) {
        filters.add(new Pair<>(item, presenter));
        addIfNotExists(presenter);

        notifyDataSetChanged();
    }

    /**
     * Reuses the existing instance whose class matches under ClassExtensions.equals. Otherwise the
     * first public constructor returned by getConstructors is invoked with this adapter as its
     * only argument.
     */
    protected void addIfNotExists(Class<? extends AltazoRecyclerPresenter> cls) {
        for (AltazoRecyclerPresenter<T, ? extends RecyclerView.ViewHolder> type : binderType) {
            if (ClassExtensions.equals(type.getClass(), cls)) {
                return;
            }
        }

        Constructor<?> constructors[] = cls.getConstructors();
        Constructor<?> constructor = constructors[0];
        AltazoRecyclerPresenter obj = null;
        try {
            // If the call throws or returns something that is not a presenter, the trace is
            // printed, obj stays null, and the check below turns that into an
            // IllegalArgumentException naming both classes.
            obj = (AltazoRecyclerPresenter) constructor.newInstance(this);
            binderType.add(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (obj == null) {
            throw new IllegalArgumentException(cls.getCanonicalName() + " has no constructor with parameter: " + getClass().getCanonicalName());
        }
    }

    /**
     * The insertion notice uses the new entry's data index, which is the last one.
     */
    public void addItem(T item, Class<? extends AltazoRecyclerPresenter> presenter) {
        add(item, presenter);

        notifyItemInserted(getItemUnfilteredCount() - 1);
    }

    /**
     * index is a data index and is passed unchanged to notifyItemInserted.
     */
    public void addItem(T item, Class<? extends AltazoRecyclerPresenter> presenter, int index) {
        add(item, presenter, index);

        notifyItemInserted(index);
    }

    /**
     * Drops the presenters as well, so the next add re-creates them. Filters and selections are
     * kept; replaceAll also clears the selections.
     */
    public void clear() {
        binderType.clear();
        data.clear();

        removeAllViews();

        notifyDataSetChanged();
    }

    public void clearFilters() {
        filters.clear();

        notifyDataSetChanged();
    }

    /**
     * Clears only the stored positions; views keep their selected look until they are rebound.
     */
    public void clearSelections() {
        selectedItems.clear();
    }

    /**
     * Scans all entries, filtered ones included, comparing each stored item with equals.
     */
    public boolean contains(T item) {
        for (int i = 0; i < getItemUnfilteredCount(); i++) {
            if (get(i).equals(item)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Same scan as contains(T), but a comparator result of 0 counts as a match.
     */
    public boolean contains(T item, Comparator<T> comparator) {
        for (int i = 0; i < getItemUnfilteredCount(); i++) {
            if (comparator.compare(get(i), item) == 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * position is a data index; at or past the end, null is returned instead of an exception.
     */
    public T get(int position) {
        if (position < data.size()) {
            return data.get(position).first;
        }

        return null;
    }

    /**
     * Null when the context is not an Activity.
     */
    public Activity getActivity() {
        if (mContext instanceof Activity) {
            return (Activity) mContext;
        }
        return null;
    }

    /**
     * Copies the items in data order, filtered ones included, and leaves out their presenter
     * classes.
     */
    public ArrayList<T> getAllItems() {
        if (data == null || data.size() == 0) {
            return new ArrayList<>();
        }

        ArrayList<T> items = new ArrayList<>(data.size());

        for (int i = 0; i < data.size(); i++) {
            items.add(data.get(i).first);
        }

        return items;
    }

    public OnBindViewListener getBindViewListener() {
        return mBindViewListener;
    }

    /**
     * Returns the backing list itself, so changes made through it send no notice to the
     * RecyclerView.
     */
    public ArrayList<Pair<T, Class>> getData() {
        return data;
    }

    public int getEndlessThreshold() {
        return endlessThreshold;
    }

    public void setEndlessThreshold(int threshold) {
        endlessThreshold = threshold;
    }

    /**
     * Also the live list; isFiltered reads it on every call.
     */
    public ArrayList<Pair<T, Class>> getFilters() {
        return filters;
    }

    /**
     * Returns the first stored item the comparator rates equal to the given one, or null.
     */
    public T getItemByComparator(T item, Comparator<T> comparator) {
        for (int i = 0; i < getItemUnfilteredCount(); i++) {
            if (comparator.compare(get(i), item) == 0) {
                return get(i);
            }
        }

        return null;
    }

    /**
     * Counts the entries left after filtering. The loop runs only when there is a filter list or a
     * filter listener, so without them even null items are counted. Example: 5 entries with 2
     * filtered gives 3.
     */
    public int getItemCount() {
        int size = data.size();
        if (filters.size() > 0 || mOnItemFilteredListener != null) {
            for (int i = 0; i < data.size(); i++) {
                Pair<T, Class> pair = data.get(i);
                if (isFiltered(pair.first, pair.second)) {
                    size--;
                }
            }
        }

        return size >= 0 ? size : 0;
    }

    public int getItemUnfilteredCount() {
        return data.size();
    }

    public OnEmbeddedItemClickListener<T> getOnEmbeddedItemClickListener() {
        return mOnEmbeddedItemClickListener;
    }

    public void setOnEmbeddedItemClickListener(OnEmbeddedItemClickListener<T> l) {
        mOnEmbeddedItemClickListener = l;
    }

    public OnEndlessListener getOnEndlessListener() {
        return onEndlessListener;
    }

    public void setOnEndlessListener(OnEndlessListener onEndlessListener) {
        this.onEndlessListener = onEndlessListener;
    }

    public OnItemCheckedChangeListener<T> getOnItemCheckedChangeListener() {
        return mOnItemCheckedChangedListener;
    }

    public void setOnItemCheckedChangeListener(OnItemCheckedChangeListener<T> l) {
        mOnItemCheckedChangedListener = l;
    }

    public OnItemClickListener<T> getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener<T> l) {
        mOnItemClickListener = l;
    }

    public OnItemFilteredListener<T> getOnItemFilteredListener() {
        return mOnItemFilteredListener;
    }

    public void setOnItemFilteredListener(OnItemFilteredListener<T> listener) {
        mOnItemFilteredListener = listener;
    }

    public OnItemFocusChangeListener<T> getOnItemFocusChangeListener() {
        return mOnItemFocusChangeListener;
    }

    public void setOnItemFocusChangeListener(OnItemFocusChangeListener<T> l) {
        mOnItemFocusChangeListener = l;
    }

    public OnItemLongClickListener<T> getOnItemLongClickListener() {
        return mOnItemLongClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> l) {
        mOnItemLongClickListener = l;
    }

    public View.OnKeyListener getOnKeyListener() {
        return onKeyListener;
    }

    public void setOnKeyListener(View.OnKeyListener onKeyListener) {
        this.onKeyListener = onKeyListener;
    }

    /**
     * GridLayoutManager is tested before LinearLayoutManager because it extends it. With no
     * RecyclerView, or with another kind of manager, VERTICAL is returned.
     */
    public int getOrientation() {
        if (mRecyclerView != null) {
            RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
            if (manager != null) {
                if (manager instanceof GridLayoutManager) {

                    return ((GridLayoutManager) manager).getOrientation();

                } else if (manager instanceof LinearLayoutManager) {

                    return ((LinearLayoutManager) manager).getOrientation();
                }
            }
        }

        return RecyclerView.VERTICAL;
    }

    /**
     * Returns the data index of the first equal item, or -1.
     */
    public int getPositionForItem(T item) {
        for (int i = 0; i < getItemUnfilteredCount(); i++) {
            if (get(i).equals(item)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * viewType is an index into binderType, as returned by getItemViewType.
     */
    public AltazoRecyclerPresenter<T, ? extends RecyclerView.ViewHolder> getPresenter(int viewType) {
        return binderType.get(viewType);
    }

    /**
     * position here is a data index; the result is null when the entry's class has no registered
     * presenter.
     */
    protected AltazoRecyclerPresenter getPresenterAt(int position) {
        int binder = viewTypeAt(position);
        if (binder != -1) {
            return binderType.get(binder);
        }

        return null;
    }

    /**
     * Takes a data index and returns the entry's presenter class, or null at or past the end.
     */
    public Class<? extends AltazoRecyclerPresenter> getPresenterClass(int position) {
        if (position < data.size()) {
            return data.get(position).second;
        }

        return null;
    }

    public int getSelectedCount() {
        return selectedItems != null ? selectedItems.size() : 0;
    }

    /**
     * Returns the selection keys in ascending order, as they were given to setSelected.
     */
    public List<Integer> getSelectedItemPositions() {
        if (selectedItems == null) {
            return new ArrayList<>();
        }

        List<Integer> selected = new ArrayList<>(selectedItems.size());
        for (int i = 0; i < selectedItems.size(); i++) {
            selected.add(selectedItems.keyAt(i));
        }

        return selected;
    }

    /**
     * Each selected key is looked up as a data index through get, so a key past the end yields
     * null.
     */
    public ArrayList<T> getSelectedItems() {
        if (selectedItems == null) {
            return new ArrayList<>();
        }

        ArrayList<T> items = new ArrayList<>(selectedItems.size());
        for (int i = 0; i < selectedItems.size(); i++) {
            items.add(get(selectedItems.keyAt(i)));
        }

        return items;
    }

    public boolean hasOnItemClickListener() {
        return mOnItemClickListener != null;
    }

    public boolean hasOnItemFocusChangedListener() {
        return mOnItemFocusChangeListener != null;
    }

    public boolean hasOnItemLongClickListener() {
        return mOnItemLongClickListener != null;
    }

    public boolean hasOnRowItemClickListener() {
        return mOnEmbeddedItemClickListener != null;
    }

    /**
     * Selections are cleared too, because they are keyed by position and would otherwise point at
     * the new items.
     */
    public void replaceAll(List<T> items, Class<? extends AltazoRecyclerPresenter> presenter) {
        clear();
        clearSelections();

        addAll(items, presenter);
    }

    /**
     * The filters are emptied first, and each new filter then triggers a full refresh.
     */
    public void replaceAllFilters(List<T> items, Class<? extends AltazoRecyclerPresenter> presenter) {
        clearFilters();

        addAllFilters(items, presenter);
    }

    /**
     * A null item or presenter class always counts as filtered. Otherwise the filter listener
     * decides alone when set; without it, the filters list is searched for an equal item with an
     * equal class.
     */
    public boolean isFiltered(T item, Class<? extends AltazoRecyclerPresenter> presenter) {

        if (item == null || presenter == null) {
            return true;
        }

        if (mOnItemFilteredListener != null) {
            return mOnItemFilteredListener.onItemIsFiltered(item, presenter);
        }

        for (int i = 0; i < filters.size(); i++) {
            Pair<T, Class> filter = filters.get(i);

            if (filter.first != null && filter.first.equals(item) && filter.second != null && filter.second.equals(presenter)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Compares the class of the presenter behind the holder's view type with the given class.
     */
    public boolean isPresenterForViewHolder(RecyclerView.ViewHolder view, Class<? extends AltazoRecyclerPresenter> presenter) {
        return ClassExtensions.equals(getPresenter(view.getItemViewType()).getClass(), presenter);
    }

    /**
     * position is the key passed to setSelected; onBindViewHolder asks with the adapter position.
     */
    public boolean isSelected(int position) {
        return selectedItems != null && selectedItems.get(position, false);
    }

    /**
     * Holders that are BaseViewHolder instances are passed the detach callback.
     */
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder) holder).onViewDetachedFromWindow();
        }
    }

    /**
     * Removing the listener before adding it keeps a single registration of the scroll listener if
     * this adapter is attached again.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        if (mRecyclerView != null) {
            mRecyclerView.removeOnScrollListener(mScrollListener);
            mRecyclerView.addOnScrollListener(mScrollListener);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        recyclerView.removeOnScrollListener(mScrollListener);
        mRecyclerView = null;
    }

    /**
     * Gives the same result as getPositionForItem: the data index of the first equal item, or -1.
     */
    public int position(T item) {
        for (int i = 0; i < getItemUnfilteredCount(); i++) {
            if (get(i).equals(item)) {
                return i;
            }
        }

        return -1;
    }

    public int position(T item, Comparator<T> comparator) {
        for (int i = 0; i < getItemUnfilteredCount(); i++) {
            if (comparator.compare(get(i), item) == 0) {
                return i;
            }
        }

        return -1;
    }

    public void removeAllViews() {
        if (mRecyclerView != null) {
            mRecyclerView.removeAllViews();
        }
    }

    /**
     * Looks up the data index first, then removes the pair found there by equality. Returns false
     * when the item is absent.
     */
    public boolean removeItem(T item) {
        boolean removed = false;

        int position = position(item);
        if (position >= 0) {
            removed = data.remove(data.get(position));
            notifyItemRemoved(position);
        }

        return removed;
    }

    /**
     * The bounds are checked against the unfiltered size, and the removal notice uses the data
     * index.
     */
    public boolean removeItem(int position) {
        if (position >= 0 && position < getItemUnfilteredCount()) {
            data.remove(position);
            notifyItemRemoved(position);

            return true;
        }

        return false;
    }

    /**
     * Keeps the entry's presenter class; positions out of range are ignored without any error.
     */
    public void replaceItem(int position, T item) {
        if (position >= 0 && position < data.size()) {
            Pair<T, Class> old = data.remove(position);
            data.add(position, new Pair<>(item, old.second));

            notifyItemChanged(position);
        }
    }

    public void setOnBindViewListener(OnBindViewListener<T> bindViewListener) {
        mBindViewListener = bindViewListener;
    }

    /**
     * Keyed by position. Only true values are kept, because deselecting deletes the key.
     */
    private SparseBooleanArray selectedItems = new SparseBooleanArray();

    /**
     * notify decides whether the row is rebound so the new state shows.
     */
    public void setSelected(int position, boolean selected, boolean notify) {
        if (!selected) {
            if (selectedItems.get(position, false)) {
                selectedItems.delete(position);
            }
        } else {
            selectedItems.put(position, true);
        }

        if (notify) {
            notifyItemChanged(position);
        }
    }

    /**
     * Simple name of the runtime class, so subclasses report their own names.
     */
    public String tag() {
        return getClass().getSimpleName();
    }

    /**
     * Replaces only the item and keeps the presenter class; position must be a valid data index or
     * ArrayList throws.
     */
    public void update(int position, T item) {
        Pair<T, Class> pair = data.get(position);
        pair = new Pair<T, Class>(item, pair.second);
        data.set(position, pair);

        notifyItemChanged(position);
    }

    public void update(int position, T item, Class<? extends AltazoRecyclerPresenter> presenter) {
        // The presenter class is registered here when no other entry has used it yet.
        addIfNotExists(presenter);
        data.set(position, new Pair<T, Class>(item, presenter));

        notifyItemChanged(position);
    }

    /**
     * True only when the adapter has items and a LinearLayoutManager, GridLayoutManager included,
     * reports the last item as completely visible; with any other layout manager the result is
     * false.
     */
    private boolean isLastItemDisplaying(RecyclerView recyclerView) {
        if (recyclerView.getAdapter().getItemCount() != 0) {
            int lastVisibleItemPosition = -1;
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                if (lastVisibleItemPosition != RecyclerView.NO_POSITION && lastVisibleItemPosition == recyclerView.getAdapter()
                    .getItemCount() -
                    1)
                    return true;
            } else if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                lastVisibleItemPosition = ((GridLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                if (lastVisibleItemPosition != RecyclerView.NO_POSITION && lastVisibleItemPosition == recyclerView.getAdapter()
                    .getItemCount() -
                    1)
                    return true;
            }

        }
        return false;
    }

    // You can override this so the generic onCreateViewHolder doesn't get called. You have to do the creation yourself.
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return getPresenter(viewType).onCreateViewHolder(parent);
    }

    /**
     * The bound position is mapped to a data index, the root view's selection state and handlers
     * are set, and then the presenter binds the item, followed by the bind listener.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        int offset = dataIndex(position);
        Pair<T, Class> pair = new Pair<>(get(offset), getPresenterClass(offset));
        // Filtered entries still sit in data, so the bound position is turned into the data index
        // of the matching unfiltered entry. From here on offset is a data index, and running past
        // the end returns with the holder left unbound.
        while (isFiltered(pair.first, pair.second)) {
            pair = new Pair<>(get(++offset), getPresenterClass(offset));

            if (pair.first == null || pair.second == null) {
                return;
            }
        }

        // BaseViewHolder instances are told about the bind before the presenter binds them.
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder) holder).onBindViewHolder();
        }

        AltazoRecyclerPresenter presenter = getPresenterAt(offset);

        if (presenter != null) {
            View rootView = presenter.getRootView(holder);

            if (rootView != null) {
                // Selection is looked up by the adapter position, not by the data index.
                rootView.setSelected(isSelected(position));

                // Handlers are installed only when a listener exists at bind time, and each
                // handler fetches the current listener again when it fires.
                if (hasOnItemClickListener()) {
                    rootView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            OnItemClickListener<T> listener = getOnItemClickListener();

                            if (listener != null) {
                                // The position is read at click time because the holder may have
                                // moved since it was bound. dataIndex turns it into the data
                                // index that is passed to the listener, as in onBindViewHolder.
                                int offset = holder.getAdapterPosition();
                                if (offset == RecyclerView.NO_POSITION) {
                                    return;
                                }
                                offset = dataIndex(offset);

                                listener.onItemClick(get(offset), v, offset);
                            }
                        }
                    });
                }

                if (hasOnItemLongClickListener()) {
                    rootView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            OnItemLongClickListener<T> listener = getOnItemLongClickListener();

                            if (listener != null) {
                                // The position is read at long-click time and turned into the
                                // data index, as for clicks.
                                int offset = holder.getAdapterPosition();
                                if (offset == RecyclerView.NO_POSITION) {
                                    return false;
                                }
                                offset = dataIndex(offset);

                                return listener.onItemLongClick(get(offset), v, offset);
                            }

                            // With no listener, the long click is still reported as consumed.
                            return true;
                        }
                    });
                }

                if (hasOnItemFocusChangedListener()) {
                    rootView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            OnItemFocusChangeListener<T> listener = getOnItemFocusChangeListener();

                            if (listener != null) {
                                // The position is read when focus changes and turned into the
                                // data index, as for clicks.
                                int offset = holder.getAdapterPosition();
                                if (offset == RecyclerView.NO_POSITION) {
                                    return;
                                }
                                offset = dataIndex(offset);

                                listener.onFocusChange(get(offset), v, offset, hasFocus);
                            }
                        }
                    });
                }
            }


            // The presenter receives the data index, not the adapter position.
            presenter.bindViewHolder(holder, pair.first, offset);

            if (mBindViewListener != null) {
                mBindViewListener.bindViewHolder(holder, pair.first, offset);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the index of the entry's presenter class in binderType, looked up by
        // the data index of the entry at this position. It is -1 when that class was never registered.
        for (int i = 0; i < binderType.size(); i++) {
            if (ClassExtensions.equals(data.get(dataIndex(position)).second, binderType.get(i).getClass())) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Example with data [A, B, C] where only B is filtered, asked for position 1: A counts the
     * position down from 1 to 0, B is skipped without touching the counter because its filter
     * check fails first, and C matches, so 2 is returned. Past the last visible entry data.size()
     * is returned, which get maps to null.
     */
    private int dataIndex(int position) {
        if (filters.size() == 0 && mOnItemFilteredListener == null) {
            return position;
        }
        for (int i = 0; i < data.size(); i++) {
            Pair<T, Class> pair = data.get(i);
            if (!isFiltered(pair.first, pair.second) && position-- == 0) {
                return i;
            }
        }

        return data.size();
    }

    /**
     * index is a data index; returns the position of its presenter in binderType, or -1.
     */
    private int viewTypeAt(int index) {
        for (int i = 0; i < binderType.size(); i++) {
            if (ClassExtensions.equals(data.get(index).second, binderType.get(i).getClass())) {
                return i;
            }
        }

        return -1;
    }

    // Offsets header rows while scrolling and notifies the endless listener once the end of the list is reached
    private RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Header views are repositioned only while the list settles after a fling, and the
            // first child that is not a header ends this pass.
            if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    View v = recyclerView.getLayoutManager().getChildAt(i);
                    if (v == null) {
                        continue;
                    }
                    int offset = recyclerView.getChildAdapterPosition(v);
                    // getChildAdapterPosition gives -1 (NO_POSITION) for views without a position,
                    // and those views are skipped.
                    if (offset != -1) {
                        offset = dataIndex(offset);
                    }

                    if (offset != -1) {
                        AltazoRecyclerPresenter presenter = getPresenterAt(offset);
                        if (presenter != null) {
                            if (presenter.isHeader()) {
                                // A header that is the first child, or has scrolled above the top,
                                // moves down by half its top offset. A top of -40 gives a
                                // translation of 20, so the header scrolls at half speed.
                                if (i != 0 && v.getY() >= 0) {
                                    v.setTranslationY(0);
                                } else {
                                    v.setTranslationY(-v.getTop() / 2);
                                }
                            } else {
                                return;
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // The same header shift runs on every scroll step. Here a missing child ends the whole
            // callback, while a non-header child only ends the loop, so the endless check below
            // still runs.
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                View v = recyclerView.getLayoutManager().getChildAt(i);
                if (v == null) {
                    return;
                }
                int offset = recyclerView.getChildAdapterPosition(v);
                if (offset != -1) {
                    offset = dataIndex(offset);
                }

                if (offset != -1) {
                    AltazoRecyclerPresenter presenter = getPresenterAt(offset);
                    if (presenter != null) {
                        if (presenter.isHeader()) {
                            if (i != 0 && v.getY() >= 0) {
                                v.setTranslationY(0);
                            } else {
                                v.setTranslationY(-v.getTop() / 2);
                            }
                        } else {
                            break;
                        }
                    }
                }
            }

            // Fires only when the list cannot scroll further down, the event carried movement, a
            // listener is set and the adapter is attached.
            if (!recyclerView.canScrollVertically(1) && (dx != 0 || dy != 0) && onEndlessListener != null && mRecyclerView != null) {
                if (!reachedThreshold && getItemCount() > 0) {
                    reachedThreshold = true;

                    // Posting delays the callback until after this scroll event. The flag is reset
                    // only once the callback has run, so bottom hits in between are ignored.
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            onEndlessListener.onReachThreshold(AltazoRecyclerAdapter.this);
                            reachedThreshold = false;
                        }
                    });
                }
            }
        }
    };
}
