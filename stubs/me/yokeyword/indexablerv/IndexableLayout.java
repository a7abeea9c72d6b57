// Stand-in for IndexableRecyclerView's IndexableLayout: a RecyclerView of header rows, then the entries grouped under their pinyin initial.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.contact.adapter.BaseListAdapter;
import app.contact.adapter.CityContactAdapter;
import app.contact.adapter.HeaderAdapter;
import app.contact.adapter.ListItem;
import app.contact.adapter.IndexableEntity;
import app.contact.observer.DataObserver;

import common.pinyin.PinyinHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class IndexableLayout extends FrameLayout {
    /** The centre overlay that shows the touched index letter. */
    public TextView mCenterOverlay;
    /** The context the layout was made with. */
    public Context mContext;
    /** The Material-style overlay; the app clears it. */
    public TextView mMDOverlay;
    public final RecyclerView recyclerView;
    public final CityContactAdapter realAdapter = new CityContactAdapter();
    public BaseListAdapter adapter;
    public int compareMode;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * The mode is stored but never applied, so entries keep their list order within a letter,
     * unlike the library, which sorts them by pinyin.
     */
    public void setCompareMode(int mode) {
        compareMode = mode;
    }

    /** Shows the adapter's entries; the adapter's observable tells of new entries and listeners. */
    public void setAdapter(final BaseListAdapter adapter) {
        this.adapter = adapter;
        realAdapter.contactAdapter = adapter;
        adapter.a.registerObserver(new DataObserver() {
            @Override
            public void onChanged() {
                rebuild();
            }

            @Override
            public void onItemChanged(int type) {
                // 2: the entry click listener was set.
                if (type == 2) {
                    realAdapter.headerClickListener = adapter.d;
                }
            }
        });
        recyclerView.setAdapter(realAdapter);
        rebuild();
    }

    /** Adds a header above the entries; its rows take the next free view type. */
    public void addHeaderAdapter(HeaderAdapter header) {
        realAdapter.headerAdapters.put(realAdapter.headerAdapters.size(), header);
        rebuild();
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        ArrayList<ListItem> items = new ArrayList<>();
        for (int i = 0; i < realAdapter.headerAdapters.size(); i++) {
            HeaderAdapter header = (HeaderAdapter) realAdapter.headerAdapters.valueAt(i);
            for (Object data : header.datas) {
                items.add(new ListItem(realAdapter.headerAdapters.keyAt(i), header.indexTitle, data));
            }
        }
        List<Object> entries = adapter == null || adapter.b == null ? new ArrayList<>() : adapter.b;
        // TreeMap order puts the "#" section before "A", whereas the library lists it last.
        TreeMap<String, List<ListItem>> sections = new TreeMap<>();
        for (int i = 0; i < entries.size(); i++) {
            IndexableEntity entry = (IndexableEntity) entries.get(i);
            String text = entry.getFieldIndexBy() == null ? "" : entry.getFieldIndexBy();
            // Only the first character is converted, so the pinyin set on the entry covers that
            // character alone and not the whole text as in the library.
            String pinyin = text.isEmpty() ? "" : PinyinHelper.toPinyin(text.charAt(0));
            entry.setFieldPinyin(pinyin);
            String letter = !pinyin.isEmpty() && Character.isLetter(pinyin.charAt(0))
                    ? pinyin.substring(0, 1).toUpperCase() : "#";
            ListItem item = new ListItem(Integer.MAX_VALUE, letter, entry);
            item.sectionIndex = i;
            sections.computeIfAbsent(letter, k -> new ArrayList<>()).add(item);
        }
        for (Map.Entry<String, List<ListItem>> section : sections.entrySet()) {
            items.add(new ListItem(Integer.MAX_VALUE - 1, section.getKey(), null));
            items.addAll(section.getValue());
        }
        realAdapter.items = (ArrayList) items;
        realAdapter.notifyDataSetChanged();
    }
}
